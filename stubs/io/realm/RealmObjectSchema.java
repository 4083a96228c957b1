// Stands in for Realm Java (whose native core cannot load on this JVM): one class of a DynamicRealm.
// Changes apply to the class's objects: new fields get their default, removed and renamed ones move.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each field of one class as a {type, required, list} entry and applies every schema change
 * at once to that class's objects held by the DynamicRealm, giving new fields a default value.
 * Unlike Realm, the class given for object and list links is not recorded, as the two link methods
 * below ignore their schema argument.
 */
public class RealmObjectSchema {
    private final DynamicRealm realm;
    private final String className;
    /** Field name to {type, required, is a list}. */
    private final Map<String, Object[]> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    private RealmObjectSchema add(String fieldName, Class<?> type, boolean required, boolean list) {
        if (hasField(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        fields.put(fieldName, new Object[]{type, required, list});
        for (DynamicRealmObject o : realm.of(className)) o.values.put(fieldName, initial(fields.get(fieldName)));
        return this;
    }

    private static Object initial(Object[] f) {
        if ((Boolean) f[2]) return new RealmList<>();
        Class<?> t = (Class<?>) f[0];
        if (!t.isPrimitive() && !(Boolean) f[1]) return null;
        t = Store.box(t);
        if (t == Boolean.class) return false;
        if (t == String.class) return "";
        if (t == Integer.class) return 0;
        if (t == Long.class) return 0L;
        if (t == Double.class) return 0.0;
        if (t == Float.class) return 0f;
        return null;
    }

    void fillDefaults(DynamicRealmObject o) {
        fields.forEach((name, f) -> o.values.put(name, initial(f)));
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        add(fieldName, fieldType, fieldType.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED), false);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return add(fieldName, primitiveType, false, true);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, DynamicRealmObject.class, false, true);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, DynamicRealmObject.class, false, false);
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fields.remove(fieldName) == null) throw new IllegalStateException(fieldName + " does not exist.");
        if (fieldName.equals(primaryKey)) primaryKey = null;
        for (DynamicRealmObject o : realm.of(className)) o.values.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (!hasField(currentFieldName)) throw new IllegalArgumentException("Field '" + currentFieldName + "' does not exist.");
        if (hasField(newFieldName)) throw new IllegalArgumentException("Field '" + newFieldName + "' already exists.");
        fields.put(newFieldName, fields.remove(currentFieldName));
        if (currentFieldName.equals(primaryKey)) primaryKey = newFieldName;
        for (DynamicRealmObject o : realm.of(className)) o.values.put(newFieldName, o.values.remove(currentFieldName));
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        Object[] f = fields.get(fieldName);
        if (f == null) throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        f[1] = required;
        if (required) {
            for (DynamicRealmObject o : realm.of(className)) {
                if (o.values.get(fieldName) == null) o.values.put(fieldName, initial(f));
            }
        }
        return this;
    }

    /**
     * Only checks that the field exists; no search index is built, unlike Realm, which creates
     * one.
     */
    public RealmObjectSchema addIndex(String fieldName) {
        if (!hasField(fieldName)) throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (!hasField(fieldName)) throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        if (primaryKey != null) throw new IllegalStateException("A primary key is already defined");
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject o : realm.of(className)) function.apply(o);
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
