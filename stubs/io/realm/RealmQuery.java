// Stands in for Realm Java (whose native core cannot load on this JVM). A query over the rows of one
// class of the in-memory store. Every method changes the query in place and returns it. Field names
// are Java field names; dotted paths follow links, and a condition on a list (or through one) holds
// when any element meets it. Numbers compare by value, whatever their boxed type.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Conditions become predicates stored in a stack of groups. or() starts a new AND-list in the open
 * group, not() negates the next condition or group, and endGroup() folds a finished group into its
 * parent as one predicate. findAll, findFirst, count and max run the root group over the table's
 * row snapshot. When equalTo on the primary key is given at top level with no or(), they run it
 * over at most one row found by key instead. Sorts are then applied as stable passes, and the
 * limit cuts the result.
 */
public class RealmQuery<E> {
    private final Store store;
    private final Class<?> clazz;
    private final Store.ClassInfo info;
    private final Supplier<List<?>> source;
    private final Consumer<Collection<?>> deleter;
    /** Open groups; each is an OR of AND-lists. The bottom one is the query itself. */
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private boolean not;
    private final List<Object[]> sorts = new ArrayList<>(); // {path, Sort}
    private long limit = -1;
    private boolean pkHinted;
    private boolean noPkHint;
    private Object pkHint;

    RealmQuery(Store store, Class<?> clazz) {
        this.store = store;
        this.clazz = clazz;
        this.info = Store.info(clazz);
        this.source = () -> store.rows(clazz);
        this.deleter = store::delete;
        groups.push(new Group(false));
    }

    /** A query over dynamic objects, which carry no declared field types. */
    RealmQuery(Supplier<List<?>> source, Consumer<Collection<?>> deleter) {
        this.store = null;
        this.clazz = null;
        this.info = null;
        this.source = source;
        this.deleter = deleter;
        groups.push(new Group(false));
    }

    private static final class Group {
        final boolean negate;
        final List<List<Predicate<Object>>> ors = new ArrayList<>();

        Group(boolean negate) {
            this.negate = negate;
            ors.add(new ArrayList<>());
        }

