#!/bin/bash
# Android build steps that Maven has no plugin for (called by the pom in generate-sources):
#  1. each AAR's classes.jar and libs/*.jar go onto the class path (unpacked into target/classes,
#     or target/test-classes for test-only AARs);
#  2. aapt compiles src/main/res with the AARs' res/ against the framework's resources into
#     target/resources.ap_ and writes the R classes of the app and of each library package;
#  3. the stand-ins for native libraries (stubs/native) are built for the JVM's tests;
#  4. Robolectric is told where the resource table, manifest and assets are.
# usage: android.sh ARTIFACT_LIST FRAMEWORK_RES_APK   (the list from dependency:list with absolute file names)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
LIST=$1 FRAMEWORK=$2
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-res
# "group:artifact:type:version:scope:/path" (some lines carry a module name after the path; colour codes dropped)
sed -n 's/\x1b\[[0-9;]*m//g; s/^ *\([^ :]*\):\([^ :]*\):\([^ :]*\):\([^ :]*\):\([^ :]*\):\(\/[^ ]*\).*/\5 \6/p' "$LIST" > $T/artifact-files.txt
grep -v '^test ' $T/artifact-files.txt | cut -d' ' -f2 | grep -v '\.aar$' | paste -sd: - > $T/compile-classpath.txt

stamp=$(sha1sum < $T/artifact-files.txt | cut -c1-40)
if [ "$(cat $T/aar.stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $T/aar-res $T/aar-assets && mkdir -p $T/aar-res $T/aar-assets
  : > $T/aar-packages.txt
  # AARs built against the old support library are rewritten to AndroidX first (Gradle's enableJetifier).
  OLD_SUPPORT='/(swipelayout/library|rxbinding-support-v4|rxbinding-recyclerview-v7|rxbinding-appcompat-v7|rxbinding-design|ucrop)/'
  if grep -qE "$OLD_SUPPORT" $T/artifact-files.txt; then
    mvn -q -f build/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$T/jetifier-classpath.txt" >/dev/null
    mkdir -p $T/jetified
    pairs=()
    for aar in $(grep -E "$OLD_SUPPORT" $T/artifact-files.txt | cut -d' ' -f2); do pairs+=("$aar" "$T/jetified/$(basename "$aar")"); done
    java -cp "$(cat $T/jetifier-classpath.txt)" build/Jetify.java "${pairs[@]}"
  fi
  grep '\.aar$' $T/artifact-files.txt | while read -r scope aar; do
    [ -f "$T/jetified/$(basename "$aar")" ] && aar=$T/jetified/$(basename "$aar")
    dest=$T/classes
    [ "$scope" = test ] && dest=$T/test-classes
    tmp=$(mktemp -d)
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' -d "$dest" 2>/dev/null || true
    done
    # A library's assets are merged into the app's, as the Android build does (the device-names database).
    [ "$dest" = $T/classes ] && [ -d "$tmp/assets" ] && cp -r "$tmp/assets/." $T/aar-assets/
    if [ "$dest" = $T/classes ] && [ -f "$tmp/AndroidManifest.xml" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
      name=$(basename "$aar" .aar)
      if [ -n "$pkg" ] && [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
        mv "$tmp/res" "$T/aar-res/$name"
        echo "$pkg $name" >> $T/aar-packages.txt
      elif [ -n "$pkg" ]; then
        echo "$pkg" >> $T/aar-packages.txt
      fi
    fi
    rm -rf "$tmp"
  done

  # Library resources that need a framework newer than aapt's (API 29) are left out; the rest is made readable for it.
  find $T/aar-res -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9])(-.*)?$' -exec rm -rf {} +
  python3 build/aar_res_fix.py $(ls -d $T/aar-res/*/ | grep media3-ui) $(ls -d $T/aar-res/*/ | grep -v media3-ui)
  echo "$stamp" > $T/aar.stamp
fi

extra=$( (cut -d' ' -f1 $T/aar-packages.txt; echo "com.meldetor.zinplay"; cat src/main/r-packages.txt 2>/dev/null || true) \
  | sort -u | grep -vx 'com.qualarel.zumba' | paste -sd: -)
res_args=(-S src/main/res)
# media3-ui first: exoplayer-ui ships a layout of the same name (exo_player_view) that the PlayerView must not get.
for d in $(ls -d $T/aar-res/*/ | grep media3-ui) $(ls -d $T/aar-res/*/ | grep -v media3-ui); do res_args+=(-S "$d"); done
mkdir -p src/main/assets $T/aar-assets
rm -rf $T/assets && mkdir -p $T/assets && cp -r $T/aar-assets/. src/main/assets/. $T/assets/
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A $T/assets \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra" --rename-manifest-package com.meldetor.zinplay
python3 build/r_newer_attrs.py $T/generated-sources/r

bash stubs/native/build.sh $T/native

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.qualarel.zumba
PROPS
