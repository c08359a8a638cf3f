# Removes one nested class (such as "drawable") from a generated R.java.
import re, sys
path, name = sys.argv[1], sys.argv[2]
src = open(path).read()
src = re.sub(r'\n    public static final class %s \{.*?\n    \}\n' % re.escape(name), '\n', src, flags=re.S)
open(path, 'w').write(src)
