#!/usr/bin/env bash
# Builds the JNI stand-in in $1 (every *.c there) into $2/libapiencrypt.so with gcc, against the
# JNI headers of the JDK that runs Maven. Nothing to do while $1 holds no C file.
set -euo pipefail
src=$1 out=$2
shopt -s nullglob
files=("$src"/*.c)
[ ${#files[@]} -gt 0 ] || { echo "native.sh: no C sources in $src"; exit 0; }
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" -o "$out/libapiencrypt.so" "${files[@]}"
echo "native.sh: $out/libapiencrypt.so"
