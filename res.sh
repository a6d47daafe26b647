#!/usr/bin/env bash
# Resource step, run by Maven in generate-sources: unpacks the AARs that Maven copied to target/aars,
# puts their classes into target/classes and links the app's resources with theirs into R.java
# (target/r) and target/resources.ap_, which Robolectric finds through test_config.properties.
set -e
cd "$(dirname "$0")/target"
res=(-S ../src/main/res) packages=
for aar in aars/*.aar; do
  dir=aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    # aapt 1 knows no <id name=.../> tag in values
    sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
mkdir -p r classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" -J r -F resources.ap_
cat > classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=target/resources.ap_
android_custom_package=com.beldelia.playtimecatnap24mob
PROPS
