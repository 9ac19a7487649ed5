// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
package io.realm.internal;

/** Implemented by generated managed subclasses; this store keeps plain beans, so none implements it. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
