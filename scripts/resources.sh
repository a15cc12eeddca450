#!/usr/bin/env bash
# The build's resource step (run by Maven in generate-sources): Debian's aapt merges src/main/res with
# the AARs' res/, writes R for the app, the AAR packages and the module packages the code imports,
# the resource table, and the config through which Robolectric finds manifest and table.
set -euo pipefail
target=${1:?target directory}
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
packages=(com.aldevik.lib.adv.set com.priletro.web)
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)")
    fi
done
# Test-only AARs (androidx.test's monitor, which Robolectric needs): classes only.
for file in "$target"/aar-test/*.aar; do
    [ -e "$file" ] || continue
    [ -e "$target/aar/$(basename "$file")" ] && continue
    unzip -p "$file" classes.jar > "${file%.aar}.jar"
    unzip -qo "${file%.aar}.jar" -d "$target/test-classes"
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=yep.panel.solaire
PROPS
