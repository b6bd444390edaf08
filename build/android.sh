#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (classes into target/classes, test-only
# ones into target/test-aar-classes, res/ kept for aapt) and runs Debian's aapt to write the R
# classes and the resource apk that Robolectric reads.
set -euo pipefail
base=$1; target=$2; framework=$3; packages=$4
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/aars" "$target/generated-sources/r" \
    "$target/android" "$target/empty-sourcepath"
res_args=()
for aar in "$target"/aar-files/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aars/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        (cd "$dir" && unzip -qo "$aar")
    fi
    dest="$target/classes"
    case "$name" in androidx.test.*) dest="$target/test-aar-classes" ;; esac
    [ -f "$dir/classes.jar" ] && (cd "$dest" && unzip -qo "$dir/classes.jar")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        case "$name" in androidx.*) ;; *) res_args+=(-S "$dir/res") ;; esac
    fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/android/resources.ap_"
