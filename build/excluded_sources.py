#!/usr/bin/env python3
"""Recomputes the pom's excluded.sources: which files of src/main/java compile together.

Run after `mvn -B -q generate-sources` (it unpacks the AARs and makes R); it compiles src/main/java,
stubs/ and R with the Kotlin compiler and javac that the build uses, drops the files that fail
until the rest compiles, and writes the list into the pom: the first commit's files first, then
the files added since that wait for them. Files under stubs/ are never dropped: if one fails, the
errors are in target/excluded-errors.txt and the script exits 1.
"""
import glob
import os
import re
import shutil
import subprocess
import sys

KOTLIN = '2.2.0'


def run(*args):
    return subprocess.run(args, capture_output=True, text=True)


os.chdir(run('git', 'rev-parse', '--show-toplevel').stdout.strip())
m2 = os.path.expanduser('~/.m2/repository')
if not os.path.exists('target/cp.txt'):
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                    '-Dmdep.includeScope=compile'], check=True)
aars = sorted(glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar'))
classpath = ':'.join(['target/framework-compile'] + aars + [open('target/cp.txt').read().strip()])
kotlinc = ':'.join(f'{m2}/{p}' for p in (
    f'org/jetbrains/kotlin/kotlin-compiler-embeddable/{KOTLIN}/kotlin-compiler-embeddable-{KOTLIN}.jar',
    f'org/jetbrains/kotlin/kotlin-stdlib/{KOTLIN}/kotlin-stdlib-{KOTLIN}.jar',
    f'org/jetbrains/kotlin/kotlin-script-runtime/{KOTLIN}/kotlin-script-runtime-{KOTLIN}.jar',
    f'org/jetbrains/kotlin/kotlin-daemon-embeddable/{KOTLIN}/kotlin-daemon-embeddable-{KOTLIN}.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar',
    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar'))

root = run('git', 'rev-list', '--max-parents=0', 'HEAD').stdout.split()[-1]
first = {f for f in run('git', 'ls-tree', '-r', '--name-only', root, 'src/main/java').stdout.split()
         if os.path.exists(f)}
sources = set(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('src/main/java/**/*.kt', recursive=True))
fixed = set(glob.glob('stubs/**/*.java', recursive=True) + glob.glob('stubs/**/*.kt', recursive=True)
            + glob.glob('target/generated-sources/r/**/*.java', recursive=True))


def failing(output, suffix):
    return {os.path.relpath(m.group(1)) for m in
            re.finditer(r'^(?:file://)?(\S+\.' + suffix + r'):\d+:(?:\d+:)? error', output, re.M)}


active = set(sources)
while True:
    java = sorted(f for f in active | fixed if f.endswith('.java'))
    kt = sorted(f for f in active | fixed if f.endswith('.kt'))
    shutil.rmtree('target/excluded-kt', ignore_errors=True)
    out = run('java', '-Xmx6g', '-cp', kotlinc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
              '-no-reflect', '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:ignore',
              '-nowarn', '-cp', classpath, '-d', 'target/excluded-kt', *kt, *java)
    bad = failing(out.stdout + out.stderr, 'kt')
    if not bad:
        with open('target/excluded-args', 'w') as f:
            f.write('\n'.join(java))
        shutil.rmtree('target/excluded-java', ignore_errors=True)
        out = run('javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                  '--release', '17', '-cp', 'target/excluded-kt:' + classpath, '-d', 'target/excluded-java',
                  '@target/excluded-args')
        bad = failing(out.stderr, 'java')
    if bad & fixed:
        open('target/excluded-errors.txt', 'w').write(out.stdout + out.stderr)
        sys.exit('stubs/ files fail: ' + ' '.join(sorted(bad & fixed)))
    if not bad:
        if out.returncode != 0:
            sys.exit((out.stdout + out.stderr)[-3000:])
        break
    active -= bad

left_out = sorted(sources - active)
old = [f[len('src/main/java/'):] for f in left_out if f in first]
new = [f[len('src/main/java/'):] for f in left_out if f not in first]
print(f'compiling: {len(first & active)} of the first commit\'s {len(first)} files; '
      f'left out: {len(old)}, and {len(new)} files added since')
listing = ''.join(f'      {f}\n' for f in old)
if new:
    listing += '      <!-- files added since, which wait for the files above -->\n' + ''.join(f'      {f}\n' for f in new)
pom = open('pom.xml').read()
pom = re.sub(r'<excluded.sources>.*?</excluded.sources>',
             lambda m: '<excluded.sources>\n' + listing + '    </excluded.sources>', pom, flags=re.S)
open('pom.xml', 'w').write(pom)
