// Stands in for Realm Java (whose native core cannot load on this JVM): an object of a DynamicRealm,
// its fields kept in a map by name. Reading a field the class does not have throws
// IllegalArgumentException, as Realm does.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject extends RealmObject {
    final String className;
    final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject(String className) {
        this.className = className;
    }

    public boolean hasField(String fieldName) {
        return values.containsKey(fieldName);
    }

    private Object value(String fieldName) {
        if (!values.containsKey(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return values.get(fieldName);
    }

    private Object required(String fieldName) {
        Object v = value(fieldName);
        if (v == null) throw new IllegalStateException("Field '" + fieldName + "' is null");
        return v;
    }

    public boolean isNull(String fieldName) {
        return value(fieldName) == null;
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) required(fieldName);
    }

    public int getInt(String fieldName) {
        return ((Number) required(fieldName)).intValue();
    }

    public String getString(String fieldName) {
        return (String) value(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) value(fieldName);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) value(fieldName);
    }

    @SuppressWarnings("unchecked")
    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        return (RealmList<E>) value(fieldName);
    }

    public void set(String fieldName, Object value) {
        value(fieldName);
        values.put(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    /** Replaces the contents of the object's list with those of the given one. */
    @SuppressWarnings("unchecked")
    public <E> void setList(String fieldName, RealmList<E> list) {
        RealmList<Object> own = (RealmList<Object>) value(fieldName);
        if (own != list) {
            own.data.clear();
            own.data.addAll(list);
        }
    }
}
