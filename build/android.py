#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Maven resolves the AARs but puts none on a class path. This script:
0. stages src/main/java less the files listed in build/excluded.txt into target/staged-src
   (the files join the build as they compile);
1. unzips each AAR of target/aar/main (and those only in target/aar/test) and puts its classes.jar
   and libs/*.jar into target/classes (target/test-classes for the test ones);
2. rewrites each AAR's res/ into a form Debian's aapt reads;
3. runs aapt once over the app's and the libraries' resources: R.java for every package
   (target/generated-sources/r) and the resource apk Robolectric loads (target/resources.ap_).
Usage: android.py PROJECT_DIR TARGET_DIR EXCLUDED_LIST
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

root, target, excluded_list = (os.path.abspath(a) for a in sys.argv[1:4])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.talvilia.arqle.pdfeditor']


def unzip_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n.endswith('module-info.class'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(n) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def unpack(aar, dest_classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, 'aar-unpacked', name)
    if not os.path.isdir(out):
        tmp = out + '.tmp'
        shutil.rmtree(tmp, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(tmp)
        os.rename(tmp, out)
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    for jar in jars:
        if os.path.isfile(jar):
            unzip_jar(jar, dest_classes)
    return out


# --- resource rewrites for Debian's aapt -------------------------------------------------------
VDIR = re.compile(r'-v(\d+)$')


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)

    def styleable(m):
        seen = set()

        def attr(a):
            tag = a.group(0)
            name = re.search(r'\bname="([^"]+)"', tag).group(1)
            if name in seen and tag.endswith('/>'):
                return ''
            seen.add(name)
            if name.startswith('android:'):
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
            return tag
        return re.sub(r'<attr\b[^>]*>', attr, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def fix_other(text):
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    return re.sub(r'"@id/', '"@+id/', text)


def rewrite_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        with open(f, encoding='utf-8') as h:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', h.read()))

    def inline(text):
        return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)].strip(), text)
    for d in sorted(os.listdir(src)):
        m = VDIR.search(d)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, d))
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
            if f.endswith('.xml'):
                with open(s, encoding='utf-8') as h:
                    text = inline(h.read())
                text = fix_values(text) if d.startswith('values') else fix_other(text)
                with open(t, 'w', encoding='utf-8') as h:
                    h.write(text)
            else:
                shutil.copyfile(s, t)


def manifest_package(path):
    with open(path, encoding='utf-8') as h:
        return re.search(r'package="([^"]+)"', h.read()).group(1)


def stage_sources():
    src = os.path.join(root, 'src', 'main', 'java')
    staged = os.path.join(target, 'staged-src')
    with open(excluded_list, encoding='utf-8') as h:
        excluded = {l.strip() for l in h if l.strip()}
    shutil.rmtree(staged, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel not in excluded:
                os.makedirs(os.path.join(staged, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(staged, rel))


def main():
    stage_sources()
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(target, 'aar', 'main', '*.aar')))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aar', 'test', '*.aar')))
                 if os.path.basename(a) not in names]
    libs = [unpack(a, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, test_classes)

    res_dirs, packages = [], []
    for lib in libs:
        res = os.path.join(lib, 'res')
        rtxt = os.path.join(lib, 'R.txt')
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(manifest_package(os.path.join(lib, 'AndroidManifest.xml')))
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(target, 'aar-res', os.path.basename(lib))
            if not os.path.isdir(fixed):
                rewrite_res(res, fixed)
            res_dirs.append(fixed)

    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    app_res = os.path.join(root, 'src', 'main', 'res')
    assets = os.path.join(root, 'src', 'main', 'assets')
    stamp = hashlib.sha1(open(manifest, 'rb').read())
    for base in [app_res, assets] + res_dirs:
        for dirpath, _, files in sorted(os.walk(base)):
            for f in sorted(files):
                p = os.path.join(dirpath, f)
                stamp.update(('%s %d %d\n' % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
    stamp = stamp.hexdigest()
    gen = os.path.join(target, 'generated-sources', 'r')
    stamp_file = os.path.join(target, 'aapt.stamp')
    if os.path.isfile(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(gen):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(sorted(set(packages)) + APP_PACKAGES),
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    for rjava in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        with open(rjava, encoding='utf-8') as h:
            text = h.read()
        text = re.sub(r'/\*\*.*?\*/\s*', '', text, flags=re.S)
        m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar=%s;' % m.group(1))
        with open(rjava, 'w', encoding='utf-8') as h:
            h.write(text)
    with open(stamp_file, 'w') as h:
        h.write(stamp)


main()
