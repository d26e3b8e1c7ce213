#!/usr/bin/env python3
"""Rewrites resource syntax that Debian's aapt2 (2.19) does not know in a freshly unpacked library res/ dir:
<macro> definitions are dropped and every @macro/name is replaced by its value (kept in build/android/macros.json
for libraries unpacked later).
Usage: android_resfilter.py <res dir>
"""
import json, os, re, sys

res = sys.argv[1]
store = 'build/android/macros.json'
macros = json.load(open(store)) if os.path.exists(store) else {}
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {p: open(p, encoding='utf-8').read() for p in files}
for p, t in texts.items():
    for name, val in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
        macros[name] = val.strip()
for p, t in texts.items():
    n = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
    for _ in range(5):
        n = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), n)
    if n != t:
        with open(p, 'w', encoding='utf-8') as f:
            f.write(n)
json.dump(macros, open(store, 'w'))
