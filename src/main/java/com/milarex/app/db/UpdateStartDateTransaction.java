/*
 * Transaction that moves a MenstrualBean's startDate and changes its duration by the day offset
 * between the new and old dates; MenstrualRepository.updateStartDate runs it synchronously.
 */
package com.milarex.app.db;

import androidx.annotation.NonNull;

import com.milarex.app.bean.MenstrualBean;
import com.milarex.app.util.PeriodCalendarUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Date;

class UpdateStartDateTransaction implements Realm.Transaction {
    final Date oldStartDate;
    final Date newStartDate;

    UpdateStartDateTransaction(MenstrualRepository r, Date oldDate, Date newDate) {
        oldStartDate = oldDate;
        newStartDate = newDate;
    }

    @Override
    public void execute(@NonNull Realm realm) {
        // The row is found by the old date because it still holds that date until setStartDate
        // runs below.
        RealmQuery<MenstrualBean> query = realm.where(MenstrualBean.class);
        query.equalTo("startDate", oldStartDate);
        MenstrualBean bean = query.findFirst();
        // Moving the start from the 5th to the 3rd gives an offset of 2, so the duration grows by 2.
        int offset = PeriodCalendarUtil.daysBetween(newStartDate, oldStartDate);
        int druation = bean.getDruation() + offset;
        // The offset is read from the stored duration before any field changes, so the order of
        // these setters does not affect the result.
        bean.setStartDate(newStartDate);
        bean.setDruation(druation);
        realm.copyToRealm(bean);
    }
}