        boolean test(Object o) {
            for (List<Predicate<Object>> and : ors) {
                boolean all = true;
                for (Predicate<Object> p : and) {
                    if (!p.test(o)) {
                        all = false;
                        break;
                    }
                }
                if (all) return !negate;
            }
            return negate;
        }
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        if (not) {
            p = p.negate();
            not = false;
        }
        List<List<Predicate<Object>>> ors = groups.peek().ors;
        ors.get(ors.size() - 1).add(p);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(not));
        not = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() called without a matching beginGroup().");
        Group g = groups.pop();
        return add(g::test);
    }

    public RealmQuery<E> or() {
        groups.peek().ors.add(new ArrayList<>());
        if (groups.size() == 1) noPkHint = true;
        return this;
    }

    public RealmQuery<E> not() {
        not = true;
        return this;
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return any(fieldName, value, true, v -> !eq(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return any(fieldName, value, true, v -> !eq(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return any(fieldName, value, true, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return any(fieldName, value, true, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return any(fieldName, value, true, v -> v != null && compare(v, value) >= 0);
    }

    /** Matches nothing when the values are null or empty. */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in0(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in0(fieldName, values);
    }

    /** A string, or a list, that is not empty. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return any(fieldName, null, false, v -> v instanceof String ? !((String) v).isEmpty()
                : v instanceof Collection && !((Collection<?>) v).isEmpty());
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        if (info != null && info.pk != null && info.pk.name.equals(fieldName) && groups.size() == 1 && !not) {
            pkHinted = true;
            pkHint = value;
        }
        return any(fieldName, value, true, v -> eq(v, value));
    }

    private RealmQuery<E> in0(String fieldName, Object[] values) {
        if (values == null || values.length == 0) {
            resolve(fieldName);
            return add(o -> false);
        }
        Set<Object> keys = new HashSet<>();
        for (Object v : values) {
            check(fieldName, v);
            keys.add(Store.key(v));
        }
        return any(fieldName, null, true, v -> keys.contains(Store.key(v)));
    }

    private RealmQuery<E> any(String path, Object value, boolean flatten, Predicate<Object> test) {
        check(path, value);
        Store.FieldInfo f = info == null || path.contains(".") ? null : info.field(path);
        if (f != null && !(f.list && flatten)) {
            return add(o -> test.test(f.get(o)));
        }
        return add(o -> {
            for (Object v : values(o, path, flatten)) {
                if (test.test(v)) return true;
            }
            return false;
        });
    }

    // ---- sorting, limit ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        resolve(fieldName);
        sorts.add(new Object[]{fieldName, sortOrder});
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    // ---- results ----

    @SuppressWarnings("unchecked")
    private List<E> run(boolean firstOnly) {
        if (groups.size() != 1) throw new IllegalStateException("Missing endGroup()");
        Group root = groups.peek();
        List<?> rows;
        if (pkHinted && !noPkHint) {
            RealmObject o = store.findByPk(clazz, pkHint);
            rows = o == null ? new ArrayList<>() : Arrays.asList(o);
        } else {
            rows = source.get();
        }
        List<E> out = new ArrayList<>();
        boolean stopEarly = firstOnly && sorts.isEmpty();
        for (Object o : rows) {
            if (root.test(o)) {
                out.add((E) o);
                if (stopEarly) break;
            }
        }
        for (Object[] s : sorts) { // stable: the last sort() is the primary order
            String path = (String) s[0];
            Comparator<Object> c = (a, b) -> compare(first(a, path), first(b, path));
            out.sort(s[1] == Sort.DESCENDING ? c.reversed() : c);
        }
        if (limit >= 0 && out.size() > limit) out = new ArrayList<>(out.subList(0, (int) limit));
        return out;
    }

    public RealmResults<E> findAll() {
        // The results are a copy fixed when this runs, so later writes do not show up in them;
        // Realm's own RealmResults are live and update themselves.
        return new RealmResults<>(run(false), deleter);
    }

    public E findFirst() {
        List<E> all = run(true);
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return run(false).size();
    }

    /** Long for integer fields, Double for floating ones; null when no row has a value. */
    public Number max(String fieldName) {
        Store.FieldInfo f = resolve(fieldName);
        Object best = null;
        for (E o : run(false)) {
            for (Object v : values(o, fieldName, true)) {
                if (v != null && (best == null || compare(v, best) > 0)) best = v;
            }
        }
        return number((Number) best, f);
    }

    // ---- values ----

    static Number number(Number n, Store.FieldInfo f) {
        if (n == null) return null;
        Class<?> t = f == null ? n.getClass() : Store.box(f.valueType());
        return t == Double.class || t == Float.class ? (Number) n.doubleValue() : (Number) n.longValue();
    }

    /** The terminal field of a path, checked against the model classes (null for dynamic queries). */
    private Store.FieldInfo resolve(String path) {
        if (info == null) return null;
        Store.ClassInfo ci = info;
        String[] parts = path.split("\\.");
        Store.FieldInfo f = null;
        for (int i = 0; i < parts.length; i++) {
            f = ci.field(parts[i]);
            if (i < parts.length - 1) {
                Class<?> next = f.link ? f.type : f.list && f.elemModel ? f.elem : null;
                if (next == null) throw new IllegalArgumentException("Invalid query: '" + parts[i] + "' in '" + path + "' is not a link.");
                ci = Store.info(next);
            }
        }
        return f;
    }

    private void check(String path, Object value) {
        Store.FieldInfo f = resolve(path);
        if (f == null || value == null) return;
        Class<?> t = Store.box(f.valueType());
        boolean ok = value instanceof Number ? Number.class.isAssignableFrom(t) : t.isInstance(value);
        if (!ok) {
            throw new IllegalArgumentException("Invalid query: field '" + path + "' of type " + t.getSimpleName()
                    + " cannot be compared with " + value.getClass().getSimpleName() + " '" + value + "'.");
        }
    }

    static Object read(Object o, String name) {
        if (o instanceof DynamicRealmObject) return ((DynamicRealmObject) o).values.get(name);
        return Store.info(o.getClass()).field(name).get(o);
    }

    /** The values a path leads to; lists met on the way (and at the end, if flatten) are opened. */
    static List<Object> values(Object o, String path, boolean flatten) {
        List<Object> cur = new ArrayList<>();
        cur.add(o);
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object x : cur) {
                if (x == null) continue;
                Object v = read(x, parts[i]);
                if (v instanceof List && (flatten || i < parts.length - 1)) {
                    next.addAll((List<?>) v);
                } else {
                    next.add(v);
                }
            }
            cur = next;
        }
        return cur;
    }

    private static Object first(Object o, String path) {
        List<Object> v = values(o, path, true);
        return v.isEmpty() ? null : v.get(0);
    }

    static boolean eq(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a.getClass() == b.getClass()) return a.equals(b);
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a.equals(b);
    }

    /** Nulls first; numbers by value; strings by code point; booleans false first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            Object ka = Store.key(a);
            Object kb = Store.key(b);
            if (ka instanceof Long && kb instanceof Long) return Long.compare((Long) ka, (Long) kb);
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        return 0;
    }
}
