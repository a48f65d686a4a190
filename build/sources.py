#!/usr/bin/env python3
"""Mirrors the sources the build compiles into one tree of symbolic links:
src/main/java and stubs/android, less every path that build/left-out.txt names
(a line's first field is a file, a folder when it ends in '/', or a pattern with '*'; '#' starts a comment).
usage: sources.py <out dir> | sources.py --readme (writes the list into README.md)"""
import fnmatch, os, shutil, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = sys.argv[1]
left_out, readme = [], []
for line in open(os.path.join(root, 'build', 'left-out.txt'), encoding='utf-8'):
    field, _, why = line.partition('#')
    if field.strip():
        left_out.append(field.strip())
        readme.append(f'- `{field.strip()}`: {why.strip()}')
    elif line.startswith('# ') and line.rstrip().endswith(':'):
        readme.append(f'\n{line[2:].strip()}')

if out == '--readme':
    path = os.path.join(root, 'README.md')
    text = open(path, encoding='utf-8').read()
    head, rest = text.split('<!-- left-out -->', 1)
    tail = rest.split('<!-- /left-out -->', 1)[1]
    body = '\n'.join(readme).strip('\n')
    open(path, 'w', encoding='utf-8').write(f'{head}<!-- left-out -->\n{body}\n<!-- /left-out -->{tail}')
    sys.exit(0)


def is_left_out(rel):
    return any(rel == p or (p.endswith('/') and rel.startswith(p)) or fnmatch.fnmatch(rel, p) for p in left_out)


shutil.rmtree(out, ignore_errors=True)
count = 0
for top in ('src/main/java', 'stubs/android'):
    base = os.path.join(root, top)
    for dirpath, _, files in os.walk(base):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, root)
            if is_left_out(rel):
                continue
            dest = os.path.join(out, os.path.relpath(path, base))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
            count += 1
print(f'sources.py: {count} files to compile')
