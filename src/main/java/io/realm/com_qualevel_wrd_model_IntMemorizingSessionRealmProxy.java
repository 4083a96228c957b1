/*
 * Binds the IntMemorizingSession model to a Realm table named "IntMemorizingSession", whose eleven
 * columns hold three integer lists, three lists of links to IntMemorizingIdiom rows, one string
 * and four integer columns. Instance accessors read and write straight through the row held in
 * proxyState, using column keys cached in IntMemorizingSessionColumnInfo, and wrap list columns in
 * RealmList views that are built once and then reused. Static helpers move data the other way:
 * from JSON objects or streams, from unmanaged objects through the copy and insert paths, and back
 * out as detached unmanaged copies. newProxyInstance must fill the shared object context before
 * the constructor runs and clear it afterwards, because realm$injectObjectContext pulls the realm,
 * row and column info from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.IntMemorizingIdiom;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed counterpart of IntMemorizingSession: each realmGet$ and realmSet$ accessor here skips
 * the superclass fields and goes to the database row instead, so an instance can be used only
 * after proxyState and columnInfo have been injected.
 */
@SuppressWarnings("all")
public class com_qualevel_wrd_model_IntMemorizingSessionRealmProxy extends IntMemorizingSession
    implements RealmObjectProxy, com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface {

    /**
     * Caches the numeric column key of each persisted property so accessors avoid a name lookup on
     * every read or write. super(11) reserves room for the eleven columns registered below; adding
     * a property to the model means adding a field here, a registration in the schema constructor
     * and a line in copy, or the new key is never filled in.
     */
    static final class IntMemorizingSessionColumnInfo extends ColumnInfo {
        long learningIdiomsColKey;
        long reviewIdiomsIdsColKey;
        long memorizingQueueColKey;
        long memsForReviewColKey;
        long memsNotForReviewColKey;
        long errorsQueueColKey;
        long targetLanguageCodeColKey;
        long skippedCountColKey;
        long totalMechanicsCountColKey;
        long finishedMechanicsColKey;
        long startDateColKey;

        /**
         * Resolves the keys from the schema of the realm being opened, so the values belong to
         * that schema and are not constants. Each property name is passed twice to
         * addColumnDetails, so the Java-side name and the column name are identical here.
         */
        IntMemorizingSessionColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntMemorizingSession");
            this.learningIdiomsColKey = addColumnDetails("learningIdioms", "learningIdioms", objectSchemaInfo);
            this.reviewIdiomsIdsColKey = addColumnDetails("reviewIdiomsIds", "reviewIdiomsIds", objectSchemaInfo);
            this.memorizingQueueColKey = addColumnDetails("memorizingQueue", "memorizingQueue", objectSchemaInfo);
            this.memsForReviewColKey = addColumnDetails("memsForReview", "memsForReview", objectSchemaInfo);
            this.memsNotForReviewColKey = addColumnDetails("memsNotForReview", "memsNotForReview", objectSchemaInfo);
            this.errorsQueueColKey = addColumnDetails("errorsQueue", "errorsQueue", objectSchemaInfo);
            this.targetLanguageCodeColKey = addColumnDetails("targetLanguageCode", "targetLanguageCode", objectSchemaInfo);
            this.skippedCountColKey = addColumnDetails("skippedCount", "skippedCount", objectSchemaInfo);
            this.totalMechanicsCountColKey = addColumnDetails("totalMechanicsCount", "totalMechanicsCount", objectSchemaInfo);
            this.finishedMechanicsColKey = addColumnDetails("finishedMechanics", "finishedMechanics", objectSchemaInfo);
            this.startDateColKey = addColumnDetails("startDate", "startDate", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of an existing column-info object: the superclass constructor
         * receives the mutability flag, then copy(src, this) transfers the eleven keys, which
         * requires src to be an IntMemorizingSessionColumnInfo because of the casts inside copy.
         */
        IntMemorizingSessionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the ColumnInfo base type to duplicate this instance with the requested
         * mutability, delegating to the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IntMemorizingSessionColumnInfo(this, mutable);
        }

        /**
         * Copies the keys field by field; the casts throw ClassCastException if either argument is
         * a different ColumnInfo subclass. A column missing from this list would keep whatever key
         * dst held before, so the list must match the fields above.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IntMemorizingSessionColumnInfo src = (IntMemorizingSessionColumnInfo) rawSrc;
            final IntMemorizingSessionColumnInfo dst = (IntMemorizingSessionColumnInfo) rawDst;
            dst.learningIdiomsColKey = src.learningIdiomsColKey;
            dst.reviewIdiomsIdsColKey = src.reviewIdiomsIdsColKey;
            dst.memorizingQueueColKey = src.memorizingQueueColKey;
            dst.memsForReviewColKey = src.memsForReviewColKey;
            dst.memsNotForReviewColKey = src.memsNotForReviewColKey;
            dst.errorsQueueColKey = src.errorsQueueColKey;
            dst.targetLanguageCodeColKey = src.targetLanguageCodeColKey;
            dst.skippedCountColKey = src.skippedCountColKey;
            dst.totalMechanicsCountColKey = src.totalMechanicsCountColKey;
            dst.finishedMechanicsColKey = src.finishedMechanicsColKey;
            dst.startDateColKey = src.startDateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Column keys for this object's table, taken from the object context in
     * realm$injectObjectContext; null until then, so an accessor called earlier fails with
     * NullPointerException.
     */
    private IntMemorizingSessionColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance. A null value
     * marks an instance whose context has not been injected yet, and realm$injectObjectContext
     * uses exactly that check to run its body once.
     */
    private ProxyState<IntMemorizingSession> proxyState;
    /**
     * Lazily created wrappers over the list columns; each is built on the first call of its getter
     * and returned unchanged afterwards, since the wrapper reads through to the row's list rather
     * than holding a snapshot.
     */
    private RealmList<Integer> learningIdiomsRealmList;
    private RealmList<Integer> reviewIdiomsIdsRealmList;
    private RealmList<IntMemorizingIdiom> memorizingQueueRealmList;
    private RealmList<IntMemorizingIdiom> memsForReviewRealmList;
    private RealmList<Integer> memsNotForReviewRealmList;
    private RealmList<IntMemorizingIdiom> errorsQueueRealmList;
    /**
     * Describes the table layout this proxy expects; built once when the class is initialised and
     * handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Package-private; newProxyInstance is the path that creates instances in this file.
     * proxyState must already be set by realm$injectObjectContext when this body runs, otherwise
     * this line throws NullPointerException; once construction is marked finished, setter calls
     * skip the construction-time branch and go through checked row access.
     */
    com_qualevel_wrd_model_IntMemorizingSessionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and construction flags from the shared object context that
     * newProxyInstance fills. The early return makes the method idempotent: a second call keeps
     * the first state even if the context has changed since.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries the column info of this class, which
        // newProxyInstance supplies by looking up IntMemorizingSession in the schema.
        this.columnInfo = (IntMemorizingSessionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IntMemorizingSession>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields matter only while the object is under construction;
        // the setters consult them to decide whether a value assigned during construction should
        // reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the list of integers in the learningIdioms column. The validity check runs before
     * the cache test, so a realm that fails checkIfValid makes this throw even when a wrapper was
     * created earlier.
     */
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$learningIdioms() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (learningIdiomsRealmList != null) {
            return learningIdiomsRealmList;
        } else {
            // INTEGER_LIST asks the row for the column as a list of primitive integers rather than
            // links; the wrapper uses Integer.class so elements come back boxed, and a stored null
            // comes back as null.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.learningIdiomsColKey, RealmFieldType.INTEGER_LIST);
            learningIdiomsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return learningIdiomsRealmList;
        }
    }

    /**
     * Replaces the whole stored list with the contents of value. During construction the write is
     * dropped when default values are not accepted or when the field is listed in excludeFields,
     * which lets a JSON import keep the value it writes afterwards instead of one assigned while
     * the object was being built. Example: value [3, null, 7] leaves the column holding 3, null,
     * 7; value null leaves it empty.
     */
    public void realmSet$learningIdioms(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("learningIdioms")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.learningIdiomsColKey, RealmFieldType.INTEGER_LIST);
        // The old contents are removed first, so assignment replaces the list rather than
        // appending to it.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Non-null elements are passed to addLong as their long value; null elements go through
        // addNull and stay null in the column.
        for (Object listItem : value) {
            if (listItem == null) {
                osList.addNull();
            } else {
                osList.addLong(((Integer) listItem).longValue());
            }
        }
    }

    /**
     * Same lazily built view as realmGet$learningIdioms, over the reviewIdiomsIds column, with the
     * validity check ahead of the cache.
     */
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$reviewIdiomsIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (reviewIdiomsIdsRealmList != null) {
            return reviewIdiomsIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.reviewIdiomsIdsColKey, RealmFieldType.INTEGER_LIST);
            reviewIdiomsIdsRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return reviewIdiomsIdsRealmList;
        }
    }

    /**
     * Same replace-whole-list rules as realmSet$learningIdioms: construction-time writes honour
     * acceptDefaultValue and excludeFields, null empties the column, and null elements are stored
     * as nulls.
     */
    public void realmSet$reviewIdiomsIds(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("reviewIdiomsIds")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.reviewIdiomsIdsColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object listItem : value) {
            if (listItem == null) {
                osList.addNull();
            } else {
                osList.addLong(((Integer) listItem).longValue());
            }
        }
    }

    /**
     * Returns the list of links held in memorizingQueue. Unlike the integer lists it is fetched
     * with getModelList, and the wrapper yields IntMemorizingIdiom objects for the linked rows.
     */
    @SuppressWarnings("cast")
    public RealmList<IntMemorizingIdiom> realmGet$memorizingQueue() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (memorizingQueueRealmList != null) {
            return memorizingQueueRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.memorizingQueueColKey);
            memorizingQueueRealmList = new RealmList<IntMemorizingIdiom>(IntMemorizingIdiom.class, osList, proxyState.getRealm$realm());
            return memorizingQueueRealmList;
        }
    }

    /**
     * Stores value as the ordered links of memorizingQueue. During construction, besides the
     * default-value and exclusion checks, an unmanaged list is rebuilt so that unmanaged idioms
     * are first copied into the realm with copyToRealmOrUpdate; the link loop below needs managed
     * objects because it reads their row keys.
     */
    public void realmSet$memorizingQueue(RealmList<IntMemorizingIdiom> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("memorizingQueue")) {
                return;
            }
            // A managed list passes through unchanged; for an unmanaged one the caller's list is
            // left untouched and a new list is filled instead, keeping null items and
            // already-managed items as they are.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy lives in a Realm instance, which copyToRealmOrUpdate
                // is called on.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IntMemorizingIdiom> original = value;
                value = new RealmList<IntMemorizingIdiom>();
                for (IntMemorizingIdiom item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.memorizingQueueColKey);
        // Two strategies: when the new list has the same length as the stored one, each position
        // is overwritten with setRow; otherwise the stored list is emptied and rebuilt with
        // addRow. Example: stored length 3 and value length 3 gives three setRow calls; value
        // length 2 gives removeAll followed by two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Validates the linked object before its row key is read; the cast to
                // RealmObjectProxy on the next line relies on the item being a managed proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value always reaches this branch, because the equal-length test requires a
            // non-null list, so null clears the links and stops here.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * View of the memsForReview link list, created on first use and cached like the other list
     * getters.
     */
    @SuppressWarnings("cast")
    public RealmList<IntMemorizingIdiom> realmGet$memsForReview() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (memsForReviewRealmList != null) {
            return memsForReviewRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.memsForReviewColKey);
            memsForReviewRealmList = new RealmList<IntMemorizingIdiom>(IntMemorizingIdiom.class, osList, proxyState.getRealm$realm());
            return memsForReviewRealmList;
        }
    }

    /**
     * Same rules as realmSet$memorizingQueue, applied to memsForReview: unmanaged items are copied
     * in during construction, equal lengths overwrite in place, other lengths clear and append,
     * and null clears.
     */
    public void realmSet$memsForReview(RealmList<IntMemorizingIdiom> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("memsForReview")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IntMemorizingIdiom> original = value;
                value = new RealmList<IntMemorizingIdiom>();
                for (IntMemorizingIdiom item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.memsForReviewColKey);
        // The same set-in-place or rebuild choice as in realmSet$memorizingQueue, decided by
        // comparing the incoming length with the stored one.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * View of the memsNotForReview integer list, built lazily with the validity check first.
     */
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$memsNotForReview() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (memsNotForReviewRealmList != null) {
            return memsNotForReviewRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.memsNotForReviewColKey, RealmFieldType.INTEGER_LIST);
            memsNotForReviewRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$realm());
            return memsNotForReviewRealmList;
        }
    }

    /**
     * Replaces memsNotForReview entirely; the construction-time checks, null handling and null
     * elements follow realmSet$learningIdioms.
     */
    public void realmSet$memsNotForReview(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("memsNotForReview")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.memsNotForReviewColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (Object listItem : value) {
            if (listItem == null) {
                osList.addNull();
            } else {
                osList.addLong(((Integer) listItem).longValue());
            }
        }
    }

    /**
     * View of the errorsQueue link list; the same IntMemorizingIdiom row may also be linked from
     * memorizingQueue or memsForReview, since each list keeps its own row keys.
     */
    @SuppressWarnings("cast")
    public RealmList<IntMemorizingIdiom> realmGet$errorsQueue() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (errorsQueueRealmList != null) {
            return errorsQueueRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.errorsQueueColKey);
            errorsQueueRealmList = new RealmList<IntMemorizingIdiom>(IntMemorizingIdiom.class, osList, proxyState.getRealm$realm());
            return errorsQueueRealmList;
        }
    }

    /**
     * Same link-list assignment as realmSet$memorizingQueue, for errorsQueue, including the copy
     * of unmanaged items while the object is under construction.
     */
    public void realmSet$errorsQueue(RealmList<IntMemorizingIdiom> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("errorsQueue")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IntMemorizingIdiom> original = value;
                value = new RealmList<IntMemorizingIdiom>();
                for (IntMemorizingIdiom item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.errorsQueueColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$targetLanguageCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetLanguageCodeColKey);
    }

    /**
     * Rejects null in both branches, matching the required string column. During construction the
     * value is written through the row's table using the object key, without the validity check
     * and without consulting excludeFields, which the list setters do consult; afterwards it goes
     * through the row's own setString.
     */
    public void realmSet$targetLanguageCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetLanguageCode' to null.");
            } else {
                row.getTable().setString(columnInfo.targetLanguageCodeColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetLanguageCode' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.targetLanguageCodeColKey, value);
        }
    }

    /**
     * The column is stored as a long and narrowed to int on read, keeping only the low 32 bits: a
     * stored 4294967297 would come back as 1.
     */
    public int realmGet$skippedCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.skippedCountColKey);
    }

    /**
     * During construction the value is written through the table unless default values are not
     * accepted; afterwards the realm is checked and the row updated. The int argument is widened
     * to long for storage, so any int written here reads back unchanged.
     */
    public void realmSet$skippedCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.skippedCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.skippedCountColKey, value);
    }

    /**
     * Same long-to-int narrowing on read as realmGet$skippedCount.
     */
    public int realmGet$totalMechanicsCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalMechanicsCountColKey);
    }

    /**
     * Same two-phase write as realmSet$skippedCount, for totalMechanicsCount.
     */
    public void realmSet$totalMechanicsCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalMechanicsCountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalMechanicsCountColKey, value);
    }

    /**
     * Narrowed from the stored long like the other int counters.
     */
    public int realmGet$finishedMechanics() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.finishedMechanicsColKey);
    }

    /**
     * Same two-phase write as realmSet$skippedCount, for finishedMechanics.
     */
    public void realmSet$finishedMechanics(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.finishedMechanicsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.finishedMechanicsColKey, value);
    }

    /**
     * Unlike the int counters, startDate is returned at full long width, so no bits are lost on
     * read.
     */
    public long realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startDateColKey);
    }

    /**
     * Same construction-time and normal write paths as the counters, but the long is stored
     * without any conversion.
     */
    public void realmSet$startDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startDateColKey, value);
    }

    /**
     * Declares the eleven persisted properties in the order the column-info constructor registers
     * them; the builder is sized for eleven persisted and zero computed properties. Integer lists
     * use addPersistedValueListProperty, link lists name IntMemorizingIdiom as their target, and
     * the scalar columns are declared with no primary key, no index and as required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "IntMemorizingSession", false, 11, 0);
        builder.addPersistedValueListProperty("", "learningIdioms", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("", "reviewIdiomsIds", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedLinkProperty("", "memorizingQueue", RealmFieldType.LIST, "IntMemorizingIdiom");
        builder.addPersistedLinkProperty("", "memsForReview", RealmFieldType.LIST, "IntMemorizingIdiom");
        builder.addPersistedValueListProperty("", "memsNotForReview", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedLinkProperty("", "errorsQueue", RealmFieldType.LIST, "IntMemorizingIdiom");
        // Being required is what the null checks in realmSet$targetLanguageCode and in both JSON
        // readers enforce before a value reaches this column.
        builder.addPersistedProperty("", "targetLanguageCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "skippedCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "totalMechanicsCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "finishedMechanics", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "startDate", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema description built at class initialisation; every call returns the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from the given schema, so the result is tied to that schema and
     * must not be reused with another.
     */
    public static IntMemorizingSessionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IntMemorizingSessionColumnInfo(schemaInfo);
    }

    /**
     * Name of this model in the schema; the same string as INTERNAL_CLASS_NAME and the name given
     * to the schema builder and to the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "IntMemorizingSession";
    }

    /**
     * Exposes the table's class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IntMemorizingSession";
    }

    /**
     * Creates a new IntMemorizingSession in realm and fills it from json. Keys absent from json
     * leave their column as the construction step left it. Integer lists are delegated to
     * ProxyUtils.setRealmListWithJsonObject; link lists are cleared and refilled with idioms
     * created or updated by the IntMemorizingIdiom proxy, passing update on; a JSON null for a
     * link list clears it. A null for any scalar throws IllegalArgumentException, but only after
     * the object and the fields before it have been written.
     */
    @SuppressWarnings("cast")
    public static IntMemorizingSession createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Collects the list fields present in json so the construction step leaves them alone; the
        // capacity of six matches the six list properties checked below.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("learningIdioms")) {
            excludeFields.add("learningIdioms");
        }
        if (json.has("reviewIdiomsIds")) {
            excludeFields.add("reviewIdiomsIds");
        }
        if (json.has("memorizingQueue")) {
            excludeFields.add("memorizingQueue");
        }
        if (json.has("memsForReview")) {
            excludeFields.add("memsForReview");
        }
        if (json.has("memsNotForReview")) {
            excludeFields.add("memsNotForReview");
        }
        if (json.has("errorsQueue")) {
            excludeFields.add("errorsQueue");
        }
        // The exclusion list is handed to createObjectInternal so that list assignments made while
        // the object is being built skip the listed columns; the JSON values written below then
        // take their place.
        IntMemorizingSession obj = realm.createObjectInternal(IntMemorizingSession.class, true, excludeFields);

        final com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface) obj;
        // Integer lists are passed to ProxyUtils with the live list and the key, without a
        // json.has check at this level.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$learningIdioms(), json, "learningIdioms", update);
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$reviewIdiomsIds(), json, "reviewIdiomsIds", update);
        if (json.has("memorizingQueue")) {
            if (json.isNull("memorizingQueue")) {
                objProxy.realmSet$memorizingQueue(null);
            } else {
                // Clearing before adding makes the JSON array the complete new contents. Example:
                // stored links to a and b, and a JSON array with one element c, leaves only c.
                objProxy.realmGet$memorizingQueue().clear();
                JSONArray array = json.getJSONArray("memorizingQueue");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is turned into an IntMemorizingIdiom through that class's
                    // proxy with the same update flag, and the returned object is appended in
                    // array order.
                    IntMemorizingIdiom item = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$memorizingQueue().add(item);
                }
            }
        }
        if (json.has("memsForReview")) {
            if (json.isNull("memsForReview")) {
                objProxy.realmSet$memsForReview(null);
            } else {
                objProxy.realmGet$memsForReview().clear();
                JSONArray array = json.getJSONArray("memsForReview");
                for (int i = 0; i < array.length(); i++) {
                    IntMemorizingIdiom item = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$memsForReview().add(item);
                }
            }
        }
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$memsNotForReview(), json, "memsNotForReview", update);
        if (json.has("errorsQueue")) {
            if (json.isNull("errorsQueue")) {
                objProxy.realmSet$errorsQueue(null);
            } else {
                objProxy.realmGet$errorsQueue().clear();
                JSONArray array = json.getJSONArray("errorsQueue");
                for (int i = 0; i < array.length(); i++) {
                    IntMemorizingIdiom item = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$errorsQueue().add(item);
                }
            }
        }
        // A JSON null here still reaches the setter, which throws IllegalArgumentException because
        // the column is required.
        if (json.has("targetLanguageCode")) {
            if (json.isNull("targetLanguageCode")) {
                objProxy.realmSet$targetLanguageCode(null);
            } else {
                objProxy.realmSet$targetLanguageCode((String) json.getString("targetLanguageCode"));
            }
        }
        // Numeric counters reject JSON null with the same exception; by this point the object
        // already exists with the earlier fields written.
        if (json.has("skippedCount")) {
            if (json.isNull("skippedCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'skippedCount' to null.");
            } else {
                // getInt converts the JSON value and throws JSONException when it cannot be read
                // as an int.
                objProxy.realmSet$skippedCount((int) json.getInt("skippedCount"));
            }
        }
        if (json.has("totalMechanicsCount")) {
            if (json.isNull("totalMechanicsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalMechanicsCount' to null.");
            } else {
                objProxy.realmSet$totalMechanicsCount((int) json.getInt("totalMechanicsCount"));
            }
        }
        if (json.has("finishedMechanics")) {
            if (json.isNull("finishedMechanics")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finishedMechanics' to null.");
            } else {
                objProxy.realmSet$finishedMechanics((int) json.getInt("finishedMechanics"));
            }
        }
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
            } else {
                // getLong keeps the full 64-bit startDate value.
                objProxy.realmSet$startDate((long) json.getLong("startDate"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged IntMemorizingSession, then copies it
     * into realm as the last step. Unknown names are skipped with skipValue, and the reader must
     * be positioned at the start of an object. The session itself reaches the realm only through
     * copyToRealm, so an exception while reading leaves no session row behind.
     */
    @SuppressWarnings("cast")
    public static IntMemorizingSession createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        IntMemorizingSession obj = new IntMemorizingSession();
        final com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("learningIdioms")) {
                // createRealmListWithJsonStream consumes the whole value for this name and returns
                // the list that replaces the field.
                objProxy.realmSet$learningIdioms(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("reviewIdiomsIds")) {
                objProxy.realmSet$reviewIdiomsIds(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("memorizingQueue")) {
                // A JSON null is consumed before setting the field, so the reader moves on to the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memorizingQueue(null);
                } else {
                    // A fresh unmanaged list is installed before the array is read, and the getter
                    // is then used to append to it.
                    objProxy.realmSet$memorizingQueue(new RealmList<IntMemorizingIdiom>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by the IntMemorizingIdiom proxy from the same
                        // reader, which advances past that element before the next hasNext check.
                        IntMemorizingIdiom item = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$memorizingQueue().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("memsForReview")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memsForReview(null);
                } else {
                    objProxy.realmSet$memsForReview(new RealmList<IntMemorizingIdiom>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IntMemorizingIdiom item = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$memsForReview().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("memsNotForReview")) {
                objProxy.realmSet$memsNotForReview(ProxyUtils.createRealmListWithJsonStream(Integer.class, reader));
            } else if (name.equals("errorsQueue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$errorsQueue(null);
                } else {
                    objProxy.realmSet$errorsQueue(new RealmList<IntMemorizingIdiom>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IntMemorizingIdiom item = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$errorsQueue().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("targetLanguageCode")) {
                // A string is read directly; a JSON null is consumed and passed on to the setter.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$targetLanguageCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$targetLanguageCode(null);
                }
            } else if (name.equals("skippedCount")) {
                // The null token is consumed before throwing, and the exception ends the read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'skippedCount' to null.");
                } else {
                    // nextInt fails with NumberFormatException if the value cannot be read as an
                    // int, for example 3.5.
                    objProxy.realmSet$skippedCount((int) reader.nextInt());
                }
            } else if (name.equals("totalMechanicsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalMechanicsCount' to null.");
                } else {
                    objProxy.realmSet$totalMechanicsCount((int) reader.nextInt());
                }
            } else if (name.equals("finishedMechanics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'finishedMechanics' to null.");
                } else {
                    objProxy.realmSet$finishedMechanics((int) reader.nextInt());
                }
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
                } else {
                    // nextLong reads the full 64-bit value.
                    objProxy.realmSet$startDate((long) reader.nextLong());
                }
            } else {
                // Unrecognised names have their value skipped, including nested objects or arrays,
                // so extra keys do not break the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a managed one and returns that
        // managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled before the constructor runs
     * because realm$injectObjectContext reads it, and cleared straight afterwards so a later
     * construction does not pick up this row. acceptDefaultValue is false, so assignments made
     * while the object is built are ignored by the setters and the row keeps its stored values.
     */
    static com_qualevel_wrd_model_IntMemorizingSessionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IntMemorizingSession.class), false, Collections.<String> emptyList());
        com_qualevel_wrd_model_IntMemorizingSessionRealmProxy obj = new com_qualevel_wrd_model_IntMemorizingSessionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed IntMemorizingSession for object in realm. A live proxy already in a realm
     * on this thread with the same path is returned as is; one from a realm on another thread is
     * rejected. Frozen objects, unmanaged objects and those from another file fall through to the
     * cache check and then to copy. update is passed on to the linked idioms.
     */
    public static IntMemorizingSession copyOrUpdate(Realm realm, IntMemorizingSessionColumnInfo columnInfo, IntMemorizingSession object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Checked before the path comparison, so an object from another thread is rejected
            // even when it refers to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so an object
        // already copied is returned rather than copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IntMemorizingSession) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the row from the non-link fields, wraps it with newProxyInstance, and only then
     * fills the three link lists. The copy is registered in cache before links are followed, so a
     * later lookup of newObject in the same cache returns this copy instead of starting another.
     */
    public static IntMemorizingSession copy(Realm realm, IntMemorizingSessionColumnInfo columnInfo, IntMemorizingSession newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IntMemorizingSession) cachedRealmObject;
        }

        com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface) newObject;

        Table table = realm.getTable(IntMemorizingSession.class);
        // OsObjectBuilder gathers column values first and creates the row with all of them at
        // createNewObject; flags are handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addIntegerList(columnInfo.learningIdiomsColKey, realmObjectSource.realmGet$learningIdioms());
        // Integer lists are treated as plain values here and go into the builder together with the
        // string and counters.
        builder.addIntegerList(columnInfo.reviewIdiomsIdsColKey, realmObjectSource.realmGet$reviewIdiomsIds());
        builder.addIntegerList(columnInfo.memsNotForReviewColKey, realmObjectSource.realmGet$memsNotForReview());
        builder.addString(columnInfo.targetLanguageCodeColKey, realmObjectSource.realmGet$targetLanguageCode());
        builder.addInteger(columnInfo.skippedCountColKey, realmObjectSource.realmGet$skippedCount());
        builder.addInteger(columnInfo.totalMechanicsCountColKey, realmObjectSource.realmGet$totalMechanicsCount());
        builder.addInteger(columnInfo.finishedMechanicsColKey, realmObjectSource.realmGet$finishedMechanics());
        builder.addInteger(columnInfo.startDateColKey, realmObjectSource.realmGet$startDate());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_qualevel_wrd_model_IntMemorizingSessionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering before the links are followed is what lets nested copies that reach
        // newObject again resolve to realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<IntMemorizingIdiom> memorizingQueueList = realmObjectSource.realmGet$memorizingQueue();
        // A null source list leaves the copy's list as created; otherwise the copy's list is
        // cleared and filled in source order.
        if (memorizingQueueList != null) {
            RealmList<IntMemorizingIdiom> memorizingQueueRealmList = realmObjectCopy.realmGet$memorizingQueue();
            memorizingQueueRealmList.clear();
            for (int i = 0; i < memorizingQueueList.size(); i++) {
                IntMemorizingIdiom memorizingQueueItem = memorizingQueueList.get(i);
                // Reuses an idiom already found in the cache; otherwise copyOrUpdate copies it,
                // with its column info looked up from the schema on each item.
                IntMemorizingIdiom cachememorizingQueue = (IntMemorizingIdiom) cache.get(memorizingQueueItem);
                if (cachememorizingQueue != null) {
                    memorizingQueueRealmList.add(cachememorizingQueue);
                } else {
                    memorizingQueueRealmList.add(com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.IntMemorizingIdiomColumnInfo) realm.getSchema().getColumnInfo(IntMemorizingIdiom.class), memorizingQueueItem, update, cache, flags));
                }
            }
        }

        // memsForReview follows the same clear-then-copy steps as memorizingQueue above.
        RealmList<IntMemorizingIdiom> memsForReviewList = realmObjectSource.realmGet$memsForReview();
        if (memsForReviewList != null) {
            RealmList<IntMemorizingIdiom> memsForReviewRealmList = realmObjectCopy.realmGet$memsForReview();
            memsForReviewRealmList.clear();
            for (int i = 0; i < memsForReviewList.size(); i++) {
                IntMemorizingIdiom memsForReviewItem = memsForReviewList.get(i);
                IntMemorizingIdiom cachememsForReview = (IntMemorizingIdiom) cache.get(memsForReviewItem);
                if (cachememsForReview != null) {
                    memsForReviewRealmList.add(cachememsForReview);
                } else {
                    memsForReviewRealmList.add(com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.IntMemorizingIdiomColumnInfo) realm.getSchema().getColumnInfo(IntMemorizingIdiom.class), memsForReviewItem, update, cache, flags));
                }
            }
        }

        // errorsQueue follows the same clear-then-copy steps as memorizingQueue above.
        RealmList<IntMemorizingIdiom> errorsQueueList = realmObjectSource.realmGet$errorsQueue();
        if (errorsQueueList != null) {
            RealmList<IntMemorizingIdiom> errorsQueueRealmList = realmObjectCopy.realmGet$errorsQueue();
            errorsQueueRealmList.clear();
            for (int i = 0; i < errorsQueueList.size(); i++) {
                IntMemorizingIdiom errorsQueueItem = errorsQueueList.get(i);
                IntMemorizingIdiom cacheerrorsQueue = (IntMemorizingIdiom) cache.get(errorsQueueItem);
                if (cacheerrorsQueue != null) {
                    errorsQueueRealmList.add(cacheerrorsQueue);
                } else {
                    errorsQueueRealmList.add(com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.IntMemorizingIdiomColumnInfo) realm.getSchema().getColumnInfo(IntMemorizingIdiom.class), errorsQueueItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into realm through native table calls without building proxies, and returns
     * the row key. An object already managed by a live realm with the same path returns its
     * existing key and nothing is written. Otherwise a new row is created, the key recorded in
     * cache, the integer lists and link lists filled, and the scalar columns set. Linked idioms
     * missing from cache are inserted through the IntMemorizingIdiom proxy.
     */
    public static long insert(Realm realm, IntMemorizingSession object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(IntMemorizingSession.class);
        long tableNativePtr = table.getNativePtr();
        IntMemorizingSessionColumnInfo columnInfo = (IntMemorizingSessionColumnInfo) realm.getSchema().getColumnInfo(IntMemorizingSession.class);
        long objKey = OsObject.createRow(table);
        // Recording the key before the lists are written means a later lookup of object in cache
        // during this call finds this row rather than inserting it again.
        cache.put(object, objKey);
        com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface) object;

        RealmList<Integer> learningIdiomsList = objProxy.realmGet$learningIdioms();
        if (learningIdiomsList != null) {
            // Each OsList is opened on the new row for one column, and items are appended without
            // clearing first.
            OsList learningIdiomsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.learningIdiomsColKey);
            for (Integer learningIdiomsItem : learningIdiomsList) {
                if (learningIdiomsItem == null) {
                    learningIdiomsOsList.addNull();
                } else {
                    learningIdiomsOsList.addLong(learningIdiomsItem.longValue());
                }
            }
        }

        RealmList<Integer> reviewIdiomsIdsList = objProxy.realmGet$reviewIdiomsIds();
        if (reviewIdiomsIdsList != null) {
            OsList reviewIdiomsIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.reviewIdiomsIdsColKey);
            for (Integer reviewIdiomsIdsItem : reviewIdiomsIdsList) {
                if (reviewIdiomsIdsItem == null) {
                    reviewIdiomsIdsOsList.addNull();
                } else {
                    reviewIdiomsIdsOsList.addLong(reviewIdiomsIdsItem.longValue());
                }
            }
        }

        RealmList<IntMemorizingIdiom> memorizingQueueList = objProxy.realmGet$memorizingQueue();
        if (memorizingQueueList != null) {
            OsList memorizingQueueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memorizingQueueColKey);
            for (IntMemorizingIdiom memorizingQueueItem : memorizingQueueList) {
                // A cache hit reuses the row key of an idiom already inserted in this operation; a
                // miss inserts it and uses the returned key.
                Long cacheItemIndexmemorizingQueue = cache.get(memorizingQueueItem);
                if (cacheItemIndexmemorizingQueue == null) {
                    cacheItemIndexmemorizingQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insert(realm, memorizingQueueItem, cache);
                }
                memorizingQueueOsList.addRow(cacheItemIndexmemorizingQueue);
            }
        }

        RealmList<IntMemorizingIdiom> memsForReviewList = objProxy.realmGet$memsForReview();
        if (memsForReviewList != null) {
            OsList memsForReviewOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memsForReviewColKey);
            for (IntMemorizingIdiom memsForReviewItem : memsForReviewList) {
                Long cacheItemIndexmemsForReview = cache.get(memsForReviewItem);
                if (cacheItemIndexmemsForReview == null) {
                    cacheItemIndexmemsForReview = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insert(realm, memsForReviewItem, cache);
                }
                memsForReviewOsList.addRow(cacheItemIndexmemsForReview);
            }
        }

        RealmList<Integer> memsNotForReviewList = objProxy.realmGet$memsNotForReview();
        if (memsNotForReviewList != null) {
            OsList memsNotForReviewOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memsNotForReviewColKey);
            for (Integer memsNotForReviewItem : memsNotForReviewList) {
                if (memsNotForReviewItem == null) {
                    memsNotForReviewOsList.addNull();
                } else {
                    memsNotForReviewOsList.addLong(memsNotForReviewItem.longValue());
                }
            }
        }

        RealmList<IntMemorizingIdiom> errorsQueueList = objProxy.realmGet$errorsQueue();
        if (errorsQueueList != null) {
            OsList errorsQueueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.errorsQueueColKey);
            for (IntMemorizingIdiom errorsQueueItem : errorsQueueList) {
                Long cacheItemIndexerrorsQueue = cache.get(errorsQueueItem);
                if (cacheItemIndexerrorsQueue == null) {
                    cacheItemIndexerrorsQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insert(realm, errorsQueueItem, cache);
                }
                errorsQueueOsList.addRow(cacheItemIndexerrorsQueue);
            }
        }

        String realmGet$targetLanguageCode = objProxy.realmGet$targetLanguageCode();
        // A null targetLanguageCode is skipped, so the column keeps whatever the new row was
        // created with; the counters and startDate are written unconditionally.
        if (realmGet$targetLanguageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageCodeColKey, objKey, realmGet$targetLanguageCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.skippedCountColKey, objKey, objProxy.realmGet$skippedCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalMechanicsCountColKey, objKey, objProxy.realmGet$totalMechanicsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.finishedMechanicsColKey, objKey, objProxy.realmGet$finishedMechanics(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateColKey, objKey, objProxy.realmGet$startDate(), false);
        return objKey;
    }

    /**
     * Inserts many objects with one lookup of the table, native pointer and column info. An object
     * already present in cache is skipped, so duplicates in the iterator produce one row; an
     * object managed by a realm with the same path has its existing key recorded instead. Other
     * objects go through the same steps as the single-object insert, repeated inline.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IntMemorizingSession.class);
        long tableNativePtr = table.getNativePtr();
        IntMemorizingSessionColumnInfo columnInfo = (IntMemorizingSessionColumnInfo) realm.getSchema().getColumnInfo(IntMemorizingSession.class);
        IntMemorizingSession object = null;
        while (objects.hasNext()) {
            object = (IntMemorizingSession) objects.next();
            // The cache check comes first, so an object inserted earlier in this batch, directly
            // or as a link target, is not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface) object;

            RealmList<Integer> learningIdiomsList = objProxy.realmGet$learningIdioms();
            if (learningIdiomsList != null) {
                OsList learningIdiomsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.learningIdiomsColKey);
                for (Integer learningIdiomsItem : learningIdiomsList) {
                    if (learningIdiomsItem == null) {
                        learningIdiomsOsList.addNull();
                    } else {
                        learningIdiomsOsList.addLong(learningIdiomsItem.longValue());
                    }
                }
            }

            RealmList<Integer> reviewIdiomsIdsList = objProxy.realmGet$reviewIdiomsIds();
            if (reviewIdiomsIdsList != null) {
                OsList reviewIdiomsIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.reviewIdiomsIdsColKey);
                for (Integer reviewIdiomsIdsItem : reviewIdiomsIdsList) {
                    if (reviewIdiomsIdsItem == null) {
                        reviewIdiomsIdsOsList.addNull();
                    } else {
                        reviewIdiomsIdsOsList.addLong(reviewIdiomsIdsItem.longValue());
                    }
                }
            }

            RealmList<IntMemorizingIdiom> memorizingQueueList = objProxy.realmGet$memorizingQueue();
            if (memorizingQueueList != null) {
                OsList memorizingQueueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memorizingQueueColKey);
                for (IntMemorizingIdiom memorizingQueueItem : memorizingQueueList) {
                    Long cacheItemIndexmemorizingQueue = cache.get(memorizingQueueItem);
                    if (cacheItemIndexmemorizingQueue == null) {
                        cacheItemIndexmemorizingQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insert(realm, memorizingQueueItem, cache);
                    }
                    memorizingQueueOsList.addRow(cacheItemIndexmemorizingQueue);
                }
            }

            RealmList<IntMemorizingIdiom> memsForReviewList = objProxy.realmGet$memsForReview();
            if (memsForReviewList != null) {
                OsList memsForReviewOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memsForReviewColKey);
                for (IntMemorizingIdiom memsForReviewItem : memsForReviewList) {
                    Long cacheItemIndexmemsForReview = cache.get(memsForReviewItem);
                    if (cacheItemIndexmemsForReview == null) {
                        cacheItemIndexmemsForReview = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insert(realm, memsForReviewItem, cache);
                    }
                    memsForReviewOsList.addRow(cacheItemIndexmemsForReview);
                }
            }

            RealmList<Integer> memsNotForReviewList = objProxy.realmGet$memsNotForReview();
            if (memsNotForReviewList != null) {
                OsList memsNotForReviewOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memsNotForReviewColKey);
                for (Integer memsNotForReviewItem : memsNotForReviewList) {
                    if (memsNotForReviewItem == null) {
                        memsNotForReviewOsList.addNull();
                    } else {
                        memsNotForReviewOsList.addLong(memsNotForReviewItem.longValue());
                    }
                }
            }

            RealmList<IntMemorizingIdiom> errorsQueueList = objProxy.realmGet$errorsQueue();
            if (errorsQueueList != null) {
                OsList errorsQueueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.errorsQueueColKey);
                for (IntMemorizingIdiom errorsQueueItem : errorsQueueList) {
                    Long cacheItemIndexerrorsQueue = cache.get(errorsQueueItem);
                    if (cacheItemIndexerrorsQueue == null) {
                        cacheItemIndexerrorsQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insert(realm, errorsQueueItem, cache);
                    }
                    errorsQueueOsList.addRow(cacheItemIndexerrorsQueue);
                }
            }

            String realmGet$targetLanguageCode = objProxy.realmGet$targetLanguageCode();
            if (realmGet$targetLanguageCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageCodeColKey, objKey, realmGet$targetLanguageCode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.skippedCountColKey, objKey, objProxy.realmGet$skippedCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalMechanicsCountColKey, objKey, objProxy.realmGet$totalMechanicsCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.finishedMechanicsColKey, objKey, objProxy.realmGet$finishedMechanics(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startDateColKey, objKey, objProxy.realmGet$startDate(), false);
        }
    }

    /**
     * Same entry checks and new row as insert, but every column is written explicitly: integer
     * lists are cleared before filling, link lists go through the set-or-rebuild choice, linked
     * idioms use insertOrUpdate, and a null targetLanguageCode is written as null rather than
     * skipped. There is no lookup of an existing row; with no primary key declared in the schema,
     * each unmanaged object gets a new row.
     */
    public static long insertOrUpdate(Realm realm, IntMemorizingSession object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(IntMemorizingSession.class);
        long tableNativePtr = table.getNativePtr();
        IntMemorizingSessionColumnInfo columnInfo = (IntMemorizingSessionColumnInfo) realm.getSchema().getColumnInfo(IntMemorizingSession.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface) object;

        // Cleared before filling, so the list ends up holding exactly the source items even though
        // the row is new.
        OsList learningIdiomsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.learningIdiomsColKey);
        learningIdiomsOsList.removeAll();
        RealmList<Integer> learningIdiomsList = objProxy.realmGet$learningIdioms();
        if (learningIdiomsList != null) {
            for (Integer learningIdiomsItem : learningIdiomsList) {
                if (learningIdiomsItem == null) {
                    learningIdiomsOsList.addNull();
                } else {
                    learningIdiomsOsList.addLong(learningIdiomsItem.longValue());
                }
            }
        }

        OsList reviewIdiomsIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.reviewIdiomsIdsColKey);
        reviewIdiomsIdsOsList.removeAll();
        RealmList<Integer> reviewIdiomsIdsList = objProxy.realmGet$reviewIdiomsIds();
        if (reviewIdiomsIdsList != null) {
            for (Integer reviewIdiomsIdsItem : reviewIdiomsIdsList) {
                if (reviewIdiomsIdsItem == null) {
                    reviewIdiomsIdsOsList.addNull();
                } else {
                    reviewIdiomsIdsOsList.addLong(reviewIdiomsIdsItem.longValue());
                }
            }
        }

        OsList memorizingQueueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memorizingQueueColKey);
        RealmList<IntMemorizingIdiom> memorizingQueueList = objProxy.realmGet$memorizingQueue();
        // The row was just created, so the in-place branch is taken only when the source list is
        // empty too, running zero iterations; a source of length 4 takes the else branch, clears
        // the empty list and appends four rows. A null source also lands in the else branch and
        // leaves the list empty.
        if (memorizingQueueList != null && memorizingQueueList.size() == memorizingQueueOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = memorizingQueueList.size();
            for (int i = 0; i < objects; i++) {
                IntMemorizingIdiom memorizingQueueItem = memorizingQueueList.get(i);
                Long cacheItemIndexmemorizingQueue = cache.get(memorizingQueueItem);
                if (cacheItemIndexmemorizingQueue == null) {
                    // Linked idioms missing from cache go through insertOrUpdate of the idiom
                    // proxy, so nested objects get the same treatment as this one.
                    cacheItemIndexmemorizingQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, memorizingQueueItem, cache);
                }
                memorizingQueueOsList.setRow(i, cacheItemIndexmemorizingQueue);
            }
        } else {
            memorizingQueueOsList.removeAll();
            if (memorizingQueueList != null) {
                for (IntMemorizingIdiom memorizingQueueItem : memorizingQueueList) {
                    Long cacheItemIndexmemorizingQueue = cache.get(memorizingQueueItem);
                    if (cacheItemIndexmemorizingQueue == null) {
                        cacheItemIndexmemorizingQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, memorizingQueueItem, cache);
                    }
                    memorizingQueueOsList.addRow(cacheItemIndexmemorizingQueue);
                }
            }
        }

        OsList memsForReviewOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memsForReviewColKey);
        RealmList<IntMemorizingIdiom> memsForReviewList = objProxy.realmGet$memsForReview();
        // Same set-or-rebuild choice as memorizingQueue, for memsForReview.
        if (memsForReviewList != null && memsForReviewList.size() == memsForReviewOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = memsForReviewList.size();
            for (int i = 0; i < objects; i++) {
                IntMemorizingIdiom memsForReviewItem = memsForReviewList.get(i);
                Long cacheItemIndexmemsForReview = cache.get(memsForReviewItem);
                if (cacheItemIndexmemsForReview == null) {
                    cacheItemIndexmemsForReview = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, memsForReviewItem, cache);
                }
                memsForReviewOsList.setRow(i, cacheItemIndexmemsForReview);
            }
        } else {
            memsForReviewOsList.removeAll();
            if (memsForReviewList != null) {
                for (IntMemorizingIdiom memsForReviewItem : memsForReviewList) {
                    Long cacheItemIndexmemsForReview = cache.get(memsForReviewItem);
                    if (cacheItemIndexmemsForReview == null) {
                        cacheItemIndexmemsForReview = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, memsForReviewItem, cache);
                    }
                    memsForReviewOsList.addRow(cacheItemIndexmemsForReview);
                }
            }
        }

        OsList memsNotForReviewOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memsNotForReviewColKey);
        memsNotForReviewOsList.removeAll();
        RealmList<Integer> memsNotForReviewList = objProxy.realmGet$memsNotForReview();
        if (memsNotForReviewList != null) {
            for (Integer memsNotForReviewItem : memsNotForReviewList) {
                if (memsNotForReviewItem == null) {
                    memsNotForReviewOsList.addNull();
                } else {
                    memsNotForReviewOsList.addLong(memsNotForReviewItem.longValue());
                }
            }
        }

        OsList errorsQueueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.errorsQueueColKey);
        RealmList<IntMemorizingIdiom> errorsQueueList = objProxy.realmGet$errorsQueue();
        // Same set-or-rebuild choice as memorizingQueue, for errorsQueue.
        if (errorsQueueList != null && errorsQueueList.size() == errorsQueueOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = errorsQueueList.size();
            for (int i = 0; i < objects; i++) {
                IntMemorizingIdiom errorsQueueItem = errorsQueueList.get(i);
                Long cacheItemIndexerrorsQueue = cache.get(errorsQueueItem);
                if (cacheItemIndexerrorsQueue == null) {
                    cacheItemIndexerrorsQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, errorsQueueItem, cache);
                }
                errorsQueueOsList.setRow(i, cacheItemIndexerrorsQueue);
            }
        } else {
            errorsQueueOsList.removeAll();
            if (errorsQueueList != null) {
                for (IntMemorizingIdiom errorsQueueItem : errorsQueueList) {
                    Long cacheItemIndexerrorsQueue = cache.get(errorsQueueItem);
                    if (cacheItemIndexerrorsQueue == null) {
                        cacheItemIndexerrorsQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, errorsQueueItem, cache);
                    }
                    errorsQueueOsList.addRow(cacheItemIndexerrorsQueue);
                }
            }
        }

        String realmGet$targetLanguageCode = objProxy.realmGet$targetLanguageCode();
        if (realmGet$targetLanguageCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageCodeColKey, objKey, realmGet$targetLanguageCode, false);
        } else {
            // nativeSetNull writes an explicit null into the column when the source has no
            // language code.
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageCodeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.skippedCountColKey, objKey, objProxy.realmGet$skippedCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalMechanicsCountColKey, objKey, objProxy.realmGet$totalMechanicsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.finishedMechanicsColKey, objKey, objProxy.realmGet$finishedMechanics(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateColKey, objKey, objProxy.realmGet$startDate(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate: table, pointer and column info are looked up once, objects
     * already in cache are skipped, and managed objects from a realm with the same path contribute
     * their existing key. Each remaining object is written the way the single-object
     * insertOrUpdate writes it, starting from a newly created row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IntMemorizingSession.class);
        long tableNativePtr = table.getNativePtr();
        IntMemorizingSessionColumnInfo columnInfo = (IntMemorizingSessionColumnInfo) realm.getSchema().getColumnInfo(IntMemorizingSession.class);
        IntMemorizingSession object = null;
        while (objects.hasNext()) {
            object = (IntMemorizingSession) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OsList learningIdiomsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.learningIdiomsColKey);
            learningIdiomsOsList.removeAll();
            com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface) object;

            RealmList<Integer> learningIdiomsList = objProxy.realmGet$learningIdioms();
            if (learningIdiomsList != null) {
                for (Integer learningIdiomsItem : learningIdiomsList) {
                    if (learningIdiomsItem == null) {
                        learningIdiomsOsList.addNull();
                    } else {
                        learningIdiomsOsList.addLong(learningIdiomsItem.longValue());
                    }
                }
            }

            OsList reviewIdiomsIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.reviewIdiomsIdsColKey);
            reviewIdiomsIdsOsList.removeAll();
            RealmList<Integer> reviewIdiomsIdsList = objProxy.realmGet$reviewIdiomsIds();
            if (reviewIdiomsIdsList != null) {
                for (Integer reviewIdiomsIdsItem : reviewIdiomsIdsList) {
                    if (reviewIdiomsIdsItem == null) {
                        reviewIdiomsIdsOsList.addNull();
                    } else {
                        reviewIdiomsIdsOsList.addLong(reviewIdiomsIdsItem.longValue());
                    }
                }
            }

            OsList memorizingQueueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memorizingQueueColKey);
            RealmList<IntMemorizingIdiom> memorizingQueueList = objProxy.realmGet$memorizingQueue();
            // As in the single-object form, the stored list of a new row is empty, so this branch
            // runs only for an empty source list.
            if (memorizingQueueList != null && memorizingQueueList.size() == memorizingQueueOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = memorizingQueueList.size();
                for (int i = 0; i < objectCount; i++) {
                    IntMemorizingIdiom memorizingQueueItem = memorizingQueueList.get(i);
                    Long cacheItemIndexmemorizingQueue = cache.get(memorizingQueueItem);
                    if (cacheItemIndexmemorizingQueue == null) {
                        cacheItemIndexmemorizingQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, memorizingQueueItem, cache);
                    }
                    memorizingQueueOsList.setRow(i, cacheItemIndexmemorizingQueue);
                }
            } else {
                memorizingQueueOsList.removeAll();
                if (memorizingQueueList != null) {
                    for (IntMemorizingIdiom memorizingQueueItem : memorizingQueueList) {
                        Long cacheItemIndexmemorizingQueue = cache.get(memorizingQueueItem);
                        if (cacheItemIndexmemorizingQueue == null) {
                            cacheItemIndexmemorizingQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, memorizingQueueItem, cache);
                        }
                        memorizingQueueOsList.addRow(cacheItemIndexmemorizingQueue);
                    }
                }
            }

            OsList memsForReviewOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memsForReviewColKey);
            RealmList<IntMemorizingIdiom> memsForReviewList = objProxy.realmGet$memsForReview();
            if (memsForReviewList != null && memsForReviewList.size() == memsForReviewOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = memsForReviewList.size();
                for (int i = 0; i < objectCount; i++) {
                    IntMemorizingIdiom memsForReviewItem = memsForReviewList.get(i);
                    Long cacheItemIndexmemsForReview = cache.get(memsForReviewItem);
                    if (cacheItemIndexmemsForReview == null) {
                        cacheItemIndexmemsForReview = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, memsForReviewItem, cache);
                    }
                    memsForReviewOsList.setRow(i, cacheItemIndexmemsForReview);
                }
            } else {
                memsForReviewOsList.removeAll();
                if (memsForReviewList != null) {
                    for (IntMemorizingIdiom memsForReviewItem : memsForReviewList) {
                        Long cacheItemIndexmemsForReview = cache.get(memsForReviewItem);
                        if (cacheItemIndexmemsForReview == null) {
                            cacheItemIndexmemsForReview = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, memsForReviewItem, cache);
                        }
                        memsForReviewOsList.addRow(cacheItemIndexmemsForReview);
                    }
                }
            }

            OsList memsNotForReviewOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.memsNotForReviewColKey);
            memsNotForReviewOsList.removeAll();
            RealmList<Integer> memsNotForReviewList = objProxy.realmGet$memsNotForReview();
            if (memsNotForReviewList != null) {
                for (Integer memsNotForReviewItem : memsNotForReviewList) {
                    if (memsNotForReviewItem == null) {
                        memsNotForReviewOsList.addNull();
                    } else {
                        memsNotForReviewOsList.addLong(memsNotForReviewItem.longValue());
                    }
                }
            }

            OsList errorsQueueOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.errorsQueueColKey);
            RealmList<IntMemorizingIdiom> errorsQueueList = objProxy.realmGet$errorsQueue();
            if (errorsQueueList != null && errorsQueueList.size() == errorsQueueOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = errorsQueueList.size();
                for (int i = 0; i < objectCount; i++) {
                    IntMemorizingIdiom errorsQueueItem = errorsQueueList.get(i);
                    Long cacheItemIndexerrorsQueue = cache.get(errorsQueueItem);
                    if (cacheItemIndexerrorsQueue == null) {
                        cacheItemIndexerrorsQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, errorsQueueItem, cache);
                    }
                    errorsQueueOsList.setRow(i, cacheItemIndexerrorsQueue);
                }
            } else {
                errorsQueueOsList.removeAll();
                if (errorsQueueList != null) {
                    for (IntMemorizingIdiom errorsQueueItem : errorsQueueList) {
                        Long cacheItemIndexerrorsQueue = cache.get(errorsQueueItem);
                        if (cacheItemIndexerrorsQueue == null) {
                            cacheItemIndexerrorsQueue = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, errorsQueueItem, cache);
                        }
                        errorsQueueOsList.addRow(cacheItemIndexerrorsQueue);
                    }
                }
            }

            String realmGet$targetLanguageCode = objProxy.realmGet$targetLanguageCode();
            if (realmGet$targetLanguageCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageCodeColKey, objKey, realmGet$targetLanguageCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageCodeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.skippedCountColKey, objKey, objProxy.realmGet$skippedCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.totalMechanicsCountColKey, objKey, objProxy.realmGet$totalMechanicsCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.finishedMechanicsColKey, objKey, objProxy.realmGet$finishedMechanics(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.startDateColKey, objKey, objProxy.realmGet$startDate(), false);
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following link lists down to maxDepth. Returns null
     * for a null object or when currentDepth exceeds maxDepth. cache maps each managed object to
     * its copy and the shallowest depth at which it was copied. Integer lists and scalar fields
     * are copied at any depth; at currentDepth == maxDepth the three link lists are set to null
     * instead. Example: with maxDepth 1, a call at depth 0 copies the session and asks for each
     * linked idiom at depth 1.
     */
    public static IntMemorizingSession createDetachedCopy(IntMemorizingSession realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IntMemorizingSession unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IntMemorizingSession();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IntMemorizingSession)cachedObject.object;
            }
            unmanagedObject = (IntMemorizingSession)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface) unmanagedObject;

        com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface realmSource = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface) realmObject;
        Realm realm =  (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of learningIdioms
        unmanagedCopy.realmSet$learningIdioms(new RealmList<Integer>());
        // addAll puts the managed list's current integers into a new unmanaged list, so later
        // changes to the stored list do not show in the copy.
        unmanagedCopy.realmGet$learningIdioms().addAll(realmSource.realmGet$learningIdioms());

        // Deep copy of reviewIdiomsIds
        unmanagedCopy.realmSet$reviewIdiomsIds(new RealmList<Integer>());
        unmanagedCopy.realmGet$reviewIdiomsIds().addAll(realmSource.realmGet$reviewIdiomsIds());

        // Deep copy of memorizingQueue
        if (currentDepth == maxDepth) {
            // At the depth limit the link list becomes null rather than empty, which distinguishes
            // a cut-off list from one with no links.
            unmanagedCopy.realmSet$memorizingQueue(null);
        } else {
            RealmList<IntMemorizingIdiom> managedmemorizingQueueList = realmSource.realmGet$memorizingQueue();
            RealmList<IntMemorizingIdiom> unmanagedmemorizingQueueList = new RealmList<IntMemorizingIdiom>();
            // The new list is installed before it is filled; items come from the idiom proxy's
            // createDetachedCopy at currentDepth + 1, sharing the same cache so an idiom reached
            // through several lists uses the same entry.
            unmanagedCopy.realmSet$memorizingQueue(unmanagedmemorizingQueueList);
            int nextDepth = currentDepth + 1;
            int size = managedmemorizingQueueList.size();
            for (int i = 0; i < size; i++) {
                IntMemorizingIdiom item = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createDetachedCopy(managedmemorizingQueueList.get(i), nextDepth, maxDepth, cache);
                unmanagedmemorizingQueueList.add(item);
            }
        }

        // Deep copy of memsForReview
        if (currentDepth == maxDepth) {
            // memsForReview is cut off or copied under the same depth rule as memorizingQueue.
            unmanagedCopy.realmSet$memsForReview(null);
        } else {
            RealmList<IntMemorizingIdiom> managedmemsForReviewList = realmSource.realmGet$memsForReview();
            RealmList<IntMemorizingIdiom> unmanagedmemsForReviewList = new RealmList<IntMemorizingIdiom>();
            unmanagedCopy.realmSet$memsForReview(unmanagedmemsForReviewList);
            int nextDepth = currentDepth + 1;
            int size = managedmemsForReviewList.size();
            for (int i = 0; i < size; i++) {
                IntMemorizingIdiom item = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createDetachedCopy(managedmemsForReviewList.get(i), nextDepth, maxDepth, cache);
                unmanagedmemsForReviewList.add(item);
            }
        }

        // Deep copy of memsNotForReview
        unmanagedCopy.realmSet$memsNotForReview(new RealmList<Integer>());
        unmanagedCopy.realmGet$memsNotForReview().addAll(realmSource.realmGet$memsNotForReview());

        // Deep copy of errorsQueue
        if (currentDepth == maxDepth) {
            // errorsQueue is cut off or copied under the same depth rule as memorizingQueue.
            unmanagedCopy.realmSet$errorsQueue(null);
        } else {
            RealmList<IntMemorizingIdiom> managederrorsQueueList = realmSource.realmGet$errorsQueue();
            RealmList<IntMemorizingIdiom> unmanagederrorsQueueList = new RealmList<IntMemorizingIdiom>();
            unmanagedCopy.realmSet$errorsQueue(unmanagederrorsQueueList);
            int nextDepth = currentDepth + 1;
            int size = managederrorsQueueList.size();
            for (int i = 0; i < size; i++) {
                IntMemorizingIdiom item = com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createDetachedCopy(managederrorsQueueList.get(i), nextDepth, maxDepth, cache);
                unmanagederrorsQueueList.add(item);
            }
        }

        // Deep copy of targetLanguageCode
        unmanagedCopy.realmSet$targetLanguageCode(realmSource.realmGet$targetLanguageCode());

        // Deep copy of skippedCount
        unmanagedCopy.realmSet$skippedCount(realmSource.realmGet$skippedCount());

        // Deep copy of totalMechanicsCount
        unmanagedCopy.realmSet$totalMechanicsCount(realmSource.realmGet$totalMechanicsCount());

        // Deep copy of finishedMechanics
        unmanagedCopy.realmSet$finishedMechanics(realmSource.realmGet$finishedMechanics());

        // Deep copy of startDate
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());

        return unmanagedObject;
    }

    /**
     * Lists are shown only as their sizes, not their contents: a session with three learning
     * idioms prints {learningIdioms:RealmList<Integer>[3]}. An invalid object prints "Invalid
     * object" without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IntMemorizingSession = proxy[");
        stringBuilder.append("{learningIdioms:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$learningIdioms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reviewIdiomsIds:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$reviewIdiomsIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memorizingQueue:");
        stringBuilder.append("RealmList<IntMemorizingIdiom>[").append(realmGet$memorizingQueue().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memsForReview:");
        stringBuilder.append("RealmList<IntMemorizingIdiom>[").append(realmGet$memsForReview().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memsNotForReview:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$memsNotForReview().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorsQueue:");
        stringBuilder.append("RealmList<IntMemorizingIdiom>[").append(realmGet$errorsQueue().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetLanguageCode:");
        stringBuilder.append(realmGet$targetLanguageCode() != null ? realmGet$targetLanguageCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skippedCount:");
        stringBuilder.append(realmGet$skippedCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalMechanicsCount:");
        stringBuilder.append(realmGet$totalMechanicsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finishedMechanics:");
        stringBuilder.append(realmGet$finishedMechanics());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run; copyOrUpdate, insert and the link
     * setters read this state from other proxies to find their realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the realm path, table name and object key, so two proxies that equals
     * accepts share all three inputs and hash alike. The long key is folded into an int by xor-ing
     * its halves: key 5 gives 5, and key 4294967297 gives 4294967296, which narrows to 0.
     * Computing it needs the realm and row, so an uninjected proxy throws NullPointerException.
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
     * Two proxies are equal when they point to the same object key in the same table of realms
     * with the same path, the same frozen state and the same version. So a frozen proxy and a live
     * proxy of one row, or proxies read at different versions, compare unequal. Objects of another
     * class, including an unmanaged IntMemorizingSession, are never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_qualevel_wrd_model_IntMemorizingSessionRealmProxy aIntMemorizingSession = (com_qualevel_wrd_model_IntMemorizingSessionRealmProxy)o;

        final BaseRealm aRealm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aIntMemorizingSession.proxyState.getRealm$realm();
        String aRealmPath = aRealm.getPath();
        String otherRealmPath = otherRealm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null path and one
        // non-null path do not.
        if (aRealmPath == null ? otherRealmPath != null : !aRealmPath.equals(otherRealmPath)) return false;
        if (aRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!aRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIntMemorizingSession.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aIntMemorizingSession.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
