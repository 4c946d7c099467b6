#!/bin/sh
# Unpacks the AARs, links resources with aapt for Robolectric, runs mvn test with the given arguments.
set -e
A=target/aar C=target/classes G=target/gen
rm -rf $A $G && mkdir -p $G
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$A
# coil's POMs name its AARs as jars: it comes apart.
for c in coil coil-base coil-compose coil-compose-base; do mvn -q dependency:copy -Dartifact=io.coil-kt:$c:2.7.0:aar -DoutputDirectory=$A; done
for a in $A/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $C; done
  P="$P $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  [ -d $d/res ] || continue
  rm -rf $d/res/*-v3*
  find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
  S="$S -S $d/res"
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F target/app.apk
for p in $P; do mkdir $G/$p && sed "s/^package .*/package $p;/" $G/R.java > $G/$p/R.java; done
javac -nowarn -d $C $G/*/*.java
mvn test "$@"
