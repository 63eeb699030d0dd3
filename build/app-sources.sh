#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin): copies src/main/java into target/app-src, less the files named in
# build/excluded/*.txt (first-commit files not yet in the build: README.md says why). Both compilers read
# target/app-src; edit the files under src/main/java, never the copies.
set -euo pipefail
BASE=$1; T=$2
SRC=$BASE/src/main/java; OUT=$T/app-src; 
rm -rf "$OUT"; mkdir -p "$OUT"
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$T/app-sources.all"
cat "$BASE"/build/excluded/*.txt 2>/dev/null | grep -v -e '^#' -e '^[[:space:]]*$' | sed 's/[[:space:]].*//' | sort -u > "$T/app-sources.excluded" || true
comm -23 "$T/app-sources.all" "$T/app-sources.excluded" > "$T/app-sources.kept"
[ -s "$T/app-sources.kept" ] && (cd "$SRC" && xargs -a "$T/app-sources.kept" cp --parents -t "$OUT")
echo "app-sources: $(wc -l < "$T/app-sources.kept") of $(wc -l < "$T/app-sources.all") files in the build"
