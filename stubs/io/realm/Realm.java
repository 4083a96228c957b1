// Stands in for Realm Java (whose native core cannot load on this JVM): an in-memory store per
// Realm file name, for the life of the process. Each instance is a light handle on its store; write
// transactions take the store's one reentrant lock, and there are no thread-confinement checks.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;

    final Store store;

    Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        getDefaultConfiguration();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(getDefaultConfiguration());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(Store.get(configuration));
    }

    /** Drops every object stored under the configuration's file name. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        Store.drop(configuration.getRealmFileName());
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return (E) store.create(clazz, null, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return (E) store.create(clazz, primaryKeyValue, true);
    }

    /** Copies an unmanaged object graph in; an object already in this Realm is returned as it is. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) store.importObject(object, false, new IdentityHashMap<>());
    }

    public void insert(RealmModel object) {
        store.importObject(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        IdentityHashMap<Object, RealmObject> cache = new IdentityHashMap<>();
        for (RealmModel o : objects) store.importObject(o, false, cache);
    }

    public void insertOrUpdate(RealmModel object) {
        store.importObject(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        IdentityHashMap<Object, RealmObject> cache = new IdentityHashMap<>();
        for (RealmModel o : objects) store.importObject(o, true, cache);
    }

    /** A detached deep copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkCopyable(realmObject);
        return (E) Store.detach(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E o : realmObjects) {
            checkCopyable(o);
            copies.add((E) Store.detach(o, cache));
        }
        return copies;
    }

    private static void checkCopyable(Object o) {
        if (!(o instanceof RealmObject) || !((RealmObject) o).isManaged() || !((RealmObject) o).isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public boolean isInTransaction() {
        return store.inTx();
    }

    /**
     * Runs the transaction and commits it; an exception cancels it and is rethrown. Called while
     * this thread is already in a transaction, the block joins that transaction.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        if (store.inTx()) {
            transaction.execute(this);
            return;
        }
        store.begin();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) store.cancel();
            throw e;
        }
        store.commit();
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    /**
     * Runs the transaction on the calling thread (after the commit of the thread's own transaction,
     * if it is in one), then calls onSuccess, or onError with the exception (rethrown if there is
     * no onError).
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Realm realm = new Realm(store);
        store.runOrDefer(() -> {
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                if (onError == null) throw e;
                onError.onError(e);
                return;
            }
            if (onSuccess != null) onSuccess.onSuccess();
        });
        return new RealmAsyncTask() { };
    }

    /** Other threads' commits are visible at once in the shared in-memory store. */
    public void refresh() {
    }

    /** The store lives in memory and has no file to copy; nothing is written. */
    public void writeCopyTo(File destination) {
        if (destination == null) throw new IllegalArgumentException("The destination argument cannot be null");
    }

    @Override
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
