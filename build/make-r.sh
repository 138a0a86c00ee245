#!/usr/bin/env bash
# Makes R.java for the app and every package whose R the code or the AARs use, with Debian's aapt,
# and the resource package (.ap_) that Robolectric reads.
# usage: make-r.sh PROJECT_DIR AAR_DIR TARGET_DIR
set -euo pipefail
base=$1 aars=$2 target=$3
res_args=(-S "$base/src/main/res")
packages=(com.jalvidor.common com.velmelin.baselib com.velmelin.imagepickerlib com.cloudd.yddemo.map)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
mkdir -p "$target/generated-sources/r" "$base/src/main/assets"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/app.ap_" --extra-packages "$extra"
