#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path (target/classes, or target/test-aar-classes for
# the test-only androidx ones) and makes R for the app and every library with Debian's aapt.
set -euo pipefail
target=$1
aar=$target/aar
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r"
for file in $(find "$aar" -name '*.aar'); do
    [ -d "${file%.aar}" ] || unzip -qo "$file" -d "${file%.aar}"
done
res=()
packages=
for dir in $(find "$aar" -name AndroidManifest.xml -printf '%h\n' | sort); do
    case "$dir" in
        "$aar"/androidx/*) classes=$target/test-aar-classes ;;
        *) classes=$target/classes
           [ -d "$dir/res" ] && res+=(-S "$dir/res")
           packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1) ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
done
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "${packages#:}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
