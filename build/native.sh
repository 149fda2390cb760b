#!/bin/sh
# Builds the stand-ins of the native libraries archive_stream (over Debian's libarchive) and
# lanczos_engine (stubs/native) into target/native, for the machine it runs on; the tests load them
# through java.library.path.
set -e
cd "$(dirname "$0")/.."
java_home=$1
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" stubs/native/archive_stream.c -larchive -o target/native/libarchive_stream.so
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" stubs/native/lanczos_engine.c -lm -o target/native/liblanczos_engine.so
