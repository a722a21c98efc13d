#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): Maven puts no AAR on a class path, so this unpacks each
# AAR that Maven copied and puts its classes into target/classes, then links the app's resources with the AARs' own
# through aapt: R for the app and for every AAR package, and the resource apk that Robolectric
# loads through com/android/tools/test_config.properties.
set -euo pipefail
aars=$1 gen=$2 target=$3
base=$(pwd)
mkdir -p "$gen" "$target/classes/com/android/tools"
res=() pkgs=()
for aar in "$aars"/*.aar; do
    d=${aar%.aar}/
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # androidx AARs (brought by firebase) repeat the support library's attributes in other formats;
    # the app's screens use the support library, so only its resources are linked.
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $pkg != androidx.* ]]; then
        res+=(-S "$d/res")
        pkgs+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=jp.co.jalralio.noda
PROPS
