#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into target/classes, or target/test-classes for the
# test-only ones) and makes R and the resource apk in one aapt run, so all ids agree. Writes the
# config that Robolectric reads to find the manifest and the resources.
# Arguments: the main AARs, then all AARs, each a ':'-separated list.
set -euo pipefail
main_aars=$1
all_aars=$2
resources=()
packages=()

unpack() {
    dir=target/aar/$(basename "$1" .aar)
    mkdir -p "$dir" "$2"
    unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'; fi
}

IFS=: read -ra aars <<< "$main_aars"
for aar in "${aars[@]}"; do
    unpack "$aar" target/classes
    if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
IFS=: read -ra aars <<< "$all_aars"
for aar in "${aars[@]}"; do
    case ":$main_aars:" in
        *":$aar:"*) ;;
        *) unpack "$aar" target/test-classes ;;
    esac
done

mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resources[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_

config=target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.privetro.cleanclorine
CONFIG
