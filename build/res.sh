#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each resolved AAR's classes on the class path
# (target/classes), links src/main/res with the AARs' res through Debian's aapt into R classes for
# every package that the code imports R from, makes the ButterKnife R2 copies, and writes the
# config that Robolectric reads to load the linked resources.
set -euo pipefail
FRAMEWORK=$1
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=(-S src/main/res)
pkgs=()
for aar in $(tr ':' '\n' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 does not read some aapt2 syntax: rewrite it in place in the unzipped copy.
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+name="android:#<attr name="android:#g' \
      -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# Every package the app's code (and stand-ins) import R or R2 from, or name R with in full.
while read -r p; do pkgs+=("$p"); done < <(grep -rhoE '^import [a-z0-9_.]+\.R2?;|com\.dalnetra\.[a-z0-9_.]+\.R2?\.' src/main/java stubs 2>/dev/null \
  | sed -E 's/^import //; s/\.R2?[.;]$//' | sort -u)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
# ButterKnife's R2 for the modules that bind with it: final copies of R.
for m in module_data module_login module_shop module_itemdetail; do
  r=$T/generated-sources/r/com/dalnetra/$m/R.java
  [ -f "$r" ] && sed 's/public final class R {/public final class R2 {/' "$r" > "${r%R.java}R2.java"
done
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
