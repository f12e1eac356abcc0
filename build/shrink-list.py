# Rebuilds build/not-compiled.txt: tries to compile every file of src/main/java, lists the files the
# compilers report errors in, and repeats without them until the rest compiles. Run: python3 build/shrink-list.py
import re, subprocess, sys
LIST = 'build/not-compiled.txt'
ERR = re.compile(r'(?:file://)?\S*?/build-src/(\S+?\.(?:kt|java))')
out = set()
while True:
    open(LIST, 'w').write(''.join(f + '\n' for f in sorted(out)))
    run = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'] + sys.argv[1:], capture_output=True, text=True)
    if run.returncode == 0:
        break
    bad = {m.group(1) for line in run.stdout.splitlines() + run.stderr.splitlines()
           if ('ERROR' in line or line.startswith('e:')) for m in [ERR.search(line)] if m}
    if not bad - out:
        sys.exit('compile fails without errors in a source file:\n' + run.stdout[-3000:] + run.stderr[-3000:])
    out |= bad
    print(f'{len(bad)} files with errors, {len(out)} out in all', flush=True)
print(f'{len(out)} files out of the build')
