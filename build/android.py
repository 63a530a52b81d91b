#!/usr/bin/env python3
"""Android build step, run by Maven at generate-sources (pom.xml, exec-maven-plugin).

1. Each AAR that maven-dependency-plugin copied to target/aar-files, unpacked under target/aars: its classes.jar (and libs/*.jar)
   go into target/classes, on the compile and test class path; its res/ goes to aapt, with the
   `<id name=".."/>` form that Debian's aapt1 rejects rewritten to `<item type="id" name=".."/>`.
2. target/public-res/values/public.xml pins every name that src/main/res defines to the id that the
   committed R.java gives it, since the code is compiled against that R.java.
3. aapt packages the resources into target/resources.ap_ (read by Robolectric through
   src/test/resources/com/android/tools/test_config.properties) and writes the R classes of the
   libraries' packages to target/generated-sources/r. The app's own R is the committed R.java.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
RES = os.path.join(ROOT, 'src', 'main', 'res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
R_JAVA = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'brateno', 'snake_land', 'R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.brateno.snake_land'
# androidx/activity/R$id.java in the tree is that package's R class
SKIP_R = {'androidx.activity', APP_PACKAGE}


def unpack_aars():
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    aars = os.path.join(T, 'aars')
    aar_files = os.path.join(T, 'aar-files')
    for aar in sorted(os.listdir(aar_files)) if os.path.isdir(aar_files) else []:
        d = os.path.join(aars, aar[:-len('.aar')])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(aar_files, aar)) as z:
                z.extractall(d)
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs'))]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith('.class'):
                            z.extract(member, classes)
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.isfile(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in SKIP_R and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            for dirpath, _, files in os.walk(res):
                for f in files:
                    if f.endswith('.xml'):
                        p = os.path.join(dirpath, f)
                        text = open(p, encoding='utf-8').read()
                        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                        if fixed != text:
                            open(p, 'w', encoding='utf-8').write(fixed)
            res_dirs.append(res)
    return res_dirs, packages


def committed_ids():
    ids, kind = [], None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+) = (0x7f[0-9a-fA-F]{6});', line)
        if m and kind != 'styleable':
            ids.append((kind, m.group(1), m.group(2)))
    return ids


def defined_names():
    names = set()
    for folder in os.listdir(RES) if os.path.isdir(RES) else []:
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(RES, folder)):
            if kind != 'values':
                names.add((kind, f.split('.')[0]))
                continue
            text = open(os.path.join(RES, folder, f), encoding='utf-8').read()
            for tag, attrs in re.findall(r'<(\w[\w-]*)\s([^>]*?)/?>', text):
                m = re.search(r'\bname="([^"]+)"', attrs)
                if not m:
                    continue
                t = re.search(r'\btype="([^"]+)"', attrs)
                kind2 = {'integer-array': 'array', 'string-array': 'array', 'item': t.group(1) if t else None,
                         'declare-styleable': None}.get(tag, tag)
                if kind2:
                    names.add((kind2, m.group(1).replace('.', '_')))
                    names.add((kind2, m.group(1)))
    return names


def write_public():
    defined = defined_names()
    out = os.path.join(T, 'public-res', 'values')
    os.makedirs(out, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for kind, name, value in committed_ids():
        real = name.replace('_', '.') if kind == 'style' else name
        if (kind, name) in defined:
            lines.append(f'  <public type="{kind}" name="{real}" id="{value}"/>')
    lines.append('</resources>')
    open(os.path.join(out, 'public.xml'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    res_dirs, packages = unpack_aars()
    write_public()
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
           '-S', RES, '-S', os.path.join(T, 'public-res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-F', os.path.join(T, 'resources.ap_'), '-J', gen,
            '--extra-packages', ':'.join(packages)]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if subprocess.call(cmd) != 0:
        sys.exit('aapt failed')
    shutil.rmtree(os.path.join(gen, *APP_PACKAGE.split('.')), ignore_errors=True)


if __name__ == '__main__':
    main()
