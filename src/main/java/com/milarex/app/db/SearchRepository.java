/*
 * Loads every stored SearchBean without blocking and hands the rows to a DataListCallback, sorted
 * by date with the newest first.
 */
package com.milarex.app.db;

import com.milarex.app.callback.DataListCallback;
import com.milarex.app.bean.SearchBean;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class SearchRepository extends RealmRepository<SearchBean> {
    private Realm realm;

    @Override
    protected Realm getRealm() {
        // 查询本地数据库是否打开的
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    /**
     * The results are kept in the base field, which close clears. A new search replaces the last
     * one's results and listener.
     */
    public void search(final Class<SearchBean> beanClass, final DataListCallback<SearchBean> callback) {
        if (results != null) {
            results.removeAllChangeListeners();
        }
        RealmQuery<SearchBean> query = getRealm().where(beanClass);
        results = query.findAllAsync();
        // 查询结果会实时变动给监听器
        results.addChangeListener(result -> {
            try {
                // The async query has no sort, so on each change the result is queried again with
                // a date sort before the callback gets it.
                RealmQuery<SearchBean> r = result.where();
                r.sort("date", Sort.DESCENDING);
                RealmResults<SearchBean> x = r.findAll();
                // With a null callback the listener stays registered but passes nothing on.
                if (callback != null)
                    callback.onDataLoaded(x);
            } catch (Exception e) {
                // An exception in the query or the callback is printed, and the listener keeps
                // running for later changes.
                e.printStackTrace();
            }
        });
    }
}
