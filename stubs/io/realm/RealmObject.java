// Stands in for Realm Java (whose native core cannot load on this JVM). A managed object is the
// model instance itself, held by an in-memory Store; the state added here is transient, so Gson
// skips it.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    transient Store store;
    transient long rowId;
    transient boolean deleted;

    /** The Realm this object belongs to, or null when it is unmanaged. */
    public Realm getRealm() {
        return store == null ? null : new Realm(store);
    }

    /** True for unmanaged objects; false once deleted. */
    public final boolean isValid() {
        return !deleted;
    }

    public boolean isManaged() {
        return store != null;
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.delete(Collections.singletonList(this));
    }

    /** Called after each commit that changed this object's fields or lists, or deleted it. */
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (store == null) throw new IllegalArgumentException("Only valid managed objects can have listeners.");
        store.addListener(this, listener);
    }

    public final void removeAllChangeListeners() {
        if (store != null) store.removeListeners(this);
    }
}
