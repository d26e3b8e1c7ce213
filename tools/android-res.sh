#!/usr/bin/env bash
# The resource step of the build (run by Maven in generate-sources, after tools/android-prep.sh):
# merged manifest, aapt2 compile + link (--stable-ids keeps the code's literal ids), R classes compiled into
# target/classes, ViewBinding sources, merged assets, and Robolectric's test_config.properties.
# Usage: tools/android-res.sh <local maven repository> <android-all version>
set -euo pipefail
cd "$(dirname "$0")/.."
repo="$1"; aall="$2"
B=build/android; T=target/android
FW=/usr/share/android-framework-res/framework-res.apk
PKG=au.com.zenroto.android
mkdir -p "$T" target/classes target/generated-sources/bindings
[ -f $B/res-dirs.txt ] || { echo "android-res: run tools/android-prep.sh first" >&2; exit 1; }
command -v aapt2 >/dev/null && [ -f $FW ] || { echo "android-res: install Debian's aapt and android-framework-res" >&2; exit 1; }

# framework extension (API 30-35 public resources), built once
[ -f $B/fwext/fw-ext.apk ] || python3 tools/android_fwext.py "$repo/org/robolectric/android-all/$aall/android-all-$aall.jar"

# manifest
python3 tools/android_manifest.py src/main/AndroidManifest.xml $B/manifests.txt $T/AndroidManifest.xml

# compile: libraries once per version, the app every time
mkdir -p $B/compiled
libs=()
while IFS=: read -r g a v scope dir; do
  z=$B/compiled/$g.$a.zip
  if [ ! -f "$z" ] || [ "$(cat "$z.version" 2>/dev/null)" != "$v" ]; then
    aapt2 compile --dir "$dir/res" -o "$z" 2> "$z.log" || { cat "$z.log" >&2; exit 1; }
    echo "$v" > "$z.version"
  fi
  libs=("$z" "${libs[@]}")   # res-dirs.txt lists dependents first; the last -R wins, so dependencies go first
done < $B/res-dirs.txt
rm -rf $T/app.zip
if [ -d src/main/res ] && [ -n "$(ls -A src/main/res)" ]; then
  aapt2 compile --dir src/main/res -o $T/app.zip
fi

# assets: the app's and the libraries'
rm -rf $T/assets; mkdir -p $T/assets
while IFS=: read -r g a v scope dir; do cp -r "$dir/assets/." $T/assets/; done < $B/assets-dirs.txt
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/

# link (the assets go into the package, where Robolectric reads them)
args=(-o $T/resources.ap_ --manifest $T/AndroidManifest.xml -I $B/fwext/fw-ext.apk -I $FW
      --auto-add-overlay --no-version-vectors --output-text-symbols $T/R.txt --min-sdk-version 26 -A $T/assets)
[ -f src/main/stable-ids.txt ] && args+=(--stable-ids src/main/stable-ids.txt)
for z in "${libs[@]}"; do args+=(-R "$z"); done
[ -f $T/app.zip ] && args+=(-R $T/app.zip)
aapt2 link "${args[@]}" 2> $T/link.log || { grep -v 'entry count inconsistent' $T/link.log >&2; exit 1; }
grep -v -E 'entry count inconsistent|^\s*$' $T/link.log | head -20 >&2 || true

# R classes (compiled straight into target/classes) and ViewBinding sources
srcs=(src/main/java); [ -d stubs/src ] && srcs+=(stubs/src)
rm -rf $T/r-src target/generated-sources/bindings; mkdir -p target/generated-sources/bindings
python3 tools/android_bindgen.py src/main/res target/generated-sources/bindings "${srcs[@]}" -- src/pending/java
python3 tools/android_rgen.py $T/R.txt $B/r-symbols.txt $T/r-src $PKG "${srcs[@]}" target/generated-sources/bindings src/pending/java
find $T/r-src -name '*.java' > $T/r-src.list
javac -nowarn --release 17 -d target/classes @$T/r-src.list

# Robolectric's view of the build
cfg=target/generated-test-resources/robolectric/com/android/tools
mkdir -p $cfg
cat > $cfg/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=$PKG
EOF
echo "android-res: linked $(grep -c '' $T/R.txt) symbols"
