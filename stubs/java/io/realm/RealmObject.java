// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
package io.realm;

/** Base of the stored beans. A managed object is one held by a store; its fields are the stored values. */
public abstract class RealmObject implements RealmModel {
    transient RealmStore store;

    /** Removes this object from its store; must run inside a transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
