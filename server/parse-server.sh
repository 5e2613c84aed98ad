#!/usr/bin/env bash
# The app's Parse backend on this machine: PostgreSQL (Debian's) and parse-server on 127.0.0.1.
#   bash server/parse-server.sh start   starts both and waits until /parse/health answers
#   bash server/parse-server.sh stop    stops both by their PIDs
# App id and client key are the ones AndroidManifest.xml names; the tests read with the master key.
set -e
cd "$(dirname "$0")"
RUN=$PWD/../target/parse-server
PG_BIN=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
PG_PORT=5433
as_postgres() { (cd / && runuser -u postgres -- "$@"); }
# PostgreSQL runs as postgres, which must reach its data folder; where it can't, that goes under /tmp.
mkdir -p "$RUN" && chown postgres "$RUN"
as_postgres test -w "$RUN" || { RUN=/tmp/lifeleadership-parse-server; mkdir -p "$RUN" && chown postgres "$RUN"; }

case "$1" in
start)
    [ -f "$RUN/pg/PG_VERSION" ] || as_postgres "$PG_BIN/initdb" -D "$RUN/pg" -A trust -U postgres >/dev/null
    as_postgres "$PG_BIN/pg_ctl" -D "$RUN/pg" -l "$RUN/postgres.log" -w \
        -o "-c listen_addresses=127.0.0.1 -p $PG_PORT -k $RUN" start >/dev/null
    as_postgres "$PG_BIN/psql" -h 127.0.0.1 -p $PG_PORT -U postgres -tAc \
        "SELECT 1 FROM pg_database WHERE datname = 'lifeleadership'" | grep -q 1 ||
        as_postgres "$PG_BIN/createdb" -h 127.0.0.1 -p $PG_PORT -U postgres lifeleadership
    PARSE_SERVER_LOGS_FOLDER="$RUN/logs" node_modules/.bin/parse-server --appId lifeleadership \
        --clientKey lifeleadership-client --masterKey lifeleadership-master \
        --databaseURI "postgres://postgres@127.0.0.1:$PG_PORT/lifeleadership" \
        --host 127.0.0.1 --port 1337 --mountPath /parse > "$RUN/parse-server.log" 2>&1 &
    echo $! > "$RUN/parse-server.pid"
    for i in $(seq 60); do
        curl -sf http://127.0.0.1:1337/parse/health >/dev/null && exit 0
        sleep 1
    done
    echo "parse-server did not answer; see $RUN/parse-server.log" >&2
    exit 1
    ;;
stop)
    [ -f "$RUN/parse-server.pid" ] && kill "$(cat "$RUN/parse-server.pid")" 2>/dev/null || true
    [ -f "$RUN/pg/postmaster.pid" ] && kill -INT "$(head -n 1 "$RUN/pg/postmaster.pid")" 2>/dev/null || true
    ;;
*)
    echo "usage: $0 start|stop" >&2
    exit 2
    ;;
esac
