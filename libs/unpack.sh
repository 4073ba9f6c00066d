#!/usr/bin/env bash
# Unpacks every AAR in $1/aars: its classes (classes.jar and libs/*.jar) into $1/classes, its
# manifest and res into $1/aar/<name>/. Runs only when the set of AARs changed.
set -euo pipefail
target=$1
stamp=$target/aar/.stamp
list=$(ls "$target"/aars/*.aar)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ]; then exit 0; fi
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes"
for aar in $list; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class'
  done
done
echo "$list" > "$stamp"
