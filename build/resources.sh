#!/usr/bin/env bash
# Resources for the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks each AAR that maven-dependency-plugin copied to target/aars (classes into
# target/classes, test-only ones into target/test-classes), patches the library
# resources that aapt v1 rejects, runs aapt once for the app and every library, and
# writes the R classes and the test_config.properties that Robolectric reads.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=${2:-$PWD/target}
U=$T/aar-unpacked
mkdir -p "$U" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/rtxt"

unpack() { # $1 aar, $2 classes dir
    local name dir
    name=$(basename "$1" .aar)
    dir=$U/$name
    [ -f "$dir/.done" ] && return
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's/(<attr name="android:[^"]*")[^/>]*format="[^"]*"/\1/g' \
            -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
            -e 's/<id name="([^"]*)"[ ]*\/>/<item type="id" name="\1"\/>/g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    touch "$dir/.done"
}
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done

RES=(-S src/main/res)
for d in "$U"/*/; do [ -d "$d/res" ] && RES+=(-S "$d/res"); done
rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${RES[@]}" -A src/main/assets -J "$T/generated-sources/r" \
    --output-text-symbols "$T/rtxt" -F "$T/resources.ap_"

# R of each library package: only its own symbols, with the values of the app's table
python3 - "$U" "$T/rtxt/R.txt" "$T/generated-sources/r" <<'EOF'
import os, re, sys, collections
unpacked, app_rtxt, out = sys.argv[1:]
def read(path):
    table = collections.OrderedDict()
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table
app = read(app_rtxt)
packages = collections.defaultdict(set)
for name in sorted(os.listdir(unpacked)):
    d = os.path.join(unpacked, name)
    man, rtxt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if not (os.path.isfile(man) and os.path.isfile(rtxt)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    packages[pkg].update(read(rtxt).keys())
for pkg, keys in packages.items():
    if pkg == 'ir.rallevan.pirankalacoir':
        continue
    classes = collections.defaultdict(list)
    for key in app:
        if key in keys:
            typ, value = app[key]
            if typ == 'int[]':
                classes[key[0]].append('public static final int[] %s = %s;' % (key[1], value))
            else:
                classes[key[0]].append('public static final int %s = %s;' % (key[1], value))
    path = os.path.join(out, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('package %s;\npublic final class R {\n' % pkg)
        for typ, lines in classes.items():
            f.write('public static final class %s {\n%s\n}\n' % (typ, '\n'.join(lines)))
        f.write('}\n')
EOF

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=ir.rallevan.pirankalacoir
EOF
