// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
package io.realm.internal.async;

import io.realm.RealmAsyncTask;

/** The handle executeTransactionAsync returns. Here the transaction has already run, so cancel only marks it. */
public class RealmAsyncTaskImpl implements RealmAsyncTask {
    private volatile boolean cancelled;

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
