#!/usr/bin/env bash
# Android steps of the Maven build (run in generate-sources, see pom.xml):
#  1. gathers src/main/java and stubs/ into target/src-main, less the files in build-support/kept-out.txt;
#  2. unpacks each AAR Maven resolved: classes.jar (and libs/*.jar) into target/classes (test AARs into
#     target/test-classes), res/ copied and rewritten where Debian's aapt 1 rejects aapt2's forms;
#  3. compiles src/main/proto with protoc into target/generated-sources/aapt;
#  4. runs aapt over src/main/res and the AARs' res: the resource apk Robolectric reads, and the R classes.
set -euo pipefail
base=$1 target=$2 apk=$3 kept=${4:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
gen=$target/generated-sources/aapt
mkdir -p "$target/classes" "$target/test-classes" "$gen"

# 1. sources
src=$target/src-main
rm -rf "$src"; mkdir -p "$src"
cp -al "$base/src/main/java/." "$src/" 2>/dev/null || cp -a "$base/src/main/java/." "$src/"
if [ -d "$base/stubs" ]; then cp -al "$base/stubs/." "$src/" 2>/dev/null || cp -a "$base/stubs/." "$src/"; fi
find "$src" -type f ! -name '*.kt' ! -name '*.java' -delete
if [ -f "$kept" ]; then
  awk '!/^[[:space:]]*(#|$)/ {print $1}' "$kept" | while read -r f; do rm -f "$src/${f#src/main/java/}"; done
fi

# 2. AARs
extra=(com.mirotro.common)
resdirs=()
unpack() { # list-file dest-kind classes-dir
  local list=$1 kind=$2 classes=$3
  [ -s "$list" ] || return 0
  { tr ':' '\n' < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local dir=$target/aar/$kind/$name
    if [ ! -f "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
      done
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e \
          's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr\s+(?:format="[^"]*"\s+)?name="android:[^"]+")\s*format="[^"]*"#$1#g; s#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g' {} +
      fi
      touch "$dir/.unpacked"
    fi
  done
}
unpack "$target/aar/main-aars.txt" main "$target/classes"
unpack "$target/aar/test-aars.txt" test "$target/test-classes"
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"
# classes of served libraries that the project replaces with its own, same-named class (stubs/, README)
while read -r c; do rm -f "$target/classes/$c"; done < <(awk '!/^[[:space:]]*(#|$)/ {print $1}' "$base/build-support/replaced-classes.txt" 2>/dev/null)

own_r=" q.rorbin.badgeview com.itheima.wheelpicker com.tencent.bugly.nativecrashreport "
if [ -s "$target/aar/main-aars.txt" ]; then
  for aar in $(tr ':' ' ' < "$target/aar/main-aars.txt"); do
    dir=$target/aar/main/$(basename "$aar" .aar)
    if [ -d "$dir/res" ]; then resdirs+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 || true)
    [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] || continue
    case "$own_r" in *" $pkg "*) continue;; esac
    n=$(unzip -p "$dir/classes.jar" | grep -a -c "${pkg//.//}/R\\$" || true)
    if [ "$n" != 0 ]; then extra+=("$pkg"); fi
  done
fi

# 3. protobuf
if [ -d "$base/src/main/proto" ]; then
  command -v protoc >/dev/null || { echo "needs Debian's protobuf-compiler (protoc)" >&2; exit 1; }
  protoc -I "$base/src/main/proto" --java_out="$gen" "$base"/src/main/proto/*.proto
fi

# 4. aapt: every @+id/ declared first, so that aapt 1 takes forward @id/ references
ids=$target/aar/ids/res/values
mkdir -p "$ids"
{ echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "$target"/aar/main/*/res 2>/dev/null || true; } | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/ids.xml"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
extrapk=()
if [ ${#extra[@]} -gt 0 ]; then extrapk=(--extra-packages "$(IFS=:; echo "${extra[*]}")"); fi
appres=()
if [ -d "$base/src/main/res" ]; then appres=(-S "$base/src/main/res"); fi
cmd=(aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw"
     -J "$gen" -F "$target/$apk" "${appres[@]}" "${resdirs[@]}" -S "$target/aar/ids/res" "${assets[@]}" "${extrapk[@]}")
echo "${cmd[*]}" > "$target/aapt-command.txt"
"${cmd[@]}"
