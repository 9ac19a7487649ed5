// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
