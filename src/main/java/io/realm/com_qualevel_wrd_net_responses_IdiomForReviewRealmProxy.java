/*
 * Maps the IdiomForReview model onto a row of the Realm table with the same name, so each field
 * read or write goes to a column instead of a Java field. IdiomForReviewColumnInfo resolves the
 * fifteen column keys from the schema. realm$injectObjectContext takes the realm, row and column
 * info from a thread-local context, which newProxyInstance fills just before construction and
 * clears right after. Static helpers move data in and out: JSON objects and streams become managed
 * rows, copy and copyOrUpdate build rows through OsObjectBuilder, insert and insertOrUpdate write
 * through native table calls, and createDetachedCopy reads a row back into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.net.responses.IdiomForReview;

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
 * Each instance stands for one stored row: proxyState holds the realm and the row, columnInfo
 * holds the keys, and the accessor methods below replace plain field storage. In the code shown,
 * only newProxyInstance creates instances. Equality and hashing follow the row's identity, not its
 * field values.
 */
@SuppressWarnings("all")
public class com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy extends IdiomForReview
    implements RealmObjectProxy, com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface {

    /**
     * Holds the column key of each persisted property, looked up by name once per schema. The
     * getters, setters and static writers all pass these keys to Row or Table. A new property
     * therefore needs a field here, a line in the schema constructor and a line in copy(src, dst).
     * The count 15 given to super matches the fifteen properties registered below.
     */
    static final class IdiomForReviewColumnInfo extends ColumnInfo {
        /**
         * Column keys are plain longs; a key that copy(src, dst) did not assign would stay at
         * Java's default of 0 in copied instances.
         */
        long idColKey;
        long userIdColKey;
        long idiomIdColKey;
        long baseLanguageColKey;
        long targetLanguageColKey;
        long progressColKey;
        long dateAddedColKey;
        long updatedAtColKey;
        long sourceIdColKey;
        long isAlreadyLearnedColKey;
        long reviewCountColKey;
        long nextDateColKey;
        /**
         * Key of the integer-list column; it is read with getValueList and wrapped in OsList, not
         * read with getLong like the scalar columns.
         */
        long finishedMechanicsColKey;
        /**
         * errorsCount and dateLearned are the two columns declared required in
         * createExpectedObjectSchemaInfo, so their accessors use primitive int and never write
         * null.
         */
        long errorsCountColKey;
        long dateLearnedColKey;

        /**
         * Reads the object schema named "IdiomForReview" and records the key of each property; the
         * two name arguments of addColumnDetails are the Java field name and the stored column
         * name, which are identical for every property here.
         */
        IdiomForReviewColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IdiomForReview");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.idiomIdColKey = addColumnDetails("idiomId", "idiomId", objectSchemaInfo);
            this.baseLanguageColKey = addColumnDetails("baseLanguage", "baseLanguage", objectSchemaInfo);
            this.targetLanguageColKey = addColumnDetails("targetLanguage", "targetLanguage", objectSchemaInfo);
            this.progressColKey = addColumnDetails("progress", "progress", objectSchemaInfo);
            this.dateAddedColKey = addColumnDetails("dateAdded", "dateAdded", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.sourceIdColKey = addColumnDetails("sourceId", "sourceId", objectSchemaInfo);
            this.isAlreadyLearnedColKey = addColumnDetails("isAlreadyLearned", "isAlreadyLearned", objectSchemaInfo);
            this.reviewCountColKey = addColumnDetails("reviewCount", "reviewCount", objectSchemaInfo);
            this.nextDateColKey = addColumnDetails("nextDate", "nextDate", objectSchemaInfo);
            this.finishedMechanicsColKey = addColumnDetails("finishedMechanics", "finishedMechanics", objectSchemaInfo);
            this.errorsCountColKey = addColumnDetails("errorsCount", "errorsCount", objectSchemaInfo);
            this.dateLearnedColKey = addColumnDetails("dateLearned", "dateLearned", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutability flag, and
         * copy(src, this) then fills every key from the source so both instances address the same
         * columns.
         */
        IdiomForReviewColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IdiomForReviewColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IdiomForReviewColumnInfo src = (IdiomForReviewColumnInfo) rawSrc;
            final IdiomForReviewColumnInfo dst = (IdiomForReviewColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.idiomIdColKey = src.idiomIdColKey;
            dst.baseLanguageColKey = src.baseLanguageColKey;
            dst.targetLanguageColKey = src.targetLanguageColKey;
            dst.progressColKey = src.progressColKey;
            dst.dateAddedColKey = src.dateAddedColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.sourceIdColKey = src.sourceIdColKey;
            dst.isAlreadyLearnedColKey = src.isAlreadyLearnedColKey;
            dst.reviewCountColKey = src.reviewCountColKey;
            dst.nextDateColKey = src.nextDateColKey;
            dst.finishedMechanicsColKey = src.finishedMechanicsColKey;
            dst.errorsCountColKey = src.errorsCountColKey;
            dst.dateLearnedColKey = src.dateLearnedColKey;
        }
    }

    /**
     * Shared alias argument for every builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy, taken from the thread-local context in
     * realm$injectObjectContext; every accessor indexes the row with them.
     */
    private IdiomForReviewColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this proxy. It stays null until
     * realm$injectObjectContext runs, and the constructor, every accessor, hashCode and equals
     * dereference it.
     */
    private ProxyState<IdiomForReview> proxyState;
    /**
     * Wrapper around the row's list column, created lazily by realmGet$finishedMechanics and
     * reused by later calls, so callers get the same RealmList each time.
     */
    private RealmList<Integer> finishedMechanicsRealmList;

    /**
     * Package-private; in this class only newProxyInstance calls it, after filling the
     * thread-local context. proxyState must already be set when this body runs. Because the field
     * has no initializer, a value assigned while the superclass constructor ran is kept.
     */
    com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy() {
        // Ends the construction phase. From here on, setters skip the default-value check and
        // write straight to the row after a validity check.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, accept-default flag and excluded field names from the
     * thread-local RealmObjectContext into this proxy. The context is filled by newProxyInstance
     * or by another caller of objectContext.set, so this must run while that context is set,
     * before objectContext.clear().
     */
    @Override
    public void realm$injectObjectContext() {
        // The guard makes the method take effect once per instance: a second call keeps the first
        // row and flags instead of reading a context that may since have been cleared or set for
        // another object.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IdiomForReviewColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IdiomForReview>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads a nullable integer column: a stored null comes back as null rather than 0. A stored
     * value is narrowed from long to int, so a value outside int range wraps; for example,
     * 4294967297 (2^32 + 1) comes back as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$id() {
        // Throws when the owning realm has been closed or is used from another thread, before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the write is either dropped or stored
     * as a default value; afterwards it is a normal row write after a validity check. In both
     * paths a null Integer becomes a null column, not 0.
     */
    @Override
    public void realmSet$id(Integer value) {
        // newProxyInstance constructs proxies with acceptDefaultValue false, so any setter call
        // made during that construction is ignored and the row keeps its stored value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the Table by object key, and the final
            // true marks it as a default value.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, the realm state is checked first; the value is then stored as null
        // or as the widened long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value.longValue());
    }

    /**
     * Same null handling and long-to-int narrowing as realmGet$id, applied to the userId column.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    /**
     * Same construction and null rules as realmSet$id, applied to the userId column; setting 12
     * stores 12 as a long, and setting null stores a null column.
     */
    @Override
    public void realmSet$userId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value.longValue());
    }

    /**
     * Same null handling and narrowing as realmGet$id, for the idiomId column.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$idiomId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idiomIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idiomIdColKey);
    }

    /**
     * Same two-path write as realmSet$id, for the idiomId column.
     */
    @Override
    public void realmSet$idiomId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idiomIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.idiomIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idiomIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.idiomIdColKey, value.longValue());
    }

    /**
     * Returns the stored string directly; unlike the integer getters there is no separate null
     * check or narrowing step.
     */
    @Override
    public String realmGet$baseLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.baseLanguageColKey);
    }

    /**
     * Same two-path pattern as realmSet$id, but writes a string with setString; a null argument
     * clears the column.
     */
    @Override
    public void realmSet$baseLanguage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.baseLanguageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.baseLanguageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.baseLanguageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.baseLanguageColKey, value);
    }

    /**
     * Plain string read of the targetLanguage column after the validity check.
     */
    @Override
    public String realmGet$targetLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetLanguageColKey);
    }

    /**
     * Same construction and null rules as realmSet$baseLanguage, for the targetLanguage column.
     */
    @Override
    public void realmSet$targetLanguage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetLanguageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.targetLanguageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetLanguageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.targetLanguageColKey, value);
    }

    /**
     * Same nullable read and int narrowing as realmGet$id, for the progress column.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$progress() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.progressColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.progressColKey);
    }

    /**
     * Same rules as realmSet$id; for example, setting 40 after construction stores 40, while
     * setting null stores a null column that the getter returns as null.
     */
    @Override
    public void realmSet$progress(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.progressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progressColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.progressColKey, value.longValue());
    }

    /**
     * Nullable integer read with the same narrowing as realmGet$id; the column holds an integer,
     * not a date type.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$dateAdded() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateAddedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.dateAddedColKey);
    }

    /**
     * Same two-path write as realmSet$id, for the dateAdded column.
     */
    @Override
    public void realmSet$dateAdded(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateAddedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.dateAddedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateAddedColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.dateAddedColKey, value.longValue());
    }

    /**
     * Nullable integer read, same as realmGet$id, for the updatedAt column.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updatedAtColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.updatedAtColKey);
    }

    /**
     * Same two-path write as realmSet$id, for the updatedAt column.
     */
    @Override
    public void realmSet$updatedAt(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.updatedAtColKey, value.longValue());
    }

    /**
     * Plain string read of the sourceId column, like realmGet$baseLanguage.
     */
    @Override
    public String realmGet$sourceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sourceIdColKey);
    }

    /**
     * Same two-path string write as realmSet$baseLanguage, for the sourceId column.
     */
    @Override
    public void realmSet$sourceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sourceIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sourceIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sourceIdColKey, value);
    }

    /**
     * Nullable Integer read: the column can hold null or any integer value, narrowed to int as in
     * realmGet$id.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$isAlreadyLearned() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isAlreadyLearnedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.isAlreadyLearnedColKey);
    }

    /**
     * Same two-path write as realmSet$id, for the isAlreadyLearned column.
     */
    @Override
    public void realmSet$isAlreadyLearned(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isAlreadyLearnedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.isAlreadyLearnedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isAlreadyLearnedColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.isAlreadyLearnedColKey, value.longValue());
    }

    /**
     * Nullable integer read, same as realmGet$id, for the reviewCount column.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$reviewCount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.reviewCountColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.reviewCountColKey);
    }

    /**
     * Same two-path write as realmSet$id; reviewCount is nullable, so null is stored as null
     * rather than 0.
     */
    @Override
    public void realmSet$reviewCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reviewCountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.reviewCountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reviewCountColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.reviewCountColKey, value.longValue());
    }

    /**
     * Nullable integer read, same as realmGet$id, for the nextDate column.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$nextDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.nextDateColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.nextDateColKey);
    }

    /**
     * Same two-path write as realmSet$id, for the nextDate column.
     */
    @Override
    public void realmSet$nextDate(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nextDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.nextDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nextDateColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.nextDateColKey, value.longValue());
    }

    /**
     * Returns a live RealmList over the row's integer-list column. The wrapper is built on the
     * first call and cached in finishedMechanicsRealmList, so later calls return the same object.
     * Because it wraps the stored OsList, changes made through it go to the row.
     */
    @Override
    public RealmList<Integer> realmGet$finishedMechanics() {
        proxyState.getRealm$realm().checkIfValid();
        RealmList<Integer> realmList = finishedMechanicsRealmList;
        if (realmList != null) {
            return realmList;
        } else {
            // INTEGER_LIST must match the type declared for this column in
            // createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.finishedMechanicsColKey, RealmFieldType.INTEGER_LIST);
            finishedMechanicsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return finishedMechanicsRealmList;
        }
    }

    /**
     * Replaces the whole stored list with the given items. Unlike the scalar setters, the
     * construction branch does not return after a write. When defaults are accepted and the field
     * is not excluded, control falls through to the same clear-and-refill code used after
     * construction.
     */
    @Override
    public void realmSet$finishedMechanics(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // createOrUpdateUsingJsonObject excludes finishedMechanics when the JSON has that key,
            // so a list set during construction is ignored and the list is filled only once, from
            // the JSON.
            if (proxyState.getExcludeFields$realm().contains("finishedMechanics")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.finishedMechanicsColKey, RealmFieldType.INTEGER_LIST);
        // Clearing first makes this a replacement, not an append: a stored [1, 2] set to [3, null]
        // ends as [3, null].
        osList.removeAll();

        // A null argument leaves the column as an empty list, not null, because the list was
        // already cleared.
        if (value == null) {
            return;
        }

        // Null elements are kept as null entries, which the list column allows because it was
        // declared with required false.
        for (Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(((Integer) item).longValue());
            }
        }
    }

    /**
     * Primitive getter for a required column: there is no null check, and the long is narrowed to
     * int the same way as in realmGet$id.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$errorsCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.errorsCountColKey);
    }

    /**
     * A primitive int cannot be null, so both paths write a long with no null branch.
     */
    @Override
    public void realmSet$errorsCount(int value) {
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

    /**
     * Same primitive read as realmGet$errorsCount; the column is required, so a stored value
     * always exists.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$dateLearned() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dateLearnedColKey);
    }

    /**
     * Same two-path primitive write as realmSet$errorsCount, for the dateLearned column.
     */
    @Override
    public void realmSet$dateLearned(int value) {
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

    /**
     * Describes the table this proxy expects: fifteen persisted properties and no computed ones.
     * In addPersistedProperty the three flags are primary key, indexed and required. No property
     * is a primary key or indexed, and only errorsCount and dateLearned are required, matching
     * their primitive accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacities 15 and 0 size the builder for the persisted and computed properties added
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IdiomForReview", false, 15, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "userId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "idiomId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "baseLanguage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "targetLanguage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "progress", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dateAdded", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updatedAt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sourceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isAlreadyLearned", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "reviewCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "nextDate", RealmFieldType.INTEGER, false, false, false);
        // The list column is declared with required false, so its elements may be null; the setter
        // and the insert methods rely on this when they call addNull.
        builder.addPersistedValueListProperty(NO_ALIAS, "finishedMechanics", RealmFieldType.INTEGER_LIST, false);
        // Required, because the last flag is true. The two JSON readers therefore reject a JSON
        // null for this field with IllegalArgumentException.
        builder.addPersistedProperty(NO_ALIAS, "errorsCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "dateLearned", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialization.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new IdiomForReviewColumnInfo from the given schema; each call resolves the keys
     * again.
     */
    public static IdiomForReviewColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IdiomForReviewColumnInfo(schemaInfo);
    }

    /**
     * Name of the table, the same name passed to the schema builder and used in the column-info
     * constructor.
     */
    public static String getSimpleClassName() {
        return "IdiomForReview";
    }

    /**
     * Creates a new managed IdiomForReview and copies into it each key present in the JSON. Absent
     * keys are left alone, and a JSON null clears a nullable column. With no primary key in the
     * schema this always creates a row; the update flag only goes to the list helper. A JSON null
     * for errorsCount or dateLearned throws IllegalArgumentException after the row has been
     * created and partly filled.
     */
    public static IdiomForReview createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Holds at most the one list field; fields named here are ignored by the setters while the
        // object is being constructed.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("finishedMechanics")) {
            excludeFields.add("finishedMechanics");
        }
        // The true argument accepts default values, so setter calls made while the object is being
        // constructed are stored instead of dropped; the exclude list keeps finishedMechanics out
        // of that when the JSON will supply it.
        IdiomForReview obj = realm.createObjectInternal(IdiomForReview.class, true, excludeFields);

        final com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) obj;
        // has() separates a missing key, which is skipped, from an explicit null, which is written
        // as null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int, and the row
                // stays partly filled.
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
                // getString returns the JSON value as text; only a JSON null reaches the null
                // branch above.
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
        if (json.has("progress")) {
            if (json.isNull("progress")) {
                objProxy.realmSet$progress(null);
            } else {
                objProxy.realmSet$progress((int) json.getInt("progress"));
            }
        }
        if (json.has("dateAdded")) {
            if (json.isNull("dateAdded")) {
                objProxy.realmSet$dateAdded(null);
            } else {
                objProxy.realmSet$dateAdded((int) json.getInt("dateAdded"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((int) json.getInt("updatedAt"));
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
        if (json.has("reviewCount")) {
            if (json.isNull("reviewCount")) {
                objProxy.realmSet$reviewCount(null);
            } else {
                objProxy.realmSet$reviewCount((int) json.getInt("reviewCount"));
            }
        }
        if (json.has("nextDate")) {
            if (json.isNull("nextDate")) {
                objProxy.realmSet$nextDate(null);
            } else {
                objProxy.realmSet$nextDate((int) json.getInt("nextDate"));
            }
        }
        // Runs for every JSON object, between the nullable and the required fields. It is given
        // the live list from the getter, so values go straight into the row's list column.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$finishedMechanics(), json, "finishedMechanics", update);
        if (json.has("errorsCount")) {
            if (json.isNull("errorsCount")) {
                // Required columns cannot hold null, so a JSON null is rejected rather than stored
                // as 0.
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
     * Reads one JSON object from the stream into an unmanaged IdiomForReview and only then copies
     * it into the realm, so an exception thrown while reading leaves no new row. Keys may arrive
     * in any order, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static IdiomForReview createUsingJsonStream(Realm realm,
            JsonReader reader) throws IOException {
        // A plain unmanaged instance: its values stay in memory until copyToRealm at the end.
        IdiomForReview obj = new IdiomForReview();
        final com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and endObject
        // consume its braces.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek checks for a JSON null without consuming it. The null branch then calls
                // skipValue, so the reader moves past the token before the next nextName.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("idiomId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idiomId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idiomId(null);
                }
            } else if (name.equals("baseLanguage")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString consumes a string token; a JSON null never gets here because of
                    // the peek check.
                    objProxy.realmSet$baseLanguage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$baseLanguage(null);
                }
            } else if (name.equals("targetLanguage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetLanguage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetLanguage(null);
                }
            } else if (name.equals("progress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$progress((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$progress(null);
                }
            } else if (name.equals("dateAdded")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dateAdded((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dateAdded(null);
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatedAt((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                }
            } else if (name.equals("sourceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sourceId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sourceId(null);
                }
            } else if (name.equals("isAlreadyLearned")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isAlreadyLearned((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isAlreadyLearned(null);
                }
            } else if (name.equals("reviewCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reviewCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reviewCount(null);
                }
            } else if (name.equals("nextDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nextDate((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nextDate(null);
                }
            } else if (name.equals("finishedMechanics")) {
                // The list helper builds a RealmList of Integer from the reader, and the result is
                // set on the unmanaged object.
                objProxy.realmSet$finishedMechanics(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("errorsCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$errorsCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // Throws after skipping the null and before copyToRealm runs, so no row is
                    // created for this object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'errorsCount' to null.");
                }
            } else if (name.equals("dateLearned")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dateLearned((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateLearned' to null.");
                }
            } else {
                // Unrecognised keys are skipped whole, including any nested object or array value.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not the unmanaged object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The context is set with acceptDefaultValue false
     * and no excluded fields, so setter calls during construction do not overwrite stored data. It
     * is cleared after the constructor, so a later construction on this thread cannot pick up this
     * row.
     */
    static com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IdiomForReview.class), false, Collections.<String> emptyList());
        com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy obj = new com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument itself when it is already a live proxy of a realm at the same path. A
     * live proxy of a realm on another thread is rejected with IllegalArgumentException. A frozen
     * proxy, a proxy of a realm at a different path, or an unmanaged object is copied, reusing any
     * proxy already recorded in cache for the same source.
     */
    @SuppressWarnings("cast")
    public static IdiomForReview copyOrUpdate(Realm realm, IdiomForReviewColumnInfo columnInfo,
            IdiomForReview object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object of this very realm is copied
        // into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // threadId is compared before the path, so an object of the same file opened on
                // another thread still fails here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during the current operation,
        // so a source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IdiomForReview) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy for it. Values are
     * read through the accessor interface, so the source may be unmanaged or a proxy of another
     * realm. All scalar and list values are queued in an OsObjectBuilder and written when
     * createNewObject makes the row. The update flag is not used here.
     */
    public static IdiomForReview copy(Realm realm, IdiomForReviewColumnInfo columnInfo,
            IdiomForReview newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Checked again because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IdiomForReview) cachedRealmObject;
        }

        com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface realmObjectSource = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) newObject;

        // The table is resolved in the target realm, and the builder carries the caller's import
        // flags.
        Table table = realm.getTable(IdiomForReview.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.idiomIdColKey, realmObjectSource.realmGet$idiomId());
        builder.addString(columnInfo.baseLanguageColKey, realmObjectSource.realmGet$baseLanguage());
        builder.addString(columnInfo.targetLanguageColKey, realmObjectSource.realmGet$targetLanguage());
        builder.addInteger(columnInfo.progressColKey, realmObjectSource.realmGet$progress());
        builder.addInteger(columnInfo.dateAddedColKey, realmObjectSource.realmGet$dateAdded());
        builder.addInteger(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addString(columnInfo.sourceIdColKey, realmObjectSource.realmGet$sourceId());
        builder.addInteger(columnInfo.isAlreadyLearnedColKey, realmObjectSource.realmGet$isAlreadyLearned());
        builder.addInteger(columnInfo.reviewCountColKey, realmObjectSource.realmGet$reviewCount());
        builder.addInteger(columnInfo.nextDateColKey, realmObjectSource.realmGet$nextDate());
        // The list is handed to the builder as a RealmList; for a managed source,
        // realmGet$finishedMechanics returns that proxy's live list.
        builder.addIntegerList(columnInfo.finishedMechanicsColKey, realmObjectSource.realmGet$finishedMechanics());
        // Primitive getters are boxed for the builder; these two required columns always receive a
        // value.
        builder.addInteger(columnInfo.errorsCountColKey, realmObjectSource.realmGet$errorsCount());
        builder.addInteger(columnInfo.dateLearnedColKey, realmObjectSource.realmGet$dateLearned());

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        // The new row is wrapped through newProxyInstance, so the returned object reads and writes
        // the stored row.
        com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later lookups for the same source in this operation get
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row and returns its object key, without creating a proxy. An object
     * that is already a live proxy of a realm at the same path is not written again; its existing
     * key is returned. Nullable fields holding null are skipped, leaving the column as createRow
     * made it. The list is only filled when non-null, and the two required ints are always
     * written.
     */
    public static long insert(Realm realm, IdiomForReview object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matching is by realm path only; unlike copyOrUpdate there is no thread check.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IdiomForReview.class);
        long tableNativePtr = table.getNativePtr();
        IdiomForReviewColumnInfo columnInfo = (IdiomForReviewColumnInfo) realm.getSchema().getColumnInfo(IdiomForReview.class);
        long objKey = OsObject.createRow(table);
        // The key is cached as soon as the row exists, before any column is written.
        cache.put(object, objKey);
        com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object;
        Number realmGetterTemp$id = (Number) objProxy.realmGet$id();
        if (realmGetterTemp$id != null) {
            // The final false marks a normal write, whereas the setters pass true for default
            // values during construction.
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterTemp$id.longValue(), false);
        }
        Number realmGetterTemp$userId = (Number) objProxy.realmGet$userId();
        if (realmGetterTemp$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, realmGetterTemp$userId.longValue(), false);
        }
        Number realmGetterTemp$idiomId = (Number) objProxy.realmGet$idiomId();
        if (realmGetterTemp$idiomId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, realmGetterTemp$idiomId.longValue(), false);
        }
        String realmGetterTemp$baseLanguage = objProxy.realmGet$baseLanguage();
        if (realmGetterTemp$baseLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGetterTemp$baseLanguage, false);
        }
        String realmGetterTemp$targetLanguage = objProxy.realmGet$targetLanguage();
        if (realmGetterTemp$targetLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGetterTemp$targetLanguage, false);
        }
        Number realmGetterTemp$progress = (Number) objProxy.realmGet$progress();
        if (realmGetterTemp$progress != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, realmGetterTemp$progress.longValue(), false);
        }
        Number realmGetterTemp$dateAdded = (Number) objProxy.realmGet$dateAdded();
        if (realmGetterTemp$dateAdded != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, realmGetterTemp$dateAdded.longValue(), false);
        }
        Number realmGetterTemp$updatedAt = (Number) objProxy.realmGet$updatedAt();
        if (realmGetterTemp$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmGetterTemp$updatedAt.longValue(), false);
        }
        String realmGetterTemp$sourceId = objProxy.realmGet$sourceId();
        if (realmGetterTemp$sourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, realmGetterTemp$sourceId, false);
        }
        Number realmGetterTemp$isAlreadyLearned = (Number) objProxy.realmGet$isAlreadyLearned();
        if (realmGetterTemp$isAlreadyLearned != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, realmGetterTemp$isAlreadyLearned.longValue(), false);
        }
        Number realmGetterTemp$reviewCount = (Number) objProxy.realmGet$reviewCount();
        if (realmGetterTemp$reviewCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.reviewCountColKey, objKey, realmGetterTemp$reviewCount.longValue(), false);
        }
        Number realmGetterTemp$nextDate = (Number) objProxy.realmGet$nextDate();
        if (realmGetterTemp$nextDate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.nextDateColKey, objKey, realmGetterTemp$nextDate.longValue(), false);
        }

        // The fresh row's list is appended to directly, with no removeAll first, unlike
        // insertOrUpdate.
        RealmList<Integer> finishedMechanicsList = ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$finishedMechanics();
        if (finishedMechanicsList != null) {
            // The OsList addresses the list column of the row created above by its object key.
            OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
            for (Integer finishedMechanicsItem : finishedMechanicsList) {
                if (finishedMechanicsItem == null) {
                    finishedMechanicsOsList.addNull();
                } else {
                    finishedMechanicsOsList.addLong(finishedMechanicsItem.longValue());
                }
            }
        }

        // errorsCount and dateLearned are primitive, so they are stored with no null check; a
        // value of 0 is written as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$errorsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$dateLearned(), false);
        return objKey;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once and reused
     * for each element. Each element goes through the same steps as the single insert. An element
     * already in cache is skipped first, so duplicates in the iterator, or objects already
     * inserted with the same cache, are written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IdiomForReview.class);
        long tableNativePtr = table.getNativePtr();
        IdiomForReviewColumnInfo columnInfo = (IdiomForReviewColumnInfo) realm.getSchema().getColumnInfo(IdiomForReview.class);
        IdiomForReview object = null;
        while (objects.hasNext()) {
            object = (IdiomForReview) objects.next();
            // For an iterator yielding a, b, a, only two rows are made: the second a is skipped
            // here.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is recorded with its existing key and is not
                    // written again.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here the steps match the single insert, for one element.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object;
            Number realmGetterTemp$id = (Number) objProxy.realmGet$id();
            if (realmGetterTemp$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterTemp$id.longValue(), false);
            }
            Number realmGetterTemp$userId = (Number) objProxy.realmGet$userId();
            if (realmGetterTemp$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, realmGetterTemp$userId.longValue(), false);
            }
            Number realmGetterTemp$idiomId = (Number) objProxy.realmGet$idiomId();
            if (realmGetterTemp$idiomId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, realmGetterTemp$idiomId.longValue(), false);
            }
            String realmGetterTemp$baseLanguage = objProxy.realmGet$baseLanguage();
            if (realmGetterTemp$baseLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGetterTemp$baseLanguage, false);
            }
            String realmGetterTemp$targetLanguage = objProxy.realmGet$targetLanguage();
            if (realmGetterTemp$targetLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGetterTemp$targetLanguage, false);
            }
            Number realmGetterTemp$progress = (Number) objProxy.realmGet$progress();
            if (realmGetterTemp$progress != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, realmGetterTemp$progress.longValue(), false);
            }
            Number realmGetterTemp$dateAdded = (Number) objProxy.realmGet$dateAdded();
            if (realmGetterTemp$dateAdded != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, realmGetterTemp$dateAdded.longValue(), false);
            }
            Number realmGetterTemp$updatedAt = (Number) objProxy.realmGet$updatedAt();
            if (realmGetterTemp$updatedAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmGetterTemp$updatedAt.longValue(), false);
            }
            String realmGetterTemp$sourceId = objProxy.realmGet$sourceId();
            if (realmGetterTemp$sourceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, realmGetterTemp$sourceId, false);
            }
            Number realmGetterTemp$isAlreadyLearned = (Number) objProxy.realmGet$isAlreadyLearned();
            if (realmGetterTemp$isAlreadyLearned != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, realmGetterTemp$isAlreadyLearned.longValue(), false);
            }
            Number realmGetterTemp$reviewCount = (Number) objProxy.realmGet$reviewCount();
            if (realmGetterTemp$reviewCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.reviewCountColKey, objKey, realmGetterTemp$reviewCount.longValue(), false);
            }
            Number realmGetterTemp$nextDate = (Number) objProxy.realmGet$nextDate();
            if (realmGetterTemp$nextDate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.nextDateColKey, objKey, realmGetterTemp$nextDate.longValue(), false);
            }

            // Nothing is cleared before appending, since the row was created just above.
            RealmList<Integer> finishedMechanicsList = ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$finishedMechanics();
            if (finishedMechanicsList != null) {
                OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
                for (Integer finishedMechanicsItem : finishedMechanicsList) {
                    if (finishedMechanicsItem == null) {
                        finishedMechanicsOsList.addNull();
                    } else {
                        finishedMechanicsOsList.addLong(finishedMechanicsItem.longValue());
                    }
                }
            }

            // Required columns are written last, for every new row.
            Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$errorsCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$dateLearned(), false);
        }
    }

    /**
     * Same flow as the single insert, except that a null field is explicitly written as null and
     * the list column is cleared before refilling. A new row is still created for each object not
     * already managed by this realm, since nothing looks up an existing row.
     */
    public static long insertOrUpdate(Realm realm, IdiomForReview object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IdiomForReview.class);
        long tableNativePtr = table.getNativePtr();
        IdiomForReviewColumnInfo columnInfo = (IdiomForReviewColumnInfo) realm.getSchema().getColumnInfo(IdiomForReview.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object;
        Number realmGetterTemp$id = (Number) objProxy.realmGet$id();
        if (realmGetterTemp$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterTemp$id.longValue(), false);
        } else {
            // Explicit null write, where insert leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        Number realmGetterTemp$userId = (Number) objProxy.realmGet$userId();
        if (realmGetterTemp$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, realmGetterTemp$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
        }
        Number realmGetterTemp$idiomId = (Number) objProxy.realmGet$idiomId();
        if (realmGetterTemp$idiomId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, realmGetterTemp$idiomId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idiomIdColKey, objKey, false);
        }
        String realmGetterTemp$baseLanguage = objProxy.realmGet$baseLanguage();
        if (realmGetterTemp$baseLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGetterTemp$baseLanguage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.baseLanguageColKey, objKey, false);
        }
        String realmGetterTemp$targetLanguage = objProxy.realmGet$targetLanguage();
        if (realmGetterTemp$targetLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGetterTemp$targetLanguage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
        }
        Number realmGetterTemp$progress = (Number) objProxy.realmGet$progress();
        if (realmGetterTemp$progress != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, realmGetterTemp$progress.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progressColKey, objKey, false);
        }
        Number realmGetterTemp$dateAdded = (Number) objProxy.realmGet$dateAdded();
        if (realmGetterTemp$dateAdded != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, realmGetterTemp$dateAdded.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, objKey, false);
        }
        Number realmGetterTemp$updatedAt = (Number) objProxy.realmGet$updatedAt();
        if (realmGetterTemp$updatedAt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmGetterTemp$updatedAt.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
        }
        String realmGetterTemp$sourceId = objProxy.realmGet$sourceId();
        if (realmGetterTemp$sourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, realmGetterTemp$sourceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIdColKey, objKey, false);
        }
        Number realmGetterTemp$isAlreadyLearned = (Number) objProxy.realmGet$isAlreadyLearned();
        if (realmGetterTemp$isAlreadyLearned != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, realmGetterTemp$isAlreadyLearned.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, false);
        }
        Number realmGetterTemp$reviewCount = (Number) objProxy.realmGet$reviewCount();
        if (realmGetterTemp$reviewCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.reviewCountColKey, objKey, realmGetterTemp$reviewCount.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reviewCountColKey, objKey, false);
        }
        Number realmGetterTemp$nextDate = (Number) objProxy.realmGet$nextDate();
        if (realmGetterTemp$nextDate != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.nextDateColKey, objKey, realmGetterTemp$nextDate.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nextDateColKey, objKey, false);
        }
        // The OsList is created whether or not the source list is null, so the column is cleared
        // in both cases.
        OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
        RealmList<Integer> finishedMechanicsList = ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$finishedMechanics();
        // removeAll runs before the null check, so a null source list leaves an empty list in the
        // row.
        finishedMechanicsOsList.removeAll();
        if (finishedMechanicsList != null) {
            for (Integer finishedMechanicsItem : finishedMechanicsList) {
                if (finishedMechanicsItem == null) {
                    finishedMechanicsOsList.addNull();
                } else {
                    finishedMechanicsOsList.addLong(finishedMechanicsItem.longValue());
                }
            }
        }

        // Required primitive columns, written unconditionally as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$errorsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$dateLearned(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It shares the table, pointer and column info across elements
     * and skips any element already in cache or already managed by this realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IdiomForReview.class);
        long tableNativePtr = table.getNativePtr();
        IdiomForReviewColumnInfo columnInfo = (IdiomForReviewColumnInfo) realm.getSchema().getColumnInfo(IdiomForReview.class);
        IdiomForReview object = null;
        while (objects.hasNext()) {
            object = (IdiomForReview) objects.next();
            // A cache hit skips the element entirely, so an object repeated in the iterator gets
            // one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An existing managed object has its key recorded, so the caller can map it
                    // without a new row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Row creation and the field writes below mirror the single insertOrUpdate.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface objProxy = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object;
            Number realmGetterTemp$id = (Number) objProxy.realmGet$id();
            if (realmGetterTemp$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterTemp$id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            Number realmGetterTemp$userId = (Number) objProxy.realmGet$userId();
            if (realmGetterTemp$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, realmGetterTemp$userId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, objKey, false);
            }
            Number realmGetterTemp$idiomId = (Number) objProxy.realmGet$idiomId();
            if (realmGetterTemp$idiomId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, objKey, realmGetterTemp$idiomId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idiomIdColKey, objKey, false);
            }
            String realmGetterTemp$baseLanguage = objProxy.realmGet$baseLanguage();
            if (realmGetterTemp$baseLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGetterTemp$baseLanguage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.baseLanguageColKey, objKey, false);
            }
            String realmGetterTemp$targetLanguage = objProxy.realmGet$targetLanguage();
            if (realmGetterTemp$targetLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGetterTemp$targetLanguage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
            }
            Number realmGetterTemp$progress = (Number) objProxy.realmGet$progress();
            if (realmGetterTemp$progress != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, realmGetterTemp$progress.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.progressColKey, objKey, false);
            }
            Number realmGetterTemp$dateAdded = (Number) objProxy.realmGet$dateAdded();
            if (realmGetterTemp$dateAdded != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dateAddedColKey, objKey, realmGetterTemp$dateAdded.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateAddedColKey, objKey, false);
            }
            Number realmGetterTemp$updatedAt = (Number) objProxy.realmGet$updatedAt();
            if (realmGetterTemp$updatedAt != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmGetterTemp$updatedAt.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
            }
            String realmGetterTemp$sourceId = objProxy.realmGet$sourceId();
            if (realmGetterTemp$sourceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceIdColKey, objKey, realmGetterTemp$sourceId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceIdColKey, objKey, false);
            }
            Number realmGetterTemp$isAlreadyLearned = (Number) objProxy.realmGet$isAlreadyLearned();
            if (realmGetterTemp$isAlreadyLearned != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, realmGetterTemp$isAlreadyLearned.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isAlreadyLearnedColKey, objKey, false);
            }
            Number realmGetterTemp$reviewCount = (Number) objProxy.realmGet$reviewCount();
            if (realmGetterTemp$reviewCount != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.reviewCountColKey, objKey, realmGetterTemp$reviewCount.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reviewCountColKey, objKey, false);
            }
            Number realmGetterTemp$nextDate = (Number) objProxy.realmGet$nextDate();
            if (realmGetterTemp$nextDate != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.nextDateColKey, objKey, realmGetterTemp$nextDate.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nextDateColKey, objKey, false);
            }
            OsList finishedMechanicsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.finishedMechanicsColKey);
            RealmList<Integer> finishedMechanicsList = ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$finishedMechanics();
            // The list is cleared and refilled for each element, as in the single insertOrUpdate.
            finishedMechanicsOsList.removeAll();
            if (finishedMechanicsList != null) {
                for (Integer finishedMechanicsItem : finishedMechanicsList) {
                    if (finishedMechanicsItem == null) {
                        finishedMechanicsOsList.addNull();
                    } else {
                        finishedMechanicsOsList.addLong(finishedMechanicsItem.longValue());
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.errorsCountColKey, objKey, ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$errorsCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dateLearnedColKey, objKey, ((com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) object).realmGet$dateLearned(), false);
        }
    }

    /**
     * Builds an unmanaged IdiomForReview holding the values of a managed one. It returns null for
     * a null argument or when currentDepth exceeds maxDepth. The cache maps each managed object to
     * its copy and the smallest depth at which it was reached. A copy made at the same or a
     * smaller depth is returned as it is; one made only at a greater depth is refilled and its
     * depth lowered.
     */
    public static IdiomForReview createDetachedCopy(IdiomForReview realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IdiomForReview unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IdiomForReview();
            // A new entry records the depth at which this object was first copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, with cached minDepth 2, currentDepth 3 returns the cached copy,
                // while currentDepth 1 falls through, refills it and sets minDepth to 1.
                return (IdiomForReview)cachedObject.object;
            }
            unmanagedObject = (IdiomForReview)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface realmSource = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface) realmObject;
        // The cast requires realmObject to be a managed proxy; an unmanaged argument throws
        // ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$idiomId(realmSource.realmGet$idiomId());
        unmanagedCopy.realmSet$baseLanguage(realmSource.realmGet$baseLanguage());
        unmanagedCopy.realmSet$targetLanguage(realmSource.realmGet$targetLanguage());
        unmanagedCopy.realmSet$progress(realmSource.realmGet$progress());
        unmanagedCopy.realmSet$dateAdded(realmSource.realmGet$dateAdded());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$sourceId(realmSource.realmGet$sourceId());
        unmanagedCopy.realmSet$isAlreadyLearned(realmSource.realmGet$isAlreadyLearned());
        unmanagedCopy.realmSet$reviewCount(realmSource.realmGet$reviewCount());
        unmanagedCopy.realmSet$nextDate(realmSource.realmGet$nextDate());

        // A new unmanaged RealmList is set first and the managed values are added to it, so the
        // copy does not share the managed list, and later changes to the row do not reach the
        // copy.
        unmanagedCopy.realmSet$finishedMechanics(new RealmList<Integer>());
        unmanagedCopy.realmGet$finishedMechanics().addAll(realmSource.realmGet$finishedMechanics());

        // Primitive values are copied straight across; the required columns always hold a number.
        unmanagedCopy.realmSet$errorsCount(realmSource.realmGet$errorsCount());
        unmanagedCopy.realmSet$dateLearned(realmSource.realmGet$dateLearned());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid, such as one whose realm was closed, prints as
        // "Invalid object" instead of reaching the getters, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form IdiomForReview =
        // proxy[{id:5},{userId:null},...,{finishedMechanics:RealmList<Integer>[3]},{errorsCount:0},{dateLearned:0}].
        StringBuilder stringBuilder = new StringBuilder("IdiomForReview = proxy[");
        stringBuilder.append("{id:");
        // Each nullable getter runs twice, once for the null check and once for the value, and
        // each call reads the row again.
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
        stringBuilder.append("{baseLanguage:");
        stringBuilder.append(realmGet$baseLanguage() != null ? realmGet$baseLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetLanguage:");
        stringBuilder.append(realmGet$targetLanguage() != null ? realmGet$targetLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress:");
        stringBuilder.append(realmGet$progress() != null ? realmGet$progress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateAdded:");
        stringBuilder.append(realmGet$dateAdded() != null ? realmGet$dateAdded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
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
        stringBuilder.append("{reviewCount:");
        stringBuilder.append(realmGet$reviewCount() != null ? realmGet$reviewCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextDate:");
        stringBuilder.append(realmGet$nextDate() != null ? realmGet$nextDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finishedMechanics:");
        // Only the list's size is printed, not its elements.
        stringBuilder.append("RealmList<Integer>[").append(realmGet$finishedMechanics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorsCount:");
        // Primitive columns need no null check.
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
     * Exposes proxyState to code that works with any RealmObjectProxy, such as copyOrUpdate,
     * insert and createDetachedCopy above.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: realm path, table name and object key are
     * combined in the 17/31 scheme, so the hash stays the same when fields change. equals also
     * compares frozen state and version, but any two objects it calls equal share these three
     * inputs and so hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 4294967296 (2^32) gives 1,
        // since its high half is xored into the low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same instance, or when both are this exact proxy
     * class and point at the same object key in the same table of a realm with the same path,
     * frozen state and version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes are compared with getClass, a plain unmanaged IdiomForReview is
        // never equal to a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy aIdiomForReview = (com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aIdiomForReview.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with a null path treated as equal only to another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different realm versions are not equal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIdiomForReview.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null handling as paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same table is not enough; the object keys must match too.
        if (proxyState.getRow$realm().getObjectKey() != aIdiomForReview.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
