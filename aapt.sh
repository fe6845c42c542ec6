#!/bin/sh
# Packages the manifest and res with aapt into target/app.apk, each id pinned to R.java's.
set -e
g=target/res n=target/npm
rm -rf $g $n && mkdir -p $g/values $g/raw $g/drawable $n
awk 'BEGIN{print "<resources>"} /class [a-z]+ \{/{t=$5} / int /{n=$4; if(t=="style") gsub(/_/,".",n)
  printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n",t,n,$6} END{print "</resources>"}' \
  src/main/java/com/tallavo/educam/R.java >$g/values/public.xml
(cd $n && npm pack -s @expo/vector-icons@14.1.0 @react-navigation/elements@2.9.46 >/dev/null &&
  tar xzf expo-*.tgz package/build/vendor/react-native-vector-icons/Fonts && tar xzf react-*.tgz package/src/assets)
for f in $n/package/build/vendor/*/Fonts/*.ttf; do
  cp $f $g/raw/node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_$(basename $f | tr A-Z a-z)
done
a=$n/package/src/assets d=$g/drawable/node_modules_reactnavigation_elements_src_assets_
cp $a/back-icon.png ${d}backicon.png
cp $a/back-icon-mask.png ${d}backiconmask.png
aapt package -f -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S $g --auto-add-overlay -F target/app.apk
