"""Rewrites the few library resource entries that Debian's aapt (API 29) rejects.

Run by build/prepare.sh on the unpacked AARs' res/ folders:
- folders qualified for an API level above 29 are dropped (aapt does not know their attributes);
- <id name="x"/> becomes <item type="id" name="x"/>;
- <macro name="m">value</macro> is dropped and each @macro/m reference is replaced by its value;
- items and attrs naming android: attributes newer than API 29 are dropped;
- a dimen given as a fraction is an item of that format;
- a framework attr declared again with a format is only referenced;
- layouts refer to ids with @+id/, so that aapt creates ids that they name before their declaration.
"""
import os
import re
import shutil
import sys

NEWER_ATTRS = ('lStar', 'fontVariationSettings_', 'windowSplashScreen', 'preferKeepClear',
               'accessibilityDataSensitive', 'dialogCornerRadius_')
API = re.compile(r'-v(\d+)(?:-|$)')


def newer(name):
    return any(name == 'android:' + a or (a.endswith('_') and name.startswith('android:' + a[:-1]))
               for a in NEWER_ATTRS)


def fix(res_dirs):
    macros = {}
    files = []
    for res in res_dirs:
        for sub in sorted(os.listdir(res)):
            m = API.search(sub)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(res, sub))
                continue
            for name in os.listdir(os.path.join(res, sub)):
                if name.endswith('.xml'):
                    files.append(os.path.join(res, sub, name))
    texts = {}
    for path in files:
        with open(path, encoding='utf-8') as f:
            text = f.read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
        texts[path] = text
    for path, text in texts.items():
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
        for _ in range(5):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'\s*<item name="(android:[^"]+)"[^>]*>[^<]*</item>',
                     lambda m: '' if newer(m.group(1)) else m.group(0), new)
        new = re.sub(r'\s*<attr name="(android:[^"]+)"\s*/>',
                     lambda m: '' if newer(m.group(1)) else m.group(0), new)
        new = re.sub(r'\s+android:(lStar)="[^"]*"', '', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                     r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


if __name__ == '__main__':
    fix(sys.argv[1:])
