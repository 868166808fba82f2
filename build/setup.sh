#!/usr/bin/env bash
# Installs what the build needs on a clean machine: Debian's aapt and framework-res.apk (R classes and the
# resource package), and the Android libraries' classes on Maven's class path (build/aars.py).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
python3 build/aars.py
