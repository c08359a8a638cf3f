# Landing helper: finds the files out of the build lists that compile with them (try all, drop the ones
# with errors, repeat until the build passes); the result is /tmp/fp/ok.txt. Run from anywhere: python3 build/fixpoint.py
import subprocess, re, os, sys, time
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')); os.makedirs('/tmp/fp', exist_ok=True)
lists = set()
for f in os.listdir('build/files'):
    lists |= {l.strip() for l in open('build/files/'+f) if l.strip()}
allsrc = subprocess.run("cd src/main/java && find . -name '*.java' -o -name '*.kt'", shell=True, capture_output=True, text=True).stdout.split()
allsrc = {p[2:] for p in allsrc}
cand = sorted(f for f in allsrc - lists if not re.search(r'\.\d+\.kt$', f))
skip = set(open('/tmp/fp/skip.txt').read().split()) if os.path.exists('/tmp/fp/skip.txt') else set()
cand = [f for f in cand if f not in skip]
print('candidates', len(cand), flush=True)
it = 0
dropped = set()
def current():
    a = subprocess.run("cd src/main/java && find . -name '*.java' -o -name '*.kt'", shell=True, capture_output=True, text=True).stdout.split()
    return {p[2:] for p in a if not re.search(r'\.\d+\.kt$', p)} - lists - skip
while True:
    it += 1
    new = current() - set(cand) - dropped
    if new and it <= int(os.environ.get("FREEZE", "99")): print('new files', sorted(new), flush=True); cand = sorted(set(cand) | new)
    cand = [f for f in cand if os.path.exists('src/main/java/' + f)]
    open('/tmp/fp/try.txt', 'w').write('\n'.join(cand) + '\n')
    t = time.time()
    r = subprocess.run('mvn -o -q -B -DbuildDir=/tmp/b-fp -DextraFiles=/tmp/fp/try.txt compile', shell=True, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open('/tmp/fp/log%d.txt' % it, 'w').write(log)
    if r.returncode == 0:
        print('iteration', it, 'OK', len(cand), 'files', flush=True)
        open('/tmp/fp/ok.txt', 'w').write('\n'.join(cand) + '\n')
        break
    bad = set(re.findall(r'/tmp/b-fp/build-src/(\S+?\.(?:java|kt))', log))
    badc = bad & set(cand)
    print('iteration', it, '%.0fs' % (time.time() - t), 'errors in', len(bad), 'files,', len(badc), 'candidates dropped', flush=True)
    if not badc:
        print('errors outside candidates:', sorted(bad)[:20]); print(log[-3000:])
        if it > 40: sys.exit(1)
        time.sleep(60); continue
    dropped |= badc
    cand = [f for f in cand if f not in badc]
