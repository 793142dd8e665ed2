# Builds the app and runs its tests.
set -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
npm i --no-save --prefix . @capacitor/android@6.2.1
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cap=node_modules/@capacitor/android/capacitor/src/main
cp=target/classes
for a in target/lib/*.aar; do
  d=target/$(basename $a .aar); unzip -qo $a -d $d
  cp=$cp:$d/classes.jar
  [ -d $d/res ] && res="$res -S $d/res" && pkgs=$pkgs:$(grep -Po 'package="\K[^"]*' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' target/*/res/values/values.xml
mkdir -p target/gen target/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $cap/res $res -A src/main/assets -A $cap/assets \
  -I target/lib/android-all-*.jar -F target/app.ap_ -J target/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
echo android_resource_apk=target/app.ap_ > target/classes/com/android/tools/test_config.properties
cp=$cp:$(ls target/lib/*.jar | tr '\n' :)
javac -d target/classes -cp $cp $(find src $cap/java target/gen -name '*.java')
java -cp $cp org.junit.runner.JUnitCore tv.puppy.app.MainActivityTest
