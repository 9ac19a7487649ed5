/*
 * Transaction that sets the duration on the MenstrualBean whose startDate equals the given date;
 * MenstrualRepository.updateDuration runs it synchronously. Only the first match changes, and its
 * other fields keep their values.
 */
package com.milarex.app.db;

import androidx.annotation.NonNull;

import com.milarex.app.bean.MenstrualBean;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;

class UpdateDurationTransaction implements Realm.Transaction {
    final Date startDate;
    final int duration;

    UpdateDurationTransaction(MenstrualRepository r, Date operateStartDate, int newDuration) {
        startDate = operateStartDate;
        duration = newDuration;
    }

    @Override
    public void execute(@NonNull Realm realm) {
        RealmQuery<MenstrualBean> query = realm.where(MenstrualBean.class);
        query.equalTo("startDate", startDate);
        MenstrualBean bean = query.findFirst();
        bean.setDruation(duration);
        realm.copyToRealm(bean);
    }
}
