#!/bin/sh
# Starts the backend stand-in (stubs/server) on 127.0.0.1, port from BACKEND_PORT (default 8089).
cd "$(dirname "$0")" && out="${TMPDIR:-/tmp}/backend-server" && G="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar" && rm -rf "$out" && mkdir -p "$out/server" && cp -r data/. "$out/server/" && javac -d "$out" -cp "$G" src/server/*.java && exec java -cp "$out:$G" server.BackendServer
