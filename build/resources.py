#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): brings the AAR dependencies to javac and kotlinc
and makes R and the packed resources.

- Unpacks the classes.jar of every AAR in target/aars.txt into target/classes.
- Copies each AAR's res/ to target/aar-res, leaving out what the API-29 framework-res.apk can't
  link (resources of -v30 and newer, and items naming attributes it lacks, such as android:lStar).
- Runs aapt over src/main/res and those, writing R for com.dorvatix and for every library package
  (--extra-packages) into target/generated-sources/r and the packed resources to
  target/resources.ap_, which Robolectric loads through com/android/tools/test_config.properties.
  The assets are src/main/assets and target/generated-assets (the ambience sounds of sounds.py).
- Writes target/classpath.txt, the whole compile class path, for ../shared/tools/sweep.py.
"""
import fcntl, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Older support-library copies of packages that androidx also ships: androidx wins.
SKIP = {"versionedparcelable-28.0.0.aar"}


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def dedupe_attrs(text, seen, attrs):
    """Keeps the first library's definition of an attribute: a later one is referred to only."""
    root = ET.fromstring(text)
    for parent in [root] + root.findall("declare-styleable"):
        for a in list(parent.findall("attr")):
            name = a.get("name")
            if name.startswith("android:"):
                if name[8:] not in attrs:
                    parent.remove(a)
                continue
            if name in seen and (a.get("format") or len(a)):
                if parent is root:
                    parent.remove(a)
                else:
                    a.attrib.pop("format", None)
                    for c in list(a):
                        a.remove(c)
            elif a.get("format") or len(a):
                seen.add(name)
    for i in root.findall("id"):
        i.tag, i.attrib["type"] = "item", "id"
    return ET.tostring(root, encoding="unicode")


def filter_res(src, dest, attrs, seen):
    def known(name):
        return name in attrs
    for dp, _, files in os.walk(src):
        folder = os.path.basename(dp)
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > 29:
            continue
        for f in files:
            path = os.path.join(dp, f)
            rel = os.path.relpath(path, src)
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            # drop <item name="android:X"> and android:X="..." that the framework lacks
            text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                          lambda m: m.group(0) if known(m.group(1)) else "", text)
            text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                          lambda m: m.group(0) if known(m.group(1)) else "", text)
            text = re.sub(r'\s+android:(\w+)="[^"]*"',
                          lambda m: m.group(0) if known(m.group(1)) else "", text)
            text = re.sub(r'\?android:attr/(\w+)',
                          lambda m: m.group(0) if known(m.group(1)) else "@null", text)
            if folder.startswith("values"):
                text = dedupe_attrs(text, seen, attrs)
            open(out, "w", encoding="utf-8").write(text)


def main():
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    lock = open(os.path.join(TARGET, "resources.lock"), "w")
    fcntl.flock(lock, fcntl.LOCK_EX)  # one run at a time
    aars = [a for a in open(os.path.join(TARGET, "aars.txt")).read().strip().split(":") if a]
    attrs = framework_attrs()
    seen = set()
    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in aars:
        name = os.path.basename(aar)
        if name in SKIP:
            continue
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if "classes.jar" in names:
                stamp = os.path.join(TARGET, "aar-stamps", aar.replace("/", "_"))
                if not os.path.exists(stamp):
                    jar = stamp + ".jar"
                    os.makedirs(os.path.dirname(jar), exist_ok=True)
                    open(jar, "wb").write(z.read("classes.jar"))
                    with zipfile.ZipFile(jar) as cj:
                        for e in cj.namelist():
                            if e.endswith(".class") or e.endswith(".kotlin_module"):
                                cj.extract(e, os.path.join(TARGET, "classes"))
                    os.remove(jar)
                    open(stamp, "w").close()
            pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res:
                raw = os.path.join(TARGET, "aar-raw", name)
                shutil.rmtree(raw, ignore_errors=True)
                for n in res:
                    z.extract(n, raw)
                dest = os.path.join(res_root, name)
                filter_res(os.path.join(raw, "res"), dest, attrs, seen)
                res_dirs.append(dest)
                if pkg not in packages:
                    packages.append(pkg)
    # R is made in a scratch folder, then copied over the old one file by file where it changed,
    # so that a compile reading target/generated-sources/r meanwhile never finds it missing.
    final = os.path.join(TARGET, "generated-sources", "r")
    gen = os.path.join(TARGET, "r-new-%d" % os.getpid())
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    if os.path.isdir(os.path.join(TARGET, "generated-assets")):
        cmd += ["-A", os.path.join(TARGET, "generated-assets")]
    cmd += ["--extra-packages", ":".join(p for p in packages if p != "com.dorvatix")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        return 1
    for dp, _, files in os.walk(gen):
        for f in files:
            src = os.path.join(dp, f)
            dest = os.path.join(final, os.path.relpath(src, gen))
            data = open(src, "rb").read()
            if not os.path.exists(dest) or open(dest, "rb").read() != data:
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                open(dest + ".tmp", "wb").write(data)
                os.replace(dest + ".tmp", dest)
    shutil.rmtree(gen)
    cfg = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        f"android_resource_apk={TARGET}/resources.ap_\n"
        f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
        f"android_custom_package=com.dorvatix\n")
    jars = open(os.path.join(TARGET, "jars.txt")).read().strip()
    open(os.path.join(TARGET, "classpath.txt"), "w").write(jars + ":" + os.path.join(TARGET, "classes"))
    return 0


if __name__ == "__main__":
    sys.exit(main())
