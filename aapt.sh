#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aars (their classes into target/classes, their resources beside them), then runs
# Debian's aapt to make every R class and target/resources.ap_ (see README).
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/assets && mkdir -p $t/classes $t/generated-sources/r $t/assets
res=() pkgs=(fenrivik)
for aar in $t/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/assets" ] && cp -r "$d/assets/." $t/assets/
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  [ -d "$d/res" ] || continue
  # aapt 1 rejects three things that AAR resources hold.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
done
# Every package of the app whose R the code uses: imported, or used in its own package.
pkgs+=($(grep -rhoE '^import [a-z0-9_.]+\.R;?$' src/main/java | sed 's/^import //; s/\.R;*$//' | grep -v '^android$'))
pkgs+=($(grep -rlE '(^|[^.a-zA-Z0-9_])R\.[a-z]+\.' src/main/java | xargs grep -LE '^import [a-z0-9_.]+\.R;?$' \
  | xargs awk '/^package /{sub(/;/, "", $2); print $2; nextfile}'))
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx fenrivik | paste -sd:)" \
  --custom-package fenrivik -A $t/assets -F $t/resources.ap_
