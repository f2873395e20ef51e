#!/usr/bin/env bash
# Run by Maven at generate-sources, after it copied the AAR dependencies to target/aar: puts each
# AAR's classes on the class path (target/classes) and hands its resources, with the app's, to
# aapt, which writes R for the app and for every AAR's package, and the resource apk that
# Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar-unpacked"
mkdir -p "$out/classes" "$out/generated-sources/r"
res=()
packages=()
for aar in $(find "$out/aar" -name '*.aar' | sort); do
    dir="$out/aar-unpacked/${aar#"$out/aar/"}"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d "$out/classes"
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
