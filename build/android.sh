#!/bin/bash
# Unpacks the AARs that Maven copied (target/aars for the app, target/test-aars for Robolectric),
# puts their classes beside the app's and the tests', and makes R.java and the resource package
# with Debian's aapt. Robolectric finds the package through com/android/tools/test_config.properties.
set -e
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for kind in aars test-aars; do
    classes=$t/classes
    [ $kind = test-aars ] && classes=$t/test-classes
    for aar in "$t/$kind"/*.aar; do
        dir=$t/aar/$(basename "$aar" .aar)
        mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        (cd "$classes" && jar xf "$dir/classes.jar")
        if [ $kind = aars ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
done
rm -rf "$t/classes/META-INF" "$t/test-classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.galtevel.moneypaid
PROPS
