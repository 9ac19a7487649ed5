/*
 * Transaction that copies any model object into the Realm; the base repository's insert runs it as
 * an async write.
 */
package com.milarex.app.db;

import androidx.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmModel;

public final class InsertTransaction implements Realm.Transaction {
    private final RealmModel model;

    public InsertTransaction(@NonNull RealmModel model) {
        this.model = model;
    }

    @Override
    public final void execute(@NonNull Realm realm) {
        realm.copyToRealm(model);
    }
}
