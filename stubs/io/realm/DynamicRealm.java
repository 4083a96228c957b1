// Stands in for Realm Java (whose native core cannot load on this JVM): the untyped view a migration
// works on. The in-memory store never needs to migrate, so a DynamicRealm only holds the schema and
// the map-backed objects given to it; nothing here opens one.
package io.realm;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DynamicRealm implements Closeable {
    private final RealmSchema schema = new RealmSchema(this);
    final List<DynamicRealmObject> objects = new ArrayList<>();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public DynamicRealmObject createObject(String className) {
        RealmObjectSchema s = schema.get(className);
        if (s == null) throw new IllegalArgumentException("Class not found: " + className);
        DynamicRealmObject o = new DynamicRealmObject(className);
        s.fillDefaults(o);
        objects.add(o);
        return o;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        if (!schema.contains(className)) throw new IllegalArgumentException("Class not found: " + className);
        return new RealmQuery<>(() -> of(className), this::remove);
    }

    public void delete(String className) {
        remove(of(className));
    }

    List<DynamicRealmObject> of(String className) {
        List<DynamicRealmObject> list = new ArrayList<>();
        for (DynamicRealmObject o : objects) {
            if (o.className.equals(className)) list.add(o);
        }
        return list;
    }

    private void remove(Collection<?> gone) {
        objects.removeIf(gone::contains);
        for (DynamicRealmObject o : objects) {
            o.values.replaceAll((k, v) -> gone.contains(v) ? null : v);
            for (Object v : o.values.values()) {
                if (v instanceof RealmList) ((RealmList<?>) v).data.removeIf(gone::contains);
            }
        }
        for (Object o : gone) {
            ((DynamicRealmObject) o).deleted = true;
        }
    }

    @Override
    public void close() {
    }
}
