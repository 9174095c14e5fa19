#!/usr/bin/env python3
"""Writes the resources that the fm-views part's code names (R.<type>.<name>) and that no resource
defines yet: values in res/values/*_fm_views.xml, one file each for layouts, drawables, anims, xml.
Layouts hold just the views the code looks up, with their ids and the view types the code casts to.
usage: tools/gen_res_fm_views.py PART_LIST   (run from the project root after one build, so that
target/aapt/r/com/belnonex/evmelix/R.java lists what exists)"""
import glob, os, re, sys, collections

SRC = 'src/main/java'
RES = 'src/main/res'
part = [l.strip() for l in open(sys.argv[1]) if l.strip()]
REF = re.compile(r'(?<![\w.])(?:com\.belnonex\.evmelix\.)?R\.(anim|array|attr|bool|color|dimen|drawable|id|integer|layout|'
                 r'menu|plurals|string|style|styleable|xml)\.([A-Za-z0-9_]+)')
OWN = {'strings_fm_views.xml', 'colors_fm_views.xml', 'dimens_fm_views.xml', 'ids_fm_views.xml',
       'attrs_fm_views.xml', 'styles_fm_views.xml', 'plurals_fm_views.xml', 'bools_fm_views.xml',
       'integers_fm_views.xml', 'arrays_fm_views.xml'}

# what exists: every resource in R.java, less what this script wrote before
existing = collections.defaultdict(set)
rjava = os.environ.get('RJAVA', 'target/aapt/r/com/belnonex/evmelix/R.java')
cur = None
for line in open(rjava):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cur = m[1]
        continue
    m = re.match(r'\s*public static final int(?:\[\])? (\w+)', line)
    if m and cur:
        existing[cur].add(m[1])
