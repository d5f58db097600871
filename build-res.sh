#!/usr/bin/env bash
# Unpacks the aar dependencies (classes onto the class path, res for aapt) and has aapt write R
# and the resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aars-unpacked $T/generated-sources/r
mkdir -p $T/aars-unpacked $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res_args=() pkgs=com.wang.avi
for aar in $T/aars-all/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aars-unpacked/$name
  unzip -qo "$aar" -d "$dir"
  out=$T/test-classes; [ -f "$T/aars/$name.aar" ] && out=$T/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  if [ -f "$T/aars/$name.aar" ] && [ -d "$dir/res" ]; then
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    res_args+=(-S "$dir/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S src/main/res "${res_args[@]}" \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.gamekimi.dfsa73602
PROPS
