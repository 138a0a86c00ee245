#!/usr/bin/env bash
# Unzips each AAR into its own folder and its classes (classes.jar, libs/*.jar) into a class folder.
# usage: unpack-aars.sh AAR_DIR CLASSES_DIR TEST_AAR_DIR TEST_CLASSES_DIR
set -euo pipefail
unpack() {
  local dir=$1 classes=$2
  mkdir -p "$classes"
  [ -d "$dir/files" ] || return 0
  for aar in "$dir"/files/*.aar; do
    [ -e "$aar" ] || continue
    local out="$dir/$(basename "$aar" .aar)"
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
      rm -rf "$out"
      unzip -q -o "$aar" -d "$out"
    fi
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
      [ -e "$jar" ] || continue
      unzip -q -o "$jar" -d "$classes" -x "META-INF/*" || [ $? -eq 11 ]
    done
  done
  return 0
}
unpack "$1" "$2"
unpack "$3" "$4"
