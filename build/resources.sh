#!/usr/bin/env bash
# Run by Maven (generate-sources), from the project's root. It unpacks the AARs that Maven copied
# to target/aar, compiles res/ with theirs through Debian's aapt, makes the libraries' R classes,
# the test_config.properties that Robolectric reads, and the content server stand-in's files.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar/x" "$t/generated-sources/r" "$t/lstar"
mkdir -p "$t/aar/x" "$t/generated-sources/r" "$t/classes/com/android/tools" "$t/lstar/res/values"

res=() packages=()
for aar in "$t"/aar/*.aar; do
    d=$t/aar/x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    if [ -d "$d/res" ]; then
        # aapt1 rejects <id name="..."/> in values files.
        find "$d/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done

# Debian's framework-res (API 29) lacks android:lStar (API 31), which androidx.core uses.
cat > "$t/lstar/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$t/lstar/res/values/attrs.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$t/lstar/AndroidManifest.xml" -S "$t/lstar/res" -F "$t/lstar/lstar.apk"

# aapt warns once for each use of that attribute; the warnings are dropped.
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -I "$t/lstar/lstar.apk" \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/app.apk" \
    2> >(grep -v 'ResourceType W' >&2)
# The committed R.java is the app's R.
rm -r "$t/generated-sources/r/com/lorlenex"

cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.lorlenex.contentparserpractice
EOF

# The content server stand-in: both host names on this machine, and a certificate for them that
# the test JVM trusts.
echo "127.0.0.1 localhost waj-content.example content-host.example" > "$t/hosts"
if [ ! -f "$t/server.p12" ]; then
    keytool -genkeypair -keystore "$t/server.p12" -storepass changeit -alias server -keyalg RSA \
        -dname CN=content-host.example -ext SAN=dns:waj-content.example,dns:content-host.example -validity 365
    keytool -exportcert -keystore "$t/server.p12" -storepass changeit -alias server -file "$t/server.crt"
    keytool -importcert -noprompt -keystore "$t/trust.p12" -storepass changeit -alias server -file "$t/server.crt"
fi
