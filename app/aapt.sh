#!/bin/bash
# Links src/main/res with the res/ of every library AAR through Debian's aapt (v1): it writes R.java
# for the app and for each library package, and the resource APK (with src/main/assets) that
# Robolectric loads, named in test_config.properties.
set -e
app=$(cd "$(dirname "$0")" && pwd)
main=$app/../src/main
target=$app/target
libs=(); packages=()
for dir in "$app"/../libs/target/aar/*/; do
  [ -d "$dir/res" ] && libs+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${libs[@]}" \
  -A "$main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -F "$target/resources.ap_"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
