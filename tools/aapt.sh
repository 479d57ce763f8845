#!/usr/bin/env bash
# Called by the pom (antrun, phase generate-sources) as: aapt.sh <basedir> <build dir> <extra R packages a:b:c>
# Needs: bash, unzip, sed, awk, and Debian's packages aapt + android-framework-res.
# 1. unzips every AAR that maven-dependency-plugin copied into target/aar (and target/aar-test), and rewrites in
#    the copy what aapt 10 cannot read (fix_res);
# 2. puts each AAR's classes.jar (and libs/*.jar) content into target/classes (target/test-classes for test AARs);
# 3. runs Debian's aapt over the app's res (staged copy) + every AAR's res, against the API-29 framework-res:
#    target/aapt/resources.ap_ (resources.arsc + compiled XML + manifest) for Robolectric, and R.java for the
#    manifest package and the extra packages (all symbols, constant ids);
# 4. writes R.java for every AAR package from its R.txt (its own symbols only) with the final ids (as AGP does).
set -euo pipefail
BASE=$1; T=$2; EXTRA=${3:-}
FW=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

fix_res() { # <res dir>: what aapt 10 (API-29 framework) rejects in AAR/app resources, rewritten in the copy
  [ -d "$1" ] || return 0
  # API>=30 resource dirs reference framework values its framework-res lacks (@android:color/system_*, ...)
  find "$1" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # <macro> (aapt2 only): inline every @macro/x, then drop the definitions
  local mac; mac=$(mktemp)
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$1" \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1<|\2<|g;s|@macro/\1"|\2"|g#' > "$mac" || true
  if [ -s "$mac" ]; then
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -f "$mac"
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#<macro name="[^"]+">[^<]*</macro>##g'
  fi
  rm -f "$mac"
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="\([^"]*\)">\([0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # (android:lStar is API 31: core >= 1.7's styleable ColorStateListItem gets a local attr of the same R field
  #  name, R.styleable.ColorStateListItem_android_lStar, instead)
  # aapt 10 wants "@+id/x" where an id is used before the element that declares it (aapt2 does not)
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
unpack() { # <aar file> <dir>  (once per AAR version)
  local aar=$1 d=$2
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; fix_res "$d/res"; touch "$d/.done"
  fi
}
classes_into() { # <unpacked aar dir> <classes dir>
  local d=$1 out=$2 j
  mkdir -p "$out"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  rm -f "$out/META-INF/MANIFEST.MF"
}

# test-only AARs: classes only
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  d="$T/aar-unpacked-test/$(basename "$aar" .aar)"; unpack "$aar" "$d"; classes_into "$d" "$T/test-classes"
done

