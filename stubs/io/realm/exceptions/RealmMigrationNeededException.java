// Stands in for Realm Java (whose native core cannot load on this JVM). The in-memory store starts
// empty at the current schema, so it never throws this.
package io.realm.exceptions;

public final class RealmMigrationNeededException extends RuntimeException {
}
