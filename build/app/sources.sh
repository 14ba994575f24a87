#!/usr/bin/env bash
# Mirrors src/main/java into <dest> as symlinks, less the paths listed in build/excludes.txt (globs, one a line,
# relative to src/main/java; '#' starts a comment). Files stay in place; only the set compiled is chosen here.
set -euo pipefail
ROOT="$1"; DEST="$2"; SRC="$ROOT/src/main/java"
rm -rf "$DEST"; mkdir -p "$DEST"
mapfile -t pats < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$ROOT/build/excludes.txt" | grep -v '^$' || true)
cd "$SRC"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | while read -r f; do
  for p in "${pats[@]}"; do [[ "$f" == $p ]] && continue 2; done
  mkdir -p "$DEST/$(dirname "$f")"; ln -s "$SRC/$f" "$DEST/$f"
done
