/*
 * Transaction that copies one MenstrualBean into the Realm as a new object;
 * MenstrualRepository.insert runs it after clearing rows with the same startDate.
 */
package com.milarex.app.db;

import androidx.annotation.NonNull;

import com.milarex.app.bean.MenstrualBean;

import io.realm.Realm;

class InsertMenstrualTransaction implements Realm.Transaction {
    final MenstrualBean bean;

    InsertMenstrualTransaction(MenstrualRepository r, MenstrualBean menstrualBean) {
        bean = menstrualBean;
    }

    @Override
    public void execute(@NonNull Realm realm) {
        realm.copyToRealm(bean);
    }
}
