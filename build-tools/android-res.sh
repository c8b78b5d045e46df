#!/usr/bin/env bash
# Android resource + AAR step of a Maven build (no Android SDK, no Gradle), run by
# exec-maven-plugin in generate-sources. Needs: aapt + android-framework-res (Debian),
# unzip, a JDK (javap, java), awk, sed.
#  1. unzips the AARs that maven-dependency-plugin copied to target/aars/{main,test}, patches
#     the few aapt2-only forms in their res/ for aapt v1, and puts their classes (classes.jar,
#     libs/*.jar) into target/classes (test-only AARs such as androidx.test:monitor into
#     target/test-classes), where javac, kotlinc, kapt and surefire find them;
#  2. builds a tiny "framework extension" package that declares every public android:attr
#     and color newer than API 29 (android:lStar, ...) with its real id, from the android-all jar,
#     so that aapt v1 + the API-29 framework-res.apk can link current AndroidX resources;
#  3. stages the app's res/ (res/navigation -> res/xml, which aapt v1 knows);
#  4. merges the library manifests into the app manifest (build-tools/MergeManifest.java);
#     runs aapt v1 once over the app res/ and every AAR res/ (overlays), giving the app's
#     R.java + R.txt and target/android/resources.ap_ (Robolectric's android_resource_apk);
#     writes one R.java per library package from that AAR's R.txt (build-tools/lib-r.awk);
#  5. adds R.navigation (aliases of the staged R.xml ids) to the app's R.java, and copies the
#     app's R under the other package names the code imports it by (app, app.res, res, ads,
#     subscription), as a Gradle build gives library modules merged into the app;
#  6. stages src/main/java into target/java-src less the files in build-tools/not-in-build.txt.
# Usage: android-res.sh <project.basedir> <project.build.directory> <android-all.jar>
set -euo pipefail
export LC_ALL=C
BASE=$1; OUT=$2; ANDROID_ALL=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AND=$OUT/android; GEN=$OUT/generated-sources/r
MANIFEST=$BASE/src/main/AndroidManifest.xml
for t in aapt unzip javap; do
  command -v "$t" >/dev/null || [ -x "${JAVA_HOME:-/nonexistent}/bin/$t" ] || { echo "$t missing: apt-get install aapt android-framework-res unzip (and a JDK)" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$AND" "$GEN" "$OUT/classes" "$OUT/test-classes"
PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)

# AARs are made by aapt2; rewrite the few aapt2-only forms that aapt v1 rejects:
#  <id name="x"/>                              -> <item type="id" name="x"/>
#  <attr format="..." name="android:x"/> in a declare-styleable -> <attr name="android:x"/>
#  <dimen name="x">30%</dimen>               -> <item type="dimen" name="x" format="fraction">30%</item>
#  "@id/x" in layouts, navigation graphs, ... -> "@+id/x" (aapt v1 rejects forward references)
aapt2_to_aapt1() {
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g'
  # <macro name="m">v</macro> (material >= 1.6): each @macro/m becomes v, the macros go
  local m; m=$(grep -rhoE '<macro name="[^"]+">[^<|]*</macro>' "$1" --include='*.xml' \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' || true)
  if [ -n "$m" ]; then
    grep -rlE '@macro/|<macro ' "$1" --include='*.xml' | xargs -r sed -i -E -e "$m" -e '/<macro /d'
  fi
}
# unzip each AAR copied by maven-dependency-plugin (copy-dependencies, prependGroupId) once
unpack() { # <dir with *.aar> -> prints the unpacked AAR directories
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    local d="${a%.aar}"
    if [ ! -f "$d/AndroidManifest.xml" ] || [ "$a" -nt "$d/AndroidManifest.xml" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
      [ -d "$d/res" ] && aapt2_to_aapt1 "$d/res"
      touch "$d/AndroidManifest.xml"
    fi
    echo "$d"
  done
}
mapfile -t MAIN < <(unpack "$OUT/aars/main")
# aars/test holds every AAR of the test class path; keep the test-only ones (androidx.test:monitor, ...)
for a in "$OUT"/aars/test/*.aar; do [ -f "$OUT/aars/main/${a##*/}" ] && rm -f "$a"; done
mapfile -t TEST < <(unpack "$OUT/aars/test")

# 1. AAR classes onto the class path
extract() { # dest dirs...
  local dest=$1; shift
  for d in "$@"; do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # exit code 11 = "nothing matched an -x pattern": fine
      unzip -qqo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]
    done
  done
}
STAMP=$AND/classes.stamp
SIG=$(ls -l "$OUT"/aars/main/*.aar "$OUT"/aars/test/*.aar 2>/dev/null | md5sum | cut -d' ' -f1)
if [ "$(cat "$STAMP" 2>/dev/null)" != "$SIG" ]; then
  extract "$OUT/classes" "${MAIN[@]}"
  extract "$OUT/test-classes" "${TEST[@]}"
  echo "$SIG" > "$STAMP"
fi

# 2. framework extension: public attrs and colors newer than the API-29 framework-res.apk
STUB=$AND/framework-ext.apk
if [ ! -f "$STUB" ]; then
  S=$AND/framework-ext; rm -rf "$S"; mkdir -p "$S/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$S/AndroidManifest.xml"
  {
    echo '<resources>'
    # the attrs, and the colors (system_accent1_0, ... of API 31, used by material >= 1.5)
    for t in attr color; do
      aapt dump resources "$FW" 2>/dev/null | grep -oE "android:$t/[A-Za-z0-9_]+:" | sed "s#android:$t/##; s/:\$//" | sort -u > "$S/fw-$t.txt"
      "${JAVA_HOME:+$JAVA_HOME/bin/}javap" -classpath "$ANDROID_ALL" -constants "android.R\$$t" \
        | sed -nE 's/.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);.*/\1 \2/p' | sort > "$S/all-$t.txt"
      join -v1 "$S/all-$t.txt" "$S/fw-$t.txt" | while read -r n v; do
        if [ $t = attr ]; then printf '  <attr name="%s"/>\n' "$n"; else printf '  <color name="%s">#000000</color>\n' "$n"; fi
        printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$t" "$n" "$v"
      done
    done
    echo '</resources>'
  } > "$S/res/values/attrs.xml"
  aapt package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -F "$STUB"
