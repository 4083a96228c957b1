// Stands in for Realm Java (whose native core cannot load on this JVM): marker of model classes.
package io.realm;

public interface RealmModel {
}
