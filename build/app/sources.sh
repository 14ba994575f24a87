#!/usr/bin/env bash
# Mirrors <repo>/<source dir> into <dest> as symlinks, less the paths listed in build/excludes.txt (globs, one a
# line, relative to the source dir; '#' starts a comment). Files stay in place; only the set compiled is chosen here.
# The same list applies to src/main/java and src/test/java.
set -euo pipefail
ROOT="$1"; SRC="$ROOT/$2"; DEST="$3"
rm -rf "$DEST"; mkdir -p "$DEST"
mapfile -t pats < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$ROOT/build/excludes.txt" | grep -v '^$' || true)
cd "$SRC"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | while read -r f; do
  for p in "${pats[@]}"; do [[ "$f" == $p ]] && continue 2; done
  mkdir -p "$DEST/$(dirname "$f")"; ln -s "$SRC/$f" "$DEST/$f"
done
