#!/usr/bin/env python3
"""Run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR that Maven copied to target/aars: its classes onto the class path
   (target/classes, or target/test-classes for test-only AARs) and its res/ for aapt, with the
   few rewrites Debian's aapt 1 needs to read newer library resources.
2. Lays the sources to build into target/src: every file of src/main/java except those that
   build/not-yet-built.txt names (one path or glob a line, relative to src/main/java).
3. Runs aapt: R for the app and every library, and target/resources.ap_ for Robolectric.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(TOP, "target")
AARS, AAR = os.path.join(TARGET, "aars"), os.path.join(TARGET, "aar")
TEST_AARS = os.path.join(TARGET, "test-aars")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    """Main AARs first; then those that only the tests need (Robolectric's), classes alone."""
    main = {n for n in os.listdir(AARS) if n.endswith(".aar")}
    test = {n for n in os.listdir(TEST_AARS) if n.endswith(".aar")} - main if os.path.isdir(TEST_AARS) else set()
    packages = []
    for name in sorted(main) + sorted(test):
        lib = name[:-4]
        src = os.path.join(AARS if name in main else TEST_AARS, name)
        test_only = name not in main
        dest = os.path.join(AAR, lib)
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(src):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(src) as z:
                z.extractall(dest)
            out = os.path.join(TARGET, "test-classes" if test_only else "classes")
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(out, [n for n in z.namelist()
                                       if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            rewrite_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        if test_only:
            continue
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(dest, "res")):
            packages.append((pkg, os.path.join(dest, "res")))
    return packages


def rewrite_res(res):
    if not os.path.isdir(res):
        return
    for folder, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(folder, f)
            text = old = open(path, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*\bname="android:[^>]*>', no_format, text)
            text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", one_attr_each, text, flags=re.S)
            if os.path.basename(folder).startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            if text != old:
                open(path, "w", encoding="utf-8").write(text)


def no_format(match):
    return re.sub(r'\s+format="[^"]*"', "", match.group(0))


def one_attr_each(match):
    seen = set()

    def once(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return attr.group(0)
    return re.sub(r'<attr\b[^>]*/>', once, match.group(0))


def lay_sources():
    src, dest = os.path.join(TOP, "src/main/java"), os.path.join(TARGET, "src")
    patterns = []
    listed = os.path.join(TOP, "build/not-yet-built.txt")
    if os.path.exists(listed):
        for line in open(listed, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                patterns.append(line.split()[0])
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if any(fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip("/") + "/") for p in patterns):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            os.link(os.path.join(folder, f), os.path.join(dest, rel))


def run_aapt(packages):
    r = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(r, ignore_errors=True)
    os.makedirs(r)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(TOP, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(TOP, "src/main/res")]
    for _, res in packages:
        cmd += ["-S", res]
    assets = os.path.join(TOP, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", r,
            # com.evbevia.lib_base is the app's base library; its R is the app's resources too.
            # com.qiyukf.unicorn.R: what the copied customer-service SDK files name (res/values/ysf.xml).
            "--extra-packages", ":".join(sorted({p for p, _ in packages} | {"com.evbevia.lib_base", "com.qiyukf.unicorn"})),
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    packages = unpack_aars()
    lay_sources()
    run_aapt(packages)
    sys.exit(0)
