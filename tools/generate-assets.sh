#!/bin/bash
# Makes the game's placeholder assets under assets/ (a tool of the build, not of the game).
# Needs sox with its mp3 and ogg formats (Debian: sox libsox-fmt-mp3) and the JDK 25.
# The generators write plain files; every file but sfx/ is then encrypted in place with the
# game's own JFilesEncrypter and the key of C.RESOURCE_KEY, as the game reads them.
set -euo pipefail
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -1)}
export PATH="$JAVA_HOME/bin:$PATH"

mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP="target/classes:$(cat target/cp.txt)"
OUT=target/assets-plain
rm -rf "$OUT" && mkdir -p "$OUT"
java -Djava.awt.headless=true -cp "$CP" tools/ArtGenerator.java "$OUT"
java -cp "$CP" tools/DataGenerator.java "$OUT"

RESOURCE_KEY="23 -87 101 4 -56 77 12 -3 90 61 -128 33 8 115 -19 46" # C.RESOURCE_KEY
mkdir -p "$OUT.sfx" && rm -rf "$OUT.sfx/sfx" && mv "$OUT/sfx" "$OUT.sfx/"
java -cp "$CP" com.s.m.future.file.tool.JFilesEncrypter "$RESOURCE_KEY" "$OUT" > /dev/null
mv "$OUT.sfx/sfx" "$OUT/"
rm -rf assets && cp -r "$OUT" assets
echo "assets/ written: $(find assets -type f | wc -l) files"
