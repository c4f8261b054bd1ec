#!/usr/bin/env bash
# Builds every part and runs all tests, with the Redis servers the tests need on loopback.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/redis.sh start
trap 'bash scripts/redis.sh stop' EXIT
mvn -B install