# The app's res, staged in target/aapt/res-app: fix_res as for AARs, and aapt 10 has no 'navigation' resource
# type ("invalid resource directory name"): res/navigation*/ becomes res/xml*/ and @navigation/ becomes @xml/;
# R.navigation is added back to R.java below.
APP_RES="$T/aapt/res-app"; NAV_NAMES=()
rm -rf "$APP_RES"; mkdir -p "$APP_RES"; cp -r "$BASE/src/main/res/." "$APP_RES/"
for nd in "$APP_RES"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$APP_RES/xml${nd##*/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do n=$(basename "$f" .xml); NAV_NAMES+=("$n"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
{ grep -rlZ '@navigation/' "$APP_RES" --include='*.xml' || true; } | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
fix_res "$APP_RES"

# main AARs, in Maven's order (dependents before dependencies) = aapt's overlay priority order
RES_ARGS=(-S "$APP_RES")
PKGS=()                       # packages that get aapt's full R.java: the app's extra packages
[ -n "$EXTRA" ] && IFS=: read -r -a PKGS <<<"$EXTRA"
declare -A LIB_RTXT=()        # AAR package -> its R.txt file(s): their R.java holds only their own symbols
while read -r line; do
  # "   androidx.core:core:aar:1.5.0:compile" (maybe with " -- module ..." after it)
  coord=$(echo "$line" | awk '{print $1}')
  IFS=: read -r g a type v scope <<<"$coord"
  [ "$type" = aar ] || continue
  aar="$T/aar/$g.$a-$v.aar"
  [ -f "$aar" ] || { echo "missing $aar" >&2; exit 1; }
  d="$T/aar-unpacked/$g.$a-$v"; unpack "$aar" "$d"; classes_into "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] || continue
  if [ -s "$d/R.txt" ]; then LIB_RTXT[$p]="${LIB_RTXT[$p]:-} $d/R.txt"
  elif [ -d "$d/res" ]; then PKGS+=("$p"); fi
done < <(grep ':aar:' "$T/aar/order.txt")

GEN="$T/generated-sources/aapt"; OUT="$T/aapt"
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA_PKGS=$(IFS=:; echo "${PKGS[*]}")
# the manifest, staged: ${applicationId} -> the package (no manifest merger here)
MANIFEST="$OUT/AndroidManifest.xml"
APP_PKG=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
sed "s/\${applicationId}/$APP_PKG/g" "$BASE/src/main/AndroidManifest.xml" > "$MANIFEST"

run_aapt() {
  "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -I "$FW" \
    "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT" \
    ${EXTRA_PKGS:+--extra-packages "$EXTRA_PKGS"}
}
# android: attributes newer than API 29 in the app's manifest or res (android:dataExtractionRules, ...) are unknown
# to framework-res: drop them from the staged copies, with a warning, and link again
for attempt in 1 2 3 4; do
  if run_aapt > "$OUT/aapt.log" 2>&1; then cat "$OUT/aapt.log"; break; fi
  cat "$OUT/aapt.log" >&2
  NEW_ATTRS=$(sed -n "s/.*No resource identifier found for attribute '\([A-Za-z0-9_]*\)' in package 'android'.*/\1/p" "$OUT/aapt.log" | sort -u | paste -sd'|')
  if [ -z "$NEW_ATTRS" ] || [ $attempt = 4 ]; then echo "aapt failed" >&2; exit 1; fi
  echo "WARNING: dropping android:($NEW_ATTRS), unknown to API-29 framework-res, from the staged manifest and app res" >&2
  find "$APP_RES" -name '*.xml' -print0 | xargs -0 -r sed -i -E "s/[[:space:]]android:($NEW_ATTRS)=\"[^\"]*\"//g"
  sed -i -E "s/[[:space:]]android:($NEW_ATTRS)=\"[^\"]*\"//g" "$MANIFEST"
done

# R.navigation.<graph> = R.xml.<graph> in every generated R.java
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  mapfile -t NAV_UNIQ < <(printf '%s\n' "${NAV_NAMES[@]}" | sort -u)
  NAV_CLASS="    public static final class navigation {"
  for n in "${NAV_UNIQ[@]}"; do NAV_CLASS+=" public static final int $n = xml.$n;"; done
  NAV_CLASS+=" }"
  find "$GEN" -name R.java -print0 | while IFS= read -r -d '' r; do
    sed -i '$ d' "$r"   # drop the closing brace of class R
    printf '%s\n}\n' "$NAV_CLASS" >> "$r"
  done
fi

# each AAR package's R.java: the symbols of its own R.txt, with the final ids from the app's R.txt (as AGP does)
for pkg in "${!LIB_RTXT[@]}"; do
  dir="$GEN/${pkg//.//}"; mkdir -p "$dir"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; kind[key] = $1; next }
    { key = $2 " " $3
      if (!(key in val) || seen[key]++) next
      body[$2] = body[$2] "        public static final " kind[key] " " $3 " = " val[key] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) { print "    public static final class " t " {"; printf "%s", body[t]; print "    }" }
          print "}" }' "$OUT/R.txt" ${LIB_RTXT[$pkg]} > "$dir/R.java"
done
