#!/bin/sh
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
mkdir -p target/gen
for a in target/aar/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d target/classes
    [ -d $d/res ] && S="$S -S $d/res"
done
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ \
    --extra-packages androidx.core:androidx.fragment:androidx.navigation:androidx.navigation.common:androidx.navigation.fragment
javac -d target/classes $(find target/gen -name '*.java')
mvn test
