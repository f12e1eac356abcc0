# Rebuilds the list of files that do not compile: tries to compile the files, lists those the compilers
# report errors in, and repeats without them until the rest compiles.
#   python3 build/shrink-list.py                    every file of src/main/java, into build/not-compiled.txt
#   python3 build/shrink-list.py --only app/vibes/,emoji/ --list /tmp/my-list.txt -Dbuild.dir=/tmp/my-target
#       only the listed files under those prefixes are tried; the result goes to a list of one's own
# Other arguments go to Maven.
import os, re, subprocess, sys
args, only, lst = sys.argv[1:], None, 'build/not-compiled.txt'
if '--only' in args:
    i = args.index('--only'); only = [p for p in args[i + 1].split(',') if p]; del args[i:i + 2]
if '--list' in args:
    i = args.index('--list'); lst = args[i + 1]; del args[i:i + 2]
if any(a.startswith('--') for a in args):
    sys.exit('usage: shrink-list.py [--only PREFIXES] [--list FILE] [-Dname=value ...]')
ERR = re.compile(r'(?:file://)?\S*?/build-src/(\S+?\.(?:kt|java))')
lines = [l.strip() for l in open('build/not-compiled.txt') if l.strip() and not l.startswith('#')]
base = {l.split('#')[0].strip() for l in lines}
# a line ending in '# twin' names one of two files with the same full name: it stays out, and the other is tried
twins = {l.split('#')[0].strip() for l in lines if l.endswith('# twin')}
out = {f for f in base if not any(f.startswith(p) for p in only)} if only else set()
out |= {f for f in base if f.startswith('test:')} | twins  # tests are not tried here: their lines stay
env = dict(os.environ, NOT_COMPILED=os.path.abspath(lst))
env.setdefault('MAVEN_OPTS', '-Xmx4g')
retried = False
while True:
    open(lst, 'w').write(''.join(f + (' # twin' if f in twins else '') + '\n' for f in sorted(out)))
    run = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'] + args, capture_output=True, text=True, env=env)
    if run.returncode == 0:
        break
    bad = {m.group(1) for line in run.stdout.splitlines() + run.stderr.splitlines()
           if ('ERROR' in line or line.startswith('e:')) for m in [ERR.search(line)] if m}
    if not bad - out and not retried:
        retried = True  # a compiler that fails without naming a file is tried once more
        continue
    retried = False
    if not bad - out:
        sys.exit('compile fails without errors in a source file:\n' + run.stdout[-3000:] + run.stderr[-3000:])
    out |= bad
    print(f'{len(bad)} files with errors, {len(out)} out in all', flush=True)
print(f'{len(out)} files out of the build; taken off: {len(base - out)}; newly out: {len(out - base)}')
for f in sorted(base - out):
    print('  off:', f)
for f in sorted(out - base):
    print('  out:', f)