mine = collections.defaultdict(set)
VAL = re.compile(r'<(string|color|dimen|bool|integer|style|plurals|string-array|declare-styleable|attr|item)\b([^>]*?)name="([\w.]+)"')
for f in OWN:
    p = os.path.join(RES, 'values', f)
    if os.path.exists(p):
        for tag, pre, n in VAL.findall(open(p).read()):
            t = {'declare-styleable': 'styleable', 'string-array': 'array'}.get(tag, tag)
            if tag == 'item':
                m = re.search(r'type="(\w+)"', pre)
                t = m[1] if m else 'item'
            mine[t].add(n.replace('.', '_'))
        for b, body in re.findall(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', open(p).read(), re.S):
            for a in re.findall(r'<attr name="(\w+)"', body):
                mine['styleable'].add(b + '_' + a)
                mine['attr'].add(a)
LIST = 'tools/res_fm_views.txt'  # layouts, drawables, anims and xml files this script wrote
if os.path.exists(LIST):
    for line in open(LIST):
        if '/' in line:
            d, n = line.strip().split('/', 1)
            mine[d].add(n)


# attrs of the libraries (their R.txt), which a declare-styleable names without a format
lib_attrs = set()
for d in glob.glob('target/aar/main/*/unpacked/R.txt'):
    lib_attrs |= set(re.findall(r'^int attr (\w+) ', open(d).read(), re.M))


# names that other parts' branches already define (OTHER_RES: one name a line); left to them
others = set(open(os.environ['OTHER_RES']).read().split()) if os.environ.get('OTHER_RES') else set()


def exists(t, n):
    return (n in existing[t] and n not in mine[t]) or n in others


refs = collections.defaultdict(set)
users = collections.defaultdict(set)  # (type, name) -> files
texts = {}
for rel in part:
    p = os.path.join(SRC, rel)
    if not os.path.exists(p):
        continue
    text = open(p, encoding='utf-8', errors='replace').read()
    texts[rel] = text
    for t, n in REF.findall(text):
        refs[t].add(n)
        users[(t, n)].add(rel)

# view types by id, from the code's casts and declarations
IMPORT = re.compile(r'^\s*import\s+([\w.]+)\s*;?\s*$', re.M)


def resolve(rel, typ):
    text = texts[rel]
    typ = typ.split('<')[0].strip()
    if '.' in typ:
        return typ
    for imp in IMPORT.findall(text):
        if imp.endswith('.' + typ):
            return imp
    pkg = (re.search(r'^\s*package\s+([\w.]+)', text, re.M) or [None, ''])[1]
    for ext in ('.java', '.kt'):
        if os.path.exists(os.path.join(SRC, (pkg + '.' + typ).replace('.', '/') + ext)):
            return pkg + '.' + typ
    if typ in WIDGETS:
        return typ
    return None


WIDGETS = {'View', 'TextView', 'ImageView', 'Button', 'ImageButton', 'EditText', 'CheckBox', 'RadioButton',
           'RadioGroup', 'LinearLayout', 'FrameLayout', 'RelativeLayout', 'ProgressBar', 'ListView', 'Switch',
           'ScrollView', 'SeekBar', 'Space', 'ViewGroup', 'GridView', 'HorizontalScrollView', 'CompoundButton',
           'ViewStub', 'ToggleButton', 'Spinner', 'WebView', 'TableLayout', 'ViewFlipper', 'ViewAnimator'}
KNOWN = {'RecyclerView': 'androidx.recyclerview.widget.RecyclerView',
         'SwipeRefreshLayout': 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
         'ViewPager': 'androidx.viewpager.widget.ViewPager', 'Toolbar': 'androidx.appcompat.widget.Toolbar',
         'CardView': 'androidx.cardview.widget.CardView', 'DrawerLayout': 'androidx.drawerlayout.widget.DrawerLayout',
         'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
         'NestedScrollView': 'androidx.core.widget.NestedScrollView',
         'FloatingActionButton': 'com.google.android.material.floatingactionbutton.FloatingActionButton',
         'AppCompatTextView': 'androidx.appcompat.widget.AppCompatTextView',
         'AppCompatImageView': 'androidx.appcompat.widget.AppCompatImageView',
         'SwitchCompat': 'androidx.appcompat.widget.SwitchCompat', 'TabLayout': 'com.google.android.material.tabs.TabLayout',
         'TextInputLayout': 'com.google.android.material.textfield.TextInputLayout',
         'TextInputEditText': 'com.google.android.material.textfield.TextInputEditText',
         'MediaRouteButton': 'androidx.mediarouter.app.MediaRouteButton',
         'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
         'AppBarLayout': 'com.google.android.material.appbar.AppBarLayout'}


def inflatable(fq):
    """a class name usable as a layout tag: framework widgets, known library views, and project
    views with a (Context, AttributeSet) constructor"""
    if fq in WIDGETS:
        return fq
    simple = fq.rsplit('.', 1)[-1]
    if fq.startswith(('android.widget.', 'android.view.')):
        return simple if simple in WIDGETS else None
    if simple in KNOWN and (fq == simple or fq == KNOWN[simple]):
        return KNOWN[simple]
    for ext in ('.java', '.kt'):
        p = os.path.join(SRC, fq.replace('.', '/') + ext)
        if os.path.exists(p):
            t = open(p, encoding='utf-8', errors='replace').read()
            if re.search(r'\b(interface|abstract class|object)\s+' + simple + r'\b', t):
                return None
            if 'AttributeSet' in t and re.search(r'\bclass\s+' + simple + r'\b', t):
                return fq
            return None
    return None


def with_supers(rel, depth=0):
    """the file and the project files of its superclasses, whose view lookups run on the same view"""
    out = [rel]
    m = re.search(r'\bclass\s+\w+(?:<[^{]*?>)?\s+extends\s+([A-Z][\w.]*)', texts.get(rel, '')) or \
        re.search(r'\bclass\s+\w+[^{:]*:\s*([A-Z][\w.]*)\s*\(', texts.get(rel, ''))
    if m and depth < 5:
        fq = resolve(rel, m[1])
        for ext in ('.java', '.kt'):
            sup = (fq or '').replace('.', '/') + ext
            if fq and os.path.exists(os.path.join(SRC, sup)):
                if sup not in texts:
                    texts[sup] = open(os.path.join(SRC, sup), encoding='utf-8', errors='replace').read()
                out += with_supers(sup, depth + 1)
    return out


def id_types(rel):
    text = texts[rel]
    out = {}
    fields = dict((n, t) for t, n in re.findall(r'(?:private|protected|public|final|\s)\s+([A-Z][\w.]*(?:<[^;=()]*?>)?)\s+(\w+)\s*[;=]', text))
    kfields = dict((n, t) for n, t in re.findall(r'\b(?:val|var)\s+(\w+)\s*:\s*([A-Z][\w.]*)', text))
    for m in re.finditer(r'(?<![\w.])(?:com\.belnonex\.evmelix\.)?R\.id\.(\w+)', text):
        i = m[1]
        before = text[max(0, m.start() - 200):m.start()]
        after = text[m.end():m.end() + 5]
        typ = None
        c = re.search(r'\(\s*([A-Z][\w.]*)(?:<[^()]*>)?\s*\)\s*[\w.()]*findViewById\s*\(\s*$', before)
        k = re.search(r'findViewById\s*<\s*([A-Z][\w.]*)\s*>\s*\(\s*$', before)
        d = re.search(r'\b([A-Z][\w.]*)(?:<[^;=()]*?>)?\s+(\w+)\s*=\s*[\w.()]*findViewById\s*\(\s*$', before)
        a = re.search(r'(?:this\.)?(\w+)\s*=\s*[\w.()]*findViewById\s*\(\s*$', before)
        if c:
            typ = c[1]
        elif k:
            typ = k[1]
        elif d and d[1] not in ('return',):
            typ = d[1]
        elif a and (a[1] in fields or a[1] in kfields):
            typ = fields.get(a[1]) or kfields.get(a[1])
        elif re.search(r'findViewById\s*\(\s*$', before):
            typ = 'View'
        fq = resolve(rel, typ) if typ else None
        if fq:
            fq = inflatable(fq) or ('View' if typ else None)
        if i not in out or (out[i] in (None, 'View') and fq):
            out[i] = fq
    return out


TEXTS = {  # strings of classes written for this part
    'overwrite_file_title': 'File already exists',
    'overwrite_file_message': '%1$s already exists. Overwrite it?',
    'overwrite_btn_title': 'Overwrite',
    'overwrite_apply_to_all': 'Apply to all',
    'sharelink_password_hint': 'Password',
    'show_password': 'Show password',
}


def human(name):
    if name in TEXTS:
        return TEXTS[name]
    words = [w for w in re.split(r'_+', name) if w]
    while len(words) > 1 and words[-1].lower() in ('btn', 'button', 'title', 'text', 'label', 'msg', 'txt'):
        words.pop()
    if len(words) > 1 and words[-1].lower() == 'btn':
        words.pop()
    s = ' '.join(words)
    return (s[:1].upper() + s[1:]) if s else name


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')


def write(path, body):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body)


