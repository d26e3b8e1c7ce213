#!/usr/bin/env python3
"""Resolves the Android libraries listed in android-deps/pom.xml the way Gradle does (highest requested
version wins, POM dependencyManagement entries act as constraints, forced versions win over all) and writes
build/android/lock.txt: one line `group:artifact:version:type:scope` (type aar, jar or pom = no file;
scope compile or test).

POMs are fetched over HTTP from the Maven repository (env ANDROID_MAVEN_URL, default Maven Central) into the
local Maven repository (argument --repo), so that later runs work offline.
"""
import argparse, collections, concurrent.futures, os, re, sys, urllib.request
import xml.etree.ElementTree as ET

URL = os.environ.get('ANDROID_MAVEN_URL', 'https://repo.maven.apache.org/maven2').rstrip('/')
SKIP_SCOPES = {'test', 'provided', 'system', 'import'}


def strip_ns(root):
    for el in root.iter():
        if isinstance(el.tag, str) and '}' in el.tag:
            el.tag = el.tag.split('}', 1)[1]
    return root


def txt(el, path, default=None):
    if el is None:
        return default
    x = el.find(path)
    return x.text.strip() if x is not None and x.text else default


# ---- versions -------------------------------------------------------------------------------------------------
QUAL = {'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3, 'rc': 4, 'cr': 4, 'snapshot': 5, '': 6,
        'ga': 6, 'final': 6, 'release': 6, 'sp': 7}


def vkey(v):
    parts = re.findall(r'\d+|[a-zA-Z]+', v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ''))
        else:
            q = p.lower()
            key.append((1, QUAL[q], '') if q in QUAL else (1, 8, q))
    while key and key[-1][0] == 2 and key[-1][1] == 0:
        key.pop()
    return key


def vmax(vs):
    return max(vs, key=vkey)


def spec_version(spec):
    """Version asked by a dependency: exact ranges and ranges count as their lower bound."""
    spec = spec.strip()
    if spec[:1] in '[(':
        inner = spec.strip('[]()')
        lo = inner.split(',')[0].strip()
        return lo or inner.split(',')[-1].strip()
    return spec


# ---- POM loading ----------------------------------------------------------------------------------------------
class Repo:
    def __init__(self, base):
        self.base = base
        self.raw = {}

    def path(self, g, a, v, ext):
        return os.path.join(self.base, *g.split('.'), a, v, f'{a}-{v}.{ext}')

    def fetch(self, g, a, v, ext='pom'):
        p = self.path(g, a, v, ext)
        if os.path.exists(p) and os.path.getsize(p) > 0:
            return p
        url = f"{URL}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
        try:
            with urllib.request.urlopen(url, timeout=120) as r:
                data = r.read()
        except Exception:
            return None
        os.makedirs(os.path.dirname(p), exist_ok=True)
        tmp = p + '.part'
        with open(tmp, 'wb') as f:
            f.write(data)
        os.replace(tmp, p)
        return p

    def prefetch(self, gavs):
        todo = [x for x in set(gavs) if x not in self.raw]
        with concurrent.futures.ThreadPoolExecutor(16) as ex:
            list(ex.map(lambda x: self.fetch(*x), todo))

    def pom(self, g, a, v):
        k = (g, a, v)
        if k not in self.raw:
            p = self.fetch(g, a, v)
            self.raw[k] = strip_ns(ET.parse(p).getroot()) if p else None
        return self.raw[k]


class Model:
    """Effective POM: properties, dependencyManagement, dependencies (parents and imported BOMs applied)."""
    cache = {}

    def __init__(self, repo, g, a, v):
        self.g, self.a, self.v = g, a, v
        root = repo.pom(g, a, v)
        if root is None:
            raise KeyError(f'{g}:{a}:{v}')
        self.packaging = txt(root, 'packaging', 'jar')
        parent = root.find('parent')
        self.props, self.dm, deps = {}, {}, []
        if parent is not None:
            pm = Model.get(repo, txt(parent, 'groupId'), txt(parent, 'artifactId'), txt(parent, 'version'))
            self.props.update(pm.props)
            self.dm.update(pm.dm)
            deps.extend(pm.deps_raw)
        self.props.update({'project.version': v, 'version': v, 'pom.version': v, 'project.groupId': g,
                           'project.artifactId': a, 'groupId': g})
        if parent is not None:
            self.props['project.parent.version'] = txt(parent, 'version')
            self.props['project.parent.groupId'] = txt(parent, 'groupId')
        for p in root.findall('properties/*'):
            self.props[p.tag] = (p.text or '').strip()
        imports = []
        for d in root.findall('dependencyManagement/dependencies/dependency'):
            dd = self.dep(d)
            if dd['scope'] == 'import':
                imports.append(dd)
            elif dd['version']:
                self.dm[(dd['g'], dd['a'])] = dd['version']
        for dd in imports:
            try:
                bom = Model.get(repo, dd['g'], dd['a'], spec_version(dd['version']))
                for k, val in bom.dm.items():
                    self.dm.setdefault(k, val)
            except KeyError:
                pass
        own = [self.dep(d) for d in root.findall('dependencies/dependency')]
        self.deps_raw = deps + own
        self.deps = []
        for d in self.deps_raw:
            d = dict(d, g=self.sub(d['g']), a=self.sub(d['a']))
            ver = d['version'] or self.dm.get((d['g'], d['a']))
            if not ver:
                continue
            d['version'] = spec_version(self.sub(ver))
            self.deps.append(d)
        self.dm = {k: spec_version(self.sub(val)) for k, val in self.dm.items()}
        kids = {x['a'] for x in self.deps if x['g'] == g}
        self.kmp_root = (a + '-android') in kids or (a + '-jvm') in kids

    def sub(self, s, depth=0):
        if s is None or '${' not in s or depth > 10:
            return s
        return self.sub(re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s), depth + 1)

    def dep(self, d):
        return {'g': self.sub(txt(d, 'groupId')), 'a': self.sub(txt(d, 'artifactId')),
                'version': self.sub(txt(d, 'version')), 'scope': txt(d, 'scope', 'compile'),
                'type': txt(d, 'type'), 'optional': txt(d, 'optional', 'false') == 'true',
                'excl': {(txt(e, 'groupId'), txt(e, 'artifactId')) for e in d.findall('exclusions/exclusion')}}

    @classmethod
    def get(cls, repo, g, a, v):
        k = (g, a, v)
        if k not in cls.cache:
            cls.cache[k] = Model(repo, g, a, v)
        return cls.cache[k]


