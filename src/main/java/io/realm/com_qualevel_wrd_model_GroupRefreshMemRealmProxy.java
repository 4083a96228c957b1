/*
 * Maps the GroupRefreshMem model onto a Realm table, with each proxy instance reading and writing
 * one row through its ProxyState, which holds the Realm, the row and the column keys. A managed
 * proxy is built through newProxyInstance. That method stages the Realm, row and column info in
 * the thread's object context, and realm$injectObjectContext picks them up before the constructor
 * body dereferences proxyState. The two strings are non-nullable, the two integer lists are stored
 * as value lists, and session links to an IntMemorizingSession row. The copy, insert and
 * insertOrUpdate paths share an identity map, so an object reached twice in one call ends up as
 * one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.GroupRefreshMem;
import com.qualevel.wrd.model.IntMemorizingSession;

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

/**
 * Extends the model class so that the accessors it overrides read and write the database row
 * instead of Java fields. It implements the generated accessor interface so the static helpers
 * below can reach the fields of both plain model objects and proxies through the same
 * realmGet$/realmSet$ calls.
 */
public class com_qualevel_wrd_model_GroupRefreshMemRealmProxy extends GroupRefreshMem
    implements RealmObjectProxy, com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface {

    /**
     * Holds the column keys for the five persisted properties, resolved against the live schema
     * rather than hardcoded, because keys can differ between files; every accessor reads its key
     * from here.
     */
    static final class GroupRefreshMemColumnInfo extends ColumnInfo {
        /**
         * Each key is filled once by addColumnDetails or copied from another instance, and it is
         * never recomputed while this instance is in use.
         */
        long groupIdColKey;
        long usedIdsColKey;
        long mistakesColKey;
        long targetCodeColKey;
        long sessionColKey;

        /**
         * Sizes the base for five columns and looks up each property by name in the
         * "GroupRefreshMem" object schema; the Java field name and the stored column name are the
         * same string for all five.
         */
        GroupRefreshMemColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GroupRefreshMem");
            this.groupIdColKey = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.usedIdsColKey = addColumnDetails("usedIds", "usedIds", objectSchemaInfo);
            this.mistakesColKey = addColumnDetails("mistakes", "mistakes", objectSchemaInfo);
            this.targetCodeColKey = addColumnDetails("targetCode", "targetCode", objectSchemaInfo);
            this.sessionColKey = addColumnDetails("session", "session", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, passing the mutability flag to the base class and
         * then copying the five keys through copy(src, dst).
         */
        GroupRefreshMemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class make a mutable or immutable duplicate without knowing the concrete
         * subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GroupRefreshMemColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so a ColumnInfo of another model throws
         * ClassCastException here; any new column must also be copied in this method or the copy
         * will keep a zero key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GroupRefreshMemColumnInfo src = (GroupRefreshMemColumnInfo) rawSrc;
            final GroupRefreshMemColumnInfo dst = (GroupRefreshMemColumnInfo) rawDst;
            dst.groupIdColKey = src.groupIdColKey;
            dst.usedIdsColKey = src.usedIdsColKey;
            dst.mistakesColKey = src.mistakesColKey;
            dst.targetCodeColKey = src.targetCodeColKey;
            dst.sessionColKey = src.sessionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it, so an
     * accessor used before injection throws NullPointerException.
     */
    private GroupRefreshMemColumnInfo columnInfo;
    /**
     * Null also serves as the "not yet injected" marker checked at the top of
     * realm$injectObjectContext.
     */
    private ProxyState<GroupRefreshMem> proxyState;
    /**
     * Lazily created wrapper around the native usedIds list, reused on later reads so callers get
     * the same live RealmList instance each time.
     */
    private RealmList<Integer> usedIdsRealmList;
    private RealmList<Integer> mistakesRealmList;

    /**
     * Ends the construction phase, after which setters stop applying the default-value rules and
     * write straight to the row; proxyState must already be set here, or this line throws.
     */
    com_qualevel_wrd_model_GroupRefreshMemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded-field list from the
     * per-thread object context into a fresh ProxyState. The early return keeps a second call from
     * replacing state that is already bound to a row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GroupRefreshMemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GroupRefreshMem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIdColKey);
    }

    /**
     * During construction, a value is written only if the object is accepting default values, and
     * it is written through the table with the default flag set. After construction, null is
     * rejected and the row is updated directly. Either way, a null value throws
     * IllegalArgumentException.
     */
    public void realmSet$groupId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            }
            // The trailing true marks this write as a default value, as opposed to a value the
            // caller set explicitly.
            row.getTable().setString(columnInfo.groupIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.groupIdColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$usedIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (usedIdsRealmList != null) {
            return usedIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.usedIdsColKey, RealmFieldType.INTEGER_LIST);
            usedIdsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return usedIdsRealmList;
        }
    }

    /**
     * Replaces the stored list wholesale: the native list is cleared, then each element is
     * appended in order. For example, [3, null, 7] becomes 3L, null, 7L. A null argument leaves
     * the list empty rather than null.
     */
    public void realmSet$usedIds(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the excluded list is filled later by the JSON importer, so the
            // constructor's default is skipped instead of being written and then overwritten.
            if (proxyState.getExcludeFields$realm().contains("usedIds")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.usedIdsColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Integer elements are widened to long for the native INTEGER_LIST column, and null
        // elements are kept as null entries rather than dropped.
        for (Integer integerItem : value) {
            if (integerItem == null) {
                osList.addNull();
            } else {
                osList.addLong(integerItem.longValue());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$mistakes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mistakesRealmList != null) {
            return mistakesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mistakesColKey, RealmFieldType.INTEGER_LIST);
            mistakesRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return mistakesRealmList;
        }
    }

    /**
     * Same replace-all behaviour as realmSet$usedIds: clear, then append each element, with null
     * elements kept and a null argument leaving an empty list.
     */
    public void realmSet$mistakes(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mistakes")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mistakesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer integerItem : value) {
            if (integerItem == null) {
                osList.addNull();
            } else {
                osList.addLong(integerItem.longValue());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$targetCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetCodeColKey);
    }

    public void realmSet$targetCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetCode' to null.");
            }
            row.getTable().setString(columnInfo.targetCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetCodeColKey, value);
    }

    @SuppressWarnings("cast")
    public IntMemorizingSession realmGet$session() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sessionColKey)) {
            return null;
        }
        return (IntMemorizingSession) proxyState.getRealm$realm().get(IntMemorizingSession.class, proxyState.getRow$realm().getLink(columnInfo.sessionColKey), false, Collections.<String>emptyList());
    }

    /**
     * The cast to Realm means this setter expects a typed Realm instance. During construction, an
     * unmanaged session is first copied into the Realm so it has a row key to link to. Outside
     * construction there is no copy step, so the value has to be a managed object that passes
     * checkValidObject.
     */
    public void realmSet$session(IntMemorizingSession value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("session")) {
                return;
            }
            // Without this copy, an unmanaged default session from the model's constructor would
            // have no row key, and the getObjectKey call below could not be made.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sessionColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link is written through the table with the default flag set, in the same way
                // as the string defaults in the other setters.
                row.getTable().setLink(columnInfo.sessionColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sessionColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.sessionColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the table this proxy expects: five properties, matching the count passed to the
     * builder. There are two string columns, two integer value lists, and one object link whose
     * target table is named "IntMemorizingSession".
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GroupRefreshMem", false, 5, 0);
        builder.addPersistedProperty("", "groupId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedValueListProperty("", "usedIds", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "mistakes", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("", "targetCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "session", RealmFieldType.OBJECT, "IntMemorizingSession");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema to build the column keys that every proxy of this class then
     * shares.
     */
    public static GroupRefreshMemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GroupRefreshMemColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the schema, the column lookups and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "GroupRefreshMem";
    }

    /**
     * Creates a new row each time, and the update flag is only passed on to the nested list and
     * session imports. Any list or link key present in the JSON is added to the excluded list, so
     * the constructor's defaults for those fields are not written first. For example, a JSON value
     * with "session" present keeps a default session from being copied into the Realm only to be
     * replaced.
     */
    @SuppressWarnings("cast")
    public static GroupRefreshMem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 3 matches the three list and link fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("usedIds")) {
            excludeFields.add("usedIds");
        }
        if (json.has("mistakes")) {
            excludeFields.add("mistakes");
        }
        if (json.has("session")) {
            excludeFields.add("session");
        }
        GroupRefreshMem obj = realm.createObjectInternal(GroupRefreshMem.class, true, excludeFields);

        final com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface objProxy = (com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface) obj;
        // An absent key leaves the row as created, while an explicit JSON null reaches the setter
        // and throws IllegalArgumentException, because the column is non-nullable.
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId((String) json.getString("groupId"));
            }
        }
        // Filling the list is left to ProxyUtils, which writes into the live list of the newly
        // created row.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$usedIds(), json, "usedIds", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$mistakes(), json, "mistakes", update);
        if (json.has("targetCode")) {
            if (json.isNull("targetCode")) {
                objProxy.realmSet$targetCode(null);
            } else {
                objProxy.realmSet$targetCode((String) json.getString("targetCode"));
            }
        }
        // A nested JSON object is imported recursively as its own IntMemorizingSession, and only
        // then linked, so the link points at a row that already exists.
        if (json.has("session")) {
            if (json.isNull("session")) {
                objProxy.realmSet$session(null);
            } else {
                IntMemorizingSession sessionObj = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createOrUpdateUsingJsonObject(realm, (JSONObject) json.getJSONObject("session"), update);
                objProxy.realmSet$session(sessionObj);
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this one builds an unmanaged object while streaming and writes
     * it in a single copyToRealm at the end. Keys it does not recognise are skipped, so extra JSON
     * fields are ignored rather than rejected.
     */
    @SuppressWarnings("cast")
    public static GroupRefreshMem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final GroupRefreshMem obj = new GroupRefreshMem();
        final com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface objProxy = (com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("groupId")) {
                // peek is needed because nextString fails on a NULL token; a null token is
                // consumed with skipValue before the setter gets null, which keeps the reader
                // positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupId(null);
                }
            } else if (name.equals("usedIds")) {
                // ProxyUtils reads the whole JSON array at the reader's position and returns an
                // unmanaged list, which the setter stores on the plain object.
                objProxy.realmSet$usedIds(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("mistakes")) {
                objProxy.realmSet$mistakes(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("targetCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetCode(null);
                }
            } else if (name.equals("session")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$session(null);
                } else {
                    // The nested session is read from the same stream, and the reader moves past
                    // the nested object before the loop asks for the next name.
                    IntMemorizingSession sessionObj = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$session(sessionObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only at this step does the object get a row; the returned value is the managed copy, not
        // the local obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Stages the row in the thread's context so the constructor's injection step can find it, then
     * clears the context so a later construction on this thread does not bind to the same row.
     * Defaults are turned off so the model constructor's initial values do not overwrite data
     * already stored in the row.
     */
    static com_qualevel_wrd_model_GroupRefreshMemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GroupRefreshMem.class), false, Collections.<String>emptyList());
        final com_qualevel_wrd_model_GroupRefreshMemRealmProxy obj = new com_qualevel_wrd_model_GroupRefreshMemRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A non-frozen proxy already in a Realm with the same path is returned unchanged. One bound to
     * another thread throws. Frozen objects and unmanaged objects fall through and are copied. An
     * object already copied earlier in this operation is served from the cache, so shared
     * references stay shared.
     */
    public static GroupRefreshMem copyOrUpdate(Realm realm, GroupRefreshMemColumnInfo columnInfo, GroupRefreshMem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final GroupRefreshMem result;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = proxyState.getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            result = (GroupRefreshMem) cachedRealmObject;
        } else {
            result = copy(realm, columnInfo, object, update, cache, flags);
        }
        return result;
    }

    /**
     * Writes the scalar fields and lists through an OsObjectBuilder in one step, then creates the
     * row and wraps it in a proxy. The link is set only after that, because it may point at
     * objects that must be copied first.
     */
    public static GroupRefreshMem copy(Realm realm, GroupRefreshMemColumnInfo columnInfo, GroupRefreshMem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupRefreshMem) cachedRealmObject;
        }

        final com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface) newObject;

        Table table = realm.getTable(GroupRefreshMem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addIntegerList(columnInfo.usedIdsColKey, realmObjectSource.realmGet$usedIds());
        builder.addIntegerList(columnInfo.mistakesColKey, realmObjectSource.realmGet$mistakes());
        builder.addString(columnInfo.targetCodeColKey, realmObjectSource.realmGet$targetCode());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_qualevel_wrd_model_GroupRefreshMemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the session is copied lets a cycle back to this object resolve to the new
        // copy. For example, if session S refers back to this object A, copying S finds A's copy
        // here instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        IntMemorizingSession sessionObj = realmObjectSource.realmGet$session();
        if (sessionObj == null) {
            realmObjectCopy.realmSet$session(null);
        } else {
            IntMemorizingSession cachesession = (IntMemorizingSession) cache.get(sessionObj);
            if (cachesession != null) {
                realmObjectCopy.realmSet$session(cachesession);
            } else {
                // An uncached session goes through its own copyOrUpdate, which may return the
                // session unchanged if it is already managed in this Realm.
                realmObjectCopy.realmSet$session(com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.IntMemorizingSessionColumnInfo) realm.getSchema().getColumnInfo(IntMemorizingSession.class), sessionObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the row key of the object, inserting it only if it is not already managed in this
     * Realm. Null strings are left unset, lists are appended to the empty lists of the new row,
     * and a session is linked by its cached key or inserted recursively. No proxy objects are
     * created along the way.
     */
    public static long insert(Realm realm, GroupRefreshMem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState<?> aProxy = ((RealmObjectProxy)object).realmGet$proxyState();
            if (aProxy.getRealm$realm() != null && aProxy.getRealm$realm().getPath().equals(realm.getPath())) {
                return aProxy.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GroupRefreshMem.class);
        // The native table pointer is fetched once so the static native setters below can write by
        // key without going through Row objects.
        long tableNativePtr = table.getNativePtr();
        GroupRefreshMemColumnInfo columnInfo = (GroupRefreshMemColumnInfo) realm.getSchema().getColumnInfo(GroupRefreshMem.class);
        long objKey = OsObject.createRow(table);
        // Recording the key before the fields are written lets a session that leads back to this
        // object reuse this row instead of inserting it again.
        cache.put(object, objKey);
        com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface) object;
        String realmGet$groupId = realmObjectSource.realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
        }

        RealmList<Integer> usedIdsList = realmObjectSource.realmGet$usedIds();
        if (usedIdsList != null) {
            // The row was just created, so its list starts empty and the values are simply
            // appended; a null source list leaves it empty.
            OsList usedIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.usedIdsColKey);
            for (Integer usedIdsItem : usedIdsList) {
                if (usedIdsItem == null) {
                    usedIdsOsList.addNull();
                } else {
                    usedIdsOsList.addLong(usedIdsItem.longValue());
                }
            }
        }

        RealmList<Integer> mistakesList = realmObjectSource.realmGet$mistakes();
        if (mistakesList != null) {
            OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
            for (Integer mistakesItem : mistakesList) {
                if (mistakesItem == null) {
                    mistakesOsList.addNull();
                } else {
                    mistakesOsList.addLong(mistakesItem.longValue());
                }
            }
        }

        String realmGet$targetCode = realmObjectSource.realmGet$targetCode();
        if (realmGet$targetCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetCodeColKey, objKey, realmGet$targetCode, false);
        }

        IntMemorizingSession sessionObj = realmObjectSource.realmGet$session();
        if (sessionObj != null) {
            // A session already inserted in this batch reuses its key, so two objects sharing one
            // session link to the same row.
            Long cachesession = cache.get(sessionObj);
            if (cachesession == null) {
                cachesession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, sessionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sessionColKey, objKey, cachesession, false);
        }

        return objKey;
    }

    /**
     * Bulk form of insert that shares one table pointer and column info across the whole iterator.
     * Objects already in the cache are skipped, so an object repeated in the iterator is written
     * once. Objects already managed in this Realm are recorded with their existing key and left
     * untouched.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GroupRefreshMem.class);
        long tableNativePtr = table.getNativePtr();
        GroupRefreshMemColumnInfo columnInfo = (GroupRefreshMemColumnInfo) realm.getSchema().getColumnInfo(GroupRefreshMem.class);
        GroupRefreshMem object = null;
        while (objects.hasNext()) {
            object = (GroupRefreshMem) objects.next();
            // This check also covers objects that a previous element's session insert put into the
            // cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                ProxyState<?> aProxy = ((RealmObjectProxy)object).realmGet$proxyState();
                if (aProxy.getRealm$realm() != null && aProxy.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, aProxy.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface) object;
            String realmGet$groupId = realmObjectSource.realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
            }

            RealmList<Integer> usedIdsList = realmObjectSource.realmGet$usedIds();
            if (usedIdsList != null) {
                OsList usedIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.usedIdsColKey);
                for (Integer usedIdsItem : usedIdsList) {
                    if (usedIdsItem == null) {
                        usedIdsOsList.addNull();
                    } else {
                        usedIdsOsList.addLong(usedIdsItem.longValue());
                    }
                }
            }

            RealmList<Integer> mistakesList = realmObjectSource.realmGet$mistakes();
            if (mistakesList != null) {
                OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
                for (Integer mistakesItem : mistakesList) {
                    if (mistakesItem == null) {
                        mistakesOsList.addNull();
                    } else {
                        mistakesOsList.addLong(mistakesItem.longValue());
                    }
                }
            }

            String realmGet$targetCode = realmObjectSource.realmGet$targetCode();
            if (realmGet$targetCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetCodeColKey, objKey, realmGet$targetCode, false);
            }

            IntMemorizingSession sessionObj = realmObjectSource.realmGet$session();
            if (sessionObj != null) {
                Long cachesession = cache.get(sessionObj);
                if (cachesession == null) {
                    cachesession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, sessionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sessionColKey, objKey, cachesession, false);
            }

        }
    }

    /**
     * Follows the same path as insert, but writes every field explicitly: null strings are set to
     * null, lists are cleared before refilling, and a missing session clears the link. A new row
     * is still created with OsObject.createRow, and the linked session goes through insertOrUpdate
     * rather than insert.
     */
    public static long insertOrUpdate(Realm realm, GroupRefreshMem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState<?> aProxy = ((RealmObjectProxy)object).realmGet$proxyState();
            if (aProxy.getRealm$realm() != null && aProxy.getRealm$realm().getPath().equals(realm.getPath())) {
                return aProxy.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GroupRefreshMem.class);
        long tableNativePtr = table.getNativePtr();
        GroupRefreshMemColumnInfo columnInfo = (GroupRefreshMemColumnInfo) realm.getSchema().getColumnInfo(GroupRefreshMem.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface) object;
        String realmGet$groupId = realmObjectSource.realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
        } else {
            // An explicit null write, where insert instead leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, objKey, false);
        }

        // Clearing comes first so the list holds exactly the source's elements even if it was not
        // empty.
        OsList usedIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.usedIdsColKey);
        usedIdsOsList.removeAll();
        RealmList<Integer> usedIdsList = realmObjectSource.realmGet$usedIds();
        if (usedIdsList != null) {
            for (Integer usedIdsItem : usedIdsList) {
                if (usedIdsItem == null) {
                    usedIdsOsList.addNull();
                } else {
                    usedIdsOsList.addLong(usedIdsItem.longValue());
                }
            }
        }

        OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
        mistakesOsList.removeAll();
        RealmList<Integer> mistakesList = realmObjectSource.realmGet$mistakes();
        if (mistakesList != null) {
            for (Integer mistakesItem : mistakesList) {
                if (mistakesItem == null) {
                    mistakesOsList.addNull();
                } else {
                    mistakesOsList.addLong(mistakesItem.longValue());
                }
            }
        }

        String realmGet$targetCode = realmObjectSource.realmGet$targetCode();
        if (realmGet$targetCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetCodeColKey, objKey, realmGet$targetCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetCodeColKey, objKey, false);
        }

        IntMemorizingSession sessionObj = realmObjectSource.realmGet$session();
        if (sessionObj != null) {
            Long cachesession = cache.get(sessionObj);
            if (cachesession == null) {
                cachesession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, sessionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sessionColKey, objKey, cachesession, false);
        } else {
            // Clears any link on the row when the source has no session, so the row mirrors the
            // source exactly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sessionColKey, objKey);
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping as the bulk insert and the
     * same explicit null, clear and nullify writes per object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GroupRefreshMem.class);
        long tableNativePtr = table.getNativePtr();
        GroupRefreshMemColumnInfo columnInfo = (GroupRefreshMemColumnInfo) realm.getSchema().getColumnInfo(GroupRefreshMem.class);
        GroupRefreshMem object = null;
        while (objects.hasNext()) {
            object = (GroupRefreshMem) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                ProxyState<?> aProxy = ((RealmObjectProxy)object).realmGet$proxyState();
                if (aProxy.getRealm$realm() != null && aProxy.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, aProxy.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface) object;
            String realmGet$groupId = realmObjectSource.realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, objKey, false);
            }

            OsList usedIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.usedIdsColKey);
            usedIdsOsList.removeAll();
            RealmList<Integer> usedIdsList = realmObjectSource.realmGet$usedIds();
            if (usedIdsList != null) {
                for (Integer usedIdsItem : usedIdsList) {
                    if (usedIdsItem == null) {
                        usedIdsOsList.addNull();
                    } else {
                        usedIdsOsList.addLong(usedIdsItem.longValue());
                    }
                }
            }

            OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
            mistakesOsList.removeAll();
            RealmList<Integer> mistakesList = realmObjectSource.realmGet$mistakes();
            if (mistakesList != null) {
                for (Integer mistakesItem : mistakesList) {
                    if (mistakesItem == null) {
                        mistakesOsList.addNull();
                    } else {
                        mistakesOsList.addLong(mistakesItem.longValue());
                    }
                }
            }

            String realmGet$targetCode = realmObjectSource.realmGet$targetCode();
            if (realmGet$targetCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetCodeColKey, objKey, realmGet$targetCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetCodeColKey, objKey, false);
            }

            IntMemorizingSession sessionObj = realmObjectSource.realmGet$session();
            if (sessionObj != null) {
                Long cachesession = cache.get(sessionObj);
                if (cachesession == null) {
                    cachesession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, sessionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sessionColKey, objKey, cachesession, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sessionColKey, objKey);
            }

        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth links; beyond that, or for a null input, it
     * returns null. Each source object maps to one unmanaged copy, tagged with the shallowest
     * depth at which it was reached. An object reached again at an equal or deeper level reuses
     * the copy as it is. An object reached again at a shallower level is copied again so that its
     * links can go deeper. For example, with maxDepth 1, the session at depth 1 is copied, but
     * anything it links to at depth 2 becomes null.
     */
    public static GroupRefreshMem createDetachedCopy(GroupRefreshMem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GroupRefreshMem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GroupRefreshMem();
            // Reference the Unmanaged object and object from the Realm in the cache before copying the content to handle circular references.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object was already in the cache, check if we need to update it.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (GroupRefreshMem) cachedObject.object;
            }
            // Reuses the earlier unmanaged instance so references already handed out see the
            // deeper re-copy.
            unmanagedObject = (GroupRefreshMem) cachedObject.object;
            // Reset the minDepth of the cached object
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface realmSource = (com_qualevel_wrd_model_GroupRefreshMemRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of groupId
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());

        // Deep copy of usedIds
        unmanagedCopy.realmSet$usedIds(new RealmList<Integer>());
        // The values are copied into a new unmanaged RealmList, so the detached object does not
        // change when the stored list changes later.
        unmanagedCopy.realmGet$usedIds().addAll(realmSource.realmGet$usedIds());

        // Deep copy of mistakes
        unmanagedCopy.realmSet$mistakes(new RealmList<Integer>());
        unmanagedCopy.realmGet$mistakes().addAll(realmSource.realmGet$mistakes());

        // Deep copy of targetCode
        unmanagedCopy.realmSet$targetCode(realmSource.realmGet$targetCode());

        // Deep copy of session
        unmanagedCopy.realmSet$session(com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createDetachedCopy(realmSource.realmGet$session(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Gives a summary for display, with lists shown only by their size and the session only as its
     * type name or null. For example: GroupRefreshMem =
     * proxy[{groupId:g1},{usedIds:RealmList<Integer>[2]},{mistakes:RealmList<Integer>[0]},{targetCode:t},{session:null}].
     * An invalid object returns a fixed string instead of touching its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupRefreshMem = proxy[");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedIds:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$usedIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mistakes:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$mistakes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetCode:");
        stringBuilder.append(realmGet$targetCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{session:");
        stringBuilder.append(realmGet$session() != null ? "IntMemorizingSession" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes on identity rather than contents: Realm path, table name and row key, combined with
     * the usual multiply-by-31 scheme. The 64-bit key is folded by XORing its halves; for example,
     * key 0x100000002 gives 0x100000003, which the int cast turns into 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of the same class and point at the same row key in
     * the same table of the same Realm path. They must also share the same frozen flag and version
     * ID, so a frozen snapshot never equals a live proxy of the same row. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_qualevel_wrd_model_GroupRefreshMemRealmProxy aGroupRefreshMem = (com_qualevel_wrd_model_GroupRefreshMemRealmProxy)o;

        BaseRealm otherRealm = aGroupRefreshMem.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGroupRefreshMem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aGroupRefreshMem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a constant, the same string used by the schema, the
     * column lookups and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GroupRefreshMem";
    }
}
