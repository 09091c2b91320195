#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each AAR that copy-dependencies put in target/aar, puts
# its classes.jar on the class path (target/classes), and has Debian's aapt make the R classes of the
# app and of each AAR whose R.txt is not empty (androidx.core's R stands in src/main/java with its
# ids) and the resource apk that Robolectric loads (target/resources.ap_).
set -e
cd "$(dirname "$0")/target/aar"
res=
packages=
for aar in *.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d ../classes; fi
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    if [ "$package" != androidx.core ]; then packages="$packages:$package"; fi
  fi
done
mkdir -p ../generated-sources/r
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res $res \
  --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J ../generated-sources/r -F ../resources.ap_
