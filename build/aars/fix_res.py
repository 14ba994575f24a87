# Rewrites copies of library res/ folders for Debian's aapt v1 (see shared reading B.3):
# <id name="x"/> in values -> <item type="id" name="x"/>; no format on re-declared android: attrs;
# forward @id/ references in layouts -> @+id/.
import os, re, sys
for top, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(top, f)
        s = o = open(p, encoding='utf-8').read()
        folder = os.path.basename(top)
        if folder.startswith('values'):
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr ([^>]*?)format="[^"]*"\s*([^>]*?name="android:[^"]+")', r'<attr \1\2', s)
            s = re.sub(r'<attr (name="android:[^"]+")\s+format="[^"]*"', r'<attr \1', s)
        if folder.startswith('layout'):
            s = s.replace('="@id/', '="@+id/')
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
