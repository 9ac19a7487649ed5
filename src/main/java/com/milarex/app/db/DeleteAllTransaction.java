/*
 * Transaction that removes every stored object of one model class; the base repository's deleteAll
 * runs it asynchronously.
 */
package com.milarex.app.db;

import androidx.annotation.NonNull;

import io.realm.Realm;

public final class DeleteAllTransaction implements Realm.Transaction {
    private final Class clazz;

    public DeleteAllTransaction(@NonNull Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public final void execute(@NonNull Realm realm) {
        realm.delete(this.clazz);
    }
}
