// Stands in for Realm Java (whose native core cannot load on this JVM). The in-memory store starts
// empty at the current schema version, so it never calls a migration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
