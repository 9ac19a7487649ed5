/*
 * Realm migration that makes no schema change for any version step. equals treats every
 * AppMigration as equal, and hashCode follows the app's version code.
 */
package com.milarex.app.db;

import androidx.annotation.Nullable;

import com.milarex.app.util.CommonUtils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class AppMigration implements RealmMigration {

    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof AppMigration;
    }

    @Override
    public int hashCode() {
        return CommonUtils.getVersionCode();
    }
}
