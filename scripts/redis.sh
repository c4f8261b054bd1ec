#!/usr/bin/env bash
# Redis servers on loopback for the runs and tests: a standalone server (port 6379) and one
# cluster-mode node holding all 16384 slots (port 7000). Installs Debian's redis-server if absent.
# Usage: bash scripts/redis.sh start|stop
set -euo pipefail
cd "$(dirname "$0")/.."
dir="$PWD/target/redis"

start() {
    if ! command -v redis-server >/dev/null; then
        apt-get update && apt-get install -y redis-server
    fi
    mkdir -p "$dir"
    if ! redis-cli -p 6379 ping >/dev/null 2>&1; then
        redis-server --bind 127.0.0.1 --port 6379 --daemonize yes --save '' --appendonly no \
            --dir "$dir" --pidfile "$dir/6379.pid" --logfile "$dir/6379.log"
    fi
    if ! redis-cli -p 7000 ping >/dev/null 2>&1; then
        rm -f "$dir/nodes-7000.conf"
        redis-server --bind 127.0.0.1 --port 7000 --daemonize yes --save '' --appendonly no \
            --cluster-enabled yes --cluster-config-file "nodes-7000.conf" --cluster-announce-ip 127.0.0.1 \
            --dir "$dir" --pidfile "$dir/7000.pid" --logfile "$dir/7000.log"
        for _ in $(seq 50); do redis-cli -p 7000 ping >/dev/null 2>&1 && break; sleep 0.1; done
        redis-cli -p 7000 cluster addslotsrange 0 16383 >/dev/null
    fi
    for _ in $(seq 100); do
        redis-cli -p 7000 cluster info | grep -q cluster_state:ok && redis-cli -p 6379 ping >/dev/null && return 0
        sleep 0.1
    done
    echo "redis did not start" >&2
    return 1
}

stop() {
    for port in 6379 7000; do
        [ -f "$dir/$port.pid" ] && kill "$(cat "$dir/$port.pid")" 2>/dev/null || true
    done
}

"${1:-start}"
