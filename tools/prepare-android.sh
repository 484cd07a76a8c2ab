#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin). $1: the pom's exclusion list (bash patterns, one per line).
# 1. target/src: src/main/java and stubs/ without the excluded files; both compilers read it.
# 2. Unpacks each AAR of target/aars (copied there at initialize) and its classes.jar into target/classes.
# 3. aapt makes R (app package and every AAR package) and target/resources.ap_.
# 4. Robolectric's test_config.properties.  5. The native-lib stand-in, when stubs/native-lib has sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mapfile -t EXCLUDES < <(printf '%s\n' "${1:-}" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//' | grep -v '^$' || true)

rm -rf "$T/src" && mkdir -p "$T/src"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  while IFS= read -r -d '' f; do
    rel=${f#"$root"/}
    skip=
    for pat in "${EXCLUDES[@]}"; do
      # shellcheck disable=SC2053
      if [[ $rel == $pat ]]; then skip=1; break; fi
    done
    [ -n "$skip" ] && continue
    mkdir -p "$T/src/$(dirname "$rel")"
    cp -p "$f" "$T/src/$rel"
  done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
done

mkdir -p "$T/classes" "$T/aar-res"
RES_ARGS=() ; PKGS=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-res/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    if [ -d "$dir/res" ]; then
      # aapt 1 reads these after three text fixes
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr )format="[^"]*" (name="android:[^"]*")#\1\2#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    RES_ARGS+=(-S "$dir/res"); PKGS+=("$pkg")
  fi
done

mkdir -p "$T/generated-sources/r"
EXTRA=$(IFS=:; echo "${PKGS[*]}:com.selnodex")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$EXTRA"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.skylum.garlavia
PROPS

if compgen -G "stubs/native-lib/*.c" > /dev/null; then
  JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  mkdir -p "$T/native"
  gcc -O2 -shared -fPIC -I"$JH/include" -I"$JH/include/linux" stubs/native-lib/*.c -lm -o "$T/native/libnative-lib.so"
fi
