#!/usr/bin/env bash
# Runs Debian's aapt2 over the app's res and the res of every library (libs/target/aar): writes
# R.java for the app and each library package, the resource package that Robolectric loads, and
# Robolectric's test_config.properties naming it.
set -euo pipefail
root=$(cd "$1" && pwd)
target=$2
libs=$root/libs/target/aar
flat=$target/res-flat
gen=$target/generated-sources/r
rm -rf "$flat" "$gen"
mkdir -p "$flat" "$gen" "$target/test-classes/com/android/tools"
zips=()
pkgs=()
for lib in "$libs"/*/; do
  name=$(basename "$lib")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ] || continue
  aapt2 compile --dir "$lib/res" -o "$flat/$name.zip"
  zips+=(-R "$flat/$name.zip")
done
aapt2 compile --dir "$root/src/main/res" -o "$flat/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$root/src/main/AndroidManifest.xml" "${zips[@]}" -R "$flat/app.zip" --auto-add-overlay \
  --java "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.veldedex.tcomm
PROPS