def need(t):
    return sorted(n for n in refs[t] if not exists(t, n))


written = collections.defaultdict(list)
# values
vals = {
    'string': ('strings_fm_views.xml', lambda n: f'    <string name="{n}">{esc(human(n))}</string>\n'),
    'color': ('colors_fm_views.xml', lambda n: f'    <color name="{n}">{colour(n)}</color>\n'),
    'dimen': ('dimens_fm_views.xml', lambda n: f'    <dimen name="{n}">{dimen(n)}</dimen>\n'),
    'bool': ('bools_fm_views.xml', lambda n: f'    <bool name="{n}">false</bool>\n'),
    'integer': ('integers_fm_views.xml', lambda n: f'    <integer name="{n}">0</integer>\n'),
    'style': ('styles_fm_views.xml', lambda n: f'    <style name="{n}"/>\n'),
    'plurals': ('plurals_fm_views.xml', lambda n: f'    <plurals name="{n}">\n        <item quantity="one">%d {esc(human(n))}</item>\n'
                                              f'        <item quantity="other">%d {esc(human(n))}</item>\n    </plurals>\n'),
    'array': ('arrays_fm_views.xml', lambda n: f'    <string-array name="{n}"/>\n'),
}


def colour(n):
    if re.search(r'background|_bg|bg_|status_bar|app_bar|primary|toolbar', n):
        return '#FF3A5A8C' if re.search(r'status_bar|app_bar|primary|toolbar|accent', n) else '#FFFFFFFF'
    if re.search(r'accent|tint|highlight|link|icon', n):
        return '#FF1F6FB5'
    return '#FF333333'


def dimen(n):
    return '14sp' if re.search(r'text|font', n) else '8dp'


for t, (fname, fmt) in vals.items():
    names = need(t)
    p = os.path.join(RES, 'values', fname)
    if names:
        write(p, '<resources>\n' + ''.join(fmt(n) for n in names) + '</resources>\n')
        written[t] = names
    elif os.path.exists(p):
        os.remove(p)

# styleables and attrs: R.styleable.Base and R.styleable.Base_attr
sty = need('styleable')
# R.styleable.Base (the class name, CamelCase) and R.styleable.Base_attr
split = {}
for n in sty:
    head, _, rest = n.partition('_')
    split[n] = (head, rest) if rest and head[:1].isupper() else (n, '')
