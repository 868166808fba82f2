#!/usr/bin/env bash
# Builds the JNI stand-ins of stubs/native (C, gcc) into $1, which tests and the start put on
# java.library.path.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out"
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for src in "$root"/stubs/native/*.c; do
  [ -e "$src" ] || continue
  name=$(basename "$src" .c)
  gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" -o "$out/lib$name.so" "$src" -lpthread
done
# The Xray stand-in is run as a program (libxray.so in the native library dir), not loaded
gcc -O2 -o "$out/libxray.so" "$root/stubs/xray/xray.c" -lpthread
