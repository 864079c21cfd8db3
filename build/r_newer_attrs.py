#!/usr/bin/env python3
"""Adds framework attributes of API > 29 (unknown to Debian's aapt) back into generated R.java styleables.

usage: r_newer_attrs.py R_JAVA_DIR   (edits every R.java under it in place)
Library code reads R.styleable.ColorStateListItem_android_lStar and FontFamilyFont_android_{ttcIndex,
fontVariationSettings}; aapt (framework-res of API 29) cannot declare them, so those fields are absent and
the first ColorStateList inflated from XML throws NoSuchFieldError. The framework ids are fixed (android.R.attr).
"""
import os, re, sys

NEWER = {  # styleable -> {framework attr name: id}
    'ColorStateListItem': {'lStar': 0x01010647},
    'FontFamilyFont': {'ttcIndex': 0x0101056f, 'fontVariationSettings': 0x01010570},
}

def fix(text):
    for sty, attrs in NEWER.items():
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % sty, text)
        if not m or all('int %s_android_%s =' % (sty, a) in text for a in attrs):
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        new = sorted(set(old) | set(attrs.values()))
        remap = {i: new.index(v) for i, v in enumerate(old)}
        body = '\n            ' + ', '.join('0x%08x' % v for v in new) + '\n        '
        text = text[:m.start()] + m.group(1) + body + m.group(3) + text[m.end():]
        text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % sty,
                      lambda f: '%s%d;' % (f.group(1), remap[int(f.group(2))]), text)
        adds = ''.join('        public static final int %s_android_%s = %d;\n' % (sty, a, new.index(v))
                       for a, v in attrs.items() if 'int %s_android_%s =' % (sty, a) not in text)
        end = text.index(m.group(3), m.start()) + len(m.group(3))
        text = text[:end] + '\n' + adds + text[end:]
    return text

for root, _, names in os.walk(sys.argv[1]):
    for n in names:
        if n == 'R.java':
            p = os.path.join(root, n); t = open(p, encoding='utf-8').read(); u = fix(t)
            if u != t:
                open(p, 'w', encoding='utf-8').write(u)
