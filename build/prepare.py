#!/usr/bin/env python3
"""Build step run by Maven at generate-sources.

1. Unpacks the AARs that Maven copied to target/aars: classes.jar (and libs/*.jar) into
   target/classes (main) or target/test-aar-classes (test), res/ into target/libres/<name>.
2. Fixes on those copies the three things that Debian's aapt (API 29) rejects: <id name=..> tags,
   constraintlayout's repeated android: attributes, and core's android:lStar.
3. Copies src/main/java into target/src-build, leaving out what build/excluded.txt lists.
4. Runs aapt over src/main/res, stubs/res and the library res: R.java for the app, the packages in
   build/r-packages.txt and every library package; the resource apk and test_config.properties
   that Robolectric reads.
"""
import fnmatch, io, os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(base, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.raltanor.raltanor"


# Some served AARs (SmartRefreshLayout) still name the old support library; their class files are
# pointed at the AndroidX classes, as Jetifier does.
SUPPORT_TO_ANDROIDX = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool (its Utf8 entries)."""
    if b"android/support/" not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    out += data[pos:]
    return bytes(out)


def unpack_aars(kind, classes_dir):
    src = os.path.join(target, "aars", kind)
    packages = []
    if not os.path.isdir(src):
        return packages
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(os.listdir(src)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(src, aar)) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                    for entry in cj.namelist():
                        if entry.startswith("META-INF/") and not entry.endswith((".kotlin_module", ".version")) and not entry.startswith("META-INF/services/"):
                            continue
                        if entry.endswith("/"):
                            continue
                        out = os.path.join(classes_dir, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        content = cj.read(entry)
                        if entry.endswith(".class"):
                            content = jetify(content)
                        with open(out, "wb") as f:
                            f.write(content)
            if kind != "main":
                continue
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res_entries = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not res_entries:
                continue
            res_dir = os.path.join(target, "libres", name)
            shutil.rmtree(res_dir, ignore_errors=True)
            for entry in res_entries:
                out = os.path.join(res_dir, entry)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(entry)
                if entry.endswith(".xml") and "/values" in entry:
                    data = fix_values(data.decode("utf-8")).encode("utf-8")
                elif entry.endswith(".xml") and "/layout" in entry:
                    # aapt v1 wants a forward id reference written as @+id.
                    data = data.replace(b'"@id/', b'"@+id/')
                with open(out, "wb") as f:
                    f.write(data)
            packages.append((package, os.path.join(res_dir, "res")))
    return packages


def fix_values(text):
    # 1. aapt v1 knows <item type="id">, not <id>.
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    # 3. android:lStar is API 31; the API-29 framework has no such attribute.
    text = re.sub(r"\s*<attr\s+name=\"android:lStar\"\s*/>", "", text)
    text = re.sub(r"\s*<item\s+name=\"android:lStar\"[^<]*</item>", "", text)
    # 2. constraintlayout redefines framework attributes (a format on android:x) and repeats them.
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:[A-Za-z]+)\"\s*/>", r'<attr name="\1"/>', text)
    def dedupe(match):
        seen = set()
        def one(m):
            key = m.group(1)
            if key in seen:
                return ""
            seen.add(key)
            return m.group(0)
        return re.sub(r"\s*<attr\s+name=\"(android:[A-Za-z]+)\"\s*/>", one, match.group(0))
    return re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", dedupe, text)


def copy_sources():
    excluded = []
    # A helper may try another list: EXCLUDED_LIST=/path/to/list mvn ...
    listing = os.environ.get("EXCLUDED_LIST") or os.path.join(base, "build", "excluded.txt")
    if os.path.exists(listing):
        for line in open(listing, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.append(line)
    src = os.path.join(base, "src", "main", "java")
    dst = os.path.join(target, "src-build")
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            full = os.path.join(root, name)
            rel = os.path.relpath(full, src).replace(os.sep, "/")
            if any(fnmatch.fnmatchcase(rel, pattern) for pattern in excluded):
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copyfile(full, out)


def run_aapt(lib_packages):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = [l.strip() for l in open(os.path.join(base, "build", "r-packages.txt")) if l.strip() and not l.startswith("#")]
    extra += [p for p, _ in lib_packages]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--extra-packages", ":".join(sorted(set(extra) - {APP_PACKAGE}))]
    for res in [os.path.join(base, "src", "main", "res"), os.path.join(base, "stubs", "res")]:
        if os.path.isdir(res):
            cmd += ["-S", res]
    for _, res in lib_packages:
        cmd += ["-S", res]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    config_dir = os.path.join(target, "classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    libs = unpack_aars("main", os.path.join(target, "classes"))
    unpack_aars("test", os.path.join(target, "test-aar-classes"))
    copy_sources()
    run_aapt(libs)
