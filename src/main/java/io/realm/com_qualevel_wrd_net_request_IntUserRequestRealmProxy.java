/*
 * Binds the IntUserRequest model to a row in a Realm table keyed by the integer requestId, with
 * three more int columns (gems, langLevel, typeID) and four required string columns. Instance
 * getters and setters read and write that row through proxyState, using column keys looked up once
 * per schema in IntUserRequestColumnInfo. Before the constructor body runs,
 * realm$injectObjectContext must fill proxyState from the thread-local object context. Static
 * helpers bring data in from JSON, from other objects via OsObjectBuilder, or by direct native
 * table writes, and createDetachedCopy takes it back out. The cache maps passed through them make
 * an object seen twice resolve to the same row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.net.request.IntUserRequest;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass whose fields live in the database row, not in Java fields. equals and hashCode
 * depend on the Realm path, table name and object key, not on the stored values, so two proxies
 * for the same row match even though neither holds the data itself.
 */
public class com_qualevel_wrd_net_request_IntUserRequestRealmProxy extends IntUserRequest
    implements RealmObjectProxy, com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface {

    /**
     * Holds the column key of each of the eight IntUserRequest columns, looked up by name in the
     * open schema. Accessors then reach a column by a stored long and never search for it by name
     * on each read or write.
     */
    static final class IntUserRequestColumnInfo extends ColumnInfo {
        long requestIdColKey;
        long gemsColKey;
        long signInPopUpDateColKey;
        long baseLangCodeColKey;
        long newBaseLangCodeColKey;
        long targetLangCodeColKey;
        long langLevelColKey;
        long typeIDColKey;

        IntUserRequestColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 reserves room for the eight columns registered below. A new persisted field
            // needs a higher count, another addColumnDetails line here and a matching assignment
            // in copy(ColumnInfo, ColumnInfo).
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntUserRequest");
            // Each call maps the Java field name to the internal column name, the same text here,
            // and returns the key that the getters, setters and static writers pass to the row or
            // table.
            this.requestIdColKey = addColumnDetails("requestId", "requestId", objectSchemaInfo);
            this.gemsColKey = addColumnDetails("gems", "gems", objectSchemaInfo);
            this.signInPopUpDateColKey = addColumnDetails("signInPopUpDate", "signInPopUpDate", objectSchemaInfo);
            this.baseLangCodeColKey = addColumnDetails("baseLangCode", "baseLangCode", objectSchemaInfo);
            this.newBaseLangCodeColKey = addColumnDetails("newBaseLangCode", "newBaseLangCode", objectSchemaInfo);
            this.targetLangCodeColKey = addColumnDetails("targetLangCode", "targetLangCode", objectSchemaInfo);
            this.langLevelColKey = addColumnDetails("langLevel", "langLevel", objectSchemaInfo);
            this.typeIDColKey = addColumnDetails("typeID", "typeID", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor copies the shared column details, then
         * copy(src, this) fills in this subclass's key fields, which the base class does not know
         * about.
         */
        IntUserRequestColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutableColumnInfo) {
            return new IntUserRequestColumnInfo(this, mutableColumnInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IntUserRequestColumnInfo src = (IntUserRequestColumnInfo) rawSrc;
            final IntUserRequestColumnInfo dst = (IntUserRequestColumnInfo) rawDst;
            dst.requestIdColKey = src.requestIdColKey;
            dst.gemsColKey = src.gemsColKey;
            dst.signInPopUpDateColKey = src.signInPopUpDateColKey;
            dst.baseLangCodeColKey = src.baseLangCodeColKey;
            dst.newBaseLangCodeColKey = src.newBaseLangCodeColKey;
            dst.targetLangCodeColKey = src.targetLangCodeColKey;
            dst.langLevelColKey = src.langLevelColKey;
            dst.typeIDColKey = src.typeIDColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance
     * every time instead of building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, like columnInfo. Until then it is null, so any
     * accessor, toString, hashCode or equals called earlier throws NullPointerException.
     */
    private IntUserRequestColumnInfo columnInfo;
    private ProxyState<IntUserRequest> proxyState;

    /**
     * The body only marks construction as finished. realm$injectObjectContext must already have
     * set proxyState by this point, or this call throws NullPointerException. Until this line
     * runs, setters take their under-construction branch, so initial field values go through the
     * default-value rules.
     */
    com_qualevel_wrd_net_request_IntUserRequestRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects the caller to have put this class's column info in the context, as
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
        this.columnInfo = (IntUserRequestColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IntUserRequest>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$requestId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.requestIdColKey);
    }

    /**
     * The primary key is fixed when the row is created. During construction the call is ignored,
     * because the key was already supplied at creation. Afterwards any call throws RealmException,
     * even one that passes the current value.
     */
    public void realmSet$requestId(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'requestId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$gems() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.gemsColKey);
    }

    /**
     * Every non-key setter follows this pattern. During construction it writes only if the context
     * accepts default values. The contexts set in this class pass false, so the model's field
     * initializers cannot overwrite a row that already exists. After construction it checks the
     * Realm and writes to the row directly.
     */
    public void realmSet$gems(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table by object key, with the last flag true to mark this as a
            // default-value write. Outside construction, the plain row setter is used instead.
            row.getTable().setLong(columnInfo.gemsColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.gemsColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$signInPopUpDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signInPopUpDateColKey);
    }

    /**
     * The column is required, so null is rejected with IllegalArgumentException in both branches.
     * When defaults are ignored, even null returns silently, because the early return comes before
     * the null check.
     */
    public void realmSet$signInPopUpDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signInPopUpDate' to null.");
            }
            row.getTable().setString(columnInfo.signInPopUpDateColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signInPopUpDate' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.signInPopUpDateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$baseLangCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.baseLangCodeColKey);
    }

    /**
     * Same construction branches and null rule as realmSet$signInPopUpDate, applied to the
     * baseLangCode column.
     */
    public void realmSet$baseLangCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'baseLangCode' to null.");
            }
            row.getTable().setString(columnInfo.baseLangCodeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'baseLangCode' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.baseLangCodeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$newBaseLangCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.newBaseLangCodeColKey);
    }

    /**
     * Same construction branches and null rule as realmSet$signInPopUpDate, applied to the
     * newBaseLangCode column.
     */
    public void realmSet$newBaseLangCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newBaseLangCode' to null.");
            }
            row.getTable().setString(columnInfo.newBaseLangCodeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newBaseLangCode' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.newBaseLangCodeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$targetLangCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetLangCodeColKey);
    }

    /**
     * Same construction branches and null rule as realmSet$signInPopUpDate, applied to the
     * targetLangCode column.
     */
    public void realmSet$targetLangCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetLangCode' to null.");
            }
            row.getTable().setString(columnInfo.targetLangCodeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetLangCode' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.targetLangCodeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$langLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.langLevelColKey);
    }

    /**
     * Same pattern as realmSet$gems. An int has no null case, so there is no null check.
     */
    public void realmSet$langLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.langLevelColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.langLevelColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$typeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIDColKey);
    }

    /**
     * Same pattern as realmSet$gems, writing the typeID column.
     */
    public void realmSet$typeID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIDColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.typeIDColKey, value);
        }
    }

    /**
     * Describes the table this class expects. The 8 matches the eight addPersistedProperty calls,
     * requestId is the only primary key, and every column is required. That is why the setters and
     * JSON readers reject null for every field.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "IntUserRequest", false, 8, 0);
        // Arguments after the type: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "requestId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "gems", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "signInPopUpDate", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "baseLangCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "newBaseLangCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "targetLangCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "langLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "typeID", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info from the schemaInfo it is given. The keys therefore come from the
     * schema actually opened, not from the expected schema built above.
     */
    public static IntUserRequestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IntUserRequestColumnInfo(schemaInfo);
    }

    /**
     * This name is the table name used in every getTable and getColumnInfo lookup in this class,
     * so it must match the name given to the schema builder and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "IntUserRequest";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IntUserRequest";
    }

    /**
     * With update true, first looks for a row whose requestId equals the JSON value and wraps it
     * in a proxy. If update is false or no row is found, a row is created with that key. Each of
     * the other seven fields present in the JSON is then written through the proxy setters. Absent
     * keys leave the column untouched, and explicit nulls throw. Example: {"requestId":7,"gems":3}
     * with update true and row 7 present sets only gems to 3.
     */
    @SuppressWarnings("cast")
    public static IntUserRequest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so createObjectInternal excludes no field of the new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        IntUserRequest obj = null;
        if (update) {
            Table table = realm.getTable(IntUserRequest.class);
            IntUserRequestColumnInfo columnInfo = (IntUserRequestColumnInfo) realm.getSchema().getColumnInfo(IntUserRequest.class);
            long pkColumnKey = columnInfo.requestIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key. An absent or null requestId
            // therefore skips the lookup and leaves NO_MATCH, and an absent key then fails at the
            // has check below.
            if (!json.isNull("requestId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("requestId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is cleared in finally, so a constructor that throws does not leave
                // this row in the thread-local context for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false means default values are ignored, so field initializers in the model
                    // cannot overwrite the columns of the row found.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(IntUserRequest.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. A missing key throws here, and an
            // explicit null passes a null key to createObjectInternal.
            if (!json.has("requestId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'requestId'.");
            } else if (json.isNull("requestId")) {
                obj = (io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy) realm.createObjectInternal(IntUserRequest.class, null, true, excludeFields);
            } else {
                // The key must be supplied at creation, because realmSet$requestId ignores it
                // during construction and throws afterwards. getInt follows org.json coercion, so
                // "7" and 7 both give 7.
                obj = (io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy) realm.createObjectInternal(IntUserRequest.class, json.getInt("requestId"), true, excludeFields);
            }
        }

        final com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface objProxy = (com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) obj;
        // Each field is checked with has first, so a missing key keeps the row's current or
        // default value. A null on an int column throws at once, and fields written before it stay
        // written.
        if (json.has("gems")) {
            if (json.isNull("gems")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gems' to null.");
            } else {
                objProxy.realmSet$gems((int) json.getInt("gems"));
            }
        }
        if (json.has("signInPopUpDate")) {
            if (json.isNull("signInPopUpDate")) {
                // Passing null hands the rejection to the setter, which throws
                // IllegalArgumentException because this column is required.
                objProxy.realmSet$signInPopUpDate(null);
            } else {
                objProxy.realmSet$signInPopUpDate((String) json.getString("signInPopUpDate"));
            }
        }
        if (json.has("baseLangCode")) {
            if (json.isNull("baseLangCode")) {
                objProxy.realmSet$baseLangCode(null);
            } else {
                objProxy.realmSet$baseLangCode((String) json.getString("baseLangCode"));
            }
        }
        if (json.has("newBaseLangCode")) {
            if (json.isNull("newBaseLangCode")) {
                objProxy.realmSet$newBaseLangCode(null);
            } else {
                objProxy.realmSet$newBaseLangCode((String) json.getString("newBaseLangCode"));
            }
        }
        if (json.has("targetLangCode")) {
            if (json.isNull("targetLangCode")) {
                objProxy.realmSet$targetLangCode(null);
            } else {
                objProxy.realmSet$targetLangCode((String) json.getString("targetLangCode"));
            }
        }
        if (json.has("langLevel")) {
            if (json.isNull("langLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'langLevel' to null.");
            } else {
                objProxy.realmSet$langLevel((int) json.getInt("langLevel"));
            }
        }
        if (json.has("typeID")) {
            if (json.isNull("typeID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeID' to null.");
            } else {
                objProxy.realmSet$typeID((int) json.getInt("typeID"));
            }
        }
        return obj;
    }

    /**
     * Parses the stream into an unmanaged IntUserRequest, then calls copyToRealmOrUpdate, so an
     * existing row with the same requestId is overwritten instead of duplicated. Names it does not
     * recognise are skipped. A missing key is reported only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static IntUserRequest createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final IntUserRequest obj = new IntUserRequest();
        final com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface objProxy = (com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("requestId")) {
                // skipValue consumes the null token before the throw, leaving the reader just past
                // this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'requestId' to null.");
                } else {
                    objProxy.realmSet$requestId((int) reader.nextInt());
                }
                // Set only after a successful non-null read, because the null branch throws before
                // it.
                foundPrimaryKey = true;
            } else if (name.equals("gems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gems' to null.");
                } else {
                    objProxy.realmSet$gems((int) reader.nextInt());
                }
            } else if (name.equals("signInPopUpDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signInPopUpDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signInPopUpDate(null);
                }
            } else if (name.equals("baseLangCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$baseLangCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$baseLangCode(null);
                }
            } else if (name.equals("newBaseLangCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$newBaseLangCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$newBaseLangCode(null);
                }
            } else if (name.equals("targetLangCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetLangCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetLangCode(null);
                }
            } else if (name.equals("langLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'langLevel' to null.");
                } else {
                    objProxy.realmSet$langLevel((int) reader.nextInt());
                }
            } else if (name.equals("typeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'typeID' to null.");
                } else {
                    objProxy.realmSet$typeID((int) reader.nextInt());
                }
            } else {
                // skipValue drops the whole value, including any nested object or array, so
                // unknown keys cannot upset the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"gems":2} is read to the end and then throws here. Nothing reaches the Realm,
        // because obj is still unmanaged.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'requestId'.");
        }
        // Only here does parsed data touch the Realm. Any exception above leaves the database
        // unchanged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row. The proxy constructor takes its row from the context through
     * realm$injectObjectContext, and clearing the context afterwards keeps the next proxy on this
     * thread from reusing this row.
     */
    static com_qualevel_wrd_net_request_IntUserRequestRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IntUserRequest.class), false, Collections.<String>emptyList());
        io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy obj = new io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is a live, non-frozen proxy of this same Realm file,
     * and frozen objects always go on to be copied. An object already in cache returns the earlier
     * result. With update true and a row for its requestId, that row's proxy is cached and then
     * overwritten by update. Otherwise copy creates a new row.
     */
    public static IntUserRequest copyOrUpdate(Realm realm, IntUserRequestColumnInfo columnInfo, IntUserRequest object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object from another thread's Realm cannot be read here, so this throws
                // before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object is already stored, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IntUserRequest) cachedRealmObject;
        }

        com_qualevel_wrd_net_request_IntUserRequestRealmProxy realmObject = null;
        // canUpdate becomes false when no row has this key, which sends the object to copy instead
        // of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(IntUserRequest.class);
            long pkColumnKey = columnInfo.requestIdColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy();
                    // Cached before update runs, so a later request for the same source object in
                    // this call returns this proxy without another lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and requestId 7 stored leads to update. If 7 is not stored, copy
        // runs, and it gets the caller's update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns the cached copy if this source was already handled. Otherwise it collects all eight
     * values in one OsObjectBuilder and creates the row in a single step, so the primary key
     * exists from the start. The new row is then wrapped by newProxyInstance.
     */
    public static IntUserRequest copy(Realm realm, IntUserRequestColumnInfo columnInfo, IntUserRequest newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IntUserRequest) cachedRealmObject;
        }

        final com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface realmObjectSource = (com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) newObject;

        Table table = realm.getTable(IntUserRequest.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.requestIdColKey, realmObjectSource.realmGet$requestId());
        builder.addInteger(columnInfo.gemsColKey, realmObjectSource.realmGet$gems());
        builder.addString(columnInfo.signInPopUpDateColKey, realmObjectSource.realmGet$signInPopUpDate());
        builder.addString(columnInfo.baseLangCodeColKey, realmObjectSource.realmGet$baseLangCode());
        builder.addString(columnInfo.newBaseLangCodeColKey, realmObjectSource.realmGet$newBaseLangCode());
        builder.addString(columnInfo.targetLangCodeColKey, realmObjectSource.realmGet$targetLangCode());
        builder.addInteger(columnInfo.langLevelColKey, realmObjectSource.realmGet$langLevel());
        builder.addInteger(columnInfo.typeIDColKey, realmObjectSource.realmGet$typeID());

        // The row is created with every column already set. There is no window in which the
        // required columns hold only defaults.
        Row row = builder.createNewObject();
        io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Maps the source to the new proxy so that a repeat of the same source returns this copy
        // at the top of the method.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table with native calls and no proxy, returning the
     * object key. A live, non-frozen proxy of the same Realm file returns its existing key. For
     * any other object, a row that already has the same requestId raises the duplicate-key
     * exception instead of being overwritten.
     */
    public static long insert(Realm realm, IntUserRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntUserRequest.class);
        long tableNativePtr = table.getNativePtr();
        IntUserRequestColumnInfo columnInfo = (IntUserRequestColumnInfo) realm.getSchema().getColumnInfo(IntUserRequest.class);
        long pkColumnKey = columnInfo.requestIdColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created holding only its primary key. The remaining columns are filled
            // one by one below, each with false as the default flag.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId());
        } else {
             // Only a new key can pass this method. For example, inserting requestId 7 twice fails
             // on the second call.
             Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is recorded against its key before the columns are written, so the cache
        // already maps it even while the fields are being filled.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.gemsColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$gems(), false);
        // A null string is skipped, so the column keeps whatever value the new row was created
        // with.
        String realmGet$signInPopUpDate = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$signInPopUpDate();
        if (realmGet$signInPopUpDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signInPopUpDateColKey, rowIndex, realmGet$signInPopUpDate, false);
        }
        String realmGet$baseLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$baseLangCode();
        if (realmGet$baseLangCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLangCodeColKey, rowIndex, realmGet$baseLangCode, false);
        }
        String realmGet$newBaseLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$newBaseLangCode();
        if (realmGet$newBaseLangCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newBaseLangCodeColKey, rowIndex, realmGet$newBaseLangCode, false);
        }
        String realmGet$targetLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$targetLangCode();
        if (realmGet$targetLangCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLangCodeColKey, rowIndex, realmGet$targetLangCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.langLevelColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$langLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIDColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$typeID(), false);
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each element. An object already in cache is
     * skipped, which also ignores repeats within the iterator. A live proxy of the same file just
     * records its existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IntUserRequest.class);
        long tableNativePtr = table.getNativePtr();
        IntUserRequestColumnInfo columnInfo = (IntUserRequestColumnInfo) realm.getSchema().getColumnInfo(IntUserRequest.class);
        long pkColumnKey = columnInfo.requestIdColKey;
        IntUserRequest object = null;
        while (objects.hasNext()) {
            object = (IntUserRequest) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId());
            } else {
                // As in the single version, a requestId already in the table stops the batch here.
                // Rows written for earlier elements remain in the table.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.gemsColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$gems(), false);
            String realmGet$signInPopUpDate = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$signInPopUpDate();
            if (realmGet$signInPopUpDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signInPopUpDateColKey, rowIndex, realmGet$signInPopUpDate, false);
            }
            String realmGet$baseLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$baseLangCode();
            if (realmGet$baseLangCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseLangCodeColKey, rowIndex, realmGet$baseLangCode, false);
            }
            String realmGet$newBaseLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$newBaseLangCode();
            if (realmGet$newBaseLangCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.newBaseLangCodeColKey, rowIndex, realmGet$newBaseLangCode, false);
            }
            String realmGet$targetLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$targetLangCode();
            if (realmGet$targetLangCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLangCodeColKey, rowIndex, realmGet$targetLangCode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.langLevelColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$langLevel(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIDColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$typeID(), false);
        }
    }

    /**
     * Like insert, except that an existing row with the same requestId is reused and every column
     * overwritten, instead of raising an exception. Example: storing requestId 7 twice leaves one
     * row holding the second object's values.
     */
    public static long insertOrUpdate(Realm realm, IntUserRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntUserRequest.class);
        long tableNativePtr = table.getNativePtr();
        IntUserRequestColumnInfo columnInfo = (IntUserRequestColumnInfo) realm.getSchema().getColumnInfo(IntUserRequest.class);
        long pkColumnKey = columnInfo.requestIdColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId());
        }
        // A row is created only when no row has this key. Otherwise rowIndex points at the
        // existing row, whose columns are rewritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.gemsColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$gems(), false);
        String realmGet$signInPopUpDate = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$signInPopUpDate();
        if (realmGet$signInPopUpDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signInPopUpDateColKey, rowIndex, realmGet$signInPopUpDate, false);
        } else {
            // Unlike insert, a null string is passed to nativeSetNull instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.signInPopUpDateColKey, rowIndex, false);
        }
        String realmGet$baseLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$baseLangCode();
        if (realmGet$baseLangCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLangCodeColKey, rowIndex, realmGet$baseLangCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.baseLangCodeColKey, rowIndex, false);
        }
        String realmGet$newBaseLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$newBaseLangCode();
        if (realmGet$newBaseLangCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.newBaseLangCodeColKey, rowIndex, realmGet$newBaseLangCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newBaseLangCodeColKey, rowIndex, false);
        }
        String realmGet$targetLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$targetLangCode();
        if (realmGet$targetLangCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLangCodeColKey, rowIndex, realmGet$targetLangCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLangCodeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.langLevelColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$langLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIDColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$typeID(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-file shortcut as the batch
     * insert. A key that is already present is updated, not rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IntUserRequest.class);
        long tableNativePtr = table.getNativePtr();
        IntUserRequestColumnInfo columnInfo = (IntUserRequestColumnInfo) realm.getSchema().getColumnInfo(IntUserRequest.class);
        long pkColumnKey = columnInfo.requestIdColKey;
        IntUserRequest object = null;
        while (objects.hasNext()) {
            object = (IntUserRequest) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$requestId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.gemsColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$gems(), false);
            String realmGet$signInPopUpDate = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$signInPopUpDate();
            if (realmGet$signInPopUpDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signInPopUpDateColKey, rowIndex, realmGet$signInPopUpDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.signInPopUpDateColKey, rowIndex, false);
            }
            String realmGet$baseLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$baseLangCode();
            if (realmGet$baseLangCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseLangCodeColKey, rowIndex, realmGet$baseLangCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.baseLangCodeColKey, rowIndex, false);
            }
            String realmGet$newBaseLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$newBaseLangCode();
            if (realmGet$newBaseLangCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.newBaseLangCodeColKey, rowIndex, realmGet$newBaseLangCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.newBaseLangCodeColKey, rowIndex, false);
            }
            String realmGet$targetLangCode = ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$targetLangCode();
            if (realmGet$targetLangCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLangCodeColKey, rowIndex, realmGet$targetLangCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLangCodeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.langLevelColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$langLevel(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIDColKey, rowIndex, ((com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) object).realmGet$typeID(), false);
        }
    }

    /**
     * Copies a managed object into a new plain IntUserRequest. It returns null for a null input or
     * when currentDepth exceeds maxDepth. The cache keeps a single copy per source, recording the
     * shallowest depth at which that source was reached.
     */
    public static IntUserRequest createDetachedCopy(IntUserRequest realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IntUserRequest unmanagedObject;
        // On the first visit, a new object is stored together with the depth at which it was met.
        if (cachedObject == null) {
            unmanagedObject = new IntUserRequest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 2, a visit at depth 3 returns the cached copy. A
                // visit at depth 1 refills the same object and lowers minDepth to 1.
                return (IntUserRequest) cachedObject.object;
            }
            unmanagedObject = (IntUserRequest) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface realmSource = (com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All eight scalar fields are copied. There are no link fields, so depth only affects the
        // cache bookkeeping.
        unmanagedCopy.realmSet$requestId(realmSource.realmGet$requestId());
        unmanagedCopy.realmSet$gems(realmSource.realmGet$gems());
        unmanagedCopy.realmSet$signInPopUpDate(realmSource.realmGet$signInPopUpDate());
        unmanagedCopy.realmSet$baseLangCode(realmSource.realmGet$baseLangCode());
        unmanagedCopy.realmSet$newBaseLangCode(realmSource.realmGet$newBaseLangCode());
        unmanagedCopy.realmSet$targetLangCode(realmSource.realmGet$targetLangCode());
        unmanagedCopy.realmSet$langLevel(realmSource.realmGet$langLevel());
        unmanagedCopy.realmSet$typeID(realmSource.realmGet$typeID());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the managed realmObject with newObject's values in one builder
     * call, the primary key included. It returns the existing proxy, so callers keep the same
     * instance.
     */
    static IntUserRequest update(Realm realm, IntUserRequestColumnInfo columnInfo, IntUserRequest realmObject, IntUserRequest newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface realmObjectTarget = (com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) realmObject;
        com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface realmObjectSource = (com_qualevel_wrd_net_request_IntUserRequestRealmProxyInterface) newObject;
        Table table = realm.getTable(IntUserRequest.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.requestIdColKey, realmObjectSource.realmGet$requestId());
        builder.addInteger(columnInfo.gemsColKey, realmObjectSource.realmGet$gems());
        builder.addString(columnInfo.signInPopUpDateColKey, realmObjectSource.realmGet$signInPopUpDate());
        builder.addString(columnInfo.baseLangCodeColKey, realmObjectSource.realmGet$baseLangCode());
        builder.addString(columnInfo.newBaseLangCodeColKey, realmObjectSource.realmGet$newBaseLangCode());
        builder.addString(columnInfo.targetLangCodeColKey, realmObjectSource.realmGet$targetLangCode());
        builder.addInteger(columnInfo.langLevelColKey, realmObjectSource.realmGet$langLevel());
        builder.addInteger(columnInfo.typeIDColKey, realmObjectSource.realmGet$typeID());
        // Applies all eight values together to the existing row instead of making eight separate
        // column writes.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IntUserRequest = proxy[");
        stringBuilder.append("{requestId:");
        stringBuilder.append(realmGet$requestId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gems:");
        stringBuilder.append(realmGet$gems());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signInPopUpDate:");
        stringBuilder.append(realmGet$signInPopUpDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseLangCode:");
        stringBuilder.append(realmGet$baseLangCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newBaseLangCode:");
        stringBuilder.append(realmGet$newBaseLangCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetLangCode:");
        stringBuilder.append(realmGet$targetLangCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{langLevel:");
        stringBuilder.append(realmGet$langLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeID:");
        stringBuilder.append(realmGet$typeID());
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_qualevel_wrd_net_request_IntUserRequestRealmProxy aIntUserRequest = (com_qualevel_wrd_net_request_IntUserRequestRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aIntUserRequest.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match, so proxies of the same row read at different versions of the
        // Realm are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIntUserRequest.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row within the table, and the table and path were already
        // checked above.
        if (proxyState.getRow$realm().getObjectKey() != aIntUserRequest.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
