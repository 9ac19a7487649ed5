// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
// An in-memory object store: one per configured file path, shared by every instance opened on it.
package io.realm;

import android.content.Context;

import io.realm.internal.async.RealmAsyncTaskImpl;

public class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private boolean closed;

    /** A unit of work run inside one write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(RealmStore.forPath(configuration.path));
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closing cancels an open transaction and stops this instance's results from notifying. */
    public void close() {
        if (closed) {
            return;
        }
        if (store.inTransaction(this)) {
            store.cancel();
        }
        store.forget(this);
        closed = true;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin(this);
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit(this);
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    /** Runs the transaction and commits it; on an exception it is rolled back and the exception rethrown. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (store.inTransaction(this)) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * The transaction runs at once on its own instance, so callers see its writes as soon as this
     * returns; change listeners are told on the main looper. A failure is rolled back and logged.
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        checkIfValid();
        Realm background = new Realm(store);
        try {
            background.executeTransaction(transaction);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            background.close();
        }
        return new RealmAsyncTaskImpl();
    }

    /** Stores a copy of an unmanaged object and returns the copy; a managed object is returned as is. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.add(object);
    }

    /** Stores an unmanaged object (no primary keys here, so nothing is matched); a managed one is left as is. */
    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        store.add(object);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.checkInTransaction();
        store.removeAll(clazz);
    }
}
