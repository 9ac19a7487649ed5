/*
 * Transaction that deletes every MenstrualBean whose startDate equals the given date exactly;
 * MenstrualRepository.insert runs it before adding a record with that date.
 */
package com.milarex.app.db;

import androidx.annotation.NonNull;

import com.milarex.app.bean.MenstrualBean;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

class DeleteByDateTransaction implements Realm.Transaction {
    final Date date;

    /**
     * The repository argument is not kept.
     */
    DeleteByDateTransaction(MenstrualRepository r, Date operateDate) {
        date = operateDate;
    }

    @Override
    public void execute(@NonNull Realm realm) {
        RealmQuery<MenstrualBean> query = realm.where(MenstrualBean.class);
        query.equalTo("startDate", date);
        RealmResults<MenstrualBean> results = query.findAll();
        // When no row matches, the loop does nothing and the transaction commits unchanged.
        for (MenstrualBean item : results) {
            item.deleteFromRealm();
        }
    }
}