bases = sorted(set(b for b, _ in split.values()))
attrs_body = ''
for b in bases:
    items = sorted(a for n, (bb, a) in split.items() if bb == b and a)
    attrs_body += f'    <declare-styleable name="{b}">\n' + ''.join(
        f'        <attr name="{a}"/>\n' if a in lib_attrs or exists('attr', a) else
        f'        <attr name="{a}" format="reference|color|dimension|boolean|integer|float|string"/>\n'
        for a in items) + '    </declare-styleable>\n'
declared_attrs = set(a for _, a in split.values() if a)
for a in need('attr'):
    if a not in declared_attrs:
        attrs_body += f'    <attr name="{a}" format="reference|color|dimension|boolean|integer|float|string"/>\n'
write(os.path.join(RES, 'values', 'attrs_fm_views.xml'), '<resources>\n' + attrs_body + '</resources>\n')

# layouts
FILL = {'RecyclerView', 'ViewPager', 'ItemsView', 'SwipeRefreshLayout', 'ListView', 'DrawerLayout', 'NavigationViewPager',
        'FrameLayout', 'ScrollView', 'NestedScrollView', 'WebView'}
layout_ids = set()
lay_names = need('layout')
for n in lay_names:
    ids = {}
    for rel in sorted(set(r for u in users[('layout', n)] for r in with_supers(u))):
        for i, fq in id_types(rel).items():
            if i not in ids or (ids[i] in (None, 'View') and fq):
                ids[i] = fq
    body = ('<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:layout_width="match_parent"\n    android:layout_height="match_parent"\n'
            '    android:orientation="vertical">\n')
    for i, fq in sorted(ids.items()):
        if fq is None:
            continue  # an id the code uses otherwise than as a looked-up view
        tag = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox'}.get(fq, fq or 'View')
        extra = ''
        if tag in ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton', 'Switch') or tag.endswith('TextView'):
            extra = '\n        android:textColor="#FF333333"'
        fill = tag.rsplit('.', 1)[-1] in FILL or len([x for x in ids.values() if x]) == 1
        height = 'android:layout_height="0dp"\n        android:layout_weight="1"' if fill else 'android:layout_height="wrap_content"'
        body += (f'\n    <{tag}\n        android:id="@+id/{i}"\n        android:layout_width="match_parent"\n'
                 f'        {height}{extra} />\n')
        layout_ids.add(i)
    body += '</LinearLayout>\n'
    write(os.path.join(RES, 'layout', n + '.xml'), body)
written['layout'] = lay_names

# ids not placed in a layout
idn = [n for n in need('id') if n not in layout_ids]
p = os.path.join(RES, 'values', 'ids_fm_views.xml')
if idn:
    write(p, '<resources>\n' + ''.join(f'    <item type="id" name="{n}"/>\n' for n in idn) + '</resources>\n')

# drawables, anims, xml
for n in need('drawable'):
    write(os.path.join(RES, 'drawable', n + '.xml'),
          '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">\n'
          f'    <solid android:color="{colour(n) if "background" in n else "#FF607D8B"}" />\n'
          '    <size android:width="24dp" android:height="24dp" />\n</shape>\n')
    written['drawable'].append(n)
for n in need('anim'):
    write(os.path.join(RES, 'anim', n + '.xml'),
          '<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
          '    android:duration="300"\n    android:fromAlpha="1.0"\n    android:toAlpha="1.0" />\n')
    written['anim'].append(n)
for n in need('xml'):
    write(os.path.join(RES, 'xml', n + '.xml'),
          '<PreferenceScreen xmlns:android="http://schemas.android.com/apk/res/android" />\n')
    written['xml'].append(n)
for d in ('layout', 'drawable', 'anim', 'xml'):
    for n in mine[d] - set(written[d]):  # written before, no longer wanted
        old_file = os.path.join(RES, d, n + '.xml')
        if os.path.exists(old_file):
            os.remove(old_file)
with open(LIST, 'w') as f:
    for d in ('layout', 'drawable', 'anim', 'xml'):
        for n in sorted(set(written[d])):
            f.write(d + '/' + n + '\n')
for t, v in sorted(written.items()):
    print(t, len(v))
print('ids', len(idn), 'in layouts', len(layout_ids))
