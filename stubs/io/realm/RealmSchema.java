// Stands in for Realm Java (whose native core cannot load on this JVM): the class list of a
// DynamicRealm.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final DynamicRealm realm;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    /** The class, or null if the schema has none by that name. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema s = new RealmObjectSchema(realm, className);
        classes.put(className, s);
        return s;
    }

    public void remove(String className) {
        if (!contains(className)) throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        realm.delete(className);
        classes.remove(className);
    }
}
