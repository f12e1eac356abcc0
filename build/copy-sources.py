# Copies src/main/java to target/build-src, less the files that build/not-compiled.txt (or $NOT_COMPILED) lists.
# Arguments: the destination folder; comma-separated path prefixes (relative to src/main/java) of listed files to compile anyway.
import os, shutil, sys
src, dst = 'src/main/java', sys.argv[1]
tries = [t.strip() for t in (sys.argv[2] if len(sys.argv) > 2 else '').split(',') if t.strip()]
out = set()
for line in open(os.environ.get('NOT_COMPILED') or 'build/not-compiled.txt'):
    line = line.split('#')[0].strip()
    if line and not any(line.startswith(t) for t in tries):
        out.add(line)

def copy(src, dst, out):
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst, exist_ok=True)
    n = 0
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in out:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))
            n += 1
    return n
# lines 'test:PATH' name tests (relative to src/test/java) whose classes under test are not in the build yet
tests = {o[5:] for o in out if o.startswith('test:')}
n = copy(src, dst, out)
t = copy('src/test/java', os.path.join(os.path.dirname(dst), 'build-test'), tests)
print(f'copy-sources: {n} files to compile, {len(out) - len(tests)} left out; {t} test files, {len(tests)} left out (build/not-compiled.txt)')
