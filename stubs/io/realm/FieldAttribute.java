// Stands in for Realm Java (whose native core cannot load on this JVM).
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
