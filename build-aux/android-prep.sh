#!/usr/bin/env bash
# Unpacks the AARs Maven copied, puts their classes on the class path and builds R and the
# resource package with Debian's aapt (Robolectric reads them through test_config.properties).
# Usage: android-prep.sh <basedir> <target dir> <app package>
set -euo pipefail
BASE=$1; T=$2; PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/merged" "$T/merged-assets"

explode() { # $1 = main|test, $2 = classes dir
  local dir=$T/aars/$1
  [ -d "$dir" ] || return 0
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    local out=${aar%.aar}
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
      rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out" >/dev/null
      # aapt 10 can't read some aapt2 shorthand: rewrite the exploded copy only
      if [ -d "$out/res" ]; then
        find "$out/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
          -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
        find "$out/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
      fi
    fi
    [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -x 'META-INF/*' -d "$2" >/dev/null 2>&1 || true
    # kotlinc finds the top-level (extension) functions of the -ktx libraries through their module files
    [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" 'META-INF/*.kotlin_module' -d "$2" >/dev/null 2>&1 || true
    for j in "$out"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2" >/dev/null 2>&1 || true; done
  done
  return 0
}
# classes of the app's own packages are compiled anew each build
rm -rf "$T/classes/app" "$T/classes/art"
explode main "$T/classes"
explode test "$T/test-classes"

# Library R packages: those whose own classes reference their R
EXTRA=""
RES_ARGS=()
for out in "$T"/aars/main/*/; do
  out=${out%/}
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    RES_ARGS+=(-S "$out/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ -f "$out/classes.jar" ] && [ "$(unzip -p "$out/classes.jar" | grep -ac "${pkg//.//}/R\\$" || true)" != 0 ]; then
      EXTRA="$EXTRA:$pkg"
    fi
  fi
done
EXTRA=${EXTRA#:}

cp "$BASE/src/main/AndroidManifest.xml" "$T/merged/AndroidManifest.xml"
rm -rf "$T/merged-assets"; mkdir -p "$T/merged-assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"

STAMP=$T/aapt.stamp
if [ ! -f "$STAMP" ] || [ -n "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$T/aars/main" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$T/merged/AndroidManifest.xml" -I "$FRAMEWORK" \
    -S "$BASE/src/main/res" "${RES_ARGS[@]}" -A "$T/merged-assets" \
    --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_"
  touch "$STAMP"
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$T/merged/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_custom_package=$PKG
EOF
