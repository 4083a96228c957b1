/*
 * Maps a UserMemIdiom model onto one row of the "UserMemIdiom" table in a Realm database, so that
 * field reads and writes go to stored columns instead of Java fields. Column keys are resolved
 * once per schema into UserMemIdiomColumnInfo. newProxyInstance puts the realm, row and column
 * info into a thread-local context just before constructing a proxy, and realm$injectObjectContext
 * copies that context into the instance. Static helpers describe the expected schema, build
 * objects from JSON trees or streams, copy unmanaged objects into the realm, insert them by
 * writing native table cells directly, and make detached unmanaged copies. Outside construction,
 * every accessor calls checkIfValid on the realm before it touches the row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.net.responses.UserMemIdiom;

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

public class com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy extends UserMemIdiom
        implements RealmObjectProxy, com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface {

    /**
     * Holds the native column key for each of the 13 stored properties, looked up by name in the
     * realm's live schema. Accessors and the insert helpers pass these keys to Row and Table
     * calls, so a property added to the model needs a key field, a registration in the schema
     * constructor and a line in copy.
     */
    static final class UserMemIdiomColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field stores the key returned by addColumnDetails for the property of the
         * same name; it stays valid for the schema it was read from and is copied as-is between
         * ColumnInfo instances.
         */
        long finishedMechanicsColKey;
        long errorsCountColKey;
        long dateLearnedColKey;
        long idColKey;
        long userIdColKey;
        long idiomIdColKey;
        long baseLanguageColKey;
        long updatedAtColKey;
        long targetLanguageColKey;
        long dateAddedColKey;
        long progressColKey;
        long sourceIdColKey;
        long isAlreadyLearnedColKey;

        /**
         * Fetches the object schema registered as "UserMemIdiom" and registers each property with
         * the same Java and internal name, keeping the returned key in the matching field.
         */
        UserMemIdiomColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed to the base class matches the count of addColumnDetails calls below.
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserMemIdiom");
            this.finishedMechanicsColKey = this.addColumnDetails("finishedMechanics", "finishedMechanics", objectSchemaInfo);
            this.errorsCountColKey = this.addColumnDetails("errorsCount", "errorsCount", objectSchemaInfo);
            this.dateLearnedColKey = this.addColumnDetails("dateLearned", "dateLearned", objectSchemaInfo);
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdColKey = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.idiomIdColKey = this.addColumnDetails("idiomId", "idiomId", objectSchemaInfo);
            this.baseLanguageColKey = this.addColumnDetails("baseLanguage", "baseLanguage", objectSchemaInfo);
            this.updatedAtColKey = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.targetLanguageColKey = this.addColumnDetails("targetLanguage", "targetLanguage", objectSchemaInfo);
            this.dateAddedColKey = this.addColumnDetails("dateAdded", "dateAdded", objectSchemaInfo);
            this.progressColKey = this.addColumnDetails("progress", "progress", objectSchemaInfo);
            this.sourceIdColKey = this.addColumnDetails("sourceId", "sourceId", objectSchemaInfo);
            this.isAlreadyLearnedColKey = this.addColumnDetails("isAlreadyLearned", "isAlreadyLearned", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes over the shared state with the requested
         * mutability, then copy(src, this) moves across the 13 keys that the base class does not
         * know about.
         */
        UserMemIdiomColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserMemIdiomColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            UserMemIdiomColumnInfo src = (UserMemIdiomColumnInfo) rawSrc;
            UserMemIdiomColumnInfo dst = (UserMemIdiomColumnInfo) rawDst;
            dst.finishedMechanicsColKey = src.finishedMechanicsColKey;
            dst.errorsCountColKey = src.errorsCountColKey;
            dst.dateLearnedColKey = src.dateLearnedColKey;
            dst.idColKey = src.idColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.idiomIdColKey = src.idiomIdColKey;
            dst.baseLanguageColKey = src.baseLanguageColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.targetLanguageColKey = src.targetLanguageColKey;
            dst.dateAddedColKey = src.dateAddedColKey;
            dst.progressColKey = src.progressColKey;
            dst.sourceIdColKey = src.sourceIdColKey;
            dst.isAlreadyLearnedColKey = src.isAlreadyLearnedColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller compares against the same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext from the thread-local context; every getter and setter
     * reads the row through these keys.
     */
    private UserMemIdiomColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and that method uses the null as its sign
     * that injection has not happened yet.
     */
    private ProxyState<UserMemIdiom> proxyState;
    /**
     * Lazily created wrapper around the row's native integer list; it is reused so that repeated
     * calls to realmGet$finishedMechanics return the same instance.
     */
    private RealmList<Integer> finishedMechanicsRealmList;

    /**
     * Package-private, so instances come from newProxyInstance. The body dereferences proxyState,
     * so the context must already be injected when it runs, or it throws NullPointerException.
     * Marking construction finished moves every setter from its under-construction branch to the
     * normal write path.
     */
    com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing realm, row and flags untouched.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance fills just before construction and
        // clears just after. Besides the realm and row, it copies acceptDefaultValue and
        // excludeFields, which decide whether setters write during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserMemIdiomColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserMemIdiom>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> realmGet$finishedMechanics() {
        // Throws on a closed or invalid realm before the cached list can be handed out.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (finishedMechanicsRealmList != null) {
            return finishedMechanicsRealmList;
        } else {
            // The column is opened as INTEGER_LIST, the same type the expected schema declares for
            // this property.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.finishedMechanicsColKey, RealmFieldType.INTEGER_LIST);
            finishedMechanicsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return finishedMechanicsRealmList;
        }
    }

    @Override
    public void realmSet$finishedMechanics(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("finishedMechanics")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.finishedMechanicsColKey, RealmFieldType.INTEGER_LIST);
        // Clearing first makes the call replace the old contents instead of appending to them, and
        // it is why a null value leaves the stored list empty instead of unchanged.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    @Override
    public int realmGet$errorsCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.errorsCountColKey);
    }

    @Override
    public void realmSet$errorsCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.errorsCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: after the validity check, the row is written in place and the change lands
        // in the current write transaction.
        proxyState.getRow$realm().setLong(columnInfo.errorsCountColKey, value);
    }

    @Override
    public int realmGet$dateLearned() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dateLearnedColKey);
    }

    @Override
    public void realmSet$dateLearned(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateLearnedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateLearnedColKey, value);
    }

    @Override
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    @Override
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
        }
    }

    @Override
    public Integer realmGet$idiomId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idiomIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idiomIdColKey);
    }

    @Override
    public void realmSet$idiomId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idiomIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idiomIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idiomIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idiomIdColKey, value);
        }
    }

    @Override
    public String realmGet$baseLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.baseLanguageColKey);
    }

    @Override
    public void realmSet$baseLanguage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.baseLanguageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.baseLanguageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.baseLanguageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.baseLanguageColKey, value);
        }
    }

    @Override
    public Integer realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value);
        }
    }

    @Override
    public String realmGet$targetLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetLanguageColKey);
    }

    @Override
    public void realmSet$targetLanguage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetLanguageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.targetLanguageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetLanguageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.targetLanguageColKey, value);
        }
    }

    @Override
    public Integer realmGet$dateAdded() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateAddedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.dateAddedColKey);
    }

    @Override
    public void realmSet$dateAdded(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateAddedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.dateAddedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateAddedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.dateAddedColKey, value);
        }
    }

    @Override
    public Integer realmGet$progress() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.progressColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.progressColKey);
    }

    @Override
    public void realmSet$progress(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.progressColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progressColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.progressColKey, value);
        }
    }

    @Override
    public String realmGet$sourceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sourceIdColKey);
    }

    @Override
    public void realmSet$sourceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sourceIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sourceIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sourceIdColKey, value);
        }
    }

    @Override
    public Integer realmGet$isAlreadyLearned() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isAlreadyLearnedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.isAlreadyLearnedColKey);
    }

    @Override
    public void realmSet$isAlreadyLearned(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isAlreadyLearnedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.isAlreadyLearnedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isAlreadyLearnedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.isAlreadyLearnedColKey, value);
        }
    }

    /**
     * Describes the schema this proxy expects, with one entry per property in the same order as
     * the column registrations. The 13 matches the number of persisted properties added. The last
     * flag of addPersistedProperty is true only for errorsCount and dateLearned, the two columns
     * whose setters take a primitive int and whose JSON readers reject null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserMemIdiom", false, 13, 0);
        // A value-list property of integers; its element nullability flag is false here, although
        // the setters and insert helpers can still store null entries through addNull.
        builder.addPersistedValueListProperty("", "finishedMechanics", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("", "errorsCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dateLearned", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "idiomId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "baseLanguage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "targetLanguage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dateAdded", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "progress", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "sourceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isAlreadyLearned", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new key set from the given schema on each call; the caller decides whether to keep
     * it.
     */
    public static UserMemIdiomColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserMemIdiomColumnInfo(schemaInfo);
    }

    /**
     * The literal matches the name used for the schema lookup, the expected schema and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "UserMemIdiom";
    }

    /**
     * Creates a managed row first, then copies every key present in the JSON object onto it
     * through the proxy setters. Keys that are absent leave the new row's values untouched, and
     * unknown keys are ignored. A null for errorsCount or dateLearned throws
     * IllegalArgumentException; a non-numeric value for an integer field makes getInt throw
     * JSONException. The update flag reaches only the list helper, and the scalar fields are set
     * the same way either way.
     */
    public static UserMemIdiom createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // At most one name is ever added, since only the list field is excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("finishedMechanics")) {
            // Excluding the list makes its setter ignore any value applied while the object is
            // being built, so the JSON contents written next are not mixed with one.
            excludeFields.add("finishedMechanics");
        }
        UserMemIdiom obj = realm.createObjectInternal(UserMemIdiom.class, true, excludeFields);

        final com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface) obj;
        // Called whether or not the key exists; the helper receives the key name and the live
        // managed list and fills the list from the JSON.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$finishedMechanics(), json, "finishedMechanics", update);
        if (json.has("errorsCount")) {
            if (json.isNull("errorsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'errorsCount' to null.");
            } else {
                // org.json's getInt converts numeric values and numeric strings, so 7.9 becomes 7
                // and "7" becomes 7.
                objProxy.realmSet$errorsCount((int) json.getInt("errorsCount"));
            }
        }
        if (json.has("dateLearned")) {
            if (json.isNull("dateLearned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateLearned' to null.");
            } else {
                objProxy.realmSet$dateLearned((int) json.getInt("dateLearned"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("idiomId")) {
            if (json.isNull("idiomId")) {
                objProxy.realmSet$idiomId(null);
            } else {
                objProxy.realmSet$idiomId((int) json.getInt("idiomId"));
            }
        }
        if (json.has("baseLanguage")) {
            if (json.isNull("baseLanguage")) {
                objProxy.realmSet$baseLanguage(null);
            } else {
                // org.json's getString turns non-string values into text, so a JSON number 42 is
                // stored as "42".
                objProxy.realmSet$baseLanguage((String) json.getString("baseLanguage"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((int) json.getInt("updatedAt"));
            }
        }
        if (json.has("targetLanguage")) {
            if (json.isNull("targetLanguage")) {
                objProxy.realmSet$targetLanguage(null);
            } else {
                objProxy.realmSet$targetLanguage((String) json.getString("targetLanguage"));
            }
        }
        if (json.has("dateAdded")) {
            if (json.isNull("dateAdded")) {
                objProxy.realmSet$dateAdded(null);
            } else {
                objProxy.realmSet$dateAdded((int) json.getInt("dateAdded"));
            }
        }
        if (json.has("progress")) {
            if (json.isNull("progress")) {
                objProxy.realmSet$progress(null);
            } else {
                objProxy.realmSet$progress((int) json.getInt("progress"));
            }
        }
        if (json.has("sourceId")) {
            if (json.isNull("sourceId")) {
                objProxy.realmSet$sourceId(null);
            } else {
                objProxy.realmSet$sourceId((String) json.getString("sourceId"));
            }
        }
        if (json.has("isAlreadyLearned")) {
            if (json.isNull("isAlreadyLearned")) {
                objProxy.realmSet$isAlreadyLearned(null);
            } else {
                objProxy.realmSet$isAlreadyLearned((int) json.getInt("isAlreadyLearned"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged UserMemIdiom, then copies it into
     * the realm in one step at the end. Because nothing is written until copyToRealm, an exception
     * partway through the stream leaves the realm without a new row. A repeated key overwrites the
     * earlier value, so the last occurrence wins.
     */
    @SuppressWarnings("cast")
    public static UserMemIdiom createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final UserMemIdiom obj = new UserMemIdiom();
        final com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("finishedMechanics")) {
                // The helper reads the JSON array under this key and returns a list that the
                // unmanaged object simply holds.
                objProxy.realmSet$finishedMechanics(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("errorsCount")) {
                // peek decides the branch without consuming the value; a null here throws after
                // skipping it, since the field is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'errorsCount' to null.");
                } else {
                    // JsonReader.nextInt also accepts a numeric string such as "3", and throws
                    // NumberFormatException for a value like 1.5 that is not an exact int.
                    objProxy.realmSet$errorsCount((int) reader.nextInt());
                }
            } else if (name.equals("dateLearned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateLearned' to null.");
                } else {
                    objProxy.realmSet$dateLearned((int) reader.nextInt());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed with skipValue before the next nextName;
                    // otherwise the reader would still be positioned on the value.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("idiomId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$idiomId(null);
                } else {
                    objProxy.realmSet$idiomId((int) reader.nextInt());
                }
            } else if (name.equals("baseLanguage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$baseLanguage(null);
                } else {
                    objProxy.realmSet$baseLanguage((String) reader.nextString());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                } else {
                    objProxy.realmSet$updatedAt((int) reader.nextInt());
                }
            } else if (name.equals("targetLanguage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetLanguage(null);
                } else {
                    objProxy.realmSet$targetLanguage((String) reader.nextString());
                }
            } else if (name.equals("dateAdded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dateAdded(null);
                } else {
                    objProxy.realmSet$dateAdded((int) reader.nextInt());
                }
            } else if (name.equals("progress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$progress(null);
                } else {
                    objProxy.realmSet$progress((int) reader.nextInt());
                }
            } else if (name.equals("sourceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sourceId(null);
                } else {
                    objProxy.realmSet$sourceId((String) reader.nextString());
                }
            } else if (name.equals("isAlreadyLearned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isAlreadyLearned(null);
                } else {
                    objProxy.realmSet$isAlreadyLearned((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra server fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left after this object for the caller.
        reader.endObject();
        // The unmanaged object is copied into the realm and the managed copy is returned;
        // copyToRealm has to run inside a write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Order matters: the context is set before the constructor runs so the instance can pick it
     * up, and it is cleared afterwards so a later construction on this thread cannot reuse this
     * row. acceptDefaultValue is false, so any setter call made before construction finishes
     * returns without writing and leaves the row's stored values intact.
     */
    static com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserMemIdiom.class), false, Collections.<String>emptyList());
        com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy obj = new com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy already managed by a realm at the same
     * path. It throws when that realm belongs to another thread, and otherwise falls through to
     * the cache and then to copy. Frozen proxies are not taken as already managed, so they go
     * through copy and gain a new row.
     */
    @SuppressWarnings("cast")
    public static UserMemIdiom copyOrUpdate(Realm realm, UserMemIdiomColumnInfo columnInfo, UserMemIdiom object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path comparison, so a proxy from another thread
                // is rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is shared across one copy operation; an object already copied in it is
        // returned as the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserMemIdiom) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads every field through the proxy interface, which works on both unmanaged and managed
     * sources, and stages the values in an OsObjectBuilder. createNewObject then writes them as
     * one new row. The import flags are handed to the builder. The new row is wrapped in a proxy
     * and recorded in the cache.
     */
    public static UserMemIdiom copy(Realm realm, UserMemIdiomColumnInfo columnInfo, UserMemIdiom newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This check repeats the one in copyOrUpdate so that callers that reach copy directly
        // still get one row per source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserMemIdiom) cachedRealmObject;
        }

        final com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface realmObjectSource = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface) newObject;

        Table table = realm.getTable(UserMemIdiom.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addIntegerList(columnInfo.finishedMechanicsColKey, realmObjectSource.realmGet$finishedMechanics());
        // The primitive getters return int, which is boxed for addInteger; the nullable getters
        // may pass null, which the builder receives unchanged.
        builder.addInteger(columnInfo.errorsCountColKey, realmObjectSource.realmGet$errorsCount());
        builder.addInteger(columnInfo.dateLearnedColKey, realmObjectSource.realmGet$dateLearned());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.idiomIdColKey, realmObjectSource.realmGet$idiomId());
        builder.addString(columnInfo.baseLanguageColKey, realmObjectSource.realmGet$baseLanguage());
        builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.targetLanguageColKey, realmObjectSource.realmGet$targetLanguage());
        builder.addInteger(columnInfo.dateAddedColKey, realmObjectSource.realmGet$dateAdded());
        builder.addInteger(columnInfo.progressColKey, realmObjectSource.realmGet$progress());
        builder.addString(columnInfo.sourceIdColKey, realmObjectSource.realmGet$sourceId());
        builder.addInteger(columnInfo.isAlreadyLearnedColKey, realmObjectSource.realmGet$isAlreadyLearned());

        // Create the underlying object and cache the new proxy
        Row row = builder.createNewObject();
        com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Maps the source object to its managed copy so a repeat within the same pass returns this
        // proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row without building a managed proxy, and returns the row's
     * object key. An object already managed by a realm at the same path returns its existing key
     * and writes nothing. Null optional fields and a null list are skipped, so those columns keep
     * whatever a fresh row holds. The false passed to each native setter marks the writes as
     * ordinary, not default values.
     */
    public static long insert(Realm realm, UserMemIdiom object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserMemIdiom.class);
        long tableNativePtr = table.getNativePtr();
        UserMemIdiomColumnInfo columnInfo = (UserMemIdiomColumnInfo) realm.getSchema().getColumnInfo(UserMemIdiom.class);
        long objKey = OsObject.createRow(table);
        // The key is recorded under the source object before any field is written, so a caller can
        // map the object to its row even for the values that follow.
        cache.put(object, objKey);
        com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface object2 = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface) object;

        RealmList<Integer> finishedMechanics = object2.realmGet$finishedMechanics();
        if (finishedMechanics != null) {
            // The list is opened on the fresh row by its key and filled in order, with null items
            // stored as null entries, as in realmSet$finishedMechanics.
            OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
            for (Integer finishedMechanicsItem : finishedMechanics) {
                if (finishedMechanicsItem == null) {
                    finishedMechanicsOsList.addNull();
                } else {
                    finishedMechanicsOsList.addLong(finishedMechanicsItem.longValue());
                }
            }
        }

        // The two required columns are written unconditionally, because their getters return
        // primitive ints.
        Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, object2.realmGet$errorsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, object2.realmGet$dateLearned(), false);
        // Each nullable value is fetched once into a local variable, then written only when it is
        // non-null.
        Integer idObj = object2.realmGet$id();
        if (idObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idObj, false);
        }
        Integer userIdObj = object2.realmGet$userId();
        if (userIdObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, userIdObj, false);
        }
        Integer idiomIdObj = object2.realmGet$idiomId();
        if (idiomIdObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, idiomIdObj, false);
        }
        String realmGet$baseLanguage = object2.realmGet$baseLanguage();
        if (realmGet$baseLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGet$baseLanguage, false);
        }
        Integer updatedAtObj = object2.realmGet$updatedAt();
        if (updatedAtObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAtObj, false);
        }
        String realmGet$targetLanguage = object2.realmGet$targetLanguage();
        if (realmGet$targetLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
        }
        Integer dateAddedObj = object2.realmGet$dateAdded();
        if (dateAddedObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, dateAddedObj, false);
        }
        Integer progressObj = object2.realmGet$progress();
        if (progressObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, progressObj, false);
        }
        String realmGet$sourceId = object2.realmGet$sourceId();
        if (realmGet$sourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, realmGet$sourceId, false);
        }
        Integer isAlreadyLearnedObj = object2.realmGet$isAlreadyLearned();
        if (isAlreadyLearnedObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, isAlreadyLearnedObj, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once for the
     * whole iterator instead of per object. Objects already in the cache are skipped, so the same
     * instance appearing twice yields one row. Managed objects from this realm are only recorded
     * with their existing key. Each remaining object gets a new row filled by the same rules as
     * the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserMemIdiom.class);
        long tableNativePtr = table.getNativePtr();
        UserMemIdiomColumnInfo columnInfo = (UserMemIdiomColumnInfo) realm.getSchema().getColumnInfo(UserMemIdiom.class);
        UserMemIdiom object = null;
        while (objects.hasNext()) {
            object = (UserMemIdiom) objects.next();
            // Example: an iterator yielding A, B, A creates two rows, because the second A is
            // found in the cache and skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The existing key is cached and the loop moves on with continue, so this
                        // object's stored fields are not rewritten.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface object2 = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface) object;

                RealmList<Integer> finishedMechanics = object2.realmGet$finishedMechanics();
                if (finishedMechanics != null) {
                    OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
                    for (Integer finishedMechanicsItem : finishedMechanics) {
                        if (finishedMechanicsItem == null) {
                            finishedMechanicsOsList.addNull();
                        } else {
                            finishedMechanicsOsList.addLong(finishedMechanicsItem.longValue());
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, object2.realmGet$errorsCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, object2.realmGet$dateLearned(), false);
                Integer idObj = object2.realmGet$id();
                if (idObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idObj, false);
                }
                Integer userIdObj = object2.realmGet$userId();
                if (userIdObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, userIdObj, false);
                }
                Integer idiomIdObj = object2.realmGet$idiomId();
                if (idiomIdObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, idiomIdObj, false);
                }
                String realmGet$baseLanguage = object2.realmGet$baseLanguage();
                if (realmGet$baseLanguage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGet$baseLanguage, false);
                }
                Integer updatedAtObj = object2.realmGet$updatedAt();
                if (updatedAtObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAtObj, false);
                }
                String realmGet$targetLanguage = object2.realmGet$targetLanguage();
                if (realmGet$targetLanguage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
                }
                Integer dateAddedObj = object2.realmGet$dateAdded();
                if (dateAddedObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, dateAddedObj, false);
                }
                Integer progressObj = object2.realmGet$progress();
                if (progressObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, progressObj, false);
                }
                String realmGet$sourceId = object2.realmGet$sourceId();
                if (realmGet$sourceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, realmGet$sourceId, false);
                }
                Integer isAlreadyLearnedObj = object2.realmGet$isAlreadyLearned();
                if (isAlreadyLearnedObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, isAlreadyLearnedObj, false);
                }
            }
        }
    }

    /**
     * Like insert, except that every column is written. Null optional values become explicit null
     * cells, and the list is cleared before it is filled. Already-managed objects from this realm
     * short-circuit to their key; otherwise a new row is created with OsObject.createRow, just as
     * in insert.
     */
    public static long insertOrUpdate(Realm realm, UserMemIdiom object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserMemIdiom.class);
        long tableNativePtr = table.getNativePtr();
        UserMemIdiomColumnInfo columnInfo = (UserMemIdiomColumnInfo) realm.getSchema().getColumnInfo(UserMemIdiom.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface object2 = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface) object;

        OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
        // Clearing before appending makes the stored list exactly match the source list, and it
        // stays empty when the source list is null.
        finishedMechanicsOsList.removeAll();
        RealmList<Integer> finishedMechanics = object2.realmGet$finishedMechanics();
        if (finishedMechanics != null) {
            for (Integer finishedMechanicsItem : finishedMechanics) {
                if (finishedMechanicsItem == null) {
                    finishedMechanicsOsList.addNull();
                } else {
                    finishedMechanicsOsList.addLong(finishedMechanicsItem.longValue());
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, object2.realmGet$errorsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, object2.realmGet$dateLearned(), false);
        Integer idObj = object2.realmGet$id();
        if (idObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idObj, false);
        } else {
            // Writing null explicitly means each nullable column ends up holding either the source
            // value or null, never a value left over from earlier.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        Integer userIdObj = object2.realmGet$userId();
        if (userIdObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, userIdObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
        }
        Integer idiomIdObj = object2.realmGet$idiomId();
        if (idiomIdObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, idiomIdObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idiomIdColKey, objKey, false);
        }
        String realmGet$baseLanguage = object2.realmGet$baseLanguage();
        if (realmGet$baseLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGet$baseLanguage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.baseLanguageColKey, objKey, false);
        }
        Integer updatedAtObj = object2.realmGet$updatedAt();
        if (updatedAtObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAtObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
        }
        String realmGet$targetLanguage = object2.realmGet$targetLanguage();
        if (realmGet$targetLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
        }
        Integer dateAddedObj = object2.realmGet$dateAdded();
        if (dateAddedObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, dateAddedObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, objKey, false);
        }
        Integer progressObj = object2.realmGet$progress();
        if (progressObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, progressObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progressColKey, objKey, false);
        }
        String realmGet$sourceId = object2.realmGet$sourceId();
        if (realmGet$sourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, realmGet$sourceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIdColKey, objKey, false);
        }
        Integer isAlreadyLearnedObj = object2.realmGet$isAlreadyLearned();
        if (isAlreadyLearnedObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, isAlreadyLearnedObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skipping as the batch insert. Every column
     * of each new row is written, with explicit nulls and a cleared list. The lookups of table,
     * pointer and column info happen once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserMemIdiom.class);
        long tableNativePtr = table.getNativePtr();
        UserMemIdiomColumnInfo columnInfo = (UserMemIdiomColumnInfo) realm.getSchema().getColumnInfo(UserMemIdiom.class);
        UserMemIdiom object = null;
        while (objects.hasNext()) {
            object = (UserMemIdiom) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                // The list is opened and cleared before the object is cast, so the row's list is
                // empty even when the source list is null.
                OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
                finishedMechanicsOsList.removeAll();
                com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface object2 = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface) object;

                RealmList<Integer> finishedMechanics = object2.realmGet$finishedMechanics();
                if (finishedMechanics != null) {
                    for (Integer finishedMechanicsItem : finishedMechanics) {
                        if (finishedMechanicsItem == null) {
                            finishedMechanicsOsList.addNull();
                        } else {
                            finishedMechanicsOsList.addLong(finishedMechanicsItem.longValue());
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, object2.realmGet$errorsCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, object2.realmGet$dateLearned(), false);
                Integer idObj = object2.realmGet$id();
                if (idObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
                }
                Integer userIdObj = object2.realmGet$userId();
                if (userIdObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, userIdObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
                }
                Integer idiomIdObj = object2.realmGet$idiomId();
                if (idiomIdObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, idiomIdObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idiomIdColKey, objKey, false);
                }
                String realmGet$baseLanguage = object2.realmGet$baseLanguage();
                if (realmGet$baseLanguage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGet$baseLanguage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.baseLanguageColKey, objKey, false);
                }
                Integer updatedAtObj = object2.realmGet$updatedAt();
                if (updatedAtObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAtObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
                }
                String realmGet$targetLanguage = object2.realmGet$targetLanguage();
                if (realmGet$targetLanguage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
                }
                Integer dateAddedObj = object2.realmGet$dateAdded();
                if (dateAddedObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, dateAddedObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, objKey, false);
                }
                Integer progressObj = object2.realmGet$progress();
                if (progressObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, progressObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progressColKey, objKey, false);
                }
                String realmGet$sourceId = object2.realmGet$sourceId();
                if (realmGet$sourceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, realmGet$sourceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceIdColKey, objKey, false);
                }
                Integer isAlreadyLearnedObj = object2.realmGet$isAlreadyLearned();
                if (isAlreadyLearnedObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, isAlreadyLearnedObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged UserMemIdiom holding a snapshot of the managed object's values. It
     * returns null for a null input or once currentDepth exceeds maxDepth. The cache entry
     * remembers the shallowest depth at which each source was copied. Example: first met at depth
     * 2, the copy is cached with minDepth 2; met again at depth 1, the same instance is refilled
     * and minDepth drops to 1; met later at depth 3, the cached copy is returned unchanged because
     * 3 ≥ 1.
     */
    public static UserMemIdiom createDetachedCopy(UserMemIdiom realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserMemIdiom unmanagedObject;
        if (cachedObject == null) {
            // A new entry is cached before the fields are filled, so a nested encounter of the
            // same source during this call finds it.
            unmanagedObject = new UserMemIdiom();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserMemIdiom) cachedObject.object;
            }
            // The earlier unmanaged instance is refilled instead of replaced, so references handed
            // out before stay valid.
            unmanagedObject = (UserMemIdiom) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface realmSource = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        RealmList<Integer> managedfinishedMechanicsList = realmSource.realmGet$finishedMechanics();
        // The detached object gets its own list, filled from the managed one with addAll, so later
        // changes to the stored list do not show through the copy.
        RealmList<Integer> unmanagedfinishedMechanicsList = new RealmList<Integer>();
        unmanagedCopy.realmSet$finishedMechanics(unmanagedfinishedMechanicsList);
        unmanagedfinishedMechanicsList.addAll(managedfinishedMechanicsList);

        // Deep copy of errorsCount
        unmanagedCopy.realmSet$errorsCount(realmSource.realmGet$errorsCount());

        // Deep copy of dateLearned
        unmanagedCopy.realmSet$dateLearned(realmSource.realmGet$dateLearned());

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of userId
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

        // Deep copy of idiomId
        unmanagedCopy.realmSet$idiomId(realmSource.realmGet$idiomId());

        // Deep copy of baseLanguage
        unmanagedCopy.realmSet$baseLanguage(realmSource.realmGet$baseLanguage());

        // Deep copy of updatedAt
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        // Deep copy of targetLanguage
        unmanagedCopy.realmSet$targetLanguage(realmSource.realmGet$targetLanguage());

        // Deep copy of dateAdded
        unmanagedCopy.realmSet$dateAdded(realmSource.realmGet$dateAdded());

        // Deep copy of progress
        unmanagedCopy.realmSet$progress(realmSource.realmGet$progress());

        // Deep copy of sourceId
        unmanagedCopy.realmSet$sourceId(realmSource.realmGet$sourceId());

        // Deep copy of isAlreadyLearned
        unmanagedCopy.realmSet$isAlreadyLearned(realmSource.realmGet$isAlreadyLearned());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checking validity first avoids reading a deleted or closed row; such an object prints as
        // "Invalid object" instead of throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like UserMemIdiom =
        // proxy[{finishedMechanics:RealmList<Integer>[2]},{errorsCount:0},...], with each property
        // wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("UserMemIdiom = proxy[");
        stringBuilder.append("{finishedMechanics:");
        // Only the list's size is printed, not its elements, so the output stays short for long
        // lists.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$finishedMechanics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("errorsCount:");
        // Required int columns are appended directly because they cannot be null.
        stringBuilder.append(realmGet$errorsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dateLearned:");
        stringBuilder.append(realmGet$dateLearned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        // Each nullable getter is read twice, once for the test and once for the value, and a
        // missing value prints as the text null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("idiomId:");
        stringBuilder.append(realmGet$idiomId() != null ? realmGet$idiomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("baseLanguage:");
        stringBuilder.append(realmGet$baseLanguage() != null ? realmGet$baseLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("targetLanguage:");
        stringBuilder.append(realmGet$targetLanguage() != null ? realmGet$targetLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dateAdded:");
        stringBuilder.append(realmGet$dateAdded() != null ? realmGet$dateAdded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("progress:");
        stringBuilder.append(realmGet$progress() != null ? realmGet$progress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sourceId:");
        stringBuilder.append(realmGet$sourceId() != null ? realmGet$sourceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isAlreadyLearned:");
        stringBuilder.append(realmGet$isAlreadyLearned() != null ? realmGet$isAlreadyLearned() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the injected state to other code that works with proxies, such as copyOrUpdate
        // and insert, which read the realm and row from it.
        return proxyState;
    }

    /**
     * Hashes by identity of the stored row, not by field values: realm path, table name and object
     * key, combined with the usual 17 and 31 multipliers. Two proxies for the same row therefore
     * hash alike even if taken at different times. No validity check is made first.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR of its high and low halves. For example,
        // key 0x1_0000_0002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row: same
     * realm path, same frozen state, same realm version, same table name and same object key.
     * Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy aUserMemIdiom = (com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy)o;

        BaseRealm otherRealm = aUserMemIdiom.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs makes two snapshots of the same row taken at different versions
        // unequal, while hashCode, which ignores versions, still gives them the same hash.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aUserMemIdiom.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aUserMemIdiom.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the table's internal class name as a constant; it must match the literal used for
     * the schema lookup and in createExpectedObjectSchemaInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserMemIdiom";
    }

}
