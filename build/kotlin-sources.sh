#!/usr/bin/env bash
# Gives kotlinc the build's sources and no others: copies src/main/java (.java and .kt) into
# <out>, leaving out every file that pom.xml's <exclude> list keeps out of javac (kotlinc ignores
# that list, and reads the Java sources beside the Kotlin ones to resolve them).
set -euo pipefail
base=$1; out=$2
rm -rf "$out"; mkdir -p "$out"
patterns="$out.patterns"
# Ant-style patterns to regular expressions: ** any path, * and ? within one path segment.
sed -n 's#^[[:space:]]*<exclude>\(.*\)</exclude>[[:space:]]*$#\1#p' "$base/pom.xml" \
    | sed -e 's/[.$+()^{}|]/\\&/g' -e 's/\*\*/\x01/g' -e 's/\*/[^\/]*/g' -e 's/?/[^\/]/g' \
          -e 's/\x01\//(.*\/)?/g' -e 's/\x01/.*/g' -e 's/^/^/' -e 's/$/$/' > "$patterns"
cd "$base/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | { grep -v -E -f "$patterns" || true; } \
    | tar -cf - -T - | (cd "$out" && tar -xf -)
