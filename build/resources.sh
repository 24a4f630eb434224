#!/usr/bin/env bash
# Puts the support library's AARs (copied to target/aar by the build) on the class path and links
# the app's resources with theirs through Debian's aapt: R classes, and the apk Robolectric loads.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes/com/android/tools $t/generated-sources/r $t/aar-unpacked
res=()
packages=()
for aar in $t/aar/*.aar; do
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes
    if [ -n "$(ls "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.apk
echo "android_resource_apk=$PWD/$t/resources.apk" > $t/classes/com/android/tools/test_config.properties
