#!/bin/bash
# Builds the stand-in native libraries (see each .c file) for the machine running the JVM tests:
# usage: stubs/native/build.sh OUT_DIR   -> OUT_DIR/libnative-lib.so, libaudio-analyzer-jni.so, libgojni.so,
#        libplugin-wrapper-jni.so
# The tests then need -Djava.library.path=OUT_DIR.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
out=${1:?out dir}
mkdir -p "$out"
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for src in "$here"/*.c; do
  gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$out/lib$(basename "$src" .c).so" "$src" -lpthread
done
