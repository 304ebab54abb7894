#!/usr/bin/env bash
# Run by the build (generate-sources): lays out the sources to compile, unpacks the AARs that
# Maven copied to target/aar (classes onto the class path, res/ into aapt's input), compiles
# the resources with Debian's aapt into R classes and a resource package, and writes the
# properties file through which Robolectric reads them.
# Argument 1: the pom's list of first-commit files left out of the build (paths under src/main/java).
# Argument 2: the android-all jar that the app compiles against.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/compile-src" "$T/generated-sources/r"
mkdir -p "$T/compile-src" "$T/generated-sources/r" "$T/classes" "$T/aar-test-classes" "$T/test-classes/com/android/tools"
cp -r src/main/java/. "$T/compile-src/"
for f in ${1:-}; do
  rm -f "$T/compile-src/$f"
done

unpack() { # $1 = aar, $2 = where its classes go
  local d="${1%.aar}"
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$2" -x "META-INF/MANIFEST.MF" 2>/dev/null || [ $? -eq 11 ]
  done
  return 0
}

packages=()
overlays=()
for aar in "$T"/aar/*.aar; do
  unpack "$aar" "$T/classes"
  d="${aar%.aar}"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && overlays+=(-S "$d/res")
done
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/aar-test-classes"
done
python3 build/fix_library_res.py "$T"/aar/*/res
# compile-only framework classes (see build/hide_framework_members.py); removed after compiling
rm -rf "$T/framework-compile"
python3 build/hide_framework_members.py "$2" "$T/framework-compile"
cp -r "$T/framework-compile/." "$T/classes/"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^tat.example.ildar.seer$' | paste -sd: -)
mkdir -p "$T/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" -A "$T/assets" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# aapt (API 29) has no android:lStar; the libraries' code reads Xxx_android_lStar, which stands
# for the same value as the Xxx_lStar that their resources declare beside it.
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's/^(\s*)public static final int (\w+)_lStar = ([0-9]+);/&\n\1public static final int \2_android_lStar = \3;/' {} +

base=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/$T/assets
android_resource_apk=$base/$T/resources.ap_
android_custom_package=tat.example.ildar.seer
PROPS
