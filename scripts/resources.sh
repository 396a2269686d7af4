#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the aars, puts their classes into
# target/classes, rewrites the libraries' aapt2-only values on a copy, pins the app's resources to
# the ids of the committed R.java, and runs Debian's aapt once over the app and all libraries.
# Outputs: target/resources.ap_, target/generated-sources/r (the libraries' R classes) and
# target/test-config/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=${1:-$top/target}
appr=src/main/java/com/talneren/comrehabilitationknowledge/R.java
manifest=$top/src/main/AndroidManifest.xml
framework=/usr/share/android-framework-res/framework-res.apk

for a in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  [[ -d $d && $d -nt $a ]] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
done

stamp=$t/resources.ap_
if [[ -f $stamp && -z $(find src/main/res src/main/assets "$manifest" "$appr" "$0" -newer "$stamp" 2>/dev/null | head -1) \
      && -z $(find "$t/aar" -maxdepth 1 -newer "$stamp" | head -1) ]]; then
  exit 0
fi

# 1. library classes onto the class path, library res onto a rewritten copy
mkdir -p "$t/classes"
rm -rf "$t/libres"; mkdir -p "$t/libres"
libs=(); pkgs=()
for d in "$t"/aar/*/; do
  name=$(basename "$d")
  [[ -f $d/classes.jar ]] && unzip -qqo "$d/classes.jar" -d "$t/classes"
  for j in "$d"/libs/*.jar; do [[ -f $j ]] && unzip -qqo "$j" -d "$t/classes"; done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs+=("$pkg")
  [[ -d $d/res ]] || continue
  cp -r "$d/res" "$t/libres/$name"
  libs+=(-S "$t/libres/$name")
done
find "$t/libres" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e '/android:lStar/d' \
  -e 's#(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
  -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g'
find "$t/libres" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# 2. the app's res, with public.xml pinning each resource to its id in R.java
app=$t/appres
rm -rf "$app"; cp -r src/main/res "$app"; mkdir -p "$app/values"
awk '/public static final class/ {type=$5}
     /public static int [A-Za-z0-9_]+ = 0x/ {gsub(/;/,""); print type, $4, $6}' "$appr" > "$t/r-ids.txt"
{
  # file resources: res/<type>[-qualifiers]/<name>.<ext>
  find src/main/res -mindepth 2 -maxdepth 2 -type f | sed -E 's#src/main/res/([a-z]+)[^/]*/([^.]+)\..*#\1 \2#'
  # values: <string name=..>, <color ..>, <dimen ..>, <style ..>, <item type=".." name="..">
  grep -rhoE '<(string|color|dimen|style|integer|bool|array|string-array|integer-array)\s+name="[^"]+"' src/main/res/values* \
    | sed -E 's#<([a-z-]+)\s+name="([^"]+)"#\1 \2#; s#^(string|integer)-array #array #' || true
  grep -rhoE '<item\s+type="[a-z]+"\s+name="[^"]+"' src/main/res/values* | sed -E 's#<item\s+type="([a-z]+)"\s+name="([^"]+)"#\1 \2#' || true
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res | sed 's#@+id/#id #' || true
} 2>/dev/null | sort -u > "$t/res-names.txt"
awk 'NR==FNR {k=$1" "$2; gsub(/\./,"_",k); want[k]=$2; next}
     ($1" "$2) in want {print $1, want[$1" "$2], $3}' "$t/res-names.txt" "$t/r-ids.txt" > "$t/pins.txt"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  awk '$1 == "id" {printf "    <item type=\"id\" name=\"%s\"/>\n", $2}' "$t/pins.txt"
  awk '{printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, $2, $3}' "$t/pins.txt"
  echo '</resources>'
} > "$app/values/public.xml"

# 3. one aapt call for the app and every library
gen=$t/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
assets=(); [[ -d src/main/assets ]] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.talneren.comrehabilitationknowledge | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$app" "${libs[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$t/resources.ap_" --extra-packages "$extra"
# the committed R.java is the app's R class
rm -f "$gen/com/talneren/comrehabilitationknowledge/R.java"
# android:lStar (API 31) was dropped above; its styleable index falls back to the library's own lStar
find "$gen" -name R.java -print0 | xargs -0 sed -i -E 's/^(\s*public static final int (\w+))_lStar = ([0-9]+);/&\n\1_android_lStar = \3;/'

mkdir -p "$t/test-config/com/android/tools"
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.talneren.comrehabilitationknowledge
PROPS
