// Stands in for Realm Java (whose native core cannot load on this JVM). A plain list until the store
// gives it a managed owner; then changes need a write transaction, and an unmanaged model object
// added to it is copied into the Realm (updating the row with the same primary key, if any).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements RandomAccess {
    final transient ArrayList<E> data = new ArrayList<>();
    transient RealmObject owner;

    public RealmList() {
    }

    private Store store() {
        return owner != null && owner.store != null && !owner.deleted ? owner.store : null;
    }

    /** The store of a managed list, after checking the transaction and saving the list for undo. */
    private Store change() {
        Store s = store();
        if (s != null) {
            s.checkTx();
            s.saveList(this);
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    private E in(E element) {
        Store s = change();
        return s == null ? element : (E) s.adopt(element);
    }

    void restore(List<?> contents) {
        data.clear();
        for (Object o : contents) data.add(cast(o));
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    @Override
    public E get(int location) {
        return data.get(location);
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public E set(int location, E element) {
        return data.set(location, in(element));
    }

    @Override
    public void add(int location, E element) {
        data.add(location, in(element));
    }

    @Override
    public E remove(int location) {
        change();
        return data.remove(location);
    }

    @Override
    public void clear() {
        change();
        data.clear();
    }

    /** Deletes the list's objects from the Realm, which also empties the list. */
    public boolean deleteAllFromRealm() {
        List<RealmObject> objects = new ArrayList<>();
        for (E e : data) {
            if (e instanceof RealmObject && ((RealmObject) e).store != null && !((RealmObject) e).deleted) {
                objects.add((RealmObject) e);
            }
        }
        if (objects.isEmpty()) return false;
        objects.get(0).store.delete(objects);
        data.removeIf(e -> e instanceof RealmObject && ((RealmObject) e).deleted);
        return true;
    }

    /** Long for integer fields, Double for floating ones; 0 for an empty list. */
    public Number sum(String fieldName) {
        long whole = 0;
        double real = 0;
        boolean floating = false;
        for (E e : data) {
            for (Object v : RealmQuery.values(e, fieldName, true)) {
                if (v instanceof Double || v instanceof Float) {
                    floating = true;
                    real += ((Number) v).doubleValue();
                } else if (v instanceof Number) {
                    whole += ((Number) v).longValue();
                }
            }
        }
        return floating ? (Number) (real + whole) : (Number) whole;
    }
}
