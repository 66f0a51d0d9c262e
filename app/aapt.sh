#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, then makes the R classes and the resource
# package with Debian's aapt, and Robolectric's test_config.properties pointing at them.
set -eo pipefail
T=$1 ROOT=$2 FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-config/com/android/tools"
for f in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt || true
done
for j in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
# aapt rejects some syntax of newer AARs' values
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
  -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
# android:lStar (API 31) is missing from framework-res 29: an extension package declares it at android-all's id
L="$T/lstar"; mkdir -p "$L/res/values"
echo '<manifest package="android"/>' > "$L/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$L/res/values/attrs.xml"
aapt package -f -x -M "$L/AndroidManifest.xml" -S "$L/res" -F "$L/lstar.apk"
pkgs=com.zaltabex.module_host:com.zaltabex.module_user:com.zaltabex.lib_user_core
res=()
for d in "$T"/aar/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res[@]}" \
  "${assets[@]}" -I "$FW" -I "$L/lstar.apk" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_" 2>&1 | { grep -v "^ResourceType W" || true; }
cat > "$T/test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.lopasr.sdna
P
