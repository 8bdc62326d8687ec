#!/usr/bin/env bash
# Run by Maven: installs Capacitor, unpacks the AARs and makes the resource apk and R with aapt.
set -e
[ -d node_modules ] || npm ci
cap=node_modules/@capacitor/android/capacitor/src/main
t=target
rm -rf $t/aar $t/test-aar $t/pins $t/generated-sources/r
mkdir -p $t/aar $t/test-aar $t/pins/values $t/generated-sources/r
unpack() { d=$2/$(basename $1 .aar); unzip -qo $1 -d $d; unzip -qo $d/classes.jar -d $3; }
for f in $t/aars/{compile,runtime}/*.aar; do unpack $f $t/aar $t/classes; done
for f in $t/aars/test/*.aar; do unpack $f $t/test-aar $t/test-classes; done
res= packages=
for d in $t/aar/*; do
  [ -d $d/res ] && res="$res -S $d/res"
  sed -i 's/<id name=/<item type="id" name=/' $d/res/values/*.xml 2>/dev/null || true
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -s $d/R.txt ] && [ $p != androidx.coordinatorlayout ] && packages="$packages:$p" || true
done
# aapt1 wants type 0x01 to be attr or empty: pin each other type at a free id.
pins=src/main/res/values/public.xml
i=1
{
  echo '<resources>'
  awk '$2 != "styleable" && !seen[$2]++ { print $2, $3 }' $t/aar/*/R.txt | while read type name; do
    grep -q "type=\"$type\"" $pins && continue
    i=$((i + 1))
    while grep -q "0x7f$(printf %02x $i)" $pins; do i=$((i + 1)); done
    echo "<public type=\"$type\" name=\"$name\" id=\"0x7f$(printf %02x $i)0000\"/>"
  done
  echo '</resources>'
} > $t/pins/values/public.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S $t/pins -S $cap/res $res -A src/main/assets -A $cap/assets \
  -J $t/generated-sources/r --custom-package com.getcapacitor.android --extra-packages ${packages#:} \
  -F $t/app.apk
