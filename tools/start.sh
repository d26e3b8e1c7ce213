#!/usr/bin/env bash
# Starts the app (the README's start command): the backend stand-in, then StartActivity from the launcher intent
# under Robolectric, followed to the first screen that stays, whose visible text is printed; given a deep-link URI,
# the link is opened as Android routes it. The host is the test class au.com.zenroto.android.host.Launcher.
# Usage: tools/start.sh [zenroto://tracklist] [-Dmaven.repo.local=/path]
set -euo pipefail
cd "$(dirname "$0")/.."
uri=""
if [ $# -gt 0 ] && [[ "$1" != -* ]]; then uri="$1"; shift; fi
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  (apt-get update -q && apt-get install -y -q aapt android-framework-res) >/dev/null
fi
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g -Xss8m -XX:+UseParallelGC}"
tools/android-prep.sh "$@"
mvn -B -q "$@" test -Dtest=Launcher -Dsurefire.redirect=false "-Dstart.uri=$uri"
