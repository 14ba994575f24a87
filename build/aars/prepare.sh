#!/usr/bin/env bash
# Runs in build/aars at generate-sources: jetify the Support-Library AARs, unpack every AAR into one class jar,
# rewrite the three res/ constructs Debian's aapt (v1) rejects, and link all resources with the app's into
# R.java sources and the resource apk that Robolectric reads.
# Args: <target dir> <repo root> <class path of this module (jetifier)>
set -euo pipefail
T="$1"; ROOT="$2"; CP="$3"; HERE="$(cd "$(dirname "$0")" && pwd)"
if [ ! -f "$T/aars.stamp" ]; then
  rm -rf "$T/aar-jetified" "$T/aars" "$T/aar-classes" "$T/res"
  java -cp "$CP" "$HERE/Jetify.java" "$T/aar-files" "$T/aar-jetified"
  mkdir -p "$T/aars" "$T/aar-classes" "$T/res"
  for f in "$T"/aar-jetified/*.aar; do
    n=$(basename "$f" .aar); mkdir -p "$T/aars/$n"; (cd "$T/aars/$n" && jar xf "$f")
    for j in "$T/aars/$n/classes.jar" "$T"/aars/$n/libs/*.jar; do
      [ -f "$j" ] && (cd "$T/aar-classes" && jar xf "$j")
    done
    if [ -d "$T/aars/$n/res" ] && [ -n "$(ls -A "$T/aars/$n/res")" ]; then
      cp -r "$T/aars/$n/res" "$T/res/$n"
    fi
  done
  rm -rf "$T/aar-classes/META-INF"
  # The WeChat SDK's classes are version 51 without stack map frames (built for dex): mark them version 50, which
  # the JVM verifies by type inference when frames are missing.
  python3 - "$T/aar-classes/com/tencent/mm" <<'PY'
import os, sys
for top, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            p = os.path.join(top, f); b = bytearray(open(p, 'rb').read())
            if b[6] == 0 and b[7] == 51:
                b[7] = 50; open(p, 'wb').write(b)
PY
  (cd "$T/aar-classes" && jar cf "$T/aar-classes.jar" .)
  cp "$T/aar-jetified/arouter-compiler.jar" "$T/arouter-compiler.jar"
  python3 "$HERE/fix_res.py" "$T/res"
  touch "$T/aars.stamp"
fi
# R packages: every library with res, and the project's own packages whose R the code names.
pkgs="com.alreno.game.main:com.alreno.game.common:com.alreno.playground.theater:com.brimeto.base:com.brimeto.push"
pkgs="$pkgs:com.kwad.sdk:com.norlavio.sweetweather.weather:me.goldze.mvvmhabit:com.valrera.android.sdk"
resargs=(-S "$ROOT/src/main/res")
for d in "$T"/res/*; do
  n=$(basename "$d"); resargs+=(-S "$d")
  p=$(python3 -c 'import re,sys; print(re.search(r"package=\"([^\"]+)\"", open(sys.argv[1]).read()).group(1))' "$T/aars/$n/AndroidManifest.xml")
  pkgs="$pkgs:$p"
done
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt" "$T/aapt"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${resargs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/aapt" \
  --extra-packages "$pkgs" -F "$T/aapt/resources.ap_"
