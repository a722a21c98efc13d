/*
 * Stand-in for Realm's RealmConfiguration (see Realm.java in this folder). The in-memory store has
 * no schema file, so there is nothing to migrate or delete.
 */
package io.realm;

public final class RealmConfiguration {

    public static final class Builder {
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
