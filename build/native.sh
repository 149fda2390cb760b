#!/bin/sh
# Builds the stand-in of the native library archive_stream (stubs/native) over Debian's libarchive
# into target/native, for the machine it runs on; the tests load it through java.library.path.
set -e
cd "$(dirname "$0")/.."
java_home=$1
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" stubs/native/archive_stream.c -larchive -o target/native/libarchive_stream.so
