#!/bin/bash
set -e
J=src/main/java/com/normevo/indiashiba
ids() { awk '/ class /{t=$5} / int /{print substr($6,1,10), t, $4}' $J/R.java; }
mkdir -p target/res/values target/classes
ids | awk 'BEGIN{print "<resources>"} {print "<public id=\""$1"\" type=\""$2"\" name=\""$3"\"/>"} END{print "</resources>"}' >target/res/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/res -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
javac -d target/classes $J/*.java
p=0 f=0
check() { if grep -qF "$1" <<<"$2"; then p=$((p+1)); else f=$((f+1)); echo "FAIL: no $1"; fi; }
dump=$(aapt dump resources target/resources.ap_)
while read id type name; do check "resource $id com.normevo.indiashiba:$type/$name" "$dump"; done < <(ids)
v() { sed -n "s/.* $1 = \"*\([^\";]*\).*/\1/p" $J/BuildConfig.java; }
check "package: name='$(v APPLICATION_ID)' versionCode='$(v VERSION_CODE)' versionName='$(v VERSION_NAME)'" "$(aapt dump badging target/resources.ap_)"
echo "$p passed, $f failed"
((f == 0))
