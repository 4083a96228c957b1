// Stands in for Realm Java (whose native core cannot load on this JVM). The rows a query found, as a
// snapshot taken by findAll(): deleting its objects while iterating over it is safe.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.function.Consumer;

public class RealmResults<E> extends AbstractList<E> implements RandomAccess {
    private final ArrayList<E> rows;
    private final Consumer<Collection<?>> deleter;

    RealmResults(List<E> rows, Consumer<Collection<?>> deleter) {
        this.rows = new ArrayList<>(rows);
        this.deleter = deleter;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every object of the results from the Realm; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        boolean any = !rows.isEmpty();
        deleter.accept(new ArrayList<>(rows));
        rows.clear();
        return any;
    }
}
