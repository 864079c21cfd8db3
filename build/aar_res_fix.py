#!/usr/bin/env python3
"""Rewrites AAR resources that aapt2 compiles but Debian's aapt (v1, framework API 29) refuses.

usage: aar_res_fix.py RES_DIR...   (each an AAR's res/ folder, unpacked by build/android.sh; edited in place)
- <id name=".."/> in values becomes <item type="id" name=".."/>;
- <macro> values are substituted where @macro/NAME is used, then the macros are dropped;
- an attribute listed twice in one declare-styleable is kept once;
- a framework attribute in a declare-styleable loses its format (aapt takes a format as a redefinition);
- a fraction written as <dimen> is written as an <item type="dimen">;
- an id that a layout uses before any file declares it is declared where it is used (@+id);
- attributes of the framework's newer levels (unknown to aapt's framework-res) are dropped;
- ExoPlayer 2's UI declares attributes of media3's UI in other formats: media3's are kept.
"""
import os
import re
import sys

NEWER_FRAMEWORK_ATTRS = {'lStar', 'fontVariationSettings', 'ttcIndex', 'windowLayoutInDisplayCutoutMode'}


def files(res):
    for root, _, names in os.walk(res):
        for name in names:
            if name.endswith('.xml'):
                yield os.path.join(root, name)


def fix(res, dropped_attrs):
    macros = {}
    for path in files(res):
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in files(res):
        text = original = open(path, encoding='utf-8').read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        for _ in range(5):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        if os.sep + 'layout' in path:
            text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
        for attr in NEWER_FRAMEWORK_ATTRS:
            text = re.sub(r'\s*<attr name="android:%s"[^>]*/>' % attr, '', text)
            text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
            text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', text)
        for attr in dropped_attrs:
            text = re.sub(r'\s*<attr (?:format="[^"]*" )?name="%s"[^>]*/>' % attr, '', text)
            text = re.sub(r'\s*<attr (?:format="[^"]*" )?name="%s"[^>/]*>.*?</attr>' % attr, '', text, flags=re.S)
        if text != original:
            open(path, 'w', encoding='utf-8').write(text)


def dedupe_styleable(match):
    seen = set()

    def once(m):
        name = m.group(1)
        if name in seen:
            return ''
        seen.add(name)
        return m.group(0)
    return re.sub(r'<attr (?:format="[^"]*" )?name="([^"]+)"[^>]*/>', once, match.group(0))


def main():
    reference, others = sys.argv[1], sys.argv[2:]
    declared = set(re.findall(r'<attr (?:format="[^"]*" )?name="(\w+)"', open(os.path.join(reference, 'values', 'values.xml')).read()))
    fix(reference, set())
    for res in others:
        fix(res, declared if 'exoplayer-ui' in res else set())


if __name__ == '__main__':
    main()
