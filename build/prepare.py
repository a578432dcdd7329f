#!/usr/bin/env python3
"""Prepares the Android parts of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes go into
   target/classes (Maven puts no AAR on a class path), its res is copied with the fixes Debian's
   aapt needs.
2. Links the app's res with the libraries' res with aapt against Debian's framework-res.apk, and
   writes the R classes: the app's, one per library (from the library's R.txt, with the app's ids),
   and one for each other package whose R the code imports.
3. Copies the app's sources, less those in build/not-yet-compiled.txt, to target/app-sources.
4. Builds the stand-in native library of stubs/native, and writes Robolectric's test_config.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.remotetv.control.universal.tv.android"
# Packages whose R the code imports that are no library with res of its own here.
ROOM_SOURCES = r"com/meltato/sdk/common/sdk_ads/model/(db|dto|converter)/"
EXTRA_PACKAGES = ["com.meltato.sdk.common.sdk_ads", "com.appsflyer", "com.inmobi.ads",
                  "com.ironsource.adapters.facebook", "com.applovin.sdk"]


def unpack_aars():
    classes = os.path.join(T, "classes")
    libres = os.path.join(T, "lib-res")
    shutil.rmtree(libres, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    libs = []
    aars = os.path.join(T, "aars")
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for e in jar.namelist():
                            if e.endswith(".class"):
                                jar.extract(e, classes)
            manifest = z.read("AndroidManifest.xml").decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
            res_entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            resdir = None
            if res_entries:
                resdir = os.path.join(libres, name[:-4], "res")
                for e in res_entries:
                    out = os.path.join(libres, name[:-4], e)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    data = z.read(e)
                    if e.endswith(".xml"):
                        data = fix_res(e, data.decode()).encode()
                    with open(out, "wb") as fh:
                        fh.write(data)
            libs.append((package, rtxt, resdir))
    return libs


def fix_res(path, text):
    """The four text fixes that let Debian's aapt read the AndroidX res."""
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\b[^>]*?name="android:[^"]+"[^>]*?>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    if "declare-styleable" in text:
        def dedupe(block):
            seen = set()
            def one(m):
                name = re.search(r'name="([^"]+)"', m.group(0)).group(1)
                if name in seen:
                    return ""
                seen.add(name)
                return m.group(0)
            return re.sub(r'<attr\b[^>]*/>', one, block.group(0))
        text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
    if "/layout" in path:
        text = text.replace('"@id/', '"@+id/')
    return text


def link(libs):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(T, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for _, _, resdir in libs:
        if resdir:
            cmd += ["-S", resdir]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", symbols,
            "-F", os.path.join(T, "app.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    app_r = parse_rtxt(open(os.path.join(symbols, "R.txt")).read())
    app_java = open(os.path.join(gen, *APP_PACKAGE.split("."), "R.java")).read()
    # R.id.mg is the code's name for Material's bottom-sheet container, which the sheets look up
    # in their BottomSheetDialog: it takes that id's value.
    app_java = re.sub(r"\bint mg=0x[0-9a-f]+;", "int mg=" + app_r[("id", "design_bottom_sheet")][1] + ";", app_java)
    write(gen, APP_PACKAGE, app_java)
    # The other packages' code reads no attr or styleable: their copies leave those out.
    app_java = strip_classes(app_java, ("attr", "styleable"))
    for package in EXTRA_PACKAGES:
        write(gen, package, app_java.replace("package " + APP_PACKAGE + ";", "package " + package + ";"))
    done = {APP_PACKAGE} | set(EXTRA_PACKAGES)
    code_refs = library_r_refs()
    for package, rtxt, _ in libs:
        if package in done or not rtxt:
            continue
        done.add(package)
        symbols = parse_rtxt(rtxt)
        for key in code_refs.get(package, ()):
            symbols.setdefault(key, None)
        write(gen, package, library_r(package, symbols, app_r))


def strip_classes(java, names):
    for name in names:
        start = java.find("\n    public static final class %s {" % name)
        if start < 0:
            continue
        end = java.find("\n    public static final class ", start + 1)
        java = java[:start] + (java[end:] if end >= 0 else "\n}\n")
    return java


def library_r_refs():
    """The app's resources that the code reads through a library's R: {package: {(type, name)}}."""
    refs = {}
    for top in ("src/main/java", "stubs/java"):
        for dirpath, _, files in os.walk(os.path.join(ROOT, top)):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                text = open(os.path.join(dirpath, f), encoding="utf-8", errors="replace").read()
                for pkg, rtype, name in re.findall(r"\b([a-z][\w.]*)\.R\.(\w+)\.(\w+)", text):
                    refs.setdefault(pkg, set()).add((rtype, name))
                for pkg in re.findall(r"^import\s+([\w.]+)\.R;?\s*$", text, re.M):
                    for rtype, name in re.findall(r"(?<![\w.])R\.(\w+)\.(\w+)", text):
                        refs.setdefault(pkg, set()).add((rtype, name))
    return refs


def parse_rtxt(text):
    """R.txt lines 'int type name value' and 'int[] styleable name { ... }' as {(type, name): (jtype, value)}."""
    out = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def library_r(package, lib, app):
    types = {}
    for (rtype, name) in lib:
        if (rtype, name) in app:
            types.setdefault(rtype, []).append((name,) + app[(rtype, name)])
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        lines.append("  public static final class %s {" % rtype)
        for name, jtype, value in sorted(types[rtype]):
            final = "" if rtype == "styleable" and jtype == "int[]" else "final "
            lines.append("    public static %s%s %s = %s;" % (final, jtype, name, value))
        lines.append("  }")
    lines.append("}")
    return "\n".join(lines) + "\n"


def write(gen, package, text):
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as fh:
        fh.write(text)


def copy_sources():
    src = os.path.join(ROOT, "src/main/java")
    out = os.path.join(T, "app-sources")
    room = os.path.join(T, "room-sources")
    shutil.rmtree(out, ignore_errors=True)
    shutil.rmtree(room, ignore_errors=True)
    os.makedirs(room)
    left_out = set()
    listing = os.path.join(ROOT, "build/not-yet-compiled.txt")
    if os.path.exists(listing) and os.environ.get("COMPILE_ALL") != "1":
        for line in open(listing):
            line = line.strip()
            if line and not line.startswith("#"):
                left_out.add(line)
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel in left_out:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, f), os.path.join(out, rel))
            if re.match(ROOM_SOURCES, rel):
                os.makedirs(os.path.join(room, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(dirpath, f), os.path.join(room, rel))


def native_and_test_config():
    native = os.path.join(T, "native")
    os.makedirs(native, exist_ok=True)
    script = os.path.join(ROOT, "stubs/native/build.sh")
    if os.path.exists(script):
        subprocess.run(["bash", script, native], check=True)
    conf = os.path.join(T, "test-config", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        fh.write("android_resource_apk=%s\n" % os.path.join(T, "app.ap_"))
        fh.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        fh.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    link(unpack_aars())
    copy_sources()
    native_and_test_config()
