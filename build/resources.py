#!/usr/bin/env python3
"""Makes R.java for the app and its Android libraries with Debian's aapt, the resource package
(resources.ap_) and the test_config.properties by which Robolectric finds them.
Usage: python3 build/resources.py <target dir>   (run by the build in generate-sources)
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages whose R the first commit writes by hand (their ids stay as written; res/values/public.xml)
HAND_WRITTEN = {"com.wellanex.xvpn", "com.gardatix.parse", "pro.jc.core"}


def main(target):
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    res_dirs, packages = [os.path.join(ROOT, "src/main/res")], []
    for line in open(os.path.join(ROOT, ".aars")):
        folder = line.strip().split(":", 3)[3]
        manifest = os.path.join(folder, "AndroidManifest.xml")
        if os.path.isdir(os.path.join(folder, "res")):
            res_dirs.append(os.path.join(folder, "res"))
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in HAND_WRITTEN and m.group(1) not in packages:
                packages.append(m.group(1))
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-J", gen,
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-F", apk,
           "--extra-packages", ":".join(packages)]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={apk}\n"
                "android_custom_package=com.ralvibex.app\n")


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]))
