#!/bin/bash
# generate-sources step for an Android app built by Maven (no Gradle, no Android Gradle plugin).
# 1) unzips every AAR from target/aar-files into target/aars/<name>/
# 2) puts its classes.jar and libs/*.jar into target/classes (kotlinc, javac and surefire see them there)
# 3) aapt: R.java for the app's R namespace, for its module packages and for every AAR package
#    (--extra-packages, all with the same ids), plus target/resources.ap_ (binary resources for Robolectric)
# 4) the kotlinx.android.synthetic properties from the layouts (build/synthetic.py)
# 5) target/test-classes/com/android/tools/test_config.properties for Robolectric
# Args: <target dir> <framework apk for aapt -I> <R package>
set -euo pipefail
T=$1; FW=$2; PKG=$3; B=$(cd "$(dirname "$0")/.." && pwd)
# packages whose R classes the code names beside $PKG (one resource table, as with non-transitive R off)
MODULES=com.zenrotia.tiu:com.zenrotia.imagecrop:com.zenrotia.imagepicker:com.zenrotia.promcalendar:ua.midanor.imagemanager:ua.midanor.b2b:ua.midanor.b2b.core_ui:ua.midanor.b2b.core_analytics:ua.midanor.b2b.core_kmm:ua.midanor.b2b.feature_authorization_kmm:ua.midanor.b2b.feature_prime_package:ua.midanor.b2b.feature_prime_package_kmm:ua.midanor.b2b.feature_write_to_us:ua.midanor.b2b.feature_write_to_us_kmm:ua.midanor.b2b.feature_year_results:ua.midanor.b2b.feature_year_results_kmm:ua.midanor.core_network
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -d "$d/res" ] && python3 "$B/build/aapt1_compat.py" "$d/res"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1
      # kotlinc finds an AAR's top-level and extension functions through its .kotlin_module
      [ -f "$j" ] && { unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$T/classes" >/dev/null 2>&1 || true; }
    done
  fi
done
if [ -d "$T/framework-res" ] && [ ! -f "$FW" ]; then
  jar --create --no-manifest --file "$FW" -C "$T/framework-res" .
fi
RES_ARGS=(-S "$B/src/main/res"); EXTRA=()
for d in "$T"/aars/*/; do
  # the pre-AndroidX support library's resources clash with AndroidX's (same attrs, other formats):
  # leave them out, keep an R class for their package (AndroidX defines the same names)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && ! grep -q 'package="android.support' "$d/AndroidManifest.xml"; then
    RES_ARGS+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then EXTRA+=("$p"); fi
  fi
done
XP=$( (printf '%s\n' "${EXTRA[@]}"; tr ':' '\n' <<<"$MODULES") | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors --custom-package "$PKG" \
  -M "$B/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$XP" -F "$T/resources.ap_" -A "$B/src/main/assets"
rm -rf "$T/generated-sources/synthetic"
python3 "$B/build/synthetic.py" "$PKG" "$T/generated-sources/synthetic" "$B/src/main/res"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$PKG
P
