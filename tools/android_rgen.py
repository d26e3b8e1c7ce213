#!/usr/bin/env python3
"""Writes the R classes (and BuildConfig) from the linked table's R.txt, as the Android build does:
- each library package (AAR manifest package) gets the symbols of its own R.txt, with the app's values;
- each package of the app's code that uses R (a bare `R.` in one of its files, an import of `<pkg>.R`, or a
  qualified `<pkg>.R.`) gets the symbols that the code names anywhere (`<type>.<name>`), so that these classes
  stay small; a package whose compiled sources declare R themselves gets none.
Usage: android_rgen.py <R.txt> <r-symbols.txt> <out dir> <app package> <source dir>...
"""
import os, re, sys

TYPES = 'anim animator array attr bool color dimen drawable font fraction id integer interpolator layout menu ' \
        'mipmap navigation plurals raw string style styleable transition xml'.split()


def read_rtxt(path):
    syms = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def sources(dirs):
    for d in dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    yield d, os.path.join(root, f)


def write_r(out, pkg, syms, keys):
    by_type = {}
    for t, n in sorted(keys):
        by_type.setdefault(t, []).append(n)
    lines = [f'package {pkg};\n\npublic final class R {{']
    for t in sorted(by_type):
        lines.append(f'  public static final class {t} {{')
        for n in by_type[t]:
            jt, v = syms[(t, n)]
            if jt == 'int[]':
                lines.append(f'    public static final int[] {n} = {{ {v.strip("{} ")} }};')
            else:
                lines.append(f'    public static final int {n} = {v};')
        lines.append('  }')
    lines.append('}\n')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('\n'.join(lines))


def main():
    rtxt, rsyms, out, app_pkg = sys.argv[1:5]
    src_dirs = sys.argv[5:]
    syms = read_rtxt(rtxt)
    names = {}
    for (t, n) in syms:
        names.setdefault(n, set()).add(t)
    # the code's R packages and the names it uses
    used, pkgs, own_r = set(), set(), set()
    tok = re.compile(r'\b(' + '|'.join(TYPES) + r')\.(\w+)')
    for d, path in sources(src_dirs):
        text = open(path, encoding='utf-8', errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        pkg = m.group(1) if m else ''
        base = os.path.basename(path)
        if base in ('R.java', 'R.kt') or base.startswith('R$'):
            if 'pending' not in d and 'other' not in d:
                own_r.add(pkg)
        for t, n in tok.findall(text):
            if (t, n) in syms:
                used.add((t, n))
            if t == 'styleable':
                used.update((t, x) for x in names if x.startswith(n + '_') and (t, x) in syms)
        if re.search(r'(?<![\w.])R\.(' + '|'.join(TYPES) + r')\b', text):
            pkgs.add(pkg)
        for q in re.findall(r'\b([a-z][\w]*(?:\.[a-z_][\w]*)+)\.R\b', text):
            pkgs.add(q)
    # styleable arrays pull their index constants and vice versa
    for t, n in list(used):
        if t == 'styleable' and '_' in n and ('styleable', n.rsplit('_', 1)[0]) in syms:
            used.add(('styleable', n.rsplit('_', 1)[0]))
    pkgs.add(app_pkg)
    lib_pkgs = {}
    for line in open(rsyms):
        g, a, v, scope, path = line.strip().split(':', 4)
        man = open(os.path.join(path, 'AndroidManifest.xml'), encoding='utf-8').read()
        lp = re.search(r'package="([^"]+)"', man).group(1)
        keys = {(t, n) for _, t, n, *_ in (l.split(' ', 3) for l in open(os.path.join(path, 'R.txt')) if l.strip())}
        lib_pkgs.setdefault(lp, set()).update(k for k in keys if k in syms)
    for lp, keys in lib_pkgs.items():
        if lp not in own_r:
            write_r(out, lp, syms, keys)
    count = 0
    for p in sorted(pkgs - set(lib_pkgs) - own_r):
        if p.startswith(('android.', 'java.', 'kotlin.')) or p == 'android':
            continue
        write_r(out, p, syms, used)
        count += 1
    d = os.path.join(out, *app_pkg.split('.'))
    with open(os.path.join(d, 'BuildConfig.java'), 'w') as f:
        f.write(f'package {app_pkg};\n\npublic final class BuildConfig {{\n'
                '  public static final boolean DEBUG = true;\n'
                f'  public static final String APPLICATION_ID = "{app_pkg}";\n'
                '  public static final String BUILD_TYPE = "debug";\n'
                f'  public static final int VERSION_CODE = {os.environ.get("VERSION_CODE", "1")};\n'
                f'  public static final String VERSION_NAME = "{os.environ.get("VERSION_NAME", "1.0")}";\n}}\n')
    print(f'android_rgen: R for {len(lib_pkgs)} library packages and {count} app packages '
          f'({len(used)} symbols the code names)')


if __name__ == '__main__':
    main()
