#!/usr/bin/env python3
"""Merges the libraries' manifests into the app's, as the Android build does: permissions, features and
the <application> components (providers, services, receivers, activities, meta-data) of every AAR, with
${applicationId} replaced; elements with the same android:name are merged (children joined); tools:node="remove"
in the app manifest drops the library element.
Usage: android_manifest.py <app manifest> <manifests.txt> <out>
"""
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
T = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', T[1:-1])


def key(el):
    return el.tag, el.get(A + 'name') or el.get(A + 'authorities') or ''


def merge(dst, src, removed):
    index = {key(c): c for c in dst}
    for c in src:
        k = key(c)
        if k in removed:
            continue
        if c.get(T + 'node') == 'remove':
            continue
        if k in index and k[1]:
            merge(index[k], c, removed)
        elif k not in index or not k[1]:
            if c.tag in ('uses-sdk',):
                continue
            dst.append(c)
            index[k] = c


def strip_tools(el):
    for e in el.iter():
        for a in [a for a in e.attrib if a.startswith(T)]:
            del e.attrib[a]


def main():
    app_path, lst, out = sys.argv[1:4]
    app = ET.parse(app_path).getroot()
    pkg = app.get('package')
    removed = {key(e) for e in app.iter() if e.get(T + 'node') == 'remove'}
    for e in [e for e in app.iter()]:
        for c in [c for c in e if c.get(T + 'node') == 'remove']:
            e.remove(c)
    application = app.find('application')
    for line in open(lst):
        path = line.strip().split(':', 4)[-1] + '/AndroidManifest.xml'
        text = open(path, encoding='utf-8').read().replace('${applicationId}', pkg)
        lib = ET.fromstring(text)
        lib_pkg = lib.get('package', '')
        for el in lib.iter():
            n = el.get(A + 'name')
            if n and n.startswith('.') and lib_pkg:
                el.set(A + 'name', lib_pkg + n)
        for c in lib:
            if c.tag == 'application':
                merge(application, c, removed)
            elif c.tag in ('uses-permission', 'permission', 'uses-feature', 'uses-permission-sdk-23'):
                merge(app, [c], removed)
    strip_tools(app)
    ET.ElementTree(app).write(out, encoding='utf-8', xml_declaration=True)


if __name__ == '__main__':
    main()
