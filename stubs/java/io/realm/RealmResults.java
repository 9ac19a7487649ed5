// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * A live list of a query's matches: it is evaluated again after every change to the store.
 * Iterating walks a snapshot, so rows may be deleted while iterating.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    interface Evaluator<E> {
        List<E> evaluate(List<Predicate<Object>> conditions, Comparator<Object> order);
    }

    final Realm realm;
    final Class<E> clazz;
    private final Evaluator<E> evaluator;
    private final List<Predicate<Object>> conditions;
    private final Comparator<Object> order;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private boolean loaded;
    private List<E> rows;
    private int version;

    RealmResults(Realm realm, Class<E> clazz, Evaluator<E> evaluator, List<Predicate<Object>> conditions,
                 Comparator<Object> order, boolean loaded) {
        this.realm = realm;
        this.clazz = clazz;
        this.evaluator = evaluator;
        this.conditions = conditions;
        this.order = order;
        this.loaded = loaded;
    }

    private List<E> rows() {
        if (!loaded) {
            return new ArrayList<>();
        }
        RealmStore store = realm.store;
        if (rows == null || version != store.version || store.inTransaction()) {
            version = store.version;
            rows = evaluator.evaluate(conditions, order);
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    /** A query over these results only. */
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz, this);
    }

    /** The listener is called once async results have loaded and after each commit that changed their class. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        realm.store.observe(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.unobserve(this);
    }

    void loadLater() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            notifyListeners();
        });
    }

    void notifyListeners() {
        if (realm.isClosed() || !loaded) {
            return;
        }
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
