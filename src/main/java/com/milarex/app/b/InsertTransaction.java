package com.milarex.app.b;

import androidx.annotation.NonNull;

import io.realm.Realm;
import io.realm.V;

/**
 * Holds one model for the asynchronous transaction started by RealmRepository.insert.
 */
public final class InsertTransaction implements Realm.Transaction {
    private final V model;

    public InsertTransaction(@NonNull V model) {
        this.model = model;
    }

    @Override
    public final void execute(@NonNull Realm realm) {
        realm.a(model);
    }
}
