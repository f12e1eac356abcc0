#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs (their classes go to target/classes afresh each build), compiles the resources with Debian's aapt into
# R classes and a resource apk for Robolectric, and copies the sources that compile (src/main/java less
# the files in build/not-compiled.txt, but for those under the -Dtry prefixes) to target/build-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
# Maven copies the AARs afresh each build (target/aars); when their set differs from the one unpacked
# before (another version of a library), what was unpacked is made anew
set_now=$(ls $T/aars 2>/dev/null | sort | md5sum | cut -d' ' -f1)
if [ "$(cat $T/aars-x/.set 2>/dev/null)" != "$set_now" ]; then rm -rf $T/aars-x $T/aar-classes; fi
mkdir -p $T/aar-classes $T/generated-sources/r $T/aars-x
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
packages=()
res_dirs=()
renamed=()
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$T/aars-x/$name
  if [ ! -e "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$T/aars/$name.aar")
    [ -f "$d/classes.jar" ] && (cd $T/aar-classes && jar xf "$d/classes.jar")
    for lib in "$d"/libs/*.jar; do [ -e "$lib" ] && lib=$(readlink -f "$lib") && (cd $T/aar-classes && jar xf "$lib"); done
    if [ -d "$d/res" ]; then
      # aapt v1 does not read what newer AARs write: rewrite it in the unpacked copy
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
      find "$d/res" -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      # framework attributes newer than aapt's framework-res.apk become the library's own (see the script)
      python3 build/framework-attrs.py rewrite "$FRAMEWORK_RES" "$d/res" > "$d/renamed-attrs.txt"
    fi
    touch "$d/.unpacked"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=(-S "$d/res"); fi
  if [ -s "$d/renamed-attrs.txt" ]; then renamed+=($(cat "$d/renamed-attrs.txt")); fi
done
echo "$set_now" > $T/aars-x/.set
packages+=(com.appsflyer)
extra=$(IFS=:; echo "${packages[*]}")
app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)
# a debug build (mvn -Pdebug) names an overlay folder; aapt takes the first -S that holds a resource
[ -n "${3:-}" ] && app_res=(-S "$3" "${app_res[@]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
  -I $FRAMEWORK_RES -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
python3 build/framework-attrs.py alias $T/generated-sources/r "${renamed[@]}"
# the compilers start from the libraries' classes alone: no class of an earlier build is left to satisfy a name
rm -rf $T/classes $T/test-classes && cp -al $T/aar-classes $T/classes
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(readlink -f $T/resources.ap_)
android_merged_manifest=$(readlink -f src/main/AndroidManifest.xml)
android_custom_package=com.aitype.android.theme.twcolorsoundskeyboard
PROPS
python3 build/copy-sources.py "$T/build-src" "${2:-}"
