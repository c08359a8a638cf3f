#!/usr/bin/env bash
# Lays the sources that Maven compiles: unpacks each AAR (its classes.jar into target/classes, its
# res/ linked), runs Debian's aapt over src/main/res and the AARs' res/ to generate the R classes
# and pack the resources (target/app.ap_), copies the files named in the build list (build/files/*.txt, one list a part) into
# target/build-src, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/build-src" "$T/aar-x" "$T/res-extra" "$T/classes"
mkdir -p "$T/build-src" "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools"

# The AARs are copied as group.artifact.aar; other names are left from older builds
rm -f "$T"/aar/*-[0-9]*.aar
find "$T"/aar -name '*.aar' ! -name '*.*.aar' -delete 2>/dev/null || true
res_args=()
pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
  # the support library's res repeats androidx core's attributes: its classes only
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ "$name" != com.android.support.* ]]; then
    # aapt 1 knows <item type="id"> but not the shorter <id> of newer AARs
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# Packages that the code reads R from besides the AARs' own
while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < build/r-packages.txt
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.jasmisbahrain.android' | paste -sd: -)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/build-src" -F "$T/app.ap_" --extra-packages "$extra"

# com/google/android/material/R$drawable.java of the first commit fixes material's drawable ids
# (src/main/res/values/public.xml keeps them): it stands for the generated nested class.
python3 build/strip_r.py "$T/build-src/com/google/android/material/R.java" drawable

# The build list, and for a try, the files of the list given as second argument
while read -r f; do
  case "$f" in ''|'#'*) continue;; esac
  mkdir -p "$T/build-src/$(dirname "$f")"
  cp "src/main/java/$f" "$T/build-src/$f"
done < <(cat build/files/*.txt
  case "${2:-}" in
    '') ;;
    ALL|ALLJAVA) (cd src/main/java && find . -name '*.java' $([ "$2" = ALL ] && echo -o -name '*.kt') | sed 's#^\./##' | grep -vE '\.[0-9]+\.kt$') ;;
    *) cat "$2" ;;
  esac)

# Stand-ins for outside libraries that no registry serves (stubs/lib) compile with the app
[ -d stubs/lib ] && cp -r stubs/lib/. "$T/build-src/"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T")/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jasmisbahrain.android
PROPS
