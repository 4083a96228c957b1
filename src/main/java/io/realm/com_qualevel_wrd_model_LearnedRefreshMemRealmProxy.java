/*
 * Stores the LearnedRefreshMem model in a Realm table with two integer-list columns, a required
 * string and one link to IntMemorizingSession. Each instance is a managed view: its accessors read
 * and write the row held in proxyState, using column keys resolved once into
 * LearnedRefreshMemColumnInfo, and the list getters keep a live RealmList. The static methods move
 * data into the table: copy and copyOrUpdate return a managed proxy, insert and insertOrUpdate
 * write rows and return object keys, and the two JSON methods parse input and then use the setters
 * or copyToRealm. These paths record handled objects in a cache map before they follow the session
 * link, so a shared or cyclic reference ends up as one row. createDetachedCopy works the other way
 * and builds unmanaged objects up to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.IntMemorizingSession;
import com.qualevel.wrd.model.LearnedRefreshMem;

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
 * The overridden accessors work on the row in proxyState, not on any state inherited from
 * LearnedRefreshMem.
 */
public class com_qualevel_wrd_model_LearnedRefreshMemRealmProxy extends LearnedRefreshMem
    implements RealmObjectProxy, com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface {

    /**
     * Holds the table column keys for the four persisted fields, so the accessors index the row by
     * key instead of looking up a name on each call. The values are read from the opened schema,
     * so they only hold for the schema they came from.
     */
    static final class LearnedRefreshMemColumnInfo extends ColumnInfo {
        long usedIdsColKey;
        long mistakesColKey;
        long targetCodeColKey;
        long sessionColKey;

        LearnedRefreshMemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 sizes the column map for the four columns registered below. A new persisted
            // field needs both a new key field and a larger count.
            super(4);
            // The table schema is found by its internal class name, which must match the name used
            // in createExpectedObjectSchemaInfo and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LearnedRefreshMem");
            // The public field name and the stored column name are passed as the same string,
            // because they are identical for every field here.
            this.usedIdsColKey = addColumnDetails("usedIds", "usedIds", objectSchemaInfo);
            this.mistakesColKey = addColumnDetails("mistakes", "mistakes", objectSchemaInfo);
            this.targetCodeColKey = addColumnDetails("targetCode", "targetCode", objectSchemaInfo);
            this.sessionColKey = addColumnDetails("session", "session", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The superclass copies its own state, and copy(src, this) then
         * carries over the four keys, which the superclass does not hold.
         */
        LearnedRefreshMemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LearnedRefreshMemColumnInfo(this, mutable);
        }

        /**
         * Every key field must be copied here. A key left out would keep the value 0 in the copy
         * instead of the source's key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LearnedRefreshMemColumnInfo src = (LearnedRefreshMemColumnInfo) rawSrc;
            final LearnedRefreshMemColumnInfo dst = (LearnedRefreshMemColumnInfo) rawDst;
            dst.usedIdsColKey = src.usedIdsColKey;
            dst.mistakesColKey = src.mistakesColKey;
            dst.targetCodeColKey = src.targetCodeColKey;
            dst.sessionColKey = src.sessionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so all callers
     * share one description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are assigned together in realm$injectObjectContext and read by
     * every accessor. If that never ran, the first accessor call fails on a null proxyState.
     */
    private LearnedRefreshMemColumnInfo columnInfo;
    private ProxyState<LearnedRefreshMem> proxyState;
    /**
     * Live list wrappers are created lazily, one per list column. Once set, they are reused, so
     * repeated getter calls return the same RealmList object.
     */
    private RealmList<Integer> usedIdsRealmList;
    private RealmList<Integer> mistakesRealmList;

    com_qualevel_wrd_model_LearnedRefreshMemRealmProxy() {
        // proxyState must already be non-null when this body runs. In the shown code, only
        // realm$injectObjectContext assigns it, from the thread-local context that
        // newProxyInstance fills just before calling this constructor. Marking construction
        // finished moves the setters from their default-value branch to their normal checked
        // branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance. A second call would replace the state already bound to a
        // row, so it returns early.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. newProxyInstance fills it with objectContext.set and clears
        // it right after construction, so this has to run inside that window on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LearnedRefreshMemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LearnedRefreshMem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded field names are kept so the setters can decide,
        // while construction is under way, whether a default is written.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$usedIds() {
        // Validity is checked even when the cached list is returned, so a call on an invalid Realm
        // instance fails before the cache is used.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (usedIdsRealmList != null) {
            return usedIdsRealmList;
        } else {
            // The RealmList wraps the row's native list rather than copying it, so later changes
            // to the column show through the cached object.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.usedIdsColKey, RealmFieldType.INTEGER_LIST);
            usedIdsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return usedIdsRealmList;
        }
    }

    @Override
    public void realmSet$usedIds(RealmList<Integer> value) {
        // During construction, the write is skipped when defaults are not accepted or when the
        // caller listed usedIds as a field it will set itself, as the JSON object import does.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is synced to Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("usedIds")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The native list is fetched fresh instead of using usedIdsRealmList, then cleared, so the
        // stored list ends up exactly equal to value. For example, stored [4, 7] set to [1, null]
        // becomes [1, null].
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.usedIdsColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        // Because the clear happens first, a null argument leaves an empty list rather than a null
        // column.
        if (value == null) {
            // noop
            return;
        }
        for (Integer item : value) {
            // Null elements are stored as null entries. The schema allows this because list
            // elements are declared as not required.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$mistakes() {
        // Caches its wrapper the same way as realmGet$usedIds, in its own field mistakesRealmList.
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

    @Override
    public void realmSet$mistakes(RealmList<Integer> value) {
        // Follows the same rules as realmSet$usedIds. It is skipped during construction unless
        // defaults are accepted and mistakes is not excluded; otherwise the stored list is cleared
        // and refilled in order.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is synced to Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mistakes")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Clearing before appending means a null or empty argument leaves the column as an empty
        // list.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.mistakesColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            // noop
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$targetCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetCodeColKey);
    }

    @Override
    public void realmSet$targetCode(String value) {
        // Unlike the other setters, this construction branch does not consult the excluded field
        // names, so a default for targetCode is written even when a later call will overwrite it.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is synced to Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Null is rejected in both branches before any write, because the schema declares
            // targetCode required. A JSON null therefore ends in IllegalArgumentException and
            // never reaches the table.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetCode' to null.");
            }
            row.getTable().setString(columnInfo.targetCodeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetCode' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.targetCodeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public IntMemorizingSession realmGet$session() {
        proxyState.getRealm$realm().checkIfValid();
        // The null link is checked first, so an empty column yields null without calling getLink.
        if (proxyState.getRow$realm().isNullLink(columnInfo.sessionColKey)) {
            return null;
        }
        // Unlike the list getters, no proxy is cached for the link, so the Realm is asked for the
        // linked row on every call.
        return (IntMemorizingSession) proxyState.getRealm$realm().get(IntMemorizingSession.class, proxyState.getRow$realm().getLink(columnInfo.sessionColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$session(IntMemorizingSession value) {
        // The cast to Realm is needed for copyToRealm below. It assumes the owning instance is a
        // Realm and not another BaseRealm subtype.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and is synced to Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("session")) {
                return;
            }
            // unmanaged values are copied into the Realm first
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm returns the managed copy, and the link below then points at that
                // copy's row, not at the original unmanaged object.
                value = realm.copyToRealm((IntMemorizingSession) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link instead of throwing, since session is an optional link.
                row.nullifyLink(columnInfo.sessionColKey);
            } else {
                // checkValidObject runs before the cast to RealmObjectProxy. The row key of that
                // proxy is what gets stored in the link column.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.sessionColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // Outside construction, an unmanaged value is not copied in here; it goes straight to
            // checkValidObject.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.sessionColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.sessionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 and 0 match the four persisted properties added below and the absence of computed
        // ones. The count must change together with the add calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LearnedRefreshMem", false, 4, 0);

        // The final false lets list elements be null, which is why the setters and insert methods
        // can store null entries.
        builder.addPersistedValueListProperty("", "usedIds", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "mistakes", RealmFieldType.INTEGER_LIST, false);
        // The flags mark targetCode as not a primary key, not indexed and required. With no
        // primary key, no method here looks up an existing row by key.
        builder.addPersistedProperty("", "targetCode", RealmFieldType.STRING, false, false, true);
        // Links to the IntMemorizingSession table, so that class must be part of the same schema.
        builder.addPersistedLinkProperty("", "session", RealmFieldType.OBJECT, "IntMemorizingSession");

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static LearnedRefreshMemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LearnedRefreshMemColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "LearnedRefreshMem";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LearnedRefreshMem";
    }

    @SuppressWarnings("cast")
    public static LearnedRefreshMem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A field present in the JSON is excluded so that createObjectInternal does not first
        // apply its default through the setter. For session, this also avoids creating a linked
        // object only to replace it. targetCode is not listed, and its setter ignores the list
        // anyway.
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
        // The true accepts field defaults, so the setters run in their construction branch, with
        // excludeFields deciding which of them write.
        LearnedRefreshMem obj = realm.createObjectInternal(LearnedRefreshMem.class, true, excludeFields);

        final com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface objProxy = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface) obj;
        // ProxyUtils fills both lists from the same JSON and receives the update flag. Whether a
        // key is present is read from json itself, not from excludeFields.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$usedIds(), json, "usedIds", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$mistakes(), json, "mistakes", update);
        // An absent key leaves the value from creation. An explicit JSON null reaches the setter,
        // which throws IllegalArgumentException because targetCode is required.
        if (json.has("targetCode")) {
            if (json.isNull("targetCode")) {
                objProxy.realmSet$targetCode(null);
            } else {
                objProxy.realmSet$targetCode((java.lang.String) json.getString("targetCode"));
            }
        }
        if (json.has("session")) {
            if (json.isNull("session")) {
                objProxy.realmSet$session(null);
            } else {
                // The nested object is built by the session proxy's own JSON method, with the same
                // update flag, before it is linked here.
                IntMemorizingSession sessionObj = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("session"), update);
                objProxy.realmSet$session(sessionObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static LearnedRefreshMem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parsing fills a plain unmanaged instance first, and it is copied into the Realm in a
        // single call at the end, so a parse error partway through creates no row for this object.
        final LearnedRefreshMem obj = new LearnedRefreshMem();
        final com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface objProxy = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("usedIds")) {
                objProxy.realmSet$usedIds(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("mistakes")) {
                objProxy.realmSet$mistakes(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("targetCode")) {
                // A JSON null has to be consumed with skipValue so the reader moves past it; the
                // setter is then called with null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetCode(null);
                } else {
                    objProxy.realmSet$targetCode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("session")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$session(null);
                } else {
                    IntMemorizingSession sessionObj = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$session(sessionObj);
                }
            } else {
                // An unknown key is skipped together with its whole value, so the reader stays
                // positioned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Callers receive the managed copy returned by copyToRealm, not the parsed instance.
        return realm.copyToRealm(obj);
    }

    static com_qualevel_wrd_model_LearnedRefreshMemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the Realm's schema, so the proxy uses the keys of the opened file
        // rather than expectedObjectSchemaInfo.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LearnedRefreshMem.class),
                                false, Collections.<String>emptyList());
        com_qualevel_wrd_model_LearnedRefreshMemRealmProxy obj = new com_qualevel_wrd_model_LearnedRefreshMemRealmProxy();
        // Clearing right after construction keeps this row's context from being picked up by the
        // next proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    public static LearnedRefreshMem copyOrUpdate(Realm realm, LearnedRefreshMemColumnInfo columnInfo, LearnedRefreshMem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object is never returned as it is; it falls through and is copied like an
        // unmanaged one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object owned by a Realm on another thread is rejected before the paths are
                // compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned unchanged. One
                // from a different file on this thread is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets an object already copied in this pass, for example one reached again
        // through a cycle, return its earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LearnedRefreshMem) cachedRealmObject;
        }

        // No existing row is looked up, so anything that reaches here becomes a new row through
        // copy. update is only passed along to the session copy.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static LearnedRefreshMem copy(Realm realm, LearnedRefreshMemColumnInfo columnInfo, LearnedRefreshMem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LearnedRefreshMem) cachedRealmObject;
        }

        com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface) newObject;

        Table table = realm.getTable(LearnedRefreshMem.class);
        // The list and string values are gathered in the builder and written in one
        // createNewObject call, so the row appears with these three columns already set.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addIntegerList(columnInfo.usedIdsColKey, realmObjectSource.realmGet$usedIds());
        builder.addIntegerList(columnInfo.mistakesColKey, realmObjectSource.realmGet$mistakes());
        builder.addString(columnInfo.targetCodeColKey, realmObjectSource.realmGet$targetCode());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_qualevel_wrd_model_LearnedRefreshMemRealmProxy realmObjectCopy =  newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        IntMemorizingSession sessionObj = realmObjectSource.realmGet$session();
        if (sessionObj == null) {
            realmObjectCopy.realmSet$session(null);
        } else {
            // The cache is keyed by source objects, so a session shared by several copied objects
            // is copied once and linked from each copy.
            IntMemorizingSession cachesession = (IntMemorizingSession) cache.get(sessionObj);
            if (cachesession != null) {
                realmObjectCopy.realmSet$session(cachesession);
            } else {
                // Column info for IntMemorizingSession is fetched from the schema here, because
                // the caller only supplied this class's column info.
                realmObjectCopy.realmSet$session(com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.IntMemorizingSessionColumnInfo) realm.getSchema().getColumnInfo(IntMemorizingSession.class), sessionObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, LearnedRefreshMem object, Map<RealmModel,Long> cache) {
        // When the object already lives in a Realm at the same path, its existing key is returned
        // and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(LearnedRefreshMem.class);
        long tableNativePtr = table.getNativePtr();
        LearnedRefreshMemColumnInfo columnInfo = (LearnedRefreshMemColumnInfo) realm.getSchema().getColumnInfo(LearnedRefreshMem.class);
        // The row is created and its key cached before any field is written. A session chain that
        // leads back to this object then finds the key instead of inserting the object a second
        // time.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface objProxy = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface) object;

        RealmList<Integer> usedIdsRealmList = objProxy.realmGet$usedIds();
        // A null list appends nothing. A null element inside a list is stored as a null entry.
        if (usedIdsRealmList != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.usedIdsColKey);
            for (Integer usedIdsItem : usedIdsRealmList) {
                if (usedIdsItem == null) {
                    osList.addNull();
                } else {
                    osList.addLong(usedIdsItem);
                }
            }
        }

        RealmList<Integer> mistakesRealmList = objProxy.realmGet$mistakes();
        if (mistakesRealmList != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
            for (Integer mistakesItem : mistakesRealmList) {
                if (mistakesItem == null) {
                    osList.addNull();
                } else {
                    osList.addLong(mistakesItem);
                }
            }
        }

        String realmGet$targetCode = objProxy.realmGet$targetCode();
        // A null targetCode is not written at all here, whereas insertOrUpdate writes an explicit
        // null.
        if (realmGet$targetCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetCodeColKey, objKey, realmGet$targetCode, false);
        }

        IntMemorizingSession sessionObj = objProxy.realmGet$session();
        if (sessionObj != null) {
            // A cached key means the session was already written earlier in this pass. Otherwise
            // it is inserted now and its new key is linked.
            Long cache_session = cache.get(sessionObj);
            if (cache_session == null) {
                cache_session = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, sessionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sessionColKey, objKey, cache_session, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LearnedRefreshMem.class);
        long tableNativePtr = table.getNativePtr();
        LearnedRefreshMemColumnInfo columnInfo = (LearnedRefreshMemColumnInfo) realm.getSchema().getColumnInfo(LearnedRefreshMem.class);
        LearnedRefreshMem object = null;
        while (objects.hasNext()) {
            object = (LearnedRefreshMem) objects.next();
            // Objects already handled are skipped so that no row is written twice, whether they
            // were handled earlier in this loop or by a recursive insert from an earlier object.
            if(cache.containsKey(object))
                continue;
            if (object instanceof RealmObjectProxy  && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        // A managed object from the same file is recorded with its existing key,
                        // so later objects that link to it can point at that row.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface objProxy = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface) object;
            RealmList<Integer> usedIdsRealmList = objProxy.realmGet$usedIds();
            if (usedIdsRealmList != null) {
                OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.usedIdsColKey);
                for (Integer usedIdsItem : usedIdsRealmList) {
                    if (usedIdsItem == null) {
                        osList.addNull();
                    } else {
                        osList.addLong(usedIdsItem);
                    }
                }
            }

            RealmList<Integer> mistakesRealmList = objProxy.realmGet$mistakes();
            if (mistakesRealmList != null) {
                OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
                for (Integer mistakesItem : mistakesRealmList) {
                    if (mistakesItem == null) {
                        osList.addNull();
                    } else {
                        osList.addLong(mistakesItem);
                    }
                }
            }

            String realmGet$targetCode = objProxy.realmGet$targetCode();
            if (realmGet$targetCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetCodeColKey, objKey, realmGet$targetCode, false);
            }

            IntMemorizingSession sessionObj = objProxy.realmGet$session();
            if (sessionObj != null) {
                Long cache_session = cache.get(sessionObj);
                if (cache_session == null) {
                    cache_session = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, sessionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sessionColKey, objKey, cache_session, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, LearnedRefreshMem object, Map<RealmModel,Long> cache) {
        // Returns early for objects already in this file, as insert does. Everything else still
        // gets a freshly created row, because nothing is matched by key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(LearnedRefreshMem.class);
        long tableNativePtr = table.getNativePtr();
        LearnedRefreshMemColumnInfo columnInfo = (LearnedRefreshMemColumnInfo) realm.getSchema().getColumnInfo(LearnedRefreshMem.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList usedIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.usedIdsColKey);
        // Each list is cleared and then filled, and missing values below are written as explicit
        // nulls, so the row's content depends only on the source object.
        usedIdsOsList.removeAll();
        com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface objProxy = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface) object;
        RealmList<Integer> usedIdsRealmList = objProxy.realmGet$usedIds();
        if (usedIdsRealmList != null) {
            for (Integer usedIdsItem : usedIdsRealmList) {
                if (usedIdsItem == null) {
                    usedIdsOsList.addNull();
                } else {
                    usedIdsOsList.addLong(usedIdsItem);
                }
            }
        }

        OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
        mistakesOsList.removeAll();
        RealmList<Integer> mistakesRealmList = objProxy.realmGet$mistakes();
        if (mistakesRealmList != null) {
            for (Integer mistakesItem : mistakesRealmList) {
                if (mistakesItem == null) {
                    mistakesOsList.addNull();
                } else {
                    mistakesOsList.addLong(mistakesItem);
                }
            }
        }

        String realmGet$targetCode = objProxy.realmGet$targetCode();
        if (realmGet$targetCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetCodeColKey, objKey, realmGet$targetCode, false);
        } else {
            // A null targetCode is written as an explicit null, while insert leaves the column
            // unwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.targetCodeColKey, objKey, false);
        }

        IntMemorizingSession sessionObj = objProxy.realmGet$session();
        if (sessionObj != null) {
            Long cache_session = cache.get(sessionObj);
            if (cache_session == null) {
                cache_session = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, sessionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sessionColKey, objKey, cache_session, false);
        } else {
            // A null session clears the link instead of leaving it as it is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sessionColKey, objKey);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LearnedRefreshMem.class);
        long tableNativePtr = table.getNativePtr();
        LearnedRefreshMemColumnInfo columnInfo = (LearnedRefreshMemColumnInfo) realm.getSchema().getColumnInfo(LearnedRefreshMem.class);
        LearnedRefreshMem object = null;
        while (objects.hasNext()) {
            object = (LearnedRefreshMem) objects.next();
            // Skips objects whose key is already in the cache, including any reached through an
            // earlier item's session link.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            // Each item is written as in the single-object insertOrUpdate: lists are cleared then
            // filled, and a null string or null link is written explicitly.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OsList usedIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.usedIdsColKey);
            usedIdsOsList.removeAll();
            com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface objProxy = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface) object;
            RealmList<Integer> usedIdsRealmList = objProxy.realmGet$usedIds();
            if (usedIdsRealmList != null) {
                for (Integer usedIdsItem : usedIdsRealmList) {
                    if (usedIdsItem == null) {
                        usedIdsOsList.addNull();
                    } else {
                        usedIdsOsList.addLong(usedIdsItem);
                    }
                }
            }

            OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
            mistakesOsList.removeAll();
            RealmList<Integer> mistakesRealmList = objProxy.realmGet$mistakes();
            if (mistakesRealmList != null) {
                for (Integer mistakesItem : mistakesRealmList) {
                    if (mistakesItem == null) {
                        mistakesOsList.addNull();
                    } else {
                        mistakesOsList.addLong(mistakesItem);
                    }
                }
            }

            String realmGet$targetCode = objProxy.realmGet$targetCode();
            if (realmGet$targetCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetCodeColKey, objKey, realmGet$targetCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetCodeColKey, objKey, false);
            }

            IntMemorizingSession sessionObj = objProxy.realmGet$session();
            if (sessionObj != null) {
                Long cache_session = cache.get(sessionObj);
                if (cache_session == null) {
                    cache_session = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, sessionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sessionColKey, objKey, cache_session, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sessionColKey, objKey);
            }
        }
    }

    public static LearnedRefreshMem createDetachedCopy(LearnedRefreshMem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, the link is cut off as null. For example, a call with currentDepth 2 and
        // maxDepth 1 returns null at once. The session is requested one level deeper, at
        // currentDepth + 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        LearnedRefreshMem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LearnedRefreshMem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned as it is. If this visit
            // is shallower, for example depth 1 against a cached minDepth of 3, the same instance
            // is refilled and minDepth lowered, so links further down get copied this time.
            if (currentDepth >= cachedObject.minDepth) {
                return (LearnedRefreshMem)cachedObject.object;
            }
            unmanagedObject = (LearnedRefreshMem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface realmSource = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxyInterface) realmObject;
        Realm realmSourceRealm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of usedIds
        unmanagedCopy.realmSet$usedIds(new RealmList<Integer>());
        // addAll copies the current elements out of the live source list into a fresh unmanaged
        // list, so later changes to the stored row do not reach the copy.
        unmanagedCopy.realmGet$usedIds().addAll(realmSource.realmGet$usedIds());

        // Deep copy of mistakes
        unmanagedCopy.realmSet$mistakes(new RealmList<Integer>());
        unmanagedCopy.realmGet$mistakes().addAll(realmSource.realmGet$mistakes());
        unmanagedCopy.realmSet$targetCode(realmSource.realmGet$targetCode());

        // Deep copy of session
        unmanagedCopy.realmSet$session(com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createDetachedCopy(realmSource.realmGet$session(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid gets a fixed string, and its columns are not
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LearnedRefreshMem = proxy[");
        stringBuilder.append("{usedIds:");
        // Lists show only their size and session only its type name or null. For example:
        // LearnedRefreshMem =
        // proxy[{usedIds:RealmList<Integer>[2]},{mistakes:RealmList<Integer>[0]},{targetCode:abc},{session:null}].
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

    @Override
    public int hashCode() {
        // The hash is built from the file path, table name and object key, so two proxies of the
        // same row hash alike whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR of its two halves. For example, key
        // 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal, so an unmanaged
        // LearnedRefreshMem never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_qualevel_wrd_model_LearnedRefreshMemRealmProxy aLearnedRefreshMem = (com_qualevel_wrd_model_LearnedRefreshMemRealmProxy)o;

        BaseRealm otherRealm = aLearnedRefreshMem.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Besides path, table and key, both sides must share frozen state and Realm version, so
        // the same row seen at two versions compares unequal. hashCode leaves those two out, which
        // keeps the hashes of equal objects equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLearnedRefreshMem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aLearnedRefreshMem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
