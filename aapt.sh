#!/bin/sh
# Called by Maven in generate-sources: puts the classes of the AARs that Maven copied to target/aar
# (the app's) and target/aar-all (with the tests') on the classpath, compiles src/main/res with the
# AARs' res/ into R and target/app.ap_, and tells Robolectric where the manifest and the apk are.
set -e
cd "$(dirname "$0")"
B=$PWD/target
rm -rf "$B/aars" "$B/generated-sources/r"
mkdir -p "$B/aars" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
res="" packages=""
for aar in "$B"/aar-all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$B/aars/$name
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  if [ -e "$B/aar/$name.aar" ]; then classes=$B/classes; else classes=$B/test-classes; fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
  if [ -e "$B/aar/$name.aar" ] && [ -d "$dir/res" ]; then
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$B/generated-sources/r" -F "$B/app.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/app.ap_
android_custom_package=com.quarivia
EOF
