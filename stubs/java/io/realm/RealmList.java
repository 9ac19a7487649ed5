// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
package io.realm;

import java.util.ArrayList;

/** A list field of a stored bean; here a plain list, stored with its owner. */
public class RealmList<E> extends ArrayList<E> {
}
