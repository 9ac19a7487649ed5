#!/usr/bin/env bash
# Makes what points the app's back-end URLs at the back-end stand-in (stubs/server), under <target>/certs:
# server.p12 (its key, SAN: the five API hosts, localhost, 127.0.0.1), trust.p12 (that certificate, for
# -Djavax.net.ssl.trustStore) and hosts (the hosts and localhost at 127.0.0.1, for -Djdk.net.hosts.file).
set -euo pipefail
out="$1/certs"; pass=changeit
hosts=(api.service.example api.appservice.example api.shop.example api.mall-service.example api.video-mall.example)
[ -s "$out/server.p12" ] && [ -s "$out/trust.p12" ] && [ -s "$out/hosts" ] && exit 0
rm -rf "$out"; mkdir -p "$out"
san="dns:localhost,ip:127.0.0.1"; for h in "${hosts[@]}"; do san+=",dns:$h"; done
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=back-end stand-in" \
  -ext "SAN=$san" -storetype PKCS12 -keystore "$out/server.p12" -storepass "$pass" -keypass "$pass" 2>/dev/null
keytool -exportcert -rfc -alias backend -keystore "$out/server.p12" -storepass "$pass" -file "$out/server.crt" 2>/dev/null
keytool -importcert -noprompt -alias backend -file "$out/server.crt" -storetype PKCS12 -keystore "$out/trust.p12" \
  -storepass "$pass" 2>/dev/null
echo "127.0.0.1 localhost ${hosts[*]}" > "$out/hosts"
