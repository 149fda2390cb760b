#!/usr/bin/env python3
"""Build step run by Maven (generate-sources, before resources.py): makes the ambience sounds that
AmbiencePlayer opens (assets sounds/ambience/<key>.wav) and the page-turn sound CurlFlipSound opens
(sounds/page_flip.wav) into target/generated-assets, which resources.py packs with src/main/assets.
Each is a placeholder of quiet noise, 8 kHz mono 16-bit: two seconds that loop without a click for
the ambience, a fifth of a second that fades out for the page turn."""
import os, random, struct, wave

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SOUNDS = os.path.join(ROOT, "target", "generated-assets", "sounds")
OUT = os.path.join(SOUNDS, "ambience")
KEYS = ["rain", "waves", "stream", "campfire", "crickets"]


def write(path, frames):
    with wave.open(path, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(8000)
        w.writeframes(frames)


os.makedirs(OUT, exist_ok=True)
for n, key in enumerate(KEYS):
    rng = random.Random(n)
    write(os.path.join(OUT, key + ".wav"), b"".join(struct.pack("<h", int(rng.uniform(-1, 1) * 600)) for _ in range(16000)))
rng = random.Random(len(KEYS))
write(os.path.join(SOUNDS, "page_flip.wav"), b"".join(struct.pack("<h", int(rng.uniform(-1, 1) * 3000 * (1 - i / 1600))) for i in range(1600)))
