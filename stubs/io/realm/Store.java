// Stands in for Realm Java (whose native core cannot load on this JVM): the in-memory object store
// behind one Realm file name, for the life of the process. Managed objects are the model instances
// themselves, kept in per-class tables; fields are found by reflection.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every change goes through one write transaction per store, held by the writing thread as a
 * reentrant lock. While the lock is held, row adds and removes, link writes and the first change
 * to each list are logged as undo actions, which cancel() replays backwards. commit() drops the
 * log and releases the lock. It then compares each watched object with its last recorded field
 * values to call its listeners, and finally runs the tasks deferred on this thread. Each table
 * hands queries one unmodifiable snapshot of its rows, rebuilt after each add or remove.
 */
final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, ClassInfo> INFOS = new ConcurrentHashMap<>();
    private static final Object NULL_KEY = new Object();

    static synchronized Store get(RealmConfiguration config) {
        return STORES.computeIfAbsent(config.getRealmFileName(), n -> new Store());
    }

    static synchronized void drop(String name) {
        STORES.remove(name);
    }

    /** One write lock per store; a thread holding it is in a write transaction. */
    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new ConcurrentHashMap<>();
    private final AtomicLong nextRow = new AtomicLong();
    // Undo log of the open transaction; only the lock holder touches it.
    private ArrayList<Runnable> undo;
    private Set<Object> savedLists;
    private final ThreadLocal<ArrayDeque<Runnable>> deferred = ThreadLocal.withInitial(ArrayDeque::new);
    private final Map<RealmObject, Watch> watched = new IdentityHashMap<>();

    // ---- transactions ----

    boolean inTx() {
        return lock.isHeldByCurrentThread();
    }

    void checkTx() {
        if (!inTx()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (inTx()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        lock.lock();
        undo = new ArrayList<>();
        savedLists = Collections.newSetFromMap(new IdentityHashMap<>());
    }

    void commit() {
        checkTx();
        undo = null;
        savedLists = null;
        lock.unlock();
        fireListeners();
        runDeferred();
    }

    /** Undoes what went through the store (rows, links, lists); plain field writes of the app stay. */
    void cancel() {
        // Realm's cancelTransaction reverts all changes made in the transaction, including field
        // writes on managed objects; in this stub those direct writes remain.
        checkTx();
        for (int i = undo.size() - 1; i >= 0; i--) {
            undo.get(i).run();
        }
        undo = null;
        savedLists = null;
        lock.unlock();
        runDeferred();
    }

    /** Runs the task now, or after the commit when this thread is inside a transaction. */
    void runOrDefer(Runnable task) {
        if (inTx()) {
            deferred.get().add(task);
        } else {
            task.run();
        }
    }

    private void runDeferred() {
        ArrayDeque<Runnable> queue = deferred.get();
        while (!inTx() && !queue.isEmpty()) {
            queue.poll().run();
        }
    }

    private void log(Runnable undoAction) {
        if (undo != null) undo.add(undoAction);
    }

    void saveList(RealmList<?> list) {
        if (undo != null && savedLists.add(list)) {
            List<Object> copy = new ArrayList<>(list);
            undo.add(() -> list.restore(copy));
        }
    }

    // ---- tables ----

    Table table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new Table(info(c)));
    }

    List<RealmObject> rows(Class<?> clazz) {
        return table(clazz).all();
    }

    RealmObject findByPk(Class<?> clazz, Object pk) {
        return table(clazz).find(pk);
    }

    private void addRow(RealmObject o) {
        Table t = table(o.getClass());
        o.store = this;
        o.deleted = false;
        o.rowId = nextRow.incrementAndGet();
        t.add(o);
        log(() -> {
            t.remove(o);
            o.deleted = true;
        });
    }

    // ---- create and copy in ----

    RealmObject create(Class<?> clazz, Object pk, boolean withPk) {
        checkTx();
        ClassInfo ci = info(clazz);
        if (withPk && ci.pk == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' does not have a primary key.");
        }
        if (!withPk && ci.pk != null) {
            throw new RealmException("'" + clazz.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        RealmObject o = ci.newInstance();
        if (withPk) {
            if (table(clazz).find(pk) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + pk);
            }
            ci.pk.set(o, convert(pk, ci.pk.type));
        }
        addRow(o);
        // Default links and list contents of the new object are copied in, as Realm does.
        IdentityHashMap<Object, RealmObject> cache = new IdentityHashMap<>();
        for (FieldInfo f : ci.fields) {
            Object v = f.get(o);
            if (f.link && v != null) {
                f.set(o, importObject(v, true, cache));
            } else if (f.list) {
                fillList(o, f, v == null ? Collections.emptyList() : new ArrayList<>((List<?>) v), true, cache);
            }
        }
        return o;
    }

    /** copyToRealm (update false) and insertOrUpdate (update true). */
    RealmObject importObject(Object src, boolean update, IdentityHashMap<Object, RealmObject> cache) {
        checkTx();
        if (!(src instanceof RealmObject)) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        RealmObject o = (RealmObject) src;
        if (o.store == this) {
            if (o.deleted) throw new IllegalArgumentException("Objects which belong to Realm instances in other threads or were deleted cannot be copied.");
            return o;
        }
        RealmObject done = cache.get(src);
        if (done != null) return done;
        ClassInfo ci = info(src.getClass());
        RealmObject target = ci.pk == null ? null : table(src.getClass()).find(ci.pk.get(src));
        if (target != null && !update) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + ci.pk.get(src));
        }
        boolean fresh = target == null;
        if (fresh) {
            target = ci.newInstance();
        }
        cache.put(src, target);
        for (FieldInfo f : ci.fields) {
            Object v = f.get(src);
            if (f.list) {
                List<Object> elems = new ArrayList<>();
                if (v != null) {
                    for (Object e : (List<?>) v) {
                        elems.add(f.elemModel && e != null ? importObject(e, update, cache) : e);
                    }
                }
                if (fresh) {
                    fillList(target, f, elems, false, cache);
                } else {
                    setList(target, f, elems);
                }
            } else {
                if (f.link && v != null) v = importObject(v, update, cache);
                if (fresh) {
                    f.set(target, v);
                } else {
                    setField(target, f, v);
                }
            }
        }
        if (fresh) addRow(target);
        return target;
    }

    /** Brings an element about to enter a managed list into the store. */
    Object adopt(Object element) {
        if (element instanceof RealmObject) {
            return importObject(element, true, new IdentityHashMap<>());
        }
        return element;
    }

    private void fillList(RealmObject owner, FieldInfo f, List<?> elems, boolean importElems,
                          IdentityHashMap<Object, RealmObject> cache) {
        RealmList<Object> list = ownList(owner, f);
        list.data.clear();
        for (Object e : elems) {
            list.data.add(importElems && e instanceof RealmObject ? importObject(e, true, cache) : e);
        }
    }

    private void setList(RealmObject owner, FieldInfo f, List<Object> elems) {
        RealmList<Object> list = ownList(owner, f);
        saveList(list);
        list.data.clear();
        list.data.addAll(elems);
    }

    @SuppressWarnings("unchecked")
    private RealmList<Object> ownList(RealmObject owner, FieldInfo f) {
        Object cur = f.get(owner);
        RealmList<Object> list;
        if (cur instanceof RealmList) {
            list = (RealmList<Object>) cur;
        } else {
            list = new RealmList<>();
            setField(owner, f, list);
        }
        list.owner = owner;
        return list;
    }

    private void setField(RealmObject o, FieldInfo f, Object v) {
        Object old = f.get(o);
        f.set(o, v);
        log(() -> f.set(o, old));
    }

    // ---- copy out ----

    static Object detach(Object src, IdentityHashMap<Object, Object> cache) {
        Object done = cache.get(src);
        if (done != null) return done;
        ClassInfo ci = info(src.getClass());
        RealmObject copy = ci.newInstance();
        cache.put(src, copy);
        for (FieldInfo f : ci.fields) {
            Object v = f.get(src);
            if (f.list) {
                RealmList<Object> list = f.get(copy) instanceof RealmList ? cast(f.get(copy)) : new RealmList<>();
                list.data.clear();
                if (v != null) {
                    for (Object e : (List<?>) v) {
                        list.data.add(f.elemModel && e != null ? detach(e, cache) : e);
                    }
                }
                f.set(copy, list);
            } else {
                f.set(copy, f.link && v != null ? detach(v, cache) : v);
            }
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    // ---- delete ----

    /** Deletes the objects and removes every link and list entry pointing at them. */
    void delete(Collection<?> objects) {
        checkTx();
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        Set<Class<?>> classes = new HashSet<>();
        for (Object x : objects) {
            if (x instanceof RealmObject && ((RealmObject) x).store == this && !((RealmObject) x).deleted) {
                RealmObject o = (RealmObject) x;
                gone.add(o);
                classes.add(o.getClass());
            }
        }
        for (RealmObject o : gone) {
            Table t = table(o.getClass());
            t.remove(o);
            o.deleted = true;
            log(() -> {
                o.deleted = false;
                t.add(o);
            });
        }
        if (gone.isEmpty()) return;
        for (Table t : new ArrayList<>(tables.values())) {
            for (FieldInfo f : t.info.fields) {
                Class<?> target = f.link ? f.type : f.list && f.elemModel ? f.elem : null;
                if (target == null || classes.stream().noneMatch(target::isAssignableFrom)) continue;
                for (RealmObject owner : t.all()) {
                    Object v = f.get(owner);
                    if (f.link && v != null && gone.contains(v)) {
                        setField(owner, f, null);
                    } else if (v instanceof RealmList) {
                        RealmList<?> list = (RealmList<?>) v;
                        if (list.data.stream().anyMatch(gone::contains)) {
                            saveList(list);
                            list.data.removeIf(gone::contains);
                        }
                    }
                }
            }
        }
    }

    // ---- change listeners ----

    private static final class Watch {
        final List<Object[]> listeners = new ArrayList<>(); // {listener, thread, looper}
        Object[] state;
    }

    void addListener(RealmObject o, RealmObjectChangeListener<?> listener) {
        synchronized (watched) {
            Watch w = watched.computeIfAbsent(o, k -> new Watch());
            if (w.state == null) w.state = state(o);
            w.listeners.add(new Object[]{listener, Thread.currentThread(), Looper.myLooper()});
        }
    }

    void removeListeners(RealmObject o) {
        synchronized (watched) {
            watched.remove(o);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fireListeners() {
        List<Runnable> calls = new ArrayList<>();
        synchronized (watched) {
            for (Map.Entry<RealmObject, Watch> e : new ArrayList<>(watched.entrySet())) {
                RealmObject o = e.getKey();
                Watch w = e.getValue();
                boolean deleted = o.deleted;
                Object[] now = deleted ? null : state(o);
                if (!deleted && Arrays.equals(now, w.state)) continue;
                w.state = now;
                if (deleted) watched.remove(o);
                ObjectChangeSet changes = () -> deleted;
                for (Object[] l : w.listeners) {
                    RealmObjectChangeListener listener = (RealmObjectChangeListener) l[0];
                    Runnable call = () -> listener.onChange(o, changes);
                    if (l[1] == Thread.currentThread() || l[2] == null) {
                        calls.add(call);
                    } else {
                        new Handler((Looper) l[2]).post(call);
                    }
                }
            }
        }
        calls.forEach(Runnable::run);
    }

    private static Object[] state(RealmObject o) {
        ClassInfo ci = info(o.getClass());
        Object[] s = new Object[ci.fields.size()];
        for (int i = 0; i < s.length; i++) {
            Object v = ci.fields.get(i).get(o);
            s[i] = v instanceof List ? new ArrayList<>((List<?>) v) : v;
        }
        return s;
    }

    // ---- values ----

    static Object key(Object v) {
        if (v == null) return NULL_KEY;
        if (v instanceof Byte || v instanceof Short || v instanceof Integer || v instanceof Long) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float) return ((Float) v).doubleValue();
        return v;
    }

    static Object convert(Object v, Class<?> type) {
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
        }
        if (v != null && !box(type).isInstance(v)) {
            throw new IllegalArgumentException("Primary key of type " + type.getSimpleName() + " cannot be " + v);
        }
        return v;
    }

    static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    // ---- reflection metadata ----

    static ClassInfo info(Class<?> clazz) {
        return INFOS.computeIfAbsent(clazz, ClassInfo::new);
    }

    static final class FieldInfo {
        final Field field;
        final String name;
        final Class<?> type;
        final boolean list;
        final boolean link;
        final Class<?> elem;
        final boolean elemModel;

        FieldInfo(Field field) {
            field.setAccessible(true);
            this.field = field;
            this.name = field.getName();
            this.type = field.getType();
            this.list = List.class.isAssignableFrom(type);
            this.link = RealmModel.class.isAssignableFrom(type);
            Class<?> e = Object.class;
            Type g = field.getGenericType();
            if (list && g instanceof ParameterizedType) {
                Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
                if (a instanceof WildcardType) a = ((WildcardType) a).getUpperBounds()[0];
                if (a instanceof Class) e = (Class<?>) a;
            }
            this.elem = e;
            this.elemModel = RealmModel.class.isAssignableFrom(e);
        }

        /** The type values of this field are compared as: the element type for lists. */
        Class<?> valueType() {
            return list ? elem : type;
        }

        Object get(Object o) {
            try {
                return field.get(o);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object o, Object v) {
            try {
                field.set(o, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class ClassInfo {
        final Class<?> clazz;
        final List<FieldInfo> fields = new ArrayList<>();
        final Map<String, FieldInfo> byName = new LinkedHashMap<>();
        final FieldInfo pk;
        private volatile Constructor<?> ctor;

        ClassInfo(Class<?> clazz) {
            this.clazz = clazz;
            FieldInfo key = null;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")) {
                        continue;
                    }
                    FieldInfo fi = new FieldInfo(f);
                    fields.add(fi);
                    byName.put(fi.name, fi);
                    if (f.isAnnotationPresent(PrimaryKey.class)) key = fi;
                }
            }
            pk = key;
        }

        FieldInfo field(String name) {
            FieldInfo f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + clazz.getSimpleName() + "'.");
            }
            return f;
        }

        RealmObject newInstance() {
            try {
                if (ctor == null) {
                    Constructor<?> c = clazz.getDeclaredConstructor();
                    c.setAccessible(true);
                    ctor = c;
                }
                return (RealmObject) ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + clazz.getName(), e);
            }
        }
    }

    /** Rows of one class in insertion order, with an index on the primary key. */
    static final class Table {
        final ClassInfo info;
        private final TreeMap<Long, RealmObject> rows = new TreeMap<>();
        private final HashMap<Object, RealmObject> byPk = new HashMap<>();

        Table(ClassInfo info) {
            this.info = info;
        }

        /** The rows as of the last change, shared by queries until the next one. */
        private List<RealmObject> snapshot;

        synchronized void add(RealmObject o) {
            snapshot = null;
            rows.put(o.rowId, o);
            if (info.pk != null) byPk.put(key(info.pk.get(o)), o);
        }

        synchronized void remove(RealmObject o) {
            snapshot = null;
            rows.remove(o.rowId);
            if (info.pk != null) byPk.remove(key(info.pk.get(o)), o);
        }

        synchronized RealmObject find(Object pk) {
            Object k = key(pk);
            RealmObject o = byPk.get(k);
            return o != null && !o.deleted && k.equals(key(info.pk.get(o))) ? o : null;
        }

        synchronized List<RealmObject> all() {
            if (snapshot == null) snapshot = Collections.unmodifiableList(new ArrayList<>(rows.values()));
            return snapshot;
        }
    }
}
