/*
 * Base for the Realm-backed repositories. Subclasses supply getRealm, and the base keeps the
 * handles of its own async insert and delete writes plus one live result set. The constructor
 * calls getRealm, so in the subclasses shown the default Realm is opened before their own
 * constructors run.
 */
package com.milarex.app.db;

import androidx.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;
import io.realm.RealmModel;

public abstract class RealmRepository<T extends RealmModel> {
    protected RealmResults<T> results;
    protected RealmAsyncTask insertTask;
    protected RealmAsyncTask deleteTask;

    public RealmRepository() {
        getRealm();
    }

    protected abstract Realm getRealm();

    /**
     * Cancels pending writes, detaches result listeners, then closes the Realm. If cancelling a
     * write throws, close returns at once and the Realm stays open.
     */
    public void close()  {
        try {
            if (insertTask != null) {
                insertTask.cancel();
                insertTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (deleteTask != null) {
                deleteTask.cancel();
                deleteTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (results != null) {
                results.removeAllChangeListeners();
                results = null;
            }
            // getRealm opens a closed Realm again, so a second close opens a fresh instance and
            // then closes it.
            if (getRealm() != null)
                getRealm().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insert(@NonNull T bean) {
        insertTask = getRealm().executeTransactionAsync(new InsertTransaction(bean));
    }

    public void deleteAll(@NonNull Class<T> clazz) {
        deleteTask = getRealm().executeTransactionAsync(new DeleteAllTransaction(clazz));
    }
}
