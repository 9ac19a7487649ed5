// Stand-in for Realm (io.realm), whose native core only loads on Android devices: only the members this app calls.
package io.realm;

import java.io.File;

/** Names one store: a file name in the app's files folder, its schema version and migration. */
public class RealmConfiguration {
    final String path;
    /**
     * Schema version and migration are kept but nothing reads them: this stub never runs the
     * migration, while Realm calls it when an existing file has a lower schema version.
     */
    final long schemaVersion;
    final RealmMigration migration;

    RealmConfiguration(String path, long schemaVersion, RealmMigration migration) {
        this.path = path;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name).getAbsolutePath(), schemaVersion, migration);
        }
    }
}
