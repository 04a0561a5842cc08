#!/usr/bin/env bash
# Android build steps Maven has no plugin for; run by maven-antrun-plugin in
# generate-sources:   android-prep.sh <basedir> <build-dir>
#  1. unpack the AARs that maven-dependency-plugin copied to <build-dir>/aar/{main,test}
#     and put their classes.jar (+ libs/*.jar) into target/classes (test AARs:
#     target/test-classes), which are on every compile/test class path;
#  2. aapt (Debian's, v1 of Android 10): app + AAR resources -> resource APK
#     for Robolectric, R.java for the app and for every AAR's package.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
export LC_ALL=C
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
aar=$out/aar
work=$out/aapt
gen=$out/generated-sources/aapt

for t in aapt unzip; do
  command -v $t >/dev/null || { echo "android-prep.sh: '$t' missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-prep.sh: $framework missing: apt-get install android-framework-res" >&2; exit 1; }
# API level aapt can link against: 29 on Debian 12 (aapt 10); read it, don't assume it
api_max=$( { aapt dump badging "$framework" 2>/dev/null || true; } | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
[ -n "$api_max" ] || api_max=29

# ---- 1. AAR classes ---------------------------------------------------------
unpack() { # <dir with .aar files> <classes output dir>
  local f d
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
      touch "$d"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack "$aar/main" "$out/classes"
unpack "$aar/test" "$out/test-classes"

# ---- 2. resources -----------------------------------------------------------
rm -rf "$work" "$gen"
mkdir -p "$work/res" "$gen"
res_args=()
pkgs=()
# copy a res/ folder for aapt v1: skip folders for API levels newer than
# framework-res, rewrite aapt2-only syntax
add_res() { # <res dir> <name>
  local f q v dst="$work/res/$2"
  mkdir -p "$dst"
  for f in "$1"/*/; do
    [ -d "$f" ] || continue
    q=$(basename "$f")
    v=$(sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p' <<<"$q")
    if [ -n "$v" ] && [ "$v" -gt "$api_max" ]; then
      [ "$2" = 0-app ] && echo "android-prep.sh: src/main/res/$q left out (API $v > $api_max)" >&2
      continue
    fi
    cp -r "$f" "$dst/$q"
  done
  find "$dst" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( */>|></id>)#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  res_args+=(-S "$dst")
}
# the app's resources first: aapt v1 lets the first -S win
add_res "$base/src/main/res" 0-app
for d in "$aar"/main/*/; do
  # an R class only for AARs that have resources (non-empty R.txt): only their code reads R
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$d/res" ] && add_res "$d/res" "$(basename "$d")"
done

# <macro> (aapt2 only; material 1.12 has ~400): replace @macro/NAME by its value
{ grep -rhoE '<macro name="[^"]+">[^<|]*</macro>' --include='*.xml' "$work/res" || true; } \
  | sed -E 's#<macro name="([^"]+)">([^<|]*)</macro>#s|@macro/\1<|\2<|g\ns|@macro/\1"|\2"|g#' > "$work/macros.sed"
if [ -s "$work/macros.sed" ]; then
  grep -rlE '@macro/|<macro ' --include='*.xml' "$work/res" | xargs sed -i -E -f "$work/macros.sed" -e '/<macro name=/d'
fi

# android: attributes newer than framework-res (e.g. android:lStar, API 31, in
# androidx.core) are unknown to aapt: styleable entries become local attrs "android_X" (so the
# R.styleable.Foo_android_X field the library code reads still exists), style
# items and XML attributes using them are dropped.
aapt dump resources "$framework" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*attr/##' | sort -u > "$work/framework-attrs.txt"
{ grep -rhoE '(name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=)' --include='*.xml' "$work/res" || true; } \
  | sed -E 's/^name="android:([^"]*)"$/\1/; s/^android:(.*)=$/\1/' | sort -u > "$work/used-attrs.txt"
compat=$work/compat-res/values
mkdir -p "$compat"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for a in $(comm -23 "$work/used-attrs.txt" "$work/framework-attrs.txt"); do
    echo "android-prep.sh: android:$a is newer than API $api_max: mapped to local attr android_$a" >&2
    find "$work/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e "s#<attr name=\"android:$a\" */>#<attr name=\"android_$a\"/>#g" \
      -e "/<item name=\"android:$a\"/d" {} +
    find "$work/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E "s# android:$a=\"[^\"]*\"##g" {} +
    echo "  <attr name=\"android_$a\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>"
  done
  # aapt v1 rejects forward @id/ references (e.g. material's layouts): declare every @+id up front
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' --include='*.xml' "$work/res" || true; } | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item name="&" type="id"/>#'
  echo '</resources>'
} > "$compat/aapt1_compat.xml"
res_args+=(-S "$work/compat-res")

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" --custom-package dev.ai.generator.art --extra-packages "$extra" \
  -F "$work/resources.ap_"
# aapt's R.java carry ~2 MB of javadoc each; dropping it halves javac's time
find "$gen" -name R.java -exec sed -i -e '/^ *\/\*\*.*\*\/ *$/d' -e '/^ *\/\*\*/,/\*\//d' {} +
echo "android-prep.sh: $work/resources.ap_, R.java for the app + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) AAR packages"
