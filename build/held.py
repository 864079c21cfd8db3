#!/usr/bin/env python3
"""Recomputes held/: moves every held file back into its source root, then holds again each file that does not
compile (kotlinc over Kotlin and Java together, then javac over Java), until the rest compiles.

usage: mvn -B -q clean generate-sources && python3 build/held.py
(clean, so that target/classes holds only the libraries' classes). Files named like A.2.kt stay held until merged;
files named like AUncalled.kt or .java (members of A that nothing calls, moved out verbatim) stay held.
"""
import glob
import os
import re
import shutil
import subprocess
import sys

ROOTS = [('src/main/java', 'held/src/main/java'), ('stubs', 'held/stubs')]
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
KOTLIN = '2.2.21'
SPLIT = re.compile(r"(\.\d+\.(kt|java)|Uncalled\.(kt|java))$")
# .kt copies of classes whose .java copies the live code uses (README): they stay held.
TWINS = {'held/src/main/java/com/qualarel/zumba/' + p + '.kt' for p in (
    'api/model/Category', 'api/model/ChildrenCategory', 'api/model/MusicCategory', 'api/model/MusicChildrenCategory',
    'api/model/VideoCategory', 'api/model/VideoChildrenCategory', 'api/model/ZinMusic', 'dao/LocalMusicBpmDao',
    'dao/LocalMusicDao', 'shared/interfaces/MusicItem')}
ERROR = re.compile(r'^(?:e: )?(?:file://)?(/?[^:\s]+\.(?:kt|java)):\d+(?::\d+)?: error:', re.M)


def jar(group, name):
    return f'{M2}/{group}/{name}/{KOTLIN}/{name}-{KOTLIN}.jar'


def sources(ext):
    return [os.path.abspath(os.path.join(d, n)) for root, _ in ROOTS for d, _, ns in os.walk(root)
            for n in ns if n.endswith(ext) and not SPLIT.search(n)]


def move(path, to_held):
    for root, held in ROOTS:
        src, dst = (root, held) if to_held else (held, root)
        if path.startswith(src + '/'):
            target = dst + path[len(src):]
            if os.path.exists(target):
                print('both exist, left in place:', path)
                return
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.move(path, target)


def failing(log):
    paths = {os.path.relpath(os.path.abspath(m.group(1))) for m in ERROR.finditer(log)}
    return {p for p in paths if any(p.startswith(root + '/') for root, _ in ROOTS)}


def run(cmd, args_file, args):
    with open(args_file, 'w') as f:
        f.write('\n'.join(args) + '\n')
    return subprocess.run(cmd + ['@' + args_file], capture_output=True, text=True)


def main():
    for _, held in ROOTS:
        for d, _, names in os.walk(held):
            for n in names:
                if not SPLIT.search(n) and os.path.join(d, n) not in TWINS:
                    move(os.path.join(d, n), to_held=False)
    r_classes = glob.glob('target/generated-sources/r/**/*.java', recursive=True)
    classpath = 'target/classes:' + open('target/compile-classpath.txt').read().strip()
    work = 'target/held'
    os.makedirs(work, exist_ok=True)
    compiler = ':'.join([jar('kotlin', 'kotlin-compiler-embeddable'), jar('kotlin', 'kotlin-stdlib'),
                         jar('kotlin', 'kotlin-script-runtime'), jar('kotlin', 'kotlin-reflect'),
                         jar('kotlin', 'kotlin-daemon-embeddable'), f'{M2}/annotations/13.0/annotations-13.0.jar']
                        + glob.glob(f'{M2}/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar')[:1])
    while True:
        while True:
            shutil.rmtree(f'{work}/kotlin', ignore_errors=True)
            done = run(['java', '-Xmx12g', '-Xss8m', '-cp', compiler, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler'],
                       f'{work}/kotlinc.args',
                       ['-d', f'{work}/kotlin', '-classpath', classpath, '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                        '-Xplugin=' + jar('kotlin', 'kotlin-compose-compiler-plugin-embeddable'),
                        '-Xplugin=' + jar('kotlin', 'kotlin-parcelize-compiler'),
                        '-Xplugin=' + jar('kotlin', 'kotlin-serialization-compiler-plugin-embeddable'),
                        '-nowarn', '-module-name', 'zinplay'] + sources('.kt') + sources('.java') + r_classes)
            bad = failing(done.stdout + done.stderr)
            print('kotlinc: holding', len(bad), flush=True)
            if not bad:
                if done.returncode:
                    sys.exit(done.stdout[-3000:] + done.stderr[-3000:])
                break
            for path in bad:
                move(path, to_held=True)
        shutil.rmtree(f'{work}/java', ignore_errors=True)
        done = run(['javac', '-J-Xmx6g'], f'{work}/javac.args',
                   ['-d', f'{work}/java', '-cp', f'{work}/kotlin:{classpath}', '-proc:none', '-Xmaxerrs', '100000',
                    '-nowarn', '-encoding', 'UTF-8', '--release', '17'] + sources('.java') + r_classes)
        bad = failing(done.stdout + done.stderr)
        print('javac: holding', len(bad), flush=True)
        if not bad:
            if done.returncode:
                sys.exit(done.stdout[-3000:] + done.stderr[-3000:])
            break
        for path in bad:
            move(path, to_held=True)
    print('in the build:', len(sources('.kt')), 'Kotlin and', len(sources('.java')), 'Java files')


if __name__ == '__main__':
    main()
