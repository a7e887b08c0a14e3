#!/usr/bin/env bash
# Prepares the stand-ins' TLS files and the JVM hosts file in <target>/tls (stubs/servers/standins):
#   hosts           jdk.net.hosts.file: the code's own host names -> loopback addresses of the stand-ins
#   server.p12      certificate + key of the stand-ins (in-process HTTPS servers)
#   server.crt/.key the same for mosquitto's websockets-over-TLS listener
#   truststore.jks  the certificate, for -Djavax.net.ssl.trustStore
# The hosts file is written on every run; the certificate files only when truststore.jks is missing.
# Usage: bash build-aux/tls-prep.sh <target-dir>
set -euo pipefail
DIR="${1:?usage: tls-prep.sh <target-dir>}/tls"
mkdir -p "$DIR"
COG=cognito-identity.ap-northeast-1.amazonaws.com
IOT=local.iot.ap-northeast-1.amazonaws.com
API=api.example

cat > "$DIR/hosts.tmp" <<HOSTS
127.0.0.1 localhost
127.0.0.1 $(hostname)
127.0.0.2 $COG
127.0.0.1 $IOT
127.0.0.4 $API
HOSTS
mv "$DIR/hosts.tmp" "$DIR/hosts"

[ -s "$DIR/truststore.jks" ] && exit 0
cd "$DIR"
rm -f server.p12 server.crt server.key truststore.jks
keytool -genkeypair -noprompt -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=$COG" \
  -ext "SAN=dns:$COG,dns:$IOT,dns:*.iot.ap-northeast-1.amazonaws.com,dns:$API,ip:127.0.0.1,ip:127.0.0.2,ip:127.0.0.3,ip:127.0.0.4" \
  -storetype PKCS12 -keystore server.p12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stand-in -keystore server.p12 -storepass changeit -file server.crt
openssl pkcs12 -in server.p12 -passin pass:changeit -nocerts -nodes | openssl pkey -out server.key
keytool -importcert -noprompt -alias stand-in -file server.crt -storetype JKS -keystore truststore.jks.tmp -storepass changeit
mv truststore.jks.tmp truststore.jks
