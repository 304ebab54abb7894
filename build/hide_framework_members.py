"""Writes compile-only copies of framework classes whose hidden members clash with the app's.

android-all holds Android's hidden API too. Context.getUserId() (hidden, returning int) does not
exist for an app compiled against the public SDK, but javac sees it here and refuses the app's own
`String getUserId()` in its activities. The copies written here rename that member; build/prepare.sh
puts them in front of android-all for the compilers, and the build removes them after compiling, so
that nothing runs with them.
Usage: hide_framework_members.py ANDROID_ALL_JAR OUT_DIR
"""
import os
import struct
import sys
import zipfile

CLASSES = ('android/content/Context.class', 'android/content/ContextWrapper.class')
HIDDEN = {b'getUserId': b'hidden$getUserId'}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4,
         19: 2, 20: 2}


def rename(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            text = HIDDEN.get(text, text)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)


if __name__ == '__main__':
    with zipfile.ZipFile(sys.argv[1]) as jar:
        for name in CLASSES:
            path = os.path.join(sys.argv[2], name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(rename(jar.read(name)))
