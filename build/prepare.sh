#!/usr/bin/env bash
# Puts the classes of every AAR dependency on the class path (target/classes) and runs aapt once:
# R.java for the app and for each AAR package with resources, and target/resources.ap_ for Robolectric.
set -euo pipefail
target="$1"; gen="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aar"; work="$target/aar-unpacked"
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$target/classes"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$work/$name"
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
