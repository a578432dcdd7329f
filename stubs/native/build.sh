#!/bin/sh
# Builds the stand-in private-listening audio engine (welnoren.c) as <output dir>/libwelnoren.so,
# so that System.loadLibrary("welnoren") finds it when <output dir> is on java.library.path.
set -e
OUT="${1:?usage: build.sh <output dir>}"
HERE="$(cd "$(dirname "$0")" && pwd)"
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
mkdir -p "$OUT"
"${CC:-gcc}" -shared -fPIC -O2 -Wall \
    -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$OUT/libwelnoren.so" "$HERE/welnoren.c" -lpthread
