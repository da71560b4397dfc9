#!/bin/bash
# Starts the app on this machine: builds if needed, starts the back-end stand-in (stubs/) on
# loopback, then hosts the app under Robolectric with the device stand-in, which reads commands
# (tap, type, back, wait, shot, screen, quit) from standard input.
#   printf 'wait 3000\nscreen\n' | ./start.sh
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8880}
export TZ=Asia/Taipei # the phone and the back end keep Taiwan time, as the app's users and stores do (the tests: pom argLine)
if [ ! -f target/test-classes/host/Device.class ] || [ -n "$(find src stubs pom.xml android.sh -newer target/test-classes/host/Device.class -print -quit)" ]; then
  mvn -q -B generate-sources >&2 </dev/null && mvn -q -B test-compile >&2 </dev/null
fi
[ -f target/test-classpath.txt ] && [ target/test-classpath.txt -nt pom.xml ] ||
  mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt >&2 </dev/null
CP="target/test-classes:target/classes:$(cat target/test-classpath.txt)"
java -cp "$CP" host.BackEnd "$PORT" > target/backend.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/$PORT) 2>/dev/null && break; sleep 0.1; done
java -Dbreeze.api="http://127.0.0.1:$PORT/" -Drobolectric.usePreinstrumentedJars=false -Drobolectric.useRealSpinnerSelection=true \
  -cp "$CP" org.junit.runner.JUnitCore host.Device
