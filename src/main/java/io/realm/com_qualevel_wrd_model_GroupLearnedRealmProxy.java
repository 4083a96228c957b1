/*
 * Backs managed GroupLearned objects by sending every field read and write to a row of the
 * GroupLearned table instead of to Java fields. newProxyInstance places the realm, row and column
 * keys in a shared object context, constructs the proxy, and realm$injectObjectContext copies that
 * context into a ProxyState that every accessor then reads. The accessors check the realm is
 * usable and address columns through the keys held in GroupLearnedColumnInfo. The static methods
 * move data in from JSON (object or stream) or from plain objects (copy, copyOrUpdate, insert,
 * insertOrUpdate), and back out through createDetachedCopy. Identity maps passed in by the caller
 * are shared across these calls, so each source object is written or copied once per operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.GroupLearned;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_qualevel_wrd_model_GroupLearnedRealmProxy extends GroupLearned implements RealmObjectProxy, com_qualevel_wrd_model_GroupLearnedRealmProxyInterface {
    /**
     * Built once when the class loads and describes the four columns the GroupLearned table is
     * expected to have; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this proxy's table, taken from the object context at injection; every getter
     * and setter addresses its column through one of these keys.
     */
    private GroupLearnedColumnInfo columnInfo;
    /**
     * Lazily created wrapper around the row's native integer list, kept so repeated
     * realmGet$learnedIdioms calls return the same RealmList instance.
     */
    private RealmList<Integer> learnedIdiomsRealmList;
    /**
     * Realm, row and construction flags for this proxy; null until realm$injectObjectContext runs,
     * and every accessor dereferences it.
     */
    private ProxyState<GroupLearned> proxyState;

    /**
     * Package-private; it is meant to run only while the object context has been filled, as
     * newProxyInstance does just before calling it.
     */
    com_qualevel_wrd_model_GroupLearnedRealmProxy() {
        // proxyState must already be set when this runs, or the next line throws
        // NullPointerException; after it, the setters stop taking the default-value path and write
        // straight to the row.
        ProxyState<GroupLearned> proxyState = this.proxyState;
        proxyState.setConstructionFinished();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        // Returns early so a repeated call cannot rebind a proxy that already has its realm and
        // row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance sets just before constructing a proxy and clears
        // right after, so it holds this proxy's realm, row and column keys.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (GroupLearnedColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<GroupLearned> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        // The default-value flag and excluded field names only matter while the proxy is under
        // construction; the setters consult them to decide whether field initializers may write to
        // the row.
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    @Override // com.qualevel.wrd.model.GroupLearned, io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxyInterface
    public String realmGet$targetLanguage() {
        // checkIfValid runs before the row is touched, so a read through a realm that can no
        // longer be used throws instead of returning stale data.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.targetLanguageColKey);
    }

    @Override // com.qualevel.wrd.model.GroupLearned, io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxyInterface
    public void realmSet$targetLanguage(String value) {
        // Outside construction the value goes straight to the row; during construction it is
        // treated as a field default and handled further down.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // The column is declared required, so null is rejected before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetLanguage' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.targetLanguageColKey, value);
            return;
        }
        // A default assigned during construction is dropped unless the context allows defaults,
        // leaving the row's existing value in place.
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row realmGet$row = this.proxyState.getRow$realm();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetLanguage' to null.");
        }
        // Writes through the table with the trailing true flag, marking this write as a default
        // value rather than an ordinary set.
        realmGet$row.getTable().setString(this.columnInfo.targetLanguageColKey, realmGet$row.getObjectKey(), value, true);
    }

    @Override // com.qualevel.wrd.model.GroupLearned, io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxyInterface
    public String realmGet$groupId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.groupIdColKey);
    }

    @Override // com.qualevel.wrd.model.GroupLearned, io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxyInterface
    public void realmSet$groupId(String value) {
        // Same two-mode rule as realmSet$targetLanguage: direct write after construction, default
        // write during it only when the context accepts defaults.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.groupIdColKey, value);
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        Row realmGet$row = this.proxyState.getRow$realm();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
        }
        realmGet$row.getTable().setString(this.columnInfo.groupIdColKey, realmGet$row.getObjectKey(), value, true);
    }

    @Override // com.qualevel.wrd.model.GroupLearned, io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxyInterface
    public int realmGet$learnedCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps its low 32 bits; values written through
        // realmSet$learnedCount start as int, so for example 300 goes in and comes back as 300.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.learnedCountColKey);
    }

    @Override // com.qualevel.wrd.model.GroupLearned, io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxyInterface
    public void realmSet$learnedCount(int value) {
        // No null check is needed here because the parameter is a primitive int, widened to long
        // for the column.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.learnedCountColKey, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row realmGet$row = this.proxyState.getRow$realm();
            realmGet$row.getTable().setLong(this.columnInfo.learnedCountColKey, realmGet$row.getObjectKey(), value, true);
        }
    }

    @Override // com.qualevel.wrd.model.GroupLearned, io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxyInterface
    public RealmList<Integer> realmGet$learnedIdioms() {
        this.proxyState.getRealm$realm().checkIfValid();
        RealmList<Integer> realmList = this.learnedIdiomsRealmList;
        // Returns the cached wrapper; it is backed by the row, so later changes to the stored list
        // are still seen through it.
        if (realmList != null) {
            return realmList;
        }
        // Wraps the row's native INTEGER_LIST column so reads and writes on the returned list go
        // straight to the database.
        this.learnedIdiomsRealmList = new RealmList<>(Integer.class, this.proxyState.getRow$realm().getValueList(this.columnInfo.learnedIdiomsColKey, RealmFieldType.INTEGER_LIST), this.proxyState.getRealm$realm());
        return this.learnedIdiomsRealmList;
    }

    @Override // com.qualevel.wrd.model.GroupLearned, io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxyInterface
    public void realmSet$learnedIdioms(RealmList<Integer> value) {
        // During construction the list is skipped when defaults are not accepted or when the field
        // is excluded, which createOrUpdateUsingJsonObject does when the JSON supplies the list
        // itself.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("learnedIdioms")) {
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.learnedIdiomsColKey, RealmFieldType.INTEGER_LIST);
        // The stored list is emptied before copying, so it ends up equal to value: stored [1, 2]
        // set to [null, 5] becomes [null, 5], and a null value leaves it empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<Integer> it = value.iterator();
        while (it.hasNext()) {
            Integer linkedObject = it.next();
            if (linkedObject == null) {
                // Null elements are kept as nulls, since the list property is declared with
                // nullable elements.
                osList.addNull();
            } else {
                osList.addLong(linkedObject.intValue());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class GroupLearned with four persisted properties and no computed ones,
        // matching the four columns registered in GroupLearnedColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GroupLearned", false, 4, 0);
        // The three flags mark the column as not a primary key, not indexed and required, which
        // matches the setters that reject null.
        builder.addPersistedProperty("", "targetLanguage", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "groupId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "learnedCount", RealmFieldType.INTEGER, false, false, true);
        // The false flag lets list elements be null, which is why the list writers call addNull
        // for null entries.
        builder.addPersistedValueListProperty("", "learnedIdioms", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys from the schema of an open realm, so the keys match that file's
     * actual layout.
     */
    public static GroupLearnedColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GroupLearnedColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "GroupLearned";
    }

    /**
     * Creates a managed object first and then sets only the keys present in the JSON; keys absent
     * from it keep the values given at creation.
     */
    public static GroupLearned createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The list is filled from the JSON below, so it must not receive default values
        List<String> excludeFields = new ArrayList<>(1);
        // When the JSON carries the list, it is excluded from default-value writes so the list
        // filled below is not preceded by initializer contents.
        if (json.has("learnedIdioms")) {
            excludeFields.add("learnedIdioms");
        }
        GroupLearned obj = realm.createObjectInternal(GroupLearned.class, true, excludeFields);
        com_qualevel_wrd_model_GroupLearnedRealmProxyInterface objProxy = (com_qualevel_wrd_model_GroupLearnedRealmProxyInterface) obj;
        if (json.has("targetLanguage")) {
            if (json.isNull("targetLanguage")) {
                // The object is managed at this point, so a JSON null reaches the setter's null
                // check and raises IllegalArgumentException.
                objProxy.realmSet$targetLanguage(null);
            } else {
                objProxy.realmSet$targetLanguage(json.getString("targetLanguage"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId(json.getString("groupId"));
            }
        }
        if (json.has("learnedCount")) {
            // A JSON null for the int column is rejected before any write, because a primitive
            // field cannot hold it.
            if (json.isNull("learnedCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'learnedCount' to null.");
            }
            objProxy.realmSet$learnedCount(json.getInt("learnedCount"));
        }
        // ProxyUtils fills the managed list from the learnedIdioms key, and update is passed
        // through to it.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$learnedIdioms(), json, "learnedIdioms", update);
        return obj;
    }

    /**
     * Builds a plain GroupLearned from the stream and copies it in only after the whole object is
     * read, so a parse error part-way leaves the realm unchanged.
     */
    public static GroupLearned createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        GroupLearned obj = new GroupLearned();
        com_qualevel_wrd_model_GroupLearnedRealmProxyInterface objProxy = (com_qualevel_wrd_model_GroupLearnedRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("targetLanguage")) {
                // peek decides the branch without consuming the token, so the reader only advances
                // through nextString or skipValue.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetLanguage(reader.nextString());
                } else {
                    // The null token is consumed before the setter call so the reader stays
                    // aligned on the next name.
                    reader.skipValue();
                    objProxy.realmSet$targetLanguage(null);
                }
            } else if (name.equals("groupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupId(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupId(null);
                }
            } else if (name.equals("learnedCount")) {
                // A null count is consumed and then rejected with IllegalArgumentException,
                // stopping the import before anything is copied.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'learnedCount' to null.");
                }
                objProxy.realmSet$learnedCount(reader.nextInt());
            } else if (name.equals("learnedIdioms")) {
                objProxy.realmSet$learnedIdioms(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the plain object into a managed one, so the caller gets back a
        // realm-backed instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the object context with this realm, row and column keys, accepting no default values
     * and excluding no fields, constructs the proxy and clears the context again.
     */
    static com_qualevel_wrd_model_GroupLearnedRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GroupLearned.class), false, Collections.emptyList());
        com_qualevel_wrd_model_GroupLearnedRealmProxy obj = new com_qualevel_wrd_model_GroupLearnedRealmProxy();
        // Clearing right after construction stops a later proxy from picking up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    public static GroupLearned copyOrUpdate(Realm realm, GroupLearnedColumnInfo columnInfo, GroupLearned object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The shortcut below applies only to live managed objects; plain objects and frozen ones
        // always go through copy.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An object from a realm on another thread cannot be copied and raises
            // IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (otherRealm.getPath().equals(realm.getPath())) {
                // An object already managed by a realm at the same path is returned unchanged
                // instead of being duplicated.
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made in this operation, so an object
        // reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupLearned) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static GroupLearned copy(Realm realm, GroupLearnedColumnInfo columnInfo, GroupLearned newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupLearned) cachedRealmObject;
        }
        com_qualevel_wrd_model_GroupLearnedRealmProxyInterface source = (com_qualevel_wrd_model_GroupLearnedRealmProxyInterface) newObject;
        Table table = realm.getTable(GroupLearned.class);
        // The builder collects all four values and creates the row in one step, using the import
        // flags passed in.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.targetLanguageColKey, source.realmGet$targetLanguage());
        builder.addString(columnInfo.groupIdColKey, source.realmGet$groupId());
        builder.addInteger(columnInfo.learnedCountColKey, Integer.valueOf(source.realmGet$learnedCount()));
        builder.addIntegerList(columnInfo.learnedIdiomsColKey, source.realmGet$learnedIdioms());
        // The new row is wrapped in a proxy through newProxyInstance, so the result is managed by
        // realm.
        com_qualevel_wrd_model_GroupLearnedRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded before returning so later references to the same source object resolve to this
        // copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row and returns that row's object key.
     */
    public static long insert(Realm realm, GroupLearned object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already managed by a realm at this path is not written again; its existing
            // key is returned and the cache is not updated.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GroupLearned.class);
        // The static native setters below take this table pointer, a column key and the object
        // key, so it is read once up front.
        long tableNativePtr = table.getNativePtr();
        GroupLearnedColumnInfo columnInfo = (GroupLearnedColumnInfo) realm.getSchema().getColumnInfo(GroupLearned.class);
        long objKey = OsObject.createRow(table);
        // Recorded under the source object so callers can map it to its new key.
        cache.put(object, Long.valueOf(objKey));
        com_qualevel_wrd_model_GroupLearnedRealmProxyInterface groupLearnedRealmProxyInterface = (com_qualevel_wrd_model_GroupLearnedRealmProxyInterface) object;
        String realmGet$targetLanguage = groupLearnedRealmProxyInterface.realmGet$targetLanguage();
        // A null string is not written, so the column keeps whatever value the new row was created
        // with.
        if (realmGet$targetLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
        }
        String realmGet$groupId = groupLearnedRealmProxyInterface.realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
        }
        long learnedCountColKey = columnInfo.learnedCountColKey;
        Table.nativeSetLong(tableNativePtr, learnedCountColKey, objKey, (long) groupLearnedRealmProxyInterface.realmGet$learnedCount(), false);
        RealmList<Integer> realmGet$learnedIdioms = groupLearnedRealmProxyInterface.realmGet$learnedIdioms();
        // A null list leaves the new row's list as created; otherwise each element is appended in
        // order, with nulls kept.
        if (realmGet$learnedIdioms != null) {
            OsList valueListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.learnedIdiomsColKey);
            Iterator<Integer> it = realmGet$learnedIdioms.iterator();
            while (it.hasNext()) {
                Integer valueListItem = it.next();
                if (valueListItem == null) {
                    valueListOsList.addNull();
                } else {
                    valueListOsList.addLong(valueListItem.intValue());
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, pointer and column keys are looked up once and reused for
     * every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GroupLearned.class);
        long tableNativePtr = table.getNativePtr();
        GroupLearnedColumnInfo columnInfo = (GroupLearnedColumnInfo) realm.getSchema().getColumnInfo(GroupLearned.class);
        while (objects.hasNext()) {
            RealmModel object = (GroupLearned) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this realm is recorded with its existing key and not
                    // written.
                    cache.put(object, Long.valueOf(objProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, Long.valueOf(objKey));
            com_qualevel_wrd_model_GroupLearnedRealmProxyInterface groupLearnedRealmProxyInterface = (com_qualevel_wrd_model_GroupLearnedRealmProxyInterface) object;
            String realmGet$targetLanguage = groupLearnedRealmProxyInterface.realmGet$targetLanguage();
            if (realmGet$targetLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
            }
            String realmGet$groupId = groupLearnedRealmProxyInterface.realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.learnedCountColKey, objKey, (long) groupLearnedRealmProxyInterface.realmGet$learnedCount(), false);
            RealmList<Integer> realmGet$learnedIdioms = groupLearnedRealmProxyInterface.realmGet$learnedIdioms();
            if (realmGet$learnedIdioms != null) {
                OsList valueListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.learnedIdiomsColKey);
                Iterator<Integer> it2 = realmGet$learnedIdioms.iterator();
                while (it2.hasNext()) {
                    Integer valueListItem = it2.next();
                    if (valueListItem == null) {
                        valueListOsList.addNull();
                    } else {
                        valueListOsList.addLong(valueListItem.intValue());
                    }
                }
            }
        }
    }

    /**
     * Unlike insert, null strings are written as explicit nulls and the list is cleared before
     * filling, so every column reflects the source object.
     */
    public static long insertOrUpdate(Realm realm, GroupLearned object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GroupLearned.class);
        long tableNativePtr = table.getNativePtr();
        GroupLearnedColumnInfo columnInfo = (GroupLearnedColumnInfo) realm.getSchema().getColumnInfo(GroupLearned.class);
        // The schema declares no primary key, so nothing is looked up to update; past the
        // managed-object check a new row is created each time.
        long objKey = OsObject.createRow(table);
        cache.put(object, Long.valueOf(objKey));
        com_qualevel_wrd_model_GroupLearnedRealmProxyInterface groupLearnedRealmProxyInterface = (com_qualevel_wrd_model_GroupLearnedRealmProxyInterface) object;
        String realmGet$targetLanguage = groupLearnedRealmProxyInterface.realmGet$targetLanguage();
        if (realmGet$targetLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
        } else {
            // Writes an explicit null rather than skipping, so the stored value matches the source
            // field.
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
        }
        String realmGet$groupId = groupLearnedRealmProxyInterface.realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.learnedCountColKey, objKey, (long) groupLearnedRealmProxyInterface.realmGet$learnedCount(), false);
        OsList valueListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.learnedIdiomsColKey);
        // Emptied before filling, so a null source list leaves it empty and a list [3, 4] leaves
        // exactly [3, 4].
        valueListOsList.removeAll();
        RealmList<Integer> realmGet$learnedIdioms = groupLearnedRealmProxyInterface.realmGet$learnedIdioms();
        if (realmGet$learnedIdioms != null) {
            Iterator<Integer> it = realmGet$learnedIdioms.iterator();
            while (it.hasNext()) {
                Integer valueListItem = it.next();
                if (valueListItem == null) {
                    valueListOsList.addNull();
                } else {
                    valueListOsList.addLong(valueListItem.intValue());
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and managed-object skips as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GroupLearned.class);
        long tableNativePtr = table.getNativePtr();
        GroupLearnedColumnInfo columnInfo = (GroupLearnedColumnInfo) realm.getSchema().getColumnInfo(GroupLearned.class);
        while (objects.hasNext()) {
            RealmModel object = (GroupLearned) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(objProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, Long.valueOf(objKey));
            com_qualevel_wrd_model_GroupLearnedRealmProxyInterface groupLearnedRealmProxyInterface = (com_qualevel_wrd_model_GroupLearnedRealmProxyInterface) object;
            String realmGet$targetLanguage = groupLearnedRealmProxyInterface.realmGet$targetLanguage();
            if (realmGet$targetLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
            }
            String realmGet$groupId = groupLearnedRealmProxyInterface.realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.learnedCountColKey, objKey, (long) groupLearnedRealmProxyInterface.realmGet$learnedCount(), false);
            OsList valueListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.learnedIdiomsColKey);
            valueListOsList.removeAll();
            RealmList<Integer> realmGet$learnedIdioms = groupLearnedRealmProxyInterface.realmGet$learnedIdioms();
            if (realmGet$learnedIdioms != null) {
                Iterator<Integer> it2 = realmGet$learnedIdioms.iterator();
                while (it2.hasNext()) {
                    Integer valueListItem = it2.next();
                    if (valueListItem == null) {
                        valueListOsList.addNull();
                    } else {
                        valueListOsList.addLong(valueListItem.intValue());
                    }
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain GroupLearned, using the cache to keep one copy per
     * source object and to track the shallowest depth at which it was reached.
     */
    public static GroupLearned createDetachedCopy(GroupLearned realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        GroupLearned unmanagedObject;
        // Beyond maxDepth, or for a null object, the result is null: with maxDepth 0, depth 0 is
        // copied and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new GroupLearned();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (GroupLearned) cachedObject.object;
        } else {
            // Reached at a shallower depth than before, the existing copy is reused, its recorded
            // depth lowered and its fields filled again.
            GroupLearned unmanagedObject2 = (GroupLearned) cachedObject.object;
            cachedObject.minDepth = currentDepth;
            unmanagedObject = unmanagedObject2;
        }
        com_qualevel_wrd_model_GroupLearnedRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_GroupLearnedRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_model_GroupLearnedRealmProxyInterface realmSource = (com_qualevel_wrd_model_GroupLearnedRealmProxyInterface) realmObject;
        Realm realmSrc = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$targetLanguage(realmSource.realmGet$targetLanguage());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$learnedCount(realmSource.realmGet$learnedCount());
        // A fresh plain list receives the values, so the detached copy no longer shares its list
        // with the realm.
        unmanagedCopy.realmSet$learnedIdioms(new RealmList<>());
        unmanagedCopy.realmGet$learnedIdioms().addAll(realmSource.realmGet$learnedIdioms());
        return unmanagedObject;
    }

    public String toString() {
        // Returns a fixed text for invalid objects, since reading their fields would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupLearned = proxy[");
        stringBuilder.append("{targetLanguage:");
        stringBuilder.append(realmGet$targetLanguage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learnedCount:");
        stringBuilder.append(realmGet$learnedCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learnedIdioms:");
        stringBuilder.append("RealmList<Integer>[");
        // The list is shown only by its size, for example RealmList<Integer>[3], not by its
        // elements.
        stringBuilder.append(realmGet$learnedIdioms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, the same identity that equals compares, so
     * field values do not affect the result.
     */
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        int result = 17;
        int result2 = (result * 31) + (realmName != null ? realmName.hashCode() : 0);
        int result3 = (result2 * 31) + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 7 contributes 7, while key 4294967297 gives 1 ^
        // 4294967297, whose low 32 bits are 0.
        return (result3 * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Two proxies are equal only when they share realm path, frozen state, realm version, table
     * name and object key; field values are not compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_qualevel_wrd_model_GroupLearnedRealmProxy aGroupLearned = (com_qualevel_wrd_model_GroupLearnedRealmProxy) o;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aGroupLearned.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        // A frozen and a live proxy of the same row are different objects here.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies from realms at different versions are unequal even when they point at the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGroupLearned.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        if (this.proxyState.getRow$realm().getObjectKey() == aGroupLearned.proxyState.getRow$realm().getObjectKey()) {
            return true;
        }
        return false;
    }

    public static final class ClassNameHelper {
        /**
         * Internal table class name, the same string used when building the schema and looking up
         * column info.
         */
        public static final String INTERNAL_CLASS_NAME = "GroupLearned";
    }

    /**
     * Holds the key of each GroupLearned column so accessors do not look columns up by name.
     */
    static final class GroupLearnedColumnInfo extends ColumnInfo {
        long groupIdColKey;
        long learnedCountColKey;
        long learnedIdiomsColKey;
        long targetLanguageColKey;

        GroupLearnedColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the four columns registered below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GroupLearned");
            // addColumnDetails finds the named property in the object schema and returns its
            // column key.
            this.targetLanguageColKey = addColumnDetails("targetLanguage", "targetLanguage", objectSchemaInfo);
            this.groupIdColKey = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.learnedCountColKey = addColumnDetails("learnedCount", "learnedCount", objectSchemaInfo);
            this.learnedIdiomsColKey = addColumnDetails("learnedIdioms", "learnedIdioms", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the requested mutability, then takes over its four column
         * keys.
         */
        GroupLearnedColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo copy(boolean mutable) {
            return new GroupLearnedColumnInfo(this, mutable);
        }

        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            GroupLearnedColumnInfo src = (GroupLearnedColumnInfo) rawSrc;
            GroupLearnedColumnInfo dst = (GroupLearnedColumnInfo) rawDst;
            dst.targetLanguageColKey = src.targetLanguageColKey;
            dst.groupIdColKey = src.groupIdColKey;
            dst.learnedCountColKey = src.learnedCountColKey;
            dst.learnedIdiomsColKey = src.learnedIdiomsColKey;
        }
    }
}
