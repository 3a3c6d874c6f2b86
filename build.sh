#!/bin/sh
# Builds everything and runs every test on a clean checkout: ./build.sh [more Maven arguments]
set -e
cd "$(dirname "$0")"
export BUILD_DIR=${BUILD_DIR:-target}  # another folder lets two builds of one tree run at once
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
for p in kotlin-compose-compiler-plugin kotlin-parcelize-compiler; do  # compiler plugins, passed by path
  mvn -B -q dependency:get -Dartifact=org.jetbrains.kotlin:$p:2.0.21 -Dtransitive=false
done
# parcelize's published plugin is built for the embeddable compiler: relocate it for kotlin-maven-plugin's
[ -f libs/target/parcelize/kotlin-parcelize-compiler.jar ] || mvn -B -q -f libs/parcelize-pom.xml package -Dout="$PWD/libs/target/parcelize"
libs/prepare.sh
mvn -B -ntp test -Dbuild.dir="$PWD/$BUILD_DIR" "$@"