fi

# 3. stage the app's res/: aapt v1 predates the "navigation" resource type, so
#    res/navigation*/ becomes res/xml*/ and @navigation/ references become @xml/;
#    R.navigation is re-added to the app's R.java below (same ids as R.xml).
STAGE=$AND/res
rm -rf "$STAGE"; cp -r "$BASE/src/main/res" "$STAGE"
NAV=()
for d in "$STAGE"/navigation*; do
  [ -d "$d" ] || continue
  x="$STAGE/xml${d##*/navigation}"; mkdir -p "$x"
  for f in "$d"/*; do NAV+=("$(basename "${f%.*}")"); mv "$f" "$x/"; done
  rmdir "$d"
done
if [ ${#NAV[@]} -gt 0 ]; then
  grep -rl '@navigation/' "$STAGE" --include='*.xml' | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
aapt2_to_aapt1 "$STAGE"

# 4. merged manifest (app + every AAR manifest), used by aapt and by Robolectric
JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java
"$JAVA" "$BASE/build-tools/MergeManifest.java" "$MANIFEST" "$AND/AndroidManifest.xml" \
  $(for d in "${MAIN[@]}"; do echo "$d/AndroidManifest.xml"; done)

# 4a. aapt: the resource package, R.java + R.txt for the app
RES=(-S "$STAGE")
for d in "${MAIN[@]}"; do [ -d "$d/res" ] && RES+=(-S "$d/res"); done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
# aapt v1 knows only the API-29 foregroundServiceType flags (not specialUse, camera, ...): its copy goes without them
mkdir -p "$AND/aapt"; sed -E 's/ android:foregroundServiceType="[^"]*"//' "$AND/AndroidManifest.xml" > "$AND/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$AND/aapt/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -I "$STUB" \
  -J "$GEN" --output-text-symbols "$AND" \
  -F "$AND/resources.ap_" 2> >(grep -vE 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount' >&2)

# 4b. an R class per library package, holding the symbols listed in that AAR's R.txt
#     (aapt's --extra-packages would write every symbol into every package: ~100x bigger)
declare -A DONE=([$PKG]=1)
for d in "${MAIN[@]}"; do
  [ -s "$d/R.txt" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] || continue
  dir=$GEN/${p//.//}; mkdir -p "$dir"
  if [ -n "${DONE[$p]:-}" ]; then   # two AARs with one package: merge their R.txt
    cat "$d/R.txt" >> "$AND/extra-$p.txt"
  else
    cp "$d/R.txt" "$AND/extra-$p.txt"; DONE[$p]=1
  fi
done
for f in "$AND"/extra-*.txt; do
  [ -f "$f" ] || continue
  p=${f##*/extra-}; p=${p%.txt}
  sort -u "$f" | awk -v pkg="$p" -f "$BASE/build-tools/lib-r.awk" "$AND/R.txt" - > "$GEN/${p//.//}/R.java"
done
rm -f "$AND"/extra-*.txt

# 5. R.navigation for the app package
if [ ${#NAV[@]} -gt 0 ]; then
  RJAVA=$GEN/${PKG//.//}/R.java
  {
    echo '    public static final class navigation {'
    for n in $(printf '%s\n' "${NAV[@]}" | sort -u); do
      v=$(awk -v n="$n" '$1=="int" && $2=="xml" && $3==n {print $4}' "$AND/R.txt")
      echo "        public static final int $n=$v;"
    done
    echo '    }'
    echo '}'
  } > "$AND/R-navigation.part"
  sed -i '$ d' "$RJAVA"   # drop the final "}" of class R
  cat "$AND/R-navigation.part" >> "$RJAVA"
fi
for p in app app.res res ads subscription; do
  mkdir -p "$GEN/${p//.//}"
  sed "1,/^package /s/^package .*;/package $p;/" "$GEN/${PKG//.//}/R.java" > "$GEN/${p//.//}/R.java"
done

# 6. the Java/Kotlin sources that are in the build
rm -rf "$OUT/java-src"; cp -r "$BASE/src/main/java" "$OUT/java-src"
( cd "$OUT/java-src" && grep -vE '^[[:space:]]*(#|$)' "$BASE/build-tools/not-in-build.txt" | awk '{print $1}' | while read -r f; do rm -rf $f; done )

echo "android-res: $(find "$GEN" -name R.java | wc -l) R.java files, ${#MAIN[@]} AARs, $(du -h "$AND/resources.ap_" | cut -f1) resources.ap_"
