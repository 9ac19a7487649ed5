package com.milarex.app.b;

import androidx.annotation.Nullable;

import com.milarex.app.util.CommonUtils;

public class AppMigration {

    /**
     * The body is empty, so a version change alters no stored data.
     */
    public void migrate(io.realm.o realm, long nullableVersion, long newVersion) {

    }

    /**
     * Every AppMigration equals every other, and all share one hashCode.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof AppMigration;
    }

    @Override
    public int hashCode() {
        return CommonUtils.getVersionCode();
    }
}
