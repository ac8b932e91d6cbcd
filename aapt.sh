#!/bin/bash
# Unpacks the AARs copied to target/aar (their classes into target/classes) and links their
# resources with the app's: R.java of every package into target/r, the resources into target/resources.ap_.
set -e
cd target
mkdir -p classes r
res=() packages=()
for aar in aar/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../../$aar")
  if [ -f "$dir/classes.jar" ]; then (cd classes && jar xf "../$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J r -F resources.ap_
