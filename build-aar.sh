#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aar-main.txt, target/aar-test.txt) and makes R.
# Each AAR goes into its own numbered folder; its classes.jar and libs/*.jar go into
# target/classes (the test list's into target/test-classes), where javac and surefire find them.
set -euo pipefail
target=$1
base=$(dirname "$target")
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=()
n=0
unpack() { # list, class folder
  local path
  [ -s "$1" ] || return 0
  { tr ":" "\n" < "$1"; echo; } > "$target/aar/list"
  while read -r path; do
    [ -n "$path" ] || continue
    n=$((n + 1))
    local dir="$target/aar/$n"
    unzip -q -o "$path" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # unzip answers 11 for a jar with no classes (support-v4 is only a bundle of others).
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      local pkg
      pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [[ " ${packages[*]-} " == *" $pkg "* ]] || packages+=("$pkg")
    fi
  done < "$target/aar/list"
}
unpack "$target/aar-main.txt" "$target/classes"
unpack "$target/aar-test.txt" "$target/test-classes"

# The poster layout's checkbox is read through the link-partner SDK's R: same ids.
packages+=(com.alibaba.alibclinkpartner)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"
