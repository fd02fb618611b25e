#!/usr/bin/env bash
# Android build steps that plain Maven lacks; run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied the AARs to target/aar/main (app) and target/aar/test (test-only).
#  1. classes.jar + libs/*.jar of each AAR -> target/classes (test-only AARs -> target/test-classes)
#  2. aapt2 compiles src/main/res plus every app AAR's res/ and links them against the framework:
#     target/resources.ap_ and R.java for the app and for each package whose R the AAR classes use
#  3. target/test-classes/com/android/tools/test_config.properties points Robolectric at them
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt2 unzip "$FW"; do command -v "$t" >/dev/null || [ -f "$t" ] ||
  { echo "$t missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done

rm -rf "$B/aar-x" "$B/res-flat" "$B/generated-sources/r"
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/aar-x" "$B/res-flat" "$B/generated-sources/r"
overlays=()
for scope in main test; do
  out=$B/classes; [ $scope = main ] || out=$B/test-classes
  for aar in "$B"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar) x=$B/aar-x/$name
    unzip -qo "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$out"; done
    case $scope/$name in test/*|main/com.android.support.*) continue;; esac   # old support library: classes only
    [ ! -d "$x/res" ] || { aapt2 compile --dir "$x/res" -o "$B/res-flat/$name.zip"; overlays+=(-R "$B/res-flat/$name.zip"); }
  done
done

app=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
# AAR classes.jar files come without R classes: aapt2 writes one for each package p whose p/R$* they use
rpkgs=$(for j in "$B"/aar-x/*/classes.jar; do unzip -p "$j" '*.class' 2>/dev/null || :; done |
  grep -aoE '[A-Za-z_][A-Za-z0-9_/]*/R\$[a-z]+' | sed 's|/R\$.*||' | tr / . | sort -u | grep -vx -e android -e "$app" | paste -sd: || :)
extra=(); [ -z "$rpkgs" ] || extra=(--extra-packages "$rpkgs")
assets=(); [ ! -d src/main/assets ] || assets=(-A src/main/assets)
aapt2 compile --dir src/main/res -o "$B/res-flat/app.zip"
aapt2 link -o "$B/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java "$B/generated-sources/r" "${extra[@]}" "${overlays[@]}" -R "$B/res-flat/app.zip" "${assets[@]}"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=$app
EOF
