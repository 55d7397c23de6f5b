#!/usr/bin/env bash
# The README's start command: bash build/start.sh [route], e.g. bash build/start.sh "/stock?stock_id=1001&stock_type=1"
set -eu
cd "$(dirname "$0")/.."
mvn -B -q -ntp test-compile
mvn -B -q -ntp exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-Dmaven.repo.local=$HOME/.m2/repository -cp %classpath com.dalnetra.module_main.AppStart ${1:-}"
