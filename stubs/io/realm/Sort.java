// Stands in for Realm Java (whose native core cannot load on this JVM).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
