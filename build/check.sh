#!/usr/bin/env bash
# Compiles every source (the not-yet-compiled list ignored) in a private copy and prints the errors:
# aapt's, then Kotlin's, then javac's (javac runs once Kotlin compiles).
set -u
here=$(cd "$(dirname "$0")/.." && pwd)
work=$(mktemp -d /tmp/check.XXXXXX)
trap '[ -n "${KEEP:-}" ] || rm -rf "$work"' EXIT
tar -C "$here" --exclude=./target --exclude=./.git -cf - . | tar -C "$work" -xf -
cd "$work"
export COMPILE_ALL=1
echo "== aapt, kapt, kotlin, javac"
if mvn -o -B compile > compile.log 2>&1; then
  echo "compile OK"; exit 0
fi
grep -E '^(/tmp/check|.*error:|aapt failed)' compile.log | head -200
sed -n '/COMPILATION ERROR\|Compilation failure\|^\[ERROR\] .*\.kt:/,/^\[INFO\] BUILD FAILURE/p' compile.log \
  | sed "s|^\[ERROR\] ||; s|file://||; s|$work/target/app-sources/|src/main/java/|; s|$work/||" | head -5000
exit 1
