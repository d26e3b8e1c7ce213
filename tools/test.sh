#!/usr/bin/env bash
# Builds the app and runs all its tests on a clean checkout (the README's test command).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  (apt-get update -q && apt-get install -y -q aapt android-framework-res) >/dev/null
fi
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g -Xss8m -XX:+UseParallelGC}"
tools/android-prep.sh "$@"
mvn -B -q "$@" test
