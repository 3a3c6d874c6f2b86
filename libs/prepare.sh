#!/bin/sh
# Fetches the Android libraries (AARs) listed in aars.txt from Maven Central, unzips them and joins
# their classes into target/android-libs.jar, keeping each library's res/ for aapt.
# Maven puts no AAR on a class path, so the root build takes that one jar instead.
set -e
cd "$(dirname "$0")"
mkdir -p target
# builds of one tree may run at once: one of them at a time lays out and reads target/
exec 9>target/prepare.lock
flock 9
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>aars</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
  grep -v '^#' aars.txt | grep . | while IFS=: read g a v; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
    echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
  done
  echo '</dependencies></project>'
} > target/aars-pom.xml
if [ ! -f target/android-libs.jar ] || [ target/android-libs.jar -ot aars.txt ]; then
rm -rf target/aar target/x target/res target/classes-all
mvn -q -B -f target/aars-pom.xml dependency:copy-dependencies -DoutputDirectory=aar -Dmdep.stripVersion=true -Dmdep.prependGroupId=true  # group in the name: androidx.core:core and me.dm7.barcodescanner:core differ
mkdir -p target/x target/res target/classes-all
for f in target/aar/*.aar; do
  a=$(basename "$f" .aar)
  mkdir -p target/x/$a && (cd target/x/$a && unzip -qo ../../aar/$a.aar)
  [ -f target/x/$a/classes.jar ] && (cd target/classes-all && unzip -qo ../x/$a/classes.jar)
  for j in target/x/$a/libs/*.jar; do [ -f "$j" ] && (cd target/classes-all && unzip -qo ../../"$j"); done
  [ -n "$(ls target/x/$a/res 2>/dev/null)" ] && cp -r target/x/$a/res target/res/$a
done
# aapt (v1) knows neither android:lStar (API 31) nor the <id name=.../> short form
grep -rl 'android:lStar' target/res | xargs -r sed -i '/android:lStar/d'
find target/res -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
# nor a framework attribute given a format again, nor an id named before the view that gives it
find target/res -path '*values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find target/res -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
for d in target/x/*; do
  [ -n "$(ls $d/res 2>/dev/null)" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml
done | sort -u > target/res-packages.txt
rm -f target/classes-all/META-INF/MANIFEST.MF
(cd target/classes-all && jar cf ../android-libs.jar .)
fi
# R classes for the app's packages and every library package with resources, and the resource apk
# that Robolectric loads (found through test_config.properties).
cd ..
BUILD_DIR=${BUILD_DIR:-target}
# the R packages the project's own code imports, beside the phone app's (--custom-package: the manifest's
# package is the application id, com.telrotra.live.android)
APP_R_PACKAGES=com.telrotra.live.android:com.telrotra.live.android.core:com.telrotra.login:com.telrotra.profile:com.telrotra.profile.module
S=""; for d in libs/target/res/*; do S="$S -S $d"; done
mkdir -p $BUILD_DIR/generated-sources/r $BUILD_DIR/generated-test-resources/com/android/tools
pkgs=$( (cat libs/target/res-packages.txt; echo "$APP_R_PACKAGES" | tr : "\n") | paste -sd:)
aapt package -f -m --auto-add-overlay -J $BUILD_DIR/generated-sources/r -M src/main/AndroidManifest.xml \
  --custom-package com.telrotra.live.android.mobile -S src/main/res $S --extra-packages "$pkgs" $( [ -d src/main/assets ] && echo -A src/main/assets) \
  -I /usr/share/android-framework-res/framework-res.apk -F $BUILD_DIR/app.ap_
# aapt (v1) knows no android:lStar (API 31), which androidx.core reads from R.styleable.ColorStateListItem:
# give it the slot aapt2 gives it (framework id 0x01010647, sorted after android:alpha)
python3 - $BUILD_DIR/generated-sources/r <<'PY'
import pathlib, re, sys
for p in pathlib.Path(sys.argv[1]).rglob('R.java'):
    s = p.read_text()
    if 'int[] ColorStateListItem = {' not in s or 'ColorStateListItem_android_lStar' in s: continue
    s = re.sub(r'(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f), ', r'\1, 0x01010647, ', s)
    s = re.sub(r'ColorStateListItem_(alpha|lStar) = (\d+);', lambda m: f'ColorStateListItem_{m[1]} = {int(m[2]) + 1};', s)
    s = s.replace('ColorStateListItem_android_alpha = 1;', 'ColorStateListItem_android_alpha = 1;\n        public static final int ColorStateListItem_android_lStar = 2;')
    p.write_text(s)
PY
cat > $BUILD_DIR/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$BUILD_DIR/app.ap_
android_custom_package=com.telrotra.live.android.mobile
P
