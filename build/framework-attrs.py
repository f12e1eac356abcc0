# aapt v1 links against Android 10's framework-res.apk: an AAR whose resources name a framework attribute
# that came later (androidx.core 1.7+ declares android:lStar in ColorStateListItem) does not link. This
# keeps such an attribute as the library's own attribute of the same name, and gives the library's R the
# index name that its classes read (Styleable_android_NAME, an alias of Styleable_NAME).
#   python3 build/framework-attrs.py rewrite FRAMEWORK_RES RES_DIR   rewrites RES_DIR, prints the names kept
#   python3 build/framework-attrs.py alias R_DIR NAME...              adds the aliases to every R.java
import os, re, subprocess, sys

def framework_attrs(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))

def rewrite(apk, res):
    known = framework_attrs(apk)
    names = set()
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s = t = open(p, encoding='utf-8').read()
            if '/values' in p.replace(os.sep, '/'):
                def styleable(m):
                    body = m.group(0)
                    for n in re.findall(r'<attr name="android:(\w+)"\s*/>', body):
                        if n in known:
                            continue
                        names.add(n)
                        if re.search(r'<attr[^>]*name="%s"' % n, body):  # the library declares its own: one is enough
                            body = re.sub(r'\s*<attr name="android:%s"\s*/>' % n, '', body)
                        else:
                            body = body.replace('<attr name="android:%s"' % n,
                                                '<attr format="float|integer|boolean|color|dimension|reference|string|fraction" name="%s"' % n)
                    return body
                t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, t, flags=re.S)

                def item(m):
                    if m.group(1) in known:
                        return m.group(0)
                    names.add(m.group(1))
                    return '<item name="%s"' % m.group(1)
                t = re.sub(r'<item name="android:(\w+)"', item, t)
            else:
                def attr(m):  # an attribute of a newer platform in a layout or drawable: the old one ignores it
                    if m.group(1) in known:
                        return m.group(0)
                    return ''
                t = re.sub(r'\s+android:(\w+)="[^"]*"', attr, t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
    print('\n'.join(sorted(names)))

def alias(rdir, names):
    if not names:
        return
    line = re.compile(r'^(\s*public static (?:final )?int )(\w+)_(%s)(\s*=\s*[^;]+;)$' % '|'.join(names), re.M)
    for root, _, files in os.walk(rdir):
        for f in files:
            if f != 'R.java':
                continue
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            t = line.sub(lambda m: m.group(0) + '\n' + m.group(1) + m.group(2) + '_android_' + m.group(3) + m.group(4), s)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)

if __name__ == '__main__':
    if sys.argv[1] == 'rewrite':
        rewrite(sys.argv[2], sys.argv[3])
    else:
        alias(sys.argv[2], sys.argv[3:])
