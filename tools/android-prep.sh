#!/usr/bin/env bash
# Resolves, fetches and unpacks the Android libraries (android-deps/pom.xml) and installs their class jars and the
# aggregator POMs into the local Maven repository. Run it before Maven, and again after android-deps/pom.xml changes.
# Usage: tools/android-prep.sh [-Dmaven.repo.local=/path]   (other arguments are ignored)
set -euo pipefail
cd "$(dirname "$0")/.."
repo="$HOME/.m2/repository"
for a in "$@"; do case "$a" in -Dmaven.repo.local=*) repo="${a#*=}";; esac; done
mkdir -p build/android
python3 tools/android_resolve.py --repo "$repo"
python3 tools/android_prep.py "$repo"
