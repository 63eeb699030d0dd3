#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AARs to
# target/aar-files/{main,all}. It
#  1. unpacks each AAR to target/aar/<group.artifact-version>/ (res/, R.txt, AndroidManifest.xml)
#  2. extracts every AAR's classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes),
#     which is on javac's, kotlinc's and surefire's class path
#  3. compiles src/main/res + all AAR res/ with Debian's aapt (v1) against API 29 framework-res.apk:
#     R.java for the app and every library package -> target/generated-sources/r, binary res -> target/resources.ap_
#  4. writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes
set -euo pipefail
BASE=$1; T=$2; JAVA_HOME_ARG=${3:-}
JAR=jar; [ -n "$JAVA_HOME_ARG" ] && [ -x "$JAVA_HOME_ARG/bin/jar" ] && JAR=$JAVA_HOME_ARG/bin/jar
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }
AAR=$T/aar; GEN=$T/generated-sources/r; IDS=$T/aar-ids/res
CLS=$T/classes; TCLS=$T/test-classes
# up to date? (nothing newer than the stamps in target/, classes/ and test-classes/)
INPUTS=("$T/aar-files" "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "${BASH_SOURCE[0]}")
[ -d "$BASE/src/main/assets" ] && INPUTS+=("$BASE/src/main/assets")
if [ -f "$T/android-res.stamp" ] && [ -f "$CLS/.aar-classes.stamp" ] && [ -f "$TCLS/com/android/tools/test_config.properties" ] \
   && [ -f "$T/resources.ap_" ] && [ -z "$(find "${INPUTS[@]}" -newer "$T/android-res.stamp" -print -quit)" ]; then
  echo "android-res: up to date"; exit 0
fi
# copy-dependencies never deletes: an AAR whose version changed leaves its old file behind
STALE=$(ls "$T/aar-files/all" | sed -E 's/-[0-9][^-]*(-[^-]*)?\.aar$//' | sort | uniq -d)
[ -z "$STALE" ] || { echo "android-res: two versions of $STALE in $T/aar-files: run mvn clean" >&2; exit 1; }
rm -rf "$AAR" "$GEN" "$IDS"; mkdir -p "$AAR" "$GEN" "$IDS/values" "$CLS" "$TCLS"
unz() { # $1 = zip, $2 = destination dir (unzip is much faster than one JVM per archive)
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}

extract_classes() { # $1 = unpacked aar dir, $2 = destination class dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unz "$j" "$2"
  done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
# main = compile/runtime scope AARs; test = AARs only in the test scope (all minus main)
for f in "$T/aar-files/all"/*.aar; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .aar)
  if [ -f "$T/aar-files/main/$n.aar" ]; then scope=main; dest=$CLS; else scope=test; dest=$TCLS; fi
  d=$AAR/$scope/$n; mkdir -p "$d"
  unz "$f" "$d"
  extract_classes "$d" "$dest"
done

S=(); PK=()
for d in "$AAR"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then
    # API 30+ qualified dirs (e.g. values-v31) may name @android: resources that API 29's framework lacks
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    # aapt v1 does not know <id name=.../> (aapt2 shorthand), rejects a format on android: attrs and a % dimen
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    S+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PK+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# aapt v1 needs every @id/x that a library layout references before its @+id/x: declare all ids
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$AAR"/main/*/R.txt 2>/dev/null | awk '$2=="id"{print "  <item type=\"id\" name=\"" $3 "\"/>"}' | sort -u
  echo '</resources>'; } > "$IDS/values/aar_ids.xml"
# the app's assets plus every AAR's (threetenabp ships its time-zone data there); the app's win
rm -rf "$T/assets"; mkdir -p "$T/assets"
for d in "$AAR"/main/*/assets; do [ -d "$d" ] && cp -r "$d/." "$T/assets/"; done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/assets/"
ASSETS=(-A "$T/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${S[@]}" -S "$IDS" "${ASSETS[@]}" \
  -I "$FW" --min-sdk-version 21 --target-sdk-version 29 \
  --extra-packages "$(IFS=:; echo "${PK[*]}")" \
  -J "$GEN" -F "$T/resources.ap_"
APP_PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
mkdir -p "$TCLS/com/android/tools"
cat > "$TCLS/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
P
touch "$T/android-res.stamp" "$CLS/.aar-classes.stamp"
echo "android-res: $(ls "$AAR/main" | wc -l) main AARs, $(ls "$AAR/test" 2>/dev/null | wc -l) test-only AARs, $(( ${#S[@]} / 2 )) res dirs, ${#PK[@]} library R packages -> $T/resources.ap_"
