// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on the beans' fields, read by reflection; every condition added must hold (AND). Sort
 * keys apply in the order given; nulls sort first.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmResults<E> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        realm.store.touch(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value);
    }

    /** Both ends included; a lower bound above the upper one matches nothing. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        Field field = field(fieldName);
        conditions.add(o -> {
            Object v = read(field, o);
            return v != null && compare(v, from) >= 0 && compare(v, to) <= 0;
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        Comparator<Object> key = (a, b) -> compare(read(field, a), read(field, b));
        if (sortOrder == Sort.DESCENDING) {
            key = key.reversed();
        }
        order = order == null ? key : order.thenComparing(key);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, this::evaluate, new ArrayList<>(conditions), order, true);
    }

    /** The results load on the main looper and then tell their change listeners. */
    public RealmResults<E> findAllAsync() {
        realm.checkIfValid();
        RealmResults<E> results = new RealmResults<>(realm, clazz, this::evaluate, new ArrayList<>(conditions), order, false);
        results.loadLater();
        return results;
    }

    public E findFirst() {
        List<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    List<E> evaluate(List<Predicate<Object>> conditions, Comparator<Object> order) {
        List<E> rows = new ArrayList<>();
        for (E row : source != null ? new ArrayList<>(source) : realm.store.rows(clazz)) {
            boolean matches = true;
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(row)) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                rows.add(row);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        Field field = field(fieldName);
        // The value's type is not checked against the field, so a mismatch fails only when a row
        // is tested (a String against an Integer field gives a ClassCastException), whereas Realm
        // throws IllegalArgumentException when the condition is added.
        conditions.add(o -> compare(read(field, o), value) == 0);
        return this;
    }

    /**
     * Only a field of the class or its superclasses is found, so a linked path such as
     * "owner.name", which Realm accepts, throws here.
     */
    private Field field(String fieldName) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
