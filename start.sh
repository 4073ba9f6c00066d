#!/usr/bin/env bash
# Starts the app as a user would: its launcher activity under Robolectric, with the API stand-in of
# stubs/apistub on 127.0.0.1, then takes commands from this terminal (see README.md).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED "$@" \
  -cp "app/target/test-classes:app/target/classes:$(cat app/target/classpath.txt)" \
  org.junit.runner.JUnitCore com.veldedex.tcomm.StartApp
