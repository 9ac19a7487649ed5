// Stand-in for Realm (io.realm), whose native core only loads on Android devices: the in-memory tables behind
// every Realm instance opened on one configuration.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final Set<Class<?>> touched = new HashSet<>();
    private final List<RealmResults<?>> observed = new ArrayList<>();
    private Map<Class<?>, List<RealmModel>> backup;
    private Realm writer;
    /** Grows with every change, so results know when to evaluate again. */
    int version;

    /**
     * Stores live only in this process's memory and nothing is written to the path, so data is
     * gone when the process ends; Realm keeps it in the file.
     */
    static synchronized RealmStore forPath(String path) {
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore();
            STORES.put(path, store);
        }
        return store;
    }

    synchronized boolean inTransaction() {
        return writer != null;
    }

    synchronized boolean inTransaction(Realm realm) {
        return writer == realm;
    }

    synchronized void checkInTransaction() {
        if (writer == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized void begin(Realm realm) {
        // Any open transaction, even one on another Realm instance, makes this throw; in Realm a
        // writer on another thread waits until the first one ends.
        if (writer != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writer = realm;
        backup = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet()) {
            backup.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        touched.clear();
    }

    synchronized void commit(Realm realm) {
        if (writer != realm) {
            throw new IllegalStateException("Changes cannot be committed outside a transaction.");
        }
        writer = null;
        backup = null;
        version++;
        // Listeners are always told on the main looper, whatever thread the results belong to,
        // while Realm notifies on the looper of the thread that opened the instance.
        Handler main = new Handler(Looper.getMainLooper());
        for (RealmResults<?> results : observed) {
            if (touched.contains(results.clazz)) {
                main.post(results::notifyListeners);
            }
        }
        touched.clear();
    }

    /** Rolls back added and removed objects; field values set on managed objects stay as they are. */
    synchronized void cancel() {
        if (writer == null) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                manage(object, null);
            }
        }
        tables.clear();
        tables.putAll(backup);
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                manage(object, this);
            }
        }
        writer = null;
        backup = null;
        touched.clear();
        version++;
    }

    /** Marks a class read inside a transaction: its results are told about the commit. */
    synchronized void touch(Class<?> clazz) {
        if (writer != null) {
            touched.add(clazz);
        }
    }

    synchronized <E extends RealmModel> List<E> rows(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        List<RealmModel> table = tables.get(clazz);
        if (table != null) {
            for (RealmModel object : table) {
                rows.add(clazz.cast(object));
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> E add(E object) {
        List<RealmModel> table = table(object.getClass());
        if (object instanceof RealmObject && ((RealmObject) object).store == this && table.contains(object)) {
            return object;
        }
        E copy = (E) copyOf(object);
        table.add(copy);
        manage(copy, this);
        touched.add(object.getClass());
        version++;
        return copy;
    }

    synchronized void remove(RealmModel object) {
        List<RealmModel> table = table(object.getClass());
        if (table.remove(object)) {
            manage(object, null);
            touched.add(object.getClass());
            version++;
        }
    }

    synchronized void removeAll(Class<?> clazz) {
        for (RealmModel object : table(clazz)) {
            manage(object, null);
        }
        table(clazz).clear();
        touched.add(clazz);
        version++;
    }

    /** Results are lists, and equal lists are not the same results: compared by identity here. */
    synchronized void observe(RealmResults<?> results) {
        unobserve(results);
        observed.add(results);
    }

    synchronized void unobserve(RealmResults<?> results) {
        observed.removeIf(r -> r == results);
    }

    /** Drops the results of a closed instance. */
    synchronized void forget(Realm realm) {
        observed.removeIf(results -> results.realm == realm);
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private static void manage(RealmModel object, RealmStore store) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = store;
        }
    }

    /** A new instance with every field of the bean copied; list fields get their own list. */
    private static Object copyOf(Object source) {
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Class<?> c = source.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(source);
                    if (value instanceof RealmList) {
                        RealmList<Object> list = new RealmList<>();
                        list.addAll((RealmList<?>) value);
                        value = list;
                    }
                    // Copies are shallow: a field holding another bean keeps that same object,
                    // which is not added to the store, while Realm's copyToRealm also copies
                    // linked objects.
                    field.set(copy, value);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass().getName() + " into Realm", e);
        }
    }
}
