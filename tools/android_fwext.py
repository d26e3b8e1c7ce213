#!/usr/bin/env python3
"""Builds build/android/fwext/fw-ext.apk: the public framework resources of API 30-35 that Debian's API-29
framework-res.apk lacks, with their real ids (read from android.R in the android-all jar), as package
`android` (id 0x01). aapt2 links with `-I fw-ext.apk -I framework-res.apk` (fw-ext first), so libraries that use
API 30+ attributes such as android:lStar link; at run time Robolectric's own framework has the same ids.
Usage: android_fwext.py <android-all.jar>
"""
import os, re, subprocess, sys

FW = '/usr/share/android-framework-res/framework-res.apk'
OUT = 'build/android/fwext'
TYPES = ['attr', 'bool', 'color', 'dimen', 'drawable', 'id', 'integer', 'string', 'style', 'array', 'fraction',
         'layout', 'anim', 'animator', 'interpolator', 'mipmap', 'plurals', 'raw', 'transition', 'xml']
# formats of API 30+ attrs that libraries set by value; the rest take any plain value
ATTR_FORMATS = {'lStar': 'float', 'windowSplashScreenBehavior': 'enum:icon_preferred=1',
                'windowSplashScreenAnimationDuration': 'integer', 'fontVariationSettings': 'string',
                'textFontWeight': 'integer', 'lineBreakStyle': 'enum:none=0|loose=1|normal=2|strict=3',
                'lineBreakWordStyle': 'enum:none=0|phrase=1', 'preferKeepClear': 'boolean',
                'autoHandwritingEnabled': 'boolean', 'enableOnBackInvokedCallback': 'boolean',
                'allowClearTextPasswordOnTap': 'boolean'}
ANY = 'reference|string|integer|boolean|color|float|dimension|fraction'


def fw29():
    out = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
    have, counts = set(), {}
    for m in re.finditer(r'spec resource 0x01(..)(....) android:(\w+)/(\S+): flags=0x(\w+)', out):
        t, name = m.group(3), m.group(4)
        counts[t] = max(counts.get(t, 0), int(m.group(2), 16) + 1)
        have.add((t, name))
    return have, counts


def r35(jar):
    res = {}
    for t in TYPES:
        out = subprocess.run(['javap', '-constants', '-cp', jar, f'android.R${t}'], capture_output=True,
                             text=True).stdout
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out):
            v = int(m.group(2)) & 0xffffffff
            if v >> 24 == 1:
                res[(t, m.group(1))] = v
    return res


def value(t, name, fmt='integer'):
    if t == 'attr':
        if fmt.startswith('enum:'):
            return f'<attr name="{name}">' + ''.join(f'<enum name="{e.split("=")[0]}" value="{e.split("=")[1]}"/>'
                                                     for e in fmt[5:].split('|')) + '</attr>'
        return f'<attr name="{name}" format="{fmt}"/>'
    return {'style': f'<style name="{name}" parent=""/>', 'id': f'<item type="id" name="{name}"/>',
            'bool': f'<bool name="{name}">false</bool>', 'color': f'<item type="color" name="{name}">#00000000</item>',
            'drawable': f'<item type="drawable" name="{name}">#00000000</item>',
            'dimen': f'<dimen name="{name}">0dp</dimen>', 'integer': f'<integer name="{name}">0</integer>',
            'string': f'<string name="{name}">{name}</string>', 'array': f'<array name="{name}"/>'}.get(t)


def main():
    jar = sys.argv[1]
    have, counts = fw29()
    new = {k: v for k, v in r35(jar).items() if k not in have and k[1].split('_')[0] != ''}
    os.makedirs(f'{OUT}/res/values', exist_ok=True)
    vals, pub = [], []
    for (t, n), v in sorted(new.items(), key=lambda x: x[1]):
        name = n.replace('_', '.') if t == 'style' else n
        pub.append(f'<public type="{t}" name="{name}" id="0x{v:08x}"/>')
        v = value(t, name, ATTR_FORMATS.get(n, ANY))
        if v:
            vals.append(v)
        else:
            pub.pop()
    # pad each declared type up to the API-29 entry count (aapt takes a type's size from the first -I)
    declared = {p.split('"')[1] for p in pub}
    for t in declared:
        top = max(new[k] for k in new if k[0] == t) & 0xffff
        if top + 1 < counts.get(t, 0):
            type_id = next(new[k] for k in new if k[0] == t) & 0x00ff0000
            pub.append(f'<public type="{t}" name="fwext_pad_{t}" id="0x{0x01000000 | type_id | (counts[t] - 1):08x}"/>')
            vals.append(value(t, f'fwext_pad_{t}'))
    with open(f'{OUT}/res/values/values.xml', 'w') as f:
        f.write('<resources>\n' + '\n'.join(vals) + '\n</resources>\n')
    with open(f'{OUT}/res/values/public.xml', 'w') as f:
        f.write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
    with open(f'{OUT}/AndroidManifest.xml', 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    r = subprocess.run(['aapt', 'package', '-f', '-x', '-M', f'{OUT}/AndroidManifest.xml', '-S', f'{OUT}/res',
                        '-F', f'{OUT}/fw-ext.apk'], capture_output=True, text=True)
    if r.returncode:
        sys.exit('android_fwext: ' + r.stderr[-3000:])
    print(f'android_fwext: {len(new)} API 30-35 framework resources -> {OUT}/fw-ext.apk')


if __name__ == '__main__':
    main()