def excluded(excl, g, a):
    return (g, a) in excl or ('*', '*') in excl or (g, '*') in excl


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--deps', default='android-deps/pom.xml')
    ap.add_argument('--repo', default=os.path.expanduser('~/.m2/repository'))
    ap.add_argument('--out', default='build/android/lock.txt')
    args = ap.parse_args()
    repo = Repo(args.repo)
    spec = strip_ns(ET.parse(args.deps).getroot())
    forced = {(txt(d, 'groupId'), txt(d, 'artifactId')): txt(d, 'version')
              for d in spec.findall('dependencyManagement/dependencies/dependency')}
    roots = [{'g': txt(d, 'groupId'), 'a': txt(d, 'artifactId'), 'version': txt(d, 'version'),
              'scope': txt(d, 'scope', 'compile'),
              'excl': {(txt(e, 'groupId'), txt(e, 'artifactId')) for e in d.findall('exclusions/exclusion')}}
             for d in spec.findall('dependencies/dependency')]
    requested = collections.defaultdict(set)
    why = collections.defaultdict(set)   # (ga, version) -> who asked
    for r in roots:
        requested[(r['g'], r['a'])].add(r['version'])
    selected = {}
    for it in range(50):
        sel = {ga: forced.get(ga) or vmax(vs) for ga, vs in requested.items()}
        # breadth-first walk with the current selection; wave by wave so POMs download in parallel
        reached = {}     # ga -> scope ('compile' wins over 'test')
        excl_of = {}     # ga -> exclusions on the paths that reach it (intersection)
        constraints = []
        edges = set()
        wave = [(r['g'], r['a'], 'test' if r['scope'] == 'test' else 'compile', frozenset(r['excl'])) for r in roots]
        while wave:
            repo.prefetch([(g, a, sel[(g, a)]) for g, a, _, _ in wave])
            nxt = []
            for g, a, scope, excl in wave:
                ga = (g, a)
                old_scope, old_excl = reached.get(ga), excl_of.get(ga)
                new_excl = excl if old_excl is None else (old_excl & excl)
                new_scope = 'compile' if 'compile' in (scope, old_scope) else 'test'
                if old_scope == new_scope and old_excl == new_excl:
                    continue
                reached[ga], excl_of[ga] = new_scope, new_excl
                try:
                    m = Model.get(repo, g, a, sel[ga])
                except KeyError:
                    continue
                constraints.extend(m.dm.items())
                for d in m.deps:
                    if d['scope'] in SKIP_SCOPES or d['optional'] or excluded(new_excl, d['g'], d['a']):
                        continue
                    dga = (d['g'], d['a'])
                    requested[dga].add(d['version'])
                    why[(dga, d['version'])].add(f'{g}:{a}:{sel[ga]}')
                    if dga not in sel:
                        sel[dga] = forced.get(dga) or d['version']
                    edges.add((ga, dga))
                    nxt.append((d['g'], d['a'], new_scope, frozenset(new_excl | d['excl'])))
            wave = nxt
        for (g, a), v in constraints:
            for ga in ((g, a), (g, a + '-android'), (g, a + '-jvm')):
                if ga in reached:
                    requested[ga].add(v)
                    why[(ga, v)].add('a constraint')
        new = {ga: forced.get(ga) or vmax(requested[ga]) for ga in reached}
        if new == selected:
            break
        selected = new
    else:
        sys.exit('android_resolve: no fixed point after 50 rounds')
    missing, lines = [], []
    for ga in sorted(selected):
        g, a = ga
        v = selected[ga]
        try:
            m = Model.get(repo, g, a, v)
        except KeyError:
            missing.append(f'{g}:{a}:{v} (versions asked: {sorted(requested[ga], key=vkey)}; {v} asked by '
                           f'{sorted(why[(ga, v)])[:4]}; all: { {x: sorted(why[(ga, x)])[:3] for x in requested[ga]} })')
            continue
        typ = 'pom' if m.kmp_root or m.packaging == 'pom' else ('aar' if m.packaging == 'aar' else 'jar')
        lines.append(f'{g}:{a}:{v}:{typ}:{reached[ga]}')
    if missing:
        sys.exit('android_resolve: not in the repository; force another version in android-deps/pom.xml:\n  '
                 + '\n  '.join(missing))
    os.makedirs(os.path.dirname(args.out), exist_ok=True)
    with open(args.out, 'w') as f:
        f.write('\n'.join(lines) + '\n')
    with open(os.path.join(os.path.dirname(args.out), 'edges.txt'), 'w') as f:
        f.write(''.join(f'{a[0]}:{a[1]} {b[0]}:{b[1]}\n' for a, b in sorted(edges) if a in selected and b in selected))
    print(f'android_resolve: {len(lines)} artifacts -> {args.out}')


if __name__ == '__main__':
    main()
