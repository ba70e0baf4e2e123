#!/bin/bash
# Turns the AAR files that maven-dependency-plugin copied into target/aar/{main,test} into what a plain
# Maven/Kotlin build can use:
#   - classes.jar (+ libs/*.jar) of main AARs merged into target/classes, test-only AARs into target/test-classes
#   - res/ of every AAR + src/main/res linked by Debian's aapt into R.java for the app and every library package
#     (target/generated-sources/r) and a resource APK for Robolectric (target/app-res.apk)
set -euo pipefail
BASE=$1; TARGET=$2
AAR=$TARGET/aar; X=$AAR/x; GEN=$TARGET/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$X" "$GEN" "$TARGET/classes" "$TARGET/test-classes"
resdirs=(); pkgs=()
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
for scope in main test; do
  out=$TARGET/classes; [ $scope = test ] && out=$TARGET/test-classes
  for f in "$AAR/$scope"/*.aar; do
    n=$(basename "$f" .aar)
    [ $scope = test ] && [ -e "$AAR/main/$n.aar" ] && continue      # test dir holds the main ones too
    d=$X/$n
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; touch "$d"; unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
      if [ -d "$d/res" ]; then
        # aapt (v1) knows no <id name=".."/> element (aapt2 syntax): rewrite to <item type="id" .../>
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        # framework-res.apk is API 29 and lacks android:lStar (API 31), used in androidx.core's
        # ColorStateListItem styleable: drop it (the R field is re-added below)
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E '/<attr name="android:lStar"\s*\/>/d' {} +
      fi
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    [ -d "$d/res" ] && resdirs+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${resdirs[@]}" \
  -I "$FW" -J "$GEN" -F "$TARGET/app-res.apk" --extra-packages "$extra" \
  --min-sdk-version 26 --target-sdk-version 35
# androidx.core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar: point it at the
# library's own lStar attr
find "$GEN" -name R.java -exec sed -i -E 's#^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar=\3;#' {} +
