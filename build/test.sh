#!/usr/bin/env bash
# Runs the tests that match $1 (surefire's -Dtest pattern, e.g. 'RokuRemoteTest' or 'com.welnoren.remoteall.ui.**')
# in a private copy of the tree, so that several developers can test at once. Output: the Maven log.
set -u
here=$(cd "$(dirname "$0")/.." && pwd)
work=$(mktemp -d /tmp/test.XXXXXX)
trap '[ -n "${KEEP:-}" ] || rm -rf "$work"' EXIT
tar -C "$here" --exclude=./target --exclude=./.git -cf - . | tar -C "$work" -xf -
cd "$work"
mvn -o -B -ntp test -Dtest="${1:?usage: build/test.sh <test pattern>}" -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -v '^\[INFO\] \(Download\|---\|Copying\|Building\|Compiling\)' | sed "s|$work/||g"
mkdir -p "$here/target/test-logs" && cp -r target/surefire-reports "$here/target/test-logs/$(basename "$work")" 2>/dev/null
