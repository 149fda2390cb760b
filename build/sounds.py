#!/usr/bin/env python3
"""Build step run by Maven (generate-sources, before resources.py): makes the ambience sounds that
AmbiencePlayer opens (assets sounds/ambience/<key>.wav) into target/generated-assets, which
resources.py packs with src/main/assets. Each is a placeholder: two seconds of quiet noise, 8 kHz
mono 16-bit, that loops without a click."""
import os, random, struct, wave

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, "target", "generated-assets", "sounds", "ambience")
KEYS = ["rain", "waves", "stream", "campfire", "crickets"]

os.makedirs(OUT, exist_ok=True)
for n, key in enumerate(KEYS):
    rng = random.Random(n)
    frames = b"".join(struct.pack("<h", int(rng.uniform(-1, 1) * 600)) for _ in range(16000))
    with wave.open(os.path.join(OUT, key + ".wav"), "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(8000)
        w.writeframes(frames)
