# Copies src/main/java to target/build-src, less the files that build/not-compiled.txt lists.
# Arguments: the destination folder; comma-separated path prefixes (relative to src/main/java) of listed files to compile anyway.
import os, shutil, sys
src, dst = 'src/main/java', sys.argv[1]
tries = [t.strip() for t in (sys.argv[2] if len(sys.argv) > 2 else '').split(',') if t.strip()]
out = set()
for line in open('build/not-compiled.txt'):
    line = line.split('#')[0].strip()
    if line and not any(line.startswith(t) for t in tries):
        out.add(line)
shutil.rmtree(dst, ignore_errors=True)
n = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in out:
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))
        n += 1
print(f'copy-sources: {n} files to compile, {len(out)} left out (build/not-compiled.txt)')
