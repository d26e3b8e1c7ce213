#!/usr/bin/env python3
"""Fetches the artifacts of build/android/lock.txt, unpacks the AARs into build/android/aar/<group>/<artifact>/,
puts each AAR's classes.jar (and libs/*.jar) into the local Maven repository next to its .aar, and writes there
the aggregator POMs local.android:android-classpath:0 (compile closure), local.android:android-test-classpath:0
(test-only closure) and the BOM local.android:android-bom:0 (every locked version), which pom.xml uses.
Also writes build/android/{res-dirs,manifests,r-symbols,assets-dirs}.txt for tools/android-res.sh.
"""
import collections, concurrent.futures, os, shutil, subprocess, sys, urllib.request, zipfile

REPO = sys.argv[1] if len(sys.argv) > 1 else os.path.expanduser('~/.m2/repository')
URL = os.environ.get('ANDROID_MAVEN_URL', 'https://repo.maven.apache.org/maven2').rstrip('/')
B = 'build/android'


def path(g, a, v, ext, classifier=None):
    c = f'-{classifier}' if classifier else ''
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}{c}.{ext}')


def fetch(item):
    g, a, v, ext = item
    p = path(g, a, v, ext)
    if os.path.exists(p) and os.path.getsize(p) > 0:
        return
    url = f"{URL}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    with urllib.request.urlopen(url, timeout=300) as r:
        data = r.read()
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p + '.part', 'wb') as f:
        f.write(data)
    os.replace(p + '.part', p)


def pom_dep(g, a, v, classifier=None, scope=None):
    c = f'<classifier>{classifier}</classifier>' if classifier else ''
    s = f'<scope>{scope}</scope>' if scope else ''
    return (f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{c}{s}'
            '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
            '</dependency>\n')


def write_pom(a, body, packaging='pom'):
    d = os.path.join(REPO, 'local', 'android', a, '0')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, f'{a}-0.pom'), 'w') as f:
        f.write('<?xml version="1.0" encoding="UTF-8"?>\n<project xmlns="http://maven.apache.org/POM/4.0.0">\n'
                f'<modelVersion>4.0.0</modelVersion><groupId>local.android</groupId><artifactId>{a}</artifactId>'
                f'<version>0</version><packaging>{packaging}</packaging>\n{body}</project>\n')


def main():
    lock = [l.split(':') for l in open(f'{B}/lock.txt').read().split()]
    items = [(g, a, v, t) for g, a, v, t, _ in lock if t != 'pom']
    with concurrent.futures.ThreadPoolExecutor(12) as ex:
        list(ex.map(fetch, items))
    # dependents before dependencies (for resource overlay order)
    deps = collections.defaultdict(set)
    for line in open(f'{B}/edges.txt'):
        x, y = line.split()
        deps[x].add(y)
    order, seen = [], set()

    def visit(n):
        if n in seen:
            return
        seen.add(n)
        for m in sorted(deps[n]):
            visit(m)
        order.append(n)
    for g, a, v, t, s in lock:
        visit(f'{g}:{a}')
    rank = {n: i for i, n in enumerate(reversed(order))}
    compile_deps, test_deps, bom = [], [], []
    res_dirs, manifests, rsyms, assets = [], [], [], []
    for g, a, v, t, scope in sorted(lock, key=lambda x: rank.get(f'{x[0]}:{x[1]}', 0)):
        bom.append(pom_dep(g, a, v).replace('<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                                            '</exclusion></exclusions>', ''))
        if t == 'pom':
            continue
        target = test_deps if scope == 'test' else compile_deps
        if t == 'jar':
            target.append(pom_dep(g, a, v))
            continue
        out = os.path.join(B, 'aar', g, a)
        stamp = os.path.join(out, '.version')
        if not (os.path.exists(stamp) and open(stamp).read() == v):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(path(g, a, v, 'aar')) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, 'res')):
                subprocess.run([sys.executable, 'tools/android_resfilter.py', os.path.join(out, 'res')], check=True)
            with open(stamp, 'w') as f:
                f.write(v)
        jar = os.path.join(out, 'classes.jar')
        if os.path.exists(jar):
            shutil.copyfile(jar, path(g, a, v, 'jar'))
            target.append(pom_dep(g, a, v))
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            for j in sorted(os.listdir(libs)):
                if j.endswith('.jar'):
                    c = 'libs-' + j[:-4]
                    shutil.copyfile(os.path.join(libs, j), path(g, a, v, 'jar', c))
                    target.append(pom_dep(g, a, v, c))
        line = f'{g}:{a}:{v}:{scope}:{os.path.abspath(out)}'
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(line)
        if os.path.exists(os.path.join(out, 'AndroidManifest.xml')):
            manifests.append(line)
        if os.path.exists(os.path.join(out, 'R.txt')):
            rsyms.append(line)
        if os.path.isdir(os.path.join(out, 'assets')):
            assets.append(line)
    write_pom('android-classpath', '<dependencies>\n' + ''.join(compile_deps) + '</dependencies>\n')
    write_pom('android-test-classpath', '<dependencies>\n' + ''.join(test_deps) + '</dependencies>\n')
    write_pom('android-bom', '<dependencyManagement><dependencies>\n' + ''.join(bom) + '</dependencies>'
              '</dependencyManagement>\n')
    for name, lst in (('res-dirs', res_dirs), ('manifests', manifests), ('r-symbols', rsyms), ('assets-dirs', assets)):
        with open(f'{B}/{name}.txt', 'w') as f:
            f.write(''.join(x + '\n' for x in lst))
    print(f'android_prep: {len(compile_deps)} compile and {len(test_deps)} test jars, {len(res_dirs)} res dirs')


if __name__ == '__main__':
    main()
