/*
 * Binds the UserMistakeIdiom model to a Realm table of thirteen columns: ten nullable Integer or
 * String scalars, one list of nullable integers and two required ints. A managed instance holds a
 * ProxyState. Every realmGet$ and realmSet$ accessor reads or writes that state's row through the
 * column keys cached in UserMistakeIdiomColumnInfo. Those keys are resolved per schema against the
 * expected schema, which is built once at class load. Static helpers move data into the table from
 * JSON objects and streams, from unmanaged instances (copy and copyOrUpdate, or the lower-level
 * insert and insertOrUpdate paths), and back out to unmanaged copies with createDetachedCopy.
 * newProxyInstance creates proxies for existing rows by priming a thread-local context before the
 * constructor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.net.responses.UserMistakeIdiom;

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
public class com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy extends UserMistakeIdiom
        implements RealmObjectProxy, com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface {

    /**
     * Holds the native column key of each of the thirteen persisted fields, so accessors can
     * address cells without name lookups. The keys are read from the schema at runtime rather than
     * hard-coded. A field added to the model needs a key field here, an entry in both the schema
     * constructor and copy(ColumnInfo, ColumnInfo), and the count 13 raised both in super(13) and
     * in createExpectedObjectSchemaInfo.
     */
    static final class UserMistakeIdiomColumnInfo extends ColumnInfo {
        long idColKey;
        long userIdColKey;
        long idiomIdColKey;
        long updatedAtColKey;
        long baseLanguageColKey;
        long targetLanguageColKey;
        long dateAddedColKey;
        long progressColKey;
        long sourceIdColKey;
        long isAlreadyLearnedColKey;
        long finishedMechanicsColKey;
        long errorsCountColKey;
        long dateLearnedColKey;

        UserMistakeIdiomColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed up must match the thirteen addColumnDetails calls that follow.
            super(13);
            // The lookup name is the same string as ClassNameHelper.INTERNAL_CLASS_NAME. Each
            // addColumnDetails call pairs a Java field name with its column name, which are
            // identical here, and returns that column's key.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserMistakeIdiom");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.idiomIdColKey = addColumnDetails("idiomId", "idiomId", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.baseLanguageColKey = addColumnDetails("baseLanguage", "baseLanguage", objectSchemaInfo);
            this.targetLanguageColKey = addColumnDetails("targetLanguage", "targetLanguage", objectSchemaInfo);
            this.dateAddedColKey = addColumnDetails("dateAdded", "dateAdded", objectSchemaInfo);
            this.progressColKey = addColumnDetails("progress", "progress", objectSchemaInfo);
            this.sourceIdColKey = addColumnDetails("sourceId", "sourceId", objectSchemaInfo);
            this.isAlreadyLearnedColKey = addColumnDetails("isAlreadyLearned", "isAlreadyLearned", objectSchemaInfo);
            this.finishedMechanicsColKey = addColumnDetails("finishedMechanics", "finishedMechanics", objectSchemaInfo);
            this.errorsCountColKey = addColumnDetails("errorsCount", "errorsCount", objectSchemaInfo);
            this.dateLearnedColKey = addColumnDetails("dateLearned", "dateLearned", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base class receives the mutability flag, and the thirteen
         * subclass keys are filled by copy(src, this) because they are fields of this class only.
         */
        UserMistakeIdiomColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserMistakeIdiomColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume UserMistakeIdiomColumnInfo arguments; any other ColumnInfo subtype
            // throws ClassCastException here.
            final UserMistakeIdiomColumnInfo src = (UserMistakeIdiomColumnInfo) rawSrc;
            final UserMistakeIdiomColumnInfo dst = (UserMistakeIdiomColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.idiomIdColKey = src.idiomIdColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.baseLanguageColKey = src.baseLanguageColKey;
            dst.targetLanguageColKey = src.targetLanguageColKey;
            dst.dateAddedColKey = src.dateAddedColKey;
            dst.progressColKey = src.progressColKey;
            dst.sourceIdColKey = src.sourceIdColKey;
            dst.isAlreadyLearnedColKey = src.isAlreadyLearnedColKey;
            dst.finishedMechanicsColKey = src.finishedMechanicsColKey;
            dst.errorsCountColKey = src.errorsCountColKey;
            dst.dateLearnedColKey = src.dateLearnedColKey;
        }
    }

    @SuppressWarnings("all")
    public static final class ClassNameHelper {
        /**
         * Same table name as in the schema lookup, createExpectedObjectSchemaInfo and
         * getSimpleClassName, so renaming it means renaming every one of those strings together.
         */
        public static final String INTERNAL_CLASS_NAME = "UserMistakeIdiom";
    }

    private static final String NO_ALIAS = "";
    /**
     * Created once during class initialisation; getExpectedObjectSchemaInfo hands out this single
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this and proxyState are assigned only in realm$injectObjectContext. Until that runs,
     * every accessor would fail with a NullPointerException.
     */
    private UserMistakeIdiomColumnInfo columnInfo;
    private ProxyState<UserMistakeIdiom> proxyState;
    /**
     * Lazily created wrapper around the row's native integer list. It is kept so that repeated
     * realmGet$finishedMechanics calls return the same RealmList instance.
     */
    private RealmList<Integer> finishedMechanicsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * before this line runs; newProxyInstance sets up the thread-local context that the injection
     * reads. Once construction is marked finished, later setter calls write straight to the row
     * instead of taking the default-value branch.
     */
    com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes the injection happen at most once, so a later call cannot swap the
        // realm or row of an existing proxy.
        if (this.proxyState != null) {
            return;
        }
        // Realm, row, column info, the default-value flag and the excluded fields all come from
        // the current thread's context, as set by newProxyInstance. The cast fails if that context
        // carries another class's ColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserMistakeIdiomColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserMistakeIdiom>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        // The realm is checked before the row is read, so a realm that can no longer be used is
        // reported instead of being read. A null cell maps to a null Integer. Any other stored
        // long is narrowed to int, so a stored 4294967297 would read back as 1.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.idColKey));
    }

    @Override
    public void realmSet$id(Integer value) {
        // While the proxy is still under construction, a setter call writes only if the context
        // accepts default values. In that case it goes straight to the table, and the trailing
        // true marks the write as a default. After construction, the realm is validated first;
        // then null clears the column and any other value is stored as a long.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$userId() {
        // As with every nullable Integer column here, an empty cell reads back as null rather than
        // 0, so callers that unbox must check first.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColKey)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey));
    }

    @Override
    public void realmSet$userId(Integer value) {
        // Same two-phase logic as realmSet$id. The value goes through intValue(), so the long
        // column only ever receives numbers in int range from this setter.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$idiomId() {
        // Reads idiomId the same way as id; copy, both insert paths, createDetachedCopy and
        // toString all go through this getter.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idiomIdColKey)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.idiomIdColKey));
    }

    @Override
    public void realmSet$idiomId(Integer value) {
        // The under-construction branch writes via Table with the object key, while the normal
        // branch uses the Row, which holds that key itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idiomIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idiomIdColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idiomIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idiomIdColKey, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$updatedAt() {
        // Same null-aware read as the other Integer columns; a value written as an int reads back
        // unchanged.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtColKey)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey));
    }

    @Override
    public void realmSet$updatedAt(Integer value) {
        // Follows the same two-phase pattern. A null here is a real stored null, distinct from 0.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.updatedAtColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value.intValue());
        }
    }

    /**
     * There is no isNull check before getString; the schema lets this column hold null, and the
     * value is handed back as read.
     */
    @Override
    public String realmGet$baseLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.baseLanguageColKey);
    }

    @Override
    public void realmSet$baseLanguage(String value) {
        // Mirrors the Integer setters. During construction it writes a default only when allowed;
        // afterwards it validates the realm and then either nulls the string column or sets it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Read exactly like baseLanguage, through its own column key.
     */
    @Override
    public String realmGet$targetLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetLanguageColKey);
    }

    @Override
    public void realmSet$targetLanguage(String value) {
        // Same construction-time default handling as baseLanguage; an empty string is stored as
        // is, distinct from null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
    @SuppressWarnings("cast")
    public Integer realmGet$dateAdded() {
        // Nullable Integer read; narrowing from the stored long applies as in realmGet$id.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateAddedColKey)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.dateAddedColKey));
    }

    @Override
    public void realmSet$dateAdded(Integer value) {
        // Two-phase write like the other Integer setters; outside construction, a realm that fails
        // checkIfValid stops the write before the row is touched.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateAddedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.dateAddedColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateAddedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.dateAddedColKey, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$progress() {
        // Same null-aware narrowing read as the other nullable Integer columns.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.progressColKey)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.progressColKey));
    }

    @Override
    public void realmSet$progress(Integer value) {
        // A null value clears the cell, so a later realmGet$progress returns null, not 0.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.progressColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progressColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.progressColKey, value.intValue());
        }
    }

    @Override
    public String realmGet$sourceId() {
        // String read with no null check, like baseLanguage and targetLanguage.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sourceIdColKey);
    }

    @Override
    public void realmSet$sourceId(String value) {
        // Same default-value handling as the other String setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
    @SuppressWarnings("cast")
    public Integer realmGet$isAlreadyLearned() {
        // Stored as a nullable integer column, so reads can yield null as well as any int value.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isAlreadyLearnedColKey)) {
            return null;
        }
        return ((int) proxyState.getRow$realm().getLong(columnInfo.isAlreadyLearnedColKey));
    }

    @Override
    public void realmSet$isAlreadyLearned(Integer value) {
        // Writes go through intValue() like the other Integer setters; null clears the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isAlreadyLearnedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.isAlreadyLearnedColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isAlreadyLearnedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.isAlreadyLearnedColKey, value.intValue());
        }
    }

    @Override
    public RealmList<Integer> realmGet$finishedMechanics() {
        // The first call builds a RealmList over the row's native INTEGER_LIST and caches it in
        // finishedMechanicsRealmList. Later calls return that same instance after the validity
        // check.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (finishedMechanicsRealmList != null) {
            return finishedMechanicsRealmList;
        } else {
            // The INTEGER_LIST type requested here must agree with the list column declared in
            // createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.finishedMechanicsColKey, RealmFieldType.INTEGER_LIST);
            finishedMechanicsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return finishedMechanicsRealmList;
        }
    }

    @Override
    public void realmSet$finishedMechanics(RealmList<Integer> value) {
        // Unlike the scalar setters, construction does not return early when defaults are
        // accepted; the field is skipped only when defaults are refused or when it is in
        // excludeFields. createOrUpdateUsingJsonObject puts it there when the JSON carries this
        // key, so the list is filled from the JSON afterwards instead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("finishedMechanics")) {
                return;
            }
        }
        // The native list is emptied before anything is added, so this setter replaces the
        // contents. Passing null leaves an empty list rather than a null field, and passing [1,
        // null, 3] stores three entries with a null in the middle.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.finishedMechanicsColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Items are appended in iteration order, so stored order matches the given list; a null
        // item becomes a null entry through addNull.
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item);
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
        // There is no null branch because the value is a primitive int; under construction it is
        // still written only when default values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.errorsCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.errorsCountColKey, value);
    }

    @Override
    public int realmGet$dateLearned() {
        // Read exactly like errorsCount; these two are the only columns in the schema whose last
        // addPersistedProperty flag is true.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dateLearnedColKey);
    }

    @Override
    public void realmSet$dateLearned(int value) {
        // Same construction-time rule and plain long write as realmSet$errorsCount.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dateLearnedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateLearnedColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table as it must exist: 13 persisted properties and 0 computed ones,
        // matching the thirteen calls below. Among the scalar properties only the last boolean
        // varies, and it is true just for errorsCount and dateLearned, the two fields exposed as
        // primitive int. The list is declared by its own call with the INTEGER_LIST type.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserMistakeIdiom", false, 13, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "idiomId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "baseLanguage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "targetLanguage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dateAdded", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "progress", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "sourceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isAlreadyLearned", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedValueListProperty("", "finishedMechanics", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("", "errorsCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dateLearned", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Callers share the single instance created at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves fresh column keys against the schema it is given.
     */
    public static UserMistakeIdiomColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserMistakeIdiomColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "UserMistakeIdiom";
    }

    /**
     * Creates a managed object first, then copies each JSON key that is present. Absent keys keep
     * whatever the object got at creation, and an explicit JSON null clears a nullable column. For
     * example, {"id":5,"progress":null} sets id to 5 and progress to null and leaves userId
     * untouched. The update flag is used only when forwarding to the list helper.
     */
    public static UserMistakeIdiom createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // finishedMechanics is excluded during creation only when the JSON has that key. This
        // keeps the list setter from writing the model's default during construction, and the JSON
        // list is applied afterwards by ProxyUtils.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("finishedMechanics")) {
            excludeFields.add("finishedMechanics");
        }
        // The row exists from this point on, before any JSON value has been applied.
        UserMistakeIdiom obj = realm.createObjectInternal(UserMistakeIdiom.class, true, excludeFields);

        // Values are written through the proxy interface, so each setter call goes into the new
        // row.
        final com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // org.json's getInt converts numeric values and numeric strings to int and throws
                // JSONException for anything it cannot read as a number.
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
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((int) json.getInt("updatedAt"));
            }
        }
        if (json.has("baseLanguage")) {
            if (json.isNull("baseLanguage")) {
                objProxy.realmSet$baseLanguage(null);
            } else {
                // getString returns the JSON value as text; the surrounding isNull test is what
                // separates a JSON null from a string.
                objProxy.realmSet$baseLanguage((String) json.getString("baseLanguage"));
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
        // Runs whether or not the key exists; the helper receives the managed list, the JSON and
        // the key name.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$finishedMechanics(), json, "finishedMechanics", update);
        if (json.has("errorsCount")) {
            // The required int columns reject an explicit JSON null with IllegalArgumentException.
            // By then the row already exists and the earlier fields have already been written.
            if (json.isNull("errorsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'errorsCount' to null.");
            } else {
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
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged UserMistakeIdiom and only
     * afterwards copies it into the realm. Keys may therefore arrive in any order, and a repeated
     * key overwrites its earlier value. Unknown keys are skipped whole by skipValue, including
     * nested objects or arrays.
     */
    public static UserMistakeIdiom createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Because this object is not managed, a failure partway through the parse leaves nothing
        // in the realm.
        UserMistakeIdiom obj = new UserMistakeIdiom();
        final com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is checked first because reading a JSON null as a number would fail.
                // skipValue consumes the null token so the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    // Android's JsonReader.nextInt also accepts a quoted number such as "42", and
                    // it throws NumberFormatException for a value that cannot be represented
                    // exactly as an int.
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
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                } else {
                    objProxy.realmSet$updatedAt((int) reader.nextInt());
                }
            } else if (name.equals("baseLanguage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$baseLanguage(null);
                } else {
                    objProxy.realmSet$baseLanguage((String) reader.nextString());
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
            } else if (name.equals("finishedMechanics")) {
                // The whole JSON array is read from the stream into a RealmList in one step and
                // then handed to the setter.
                objProxy.realmSet$finishedMechanics(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("errorsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the exception, which aborts the whole parse
                    // before copyToRealm runs, so the realm is not changed.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'errorsCount' to null.");
                } else {
                    objProxy.realmSet$errorsCount((int) reader.nextInt());
                }
            } else if (name.equals("dateLearned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateLearned' to null.");
                } else {
                    objProxy.realmSet$dateLearned((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. The managed object comes from copyToRealm's return
        // value, not from obj.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Builds the proxy for an existing row. It stores the realm, the row, this class's column
     * info, acceptDefaultValue false and no excluded fields in the thread-local context,
     * constructs the proxy, then clears the context. With defaults refused, any setter call made
     * during construction is ignored, so the row's stored values survive.
     */
    static com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserMistakeIdiom.class), false, Collections.<String> emptyList());
        com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy obj = new com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy();
        // Clearing right after construction stops a later construction on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is already a live, non-frozen proxy of a realm at the
     * same path, and throws IllegalArgumentException when it belongs to a realm on another thread.
     * Otherwise it returns the copy recorded in cache, or makes one with copy. A frozen proxy
     * fails the first test and is copied like an unmanaged object.
     */
    public static UserMistakeIdiom copyOrUpdate(Realm realm, UserMistakeIdiomColumnInfo columnInfo, UserMistakeIdiom object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even if its realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means same file, so the object can be used as is and no row is
                // created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied during the current operation, so it gets the
        // same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserMistakeIdiom) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads all thirteen values through the source's accessors into one OsObjectBuilder, creates
     * the row in a single call and wraps it with newProxyInstance. The cache is checked first and
     * filled afterwards, so one source object passed twice in an operation maps to one managed
     * object. No field refers to another model object, so this copy never recurses.
     */
    public static UserMistakeIdiom copy(Realm realm, UserMistakeIdiomColumnInfo columnInfo, UserMistakeIdiom newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserMistakeIdiom) cachedRealmObject;
        }

        com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface realmObjectSource = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface) newObject;

        Table table = realm.getTable(UserMistakeIdiom.class);
        // The caller's import flags are handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.idiomIdColKey, realmObjectSource.realmGet$idiomId());
        builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.baseLanguageColKey, realmObjectSource.realmGet$baseLanguage());
        builder.addString(columnInfo.targetLanguageColKey, realmObjectSource.realmGet$targetLanguage());
        builder.addInteger(columnInfo.dateAddedColKey, realmObjectSource.realmGet$dateAdded());
        builder.addInteger(columnInfo.progressColKey, realmObjectSource.realmGet$progress());
        builder.addString(columnInfo.sourceIdColKey, realmObjectSource.realmGet$sourceId());
        builder.addInteger(columnInfo.isAlreadyLearnedColKey, realmObjectSource.realmGet$isAlreadyLearned());
        builder.addIntegerList(columnInfo.finishedMechanicsColKey, realmObjectSource.realmGet$finishedMechanics());
        builder.addInteger(columnInfo.errorsCountColKey, realmObjectSource.realmGet$errorsCount());
        builder.addInteger(columnInfo.dateLearnedColKey, realmObjectSource.realmGet$dateLearned());

        // The row is created first and then recorded in cache, so the cache only maps to objects
        // that exist.
        com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy row = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, row);
        return row;
    }

    /**
     * Writes an unmanaged object straight into the table without making a proxy, and returns the
     * new object key. A live proxy of a realm at the same path returns its existing key and
     * nothing is written; unlike copyOrUpdate, there is no thread check. The cache entry is keyed
     * by the source object and added before any field is written.
     */
    public static long insert(Realm realm, UserMistakeIdiom object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserMistakeIdiom.class);
        long tableNativePtr = table.getNativePtr();
        UserMistakeIdiomColumnInfo columnInfo = (UserMistakeIdiomColumnInfo) realm.getSchema().getColumnInfo(UserMistakeIdiom.class);
        // createRow adds an empty row up front; the columns are then set one by one against its
        // key.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface) object;

        Integer idValue = objProxy.realmGet$id();
        // Null values are skipped rather than written, leaving the column as the new row holds it;
        // insertOrUpdate writes explicit nulls instead.
        if (idValue != null) {
            // Every native setter on the insert paths passes false as its last argument, whereas
            // the construction-time setters pass true.
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
        }
        Integer userIdValue = objProxy.realmGet$userId();
        if (userIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, userIdValue, false);
        }
        Integer idiomIdValue = objProxy.realmGet$idiomId();
        if (idiomIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, idiomIdValue, false);
        }
        Integer updatedAtValue = objProxy.realmGet$updatedAt();
        if (updatedAtValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAtValue, false);
        }
        String baseLanguageValue = objProxy.realmGet$baseLanguage();
        if (baseLanguageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, baseLanguageValue, false);
        }
        String targetLanguageValue = objProxy.realmGet$targetLanguage();
        if (targetLanguageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, targetLanguageValue, false);
        }
        Integer dateAddedValue = objProxy.realmGet$dateAdded();
        if (dateAddedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, dateAddedValue, false);
        }
        Integer progressValue = objProxy.realmGet$progress();
        if (progressValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, progressValue, false);
        }
        String sourceIdValue = objProxy.realmGet$sourceId();
        if (sourceIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, sourceIdValue, false);
        }
        Integer isAlreadyLearnedValue = objProxy.realmGet$isAlreadyLearned();
        if (isAlreadyLearnedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, isAlreadyLearnedValue, false);
        }

        // Items are only appended here, with no removeAll, unlike insertOrUpdate; a null source
        // list writes nothing to the list.
        RealmList<Integer> finishedMechanicsList = objProxy.realmGet$finishedMechanics();
        if (finishedMechanicsList != null) {
            OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
            for (Integer finishedMechanicsItem : finishedMechanicsList) {
                if (finishedMechanicsItem == null) {
                    finishedMechanicsOsList.addNull();
                } else {
                    finishedMechanicsOsList.addLong(finishedMechanicsItem);
                }
            }
        }

        // Both required ints are written unconditionally because their getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, objProxy.realmGet$errorsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, objProxy.realmGet$dateLearned(), false);
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for the
     * whole batch. Objects already in cache are skipped, so an object that appears twice in the
     * iterator gets one row. Live proxies of a realm at the same path are recorded with their
     * existing key and not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserMistakeIdiom.class);
        long tableNativePtr = table.getNativePtr();
        UserMistakeIdiomColumnInfo columnInfo = (UserMistakeIdiomColumnInfo) realm.getSchema().getColumnInfo(UserMistakeIdiom.class);
        UserMistakeIdiom object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (UserMistakeIdiom) objects.next();
            // The cache spans the whole call, so this also skips objects recorded by an earlier
            // step that shares the same map.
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
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface) object;

            Integer idValue = objProxy.realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
            }
            Integer userIdValue = objProxy.realmGet$userId();
            if (userIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, userIdValue, false);
            }
            Integer idiomIdValue = objProxy.realmGet$idiomId();
            if (idiomIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, idiomIdValue, false);
            }
            Integer updatedAtValue = objProxy.realmGet$updatedAt();
            if (updatedAtValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAtValue, false);
            }
            String baseLanguageValue = objProxy.realmGet$baseLanguage();
            if (baseLanguageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, baseLanguageValue, false);
            }
            String targetLanguageValue = objProxy.realmGet$targetLanguage();
            if (targetLanguageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, targetLanguageValue, false);
            }
            Integer dateAddedValue = objProxy.realmGet$dateAdded();
            if (dateAddedValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, dateAddedValue, false);
            }
            Integer progressValue = objProxy.realmGet$progress();
            if (progressValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, progressValue, false);
            }
            String sourceIdValue = objProxy.realmGet$sourceId();
            if (sourceIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, sourceIdValue, false);
            }
            Integer isAlreadyLearnedValue = objProxy.realmGet$isAlreadyLearned();
            if (isAlreadyLearnedValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, isAlreadyLearnedValue, false);
            }

            RealmList<Integer> finishedMechanicsList = objProxy.realmGet$finishedMechanics();
            if (finishedMechanicsList != null) {
                OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
                for (Integer finishedMechanicsItem : finishedMechanicsList) {
                    if (finishedMechanicsItem == null) {
                        finishedMechanicsOsList.addNull();
                    } else {
                        finishedMechanicsOsList.addLong(finishedMechanicsItem);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, objProxy.realmGet$errorsCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, objProxy.realmGet$dateLearned(), false);
        }
    }

    /**
     * Differs from insert only in how it writes: every nullable column gets either its value or an
     * explicit null, and the list is cleared before it is refilled. createRow still makes a new
     * row on each call; nothing here looks up an existing row by key or value.
     */
    public static long insertOrUpdate(Realm realm, UserMistakeIdiom object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserMistakeIdiom.class);
        long tableNativePtr = table.getNativePtr();
        UserMistakeIdiomColumnInfo columnInfo = (UserMistakeIdiomColumnInfo) realm.getSchema().getColumnInfo(UserMistakeIdiom.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface) object;

        Integer idValue = objProxy.realmGet$id();
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
        } else {
            // Writing an explicit null makes the column end up null whatever the new row held
            // before.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        Integer userIdValue = objProxy.realmGet$userId();
        if (userIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, userIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
        }
        Integer idiomIdValue = objProxy.realmGet$idiomId();
        if (idiomIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, idiomIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idiomIdColKey, objKey, false);
        }
        Integer updatedAtValue = objProxy.realmGet$updatedAt();
        if (updatedAtValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAtValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
        }
        String baseLanguageValue = objProxy.realmGet$baseLanguage();
        if (baseLanguageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, baseLanguageValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.baseLanguageColKey, objKey, false);
        }
        String targetLanguageValue = objProxy.realmGet$targetLanguage();
        if (targetLanguageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, targetLanguageValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
        }
        Integer dateAddedValue = objProxy.realmGet$dateAdded();
        if (dateAddedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, dateAddedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, objKey, false);
        }
        Integer progressValue = objProxy.realmGet$progress();
        if (progressValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, progressValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progressColKey, objKey, false);
        }
        String sourceIdValue = objProxy.realmGet$sourceId();
        if (sourceIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, sourceIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIdColKey, objKey, false);
        }
        Integer isAlreadyLearnedValue = objProxy.realmGet$isAlreadyLearned();
        if (isAlreadyLearnedValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, isAlreadyLearnedValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, false);
        }

        // The OsList is opened and cleared even when the source list is null, so a null list ends
        // up as an empty list.
        OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
        finishedMechanicsOsList.removeAll();
        RealmList<Integer> finishedMechanicsList = objProxy.realmGet$finishedMechanics();
        if (finishedMechanicsList != null) {
            for (Integer finishedMechanicsItem : finishedMechanicsList) {
                if (finishedMechanicsItem == null) {
                    finishedMechanicsOsList.addNull();
                } else {
                    finishedMechanicsOsList.addLong(finishedMechanicsItem);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, objProxy.realmGet$errorsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, objProxy.realmGet$dateLearned(), false);
        return objKey;
    }

    /**
     * Batch version with the same skip rules as the batch insert, and the same explicit-null and
     * clear-then-fill writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserMistakeIdiom.class);
        long tableNativePtr = table.getNativePtr();
        UserMistakeIdiomColumnInfo columnInfo = (UserMistakeIdiomColumnInfo) realm.getSchema().getColumnInfo(UserMistakeIdiom.class);
        UserMistakeIdiom object = null;
        while (objects.hasNext()) {
            object = (UserMistakeIdiom) objects.next();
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
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface) object;

            Integer idValue = objProxy.realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            Integer userIdValue = objProxy.realmGet$userId();
            if (userIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, userIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
            }
            Integer idiomIdValue = objProxy.realmGet$idiomId();
            if (idiomIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, idiomIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idiomIdColKey, objKey, false);
            }
            Integer updatedAtValue = objProxy.realmGet$updatedAt();
            if (updatedAtValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, updatedAtValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
            }
            String baseLanguageValue = objProxy.realmGet$baseLanguage();
            if (baseLanguageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, baseLanguageValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.baseLanguageColKey, objKey, false);
            }
            String targetLanguageValue = objProxy.realmGet$targetLanguage();
            if (targetLanguageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, targetLanguageValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
            }
            Integer dateAddedValue = objProxy.realmGet$dateAdded();
            if (dateAddedValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, dateAddedValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, objKey, false);
            }
            Integer progressValue = objProxy.realmGet$progress();
            if (progressValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, progressValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.progressColKey, objKey, false);
            }
            String sourceIdValue = objProxy.realmGet$sourceId();
            if (sourceIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, sourceIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceIdColKey, objKey, false);
            }
            Integer isAlreadyLearnedValue = objProxy.realmGet$isAlreadyLearned();
            if (isAlreadyLearnedValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, isAlreadyLearnedValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, false);
            }

            OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
            finishedMechanicsOsList.removeAll();
            RealmList<Integer> finishedMechanicsList = objProxy.realmGet$finishedMechanics();
            if (finishedMechanicsList != null) {
                for (Integer finishedMechanicsItem : finishedMechanicsList) {
                    if (finishedMechanicsItem == null) {
                        finishedMechanicsOsList.addNull();
                    } else {
                        finishedMechanicsOsList.addLong(finishedMechanicsItem);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, objProxy.realmGet$errorsCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, objProxy.realmGet$dateLearned(), false);
        }
    }

    /**
     * Builds an unmanaged UserMistakeIdiom holding the current values of a managed one. A null
     * object returns null, and so does any currentDepth greater than maxDepth. With maxDepth 0, a
     * top-level call at depth 0 still copies, while a call at depth 1 returns null.
     */
    public static UserMistakeIdiom createDetachedCopy(UserMistakeIdiom realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each source along with the shallowest depth at which it was copied.
        // For example, first met at depth 2 it is cached with minDepth 2. Met again at depth 3,
        // the cached copy is returned as is. Met at depth 1, the same instance is refilled and
        // minDepth drops to 1.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserMistakeIdiom unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserMistakeIdiom();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserMistakeIdiom) cachedObject.object;
            }
            unmanagedObject = (UserMistakeIdiom) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both casts assume realmObject is a managed proxy of this class; its getters validate the
        // realm on each read.
        com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface realmSource = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of userId
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

        // Deep copy of idiomId
        unmanagedCopy.realmSet$idiomId(realmSource.realmGet$idiomId());

        // Deep copy of updatedAt
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        // Deep copy of baseLanguage
        unmanagedCopy.realmSet$baseLanguage(realmSource.realmGet$baseLanguage());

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

        // Deep copy of finishedMechanics
        unmanagedCopy.realmSet$finishedMechanics(new RealmList<Integer>());
        // A fresh standalone RealmList is set first and then filled with the managed list's
        // values. The detached copy therefore does not share the native list, and later edits to
        // either side stay separate.
        unmanagedCopy.realmGet$finishedMechanics().addAll(realmSource.realmGet$finishedMechanics());

        // Deep copy of errorsCount
        unmanagedCopy.realmSet$errorsCount(realmSource.realmGet$errorsCount());

        // Deep copy of dateLearned
        unmanagedCopy.realmSet$dateLearned(realmSource.realmGet$dateLearned());

        // The returned instance is the one held in the cache, so repeated references to
        // realmObject within one detach share a single copy.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints Invalid object without reading its row. Otherwise each field
        // appears as {name:value} inside UserMistakeIdiom = proxy[...]. Nullable fields show null
        // when unset, and the list shows only its size, e.g.
        // {finishedMechanics:RealmList<Integer>[3]}.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserMistakeIdiom = proxy[");
        stringBuilder.append("{id:");
        // Each nullable getter is called twice, once for the test and once for the value, and each
        // call re-checks the realm.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idiomId:");
        stringBuilder.append(realmGet$idiomId() != null ? realmGet$idiomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseLanguage:");
        stringBuilder.append(realmGet$baseLanguage() != null ? realmGet$baseLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetLanguage:");
        stringBuilder.append(realmGet$targetLanguage() != null ? realmGet$targetLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateAdded:");
        stringBuilder.append(realmGet$dateAdded() != null ? realmGet$dateAdded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress:");
        stringBuilder.append(realmGet$progress() != null ? realmGet$progress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceId:");
        stringBuilder.append(realmGet$sourceId() != null ? realmGet$sourceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAlreadyLearned:");
        stringBuilder.append(realmGet$isAlreadyLearned() != null ? realmGet$isAlreadyLearned() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finishedMechanics:");
        // Only the element count is printed; the list is opened through the cached getter, so this
        // also creates the cached RealmList if it did not exist yet.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$finishedMechanics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorsCount:");
        stringBuilder.append(realmGet$errorsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateLearned:");
        stringBuilder.append(realmGet$dateLearned());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the injected state; copyOrUpdate and the insert paths read another object's realm
     * and row through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not field values: the realm path, the table name and the object key,
     * combined with the 17/31 scheme. Field updates therefore leave the hash unchanged. Proxies
     * that equals treats as equal share all three inputs, so they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by xoring its halves. For example, key 4294967298
        // (0x100000002) xored with 1 gives 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of the same concrete class, come from realms with the
     * same path, frozen state and version, and point at the same table and object key. Field
     * values are never compared, so two rows holding identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rejects a plain UserMistakeIdiom, even one holding the same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy aUserMistakeIdiom = (com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUserMistakeIdiom.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // A null path is equal only to another null path; any other mismatch of paths returns
        // false.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row are therefore not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Realm instances at different versions make their proxies of one row unequal until both
        // reach the same version.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserMistakeIdiom.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After the realm and table checks pass, the object key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aUserMistakeIdiom.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
