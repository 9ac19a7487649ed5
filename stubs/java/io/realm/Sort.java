// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
