#!/bin/bash
# Android part of the Maven build (exec-maven-plugin, generate-sources):
# unpacks the AARs, links the resources with Debian's aapt
# (R classes + resources.ap_) and writes Robolectric's test_config.properties.
set -euo pipefail
T=target
mkdir -p $T/classes $T/generated-sources/r $T/generated-test-resources/com/android/tools

# AARs: classes into target/classes, resources mended for aapt of Android 10.
for f in $T/aar-files/*.aar; do n=$(basename $f .aar); [ -d $T/aar/$n ] || { mkdir -p $T/aar/$n; unzip -qo $f -d $T/aar/$n; }; done
if [ ! -f $T/aar-classes.done ]; then
  rm -rf $T/aar-classes && mkdir -p $T/aar-classes
  for j in $T/aar/*/classes.jar; do (cd $T/aar-classes && unzip -qo "../../$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 2>/dev/null || true); done
  python3 - $T/aar <<'PY'
import sys,glob,re,os
for f in glob.glob(sys.argv[1]+'/*/res/values*/*.xml'):
    s=open(f,encoding='utf-8').read()
    def fix(m):
        seen=set(); out=[]
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S), re.S):
            n=re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if n not in seen:
                seen.add(n); out.append(re.sub(r'\sformat="[^"]*"', '', a.group(0)) if n.startswith('android:') else a.group(0))
        return m.group(1)+''.join(out)+m.group(3)
    t=re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', s)
    t=re.sub(r'(<declare-styleable[^>]*[^/]>)(.*?)(</declare-styleable>)', fix, t, flags=re.S)
    if t!=s: open(f,'w',encoding='utf-8').write(t)
for d in glob.glob(sys.argv[1]+'/*/res'):
    ids=set()
    for f in glob.glob(d+'/*/*.xml'):
        ids|=set(re.findall(r'"@id/([A-Za-z0-9_]+)"', open(f,encoding='utf-8').read()))
    if ids:
        os.makedirs(d+'/values',exist_ok=True)
        open(d+'/values/zz_ids.xml','w').write('<resources>'+''.join('<item type="id" name="%s"/>'%i for i in sorted(ids))+'</resources>')
PY
  (cd $T/aar-classes && jar cf ../aar-classes.jar .)
  touch $T/aar-classes.done
fi
cp -r $T/aar-classes/. $T/classes/

RES=(); PKGS=()
for d in $T/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then RES+=(-S "$d/res"); PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
# androidx.cardview.R is part of the sources (its ids are pinned in res/values/public.xml).
rm -f $T/generated-sources/r/androidx/cardview/R.java
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.gartero.breezevip
P
