#!/bin/bash
# Unpacks each AAR that copy-dependencies put in TARGET/aars into TARGET/aar/<name>/, and its
# classes.jar and libs/*.jar into TARGET/classes, so that the module's jar carries them. The
# library res/ is cleaned of three forms that Debian's aapt (v1) rejects.
set -e
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$dir/res" ] || continue
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
    -e 's|(<attr name="android:[^"]*")\s+format="[^"]*"|\1|g' {} +
  find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
