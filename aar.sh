# Run by Maven: unpacks the AARs' classes into target/classes, then aapt builds R and the resource apk.
C=../node_modules/@capacitor/android/capacitor/src/main
cd target && mkdir -p gen aar
for a in dependency/*.aar; do
 d=aar/$(basename $a .aar)
 unzip -qo $a -d $d && unzip -qo $d/classes.jar -d classes
 [ -d $d/res ] && S="$S -S $d/res" && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
 -S $C/res $S -A $C/assets -A ../src/main/assets -m -J gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -F res.apk
