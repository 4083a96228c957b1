/*
 * Maps the IntLearningLanguage model onto one row of a Realm table, so that each
 * realmGet$/realmSet$ call reads or writes a column of the row held in proxyState. Column keys
 * come from IntLearningLanguageColumnInfo, looked up once per schema. The sixteen columns are two
 * required strings, whole numbers, a boolean, a float, a double, two integer value lists, three
 * lists of linked objects and three single links. Static helpers move whole objects in and out of
 * the Realm: JSON import from an object or a stream, copy and copyOrUpdate for managed copies,
 * insert and insertOrUpdate for direct native row writes, and createDetachedCopy for unmanaged
 * copies limited by depth. A proxy works only after realm$injectObjectContext has filled
 * columnInfo and proxyState from the thread-local object context, which newProxyInstance sets just
 * before construction and clears right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.IntUserMarkers;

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
 * Managed subclass of IntLearningLanguage: every accessor is overridden to go through the bound
 * Row instead of Java fields, and equality is defined by Realm path, snapshot version, table and
 * object key. The static methods work on any IntLearningLanguage, managed or not, by casting it to
 * the proxy interface and reading through its realmGet$ methods.
 */
@SuppressWarnings("all")
public class com_qualevel_wrd_model_IntLearningLanguageRealmProxy extends com.qualevel.wrd.model.IntLearningLanguage
    implements RealmObjectProxy, com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface {

    /**
     * Holds the native column key of each persisted property of IntLearningLanguage for one opened
     * schema. Accessors and the static insert helpers index columns only through these keys, so a
     * schema with other key values just needs a fresh instance, never a change to the accessors.
     */
    static final class IntLearningLanguageColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field is the key returned for the property of the same name; the values are
         * only meaningful for the schema they were read from, and both copy methods must list
         * every one of them, or a copied info would leave that column at key 0.
         */
        long baseLanguageColKey;
        long targetLanguageColKey;
        long languageLevelColKey;
        long forTomorrowColKey;
        long statisticsColKey;
        long idiomsToLearnColKey;
        long puzzlesColKey;
        long mistakesColKey;
        long markersColKey;
        long finishedPuzzleIdiomsColKey;
        long lastMovedIdiomsColKey;
        long advancedCompletedColKey;
        long currentMemSessionColKey;
        long mistakesMemSessionColKey;
        long totalIdiomsColKey;
        long learningProgressColKey;

        /**
         * Builds the key table from a live schema by asking for the object schema stored under the
         * internal class name "IntLearningLanguage", the same name the schema builder and
         * getSimpleClassName use; if they ever differ, the lookup here fails.
         */
        IntLearningLanguageColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 16 equals the number of addColumnDetails calls below and the persisted
            // property count given to the schema builder; adding a property means raising all of
            // them together.
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntLearningLanguage");
            // addColumnDetails takes the Java field name, the internal column name and the object
            // schema, and returns the key stored in the field; here both names are the same for
            // every column.
            this.baseLanguageColKey = addColumnDetails("baseLanguage", "baseLanguage", objectSchemaInfo);
            this.targetLanguageColKey = addColumnDetails("targetLanguage", "targetLanguage", objectSchemaInfo);
            this.languageLevelColKey = addColumnDetails("languageLevel", "languageLevel", objectSchemaInfo);
            this.forTomorrowColKey = addColumnDetails("forTomorrow", "forTomorrow", objectSchemaInfo);
            this.statisticsColKey = addColumnDetails("statistics", "statistics", objectSchemaInfo);
            this.idiomsToLearnColKey = addColumnDetails("idiomsToLearn", "idiomsToLearn", objectSchemaInfo);
            this.puzzlesColKey = addColumnDetails("puzzles", "puzzles", objectSchemaInfo);
            this.mistakesColKey = addColumnDetails("mistakes", "mistakes", objectSchemaInfo);
            this.markersColKey = addColumnDetails("markers", "markers", objectSchemaInfo);
            this.finishedPuzzleIdiomsColKey = addColumnDetails("finishedPuzzleIdioms", "finishedPuzzleIdioms", objectSchemaInfo);
            this.lastMovedIdiomsColKey = addColumnDetails("lastMovedIdioms", "lastMovedIdioms", objectSchemaInfo);
            this.advancedCompletedColKey = addColumnDetails("advancedCompleted", "advancedCompleted", objectSchemaInfo);
            this.currentMemSessionColKey = addColumnDetails("currentMemSession", "currentMemSession", objectSchemaInfo);
            this.mistakesMemSessionColKey = addColumnDetails("mistakesMemSession", "mistakesMemSession", objectSchemaInfo);
            this.totalIdiomsColKey = addColumnDetails("totalIdioms", "totalIdioms", objectSchemaInfo);
            this.learningProgressColKey = addColumnDetails("learningProgress", "learningProgress", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class gets the source and the mutable
         * flag, and the sixteen key fields, which this subclass declares, are filled by the copy
         * call that follows.
         */
        IntLearningLanguageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call a copied info would keep every key at 0, the default for long
            // fields, and accessors would address the wrong column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IntLearningLanguageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IntLearningLanguageColumnInfo src = (IntLearningLanguageColumnInfo) rawSrc;
            final IntLearningLanguageColumnInfo dst = (IntLearningLanguageColumnInfo) rawDst;
            dst.baseLanguageColKey = src.baseLanguageColKey;
            dst.targetLanguageColKey = src.targetLanguageColKey;
            dst.languageLevelColKey = src.languageLevelColKey;
            dst.forTomorrowColKey = src.forTomorrowColKey;
            dst.statisticsColKey = src.statisticsColKey;
            dst.idiomsToLearnColKey = src.idiomsToLearnColKey;
            dst.puzzlesColKey = src.puzzlesColKey;
            dst.mistakesColKey = src.mistakesColKey;
            dst.markersColKey = src.markersColKey;
            dst.finishedPuzzleIdiomsColKey = src.finishedPuzzleIdiomsColKey;
            dst.lastMovedIdiomsColKey = src.lastMovedIdiomsColKey;
            dst.advancedCompletedColKey = src.advancedCompletedColKey;
            dst.currentMemSessionColKey = src.currentMemSessionColKey;
            dst.mistakesMemSessionColKey = src.mistakesMemSessionColKey;
            dst.totalIdiomsColKey = src.totalIdiomsColKey;
            dst.learningProgressColKey = src.learningProgressColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo;
     * it describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only by realm$injectObjectContext; every accessor reads column keys through it, so
     * it must be set before the first get or set.
     */
    private IntLearningLanguageColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, Row, default-value policy and excluded fields; null until
     * realm$injectObjectContext runs, which is also that method's marker for whether injection is
     * still needed.
     */
    private ProxyState<com.qualevel.wrd.model.IntLearningLanguage> proxyState;
    /**
     * This field and the four list fields below are created lazily by their getters and then
     * reused, so repeated calls return the same RealmList that wraps the same native list.
     */
    private RealmList<java.lang.Integer> forTomorrowRealmList;
    private RealmList<com.qualevel.wrd.model.IntStatistics> statisticsRealmList;
    private RealmList<java.lang.Integer> idiomsToLearnRealmList;
    private RealmList<com.qualevel.wrd.model.IntPuzzle> puzzlesRealmList;
    private RealmList<com.qualevel.wrd.model.IntMistakeIdiom> mistakesRealmList;

    /**
     * Runs with proxyState already set, since the dereference below would throw
     * NullPointerException otherwise; marking construction finished switches every setter from its
     * construction branch to the normal checked write branch.
     */
    com_qualevel_wrd_model_IntLearningLanguageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and holds the Realm, row, column info and flags for exactly
        // one pending construction; newProxyInstance clears it once the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info; newProxyInstance
        // does so by asking the schema for IntLearningLanguage.class.
        this.columnInfo = (IntLearningLanguageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.qualevel.wrd.model.IntLearningLanguage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, any setter called while the object is still under construction returns
        // without writing, so values assigned during construction cannot overwrite the bound row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Fields listed here are skipped by the list and link setters during construction;
        // createOrUpdateUsingJsonObject fills the list with every list or link key present in the
        // JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$baseLanguage() {
        // Confirms the Realm instance is still usable on the calling thread before the row is
        // touched; every getter and every non-construction setter in this class starts this way.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.baseLanguageColKey);
    }

    @Override
    public void realmSet$baseLanguage(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here is what keeps construction-time assignments from landing in the row
            // when the context was set with acceptDefaultValue false, as newProxyInstance does.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The column was declared required in createExpectedObjectSchemaInfo, so null is
                // refused before any native call, even during construction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'baseLanguage' to null.");
            }
            // During construction the write goes through the Table with the row's object key, and
            // the trailing true flags it as a default value rather than an ordinary user write.
            row.getTable().setString(columnInfo.baseLanguageColKey, row.getObjectKey(), value, true);
            return;
        }
        // The validity check only runs after construction; the construction branch above returned
        // before reaching it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'baseLanguage' to null.");
        }
        // Direct write through the Row; callers outside a write transaction are rejected by Realm
        // itself, not by code here.
        proxyState.getRow$realm().setString(columnInfo.baseLanguageColKey, value);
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
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'targetLanguage' to null.");
            }
            row.getTable().setString(columnInfo.targetLanguageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'targetLanguage' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.targetLanguageColKey, value);
    }

    @Override
    public int realmGet$languageLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps only the low 32 bits, so a stored value of 4294967297 (2^32 + 1), written
        // by some other path, would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.languageLevelColKey);
    }

    @Override
    public void realmSet$languageLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.languageLevelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.languageLevelColKey, value);
    }

    @Override
    public RealmList<java.lang.Integer> realmGet$forTomorrow() {
        proxyState.getRealm$realm().checkIfValid();
        if (forTomorrowRealmList != null) {
            return forTomorrowRealmList;
        } else {
            Class<java.lang.Integer> primitiveType = java.lang.Integer.class;
            // The INTEGER_LIST type must match the value-list kind declared for forTomorrow in the
            // schema builder.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.forTomorrowColKey, RealmFieldType.INTEGER_LIST);
            forTomorrowRealmList = new RealmList<java.lang.Integer>(primitiveType, osList, proxyState.getRealm$realm());
            return forTomorrowRealmList;
        }
    }

    @Override
    public void realmSet$forTomorrow(RealmList<java.lang.Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // The JSON importer excludes forTomorrow when the JSON carries the key, so a default
            // list assigned during construction is not written before ProxyUtils fills the list
            // from the JSON.
            if (proxyState.getExcludeFields$realm().contains("forTomorrow")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        // Fetched again instead of reusing forTomorrowRealmList, so the write works even if the
        // getter was never called.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.forTomorrowColKey, RealmFieldType.INTEGER_LIST);
        // Emptied first, so the result is exactly the new contents: writing [3, 5] over [1, 2, 4]
        // leaves [3, 5], and a null argument, handled next, leaves an empty list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Null elements are stored as null entries and other values as longs, keeping the order of
        // the given list.
        for (java.lang.Integer inner : value) {
            if (inner == null) {
                osList.addNull();
            } else {
                osList.addLong(inner);
            }
        }
    }

    @Override
    public RealmList<com.qualevel.wrd.model.IntStatistics> realmGet$statistics() {
        proxyState.getRealm$realm().checkIfValid();
        if (statisticsRealmList != null) {
            return statisticsRealmList;
        } else {
            Class<com.qualevel.wrd.model.IntStatistics> primitiveType = com.qualevel.wrd.model.IntStatistics.class;
            // getModelList returns the native list of links; no list type is passed here, unlike
            // getValueList, because the link target class is fixed by the schema.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.statisticsColKey);
            statisticsRealmList = new RealmList<com.qualevel.wrd.model.IntStatistics>(primitiveType, osList, proxyState.getRealm$realm());
            return statisticsRealmList;
        }
    }

    @Override
    public void realmSet$statistics(RealmList<com.qualevel.wrd.model.IntStatistics> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("statistics")) {
                return;
            }

            // Only an unmanaged list is rebuilt; a managed RealmList is used as given, since its
            // items are already rows in a Realm.
            if (value != null && !value.isManaged()) {
                // The cast requires a typed Realm, because copyToRealm is called on it below.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.qualevel.wrd.model.IntStatistics> original = value;
                value = new RealmList<com.qualevel.wrd.model.IntStatistics>();
                for (com.qualevel.wrd.model.IntStatistics item : original) {
                    // Null items and items that are already managed go into the new list
                    // unchanged; only unmanaged items get a new row.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged item becomes its own new row, so the same unmanaged
                        // object appearing twice in the list yields two separate rows.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.statisticsColKey);
        // Matching lengths allow an update in place: stored [a, b] with new [c, d] overwrites
        // positions 0 and 1; new [c] has another length, so the list is cleared and c is appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.qualevel.wrd.model.IntStatistics linkedObject = value.get(i);
                // Rejects an element that is not a valid object of this proxy's Realm before its
                // key is read; the cast on the next line depends on that check.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null list clears the relation; the clear has already run, so the result is an
            // empty list, not an unchanged one.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.qualevel.wrd.model.IntStatistics linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended in the order of the given list, so list order is kept in the
                // stored relation.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<java.lang.Integer> realmGet$idiomsToLearn() {
        proxyState.getRealm$realm().checkIfValid();
        if (idiomsToLearnRealmList != null) {
            return idiomsToLearnRealmList;
        } else {
            Class<java.lang.Integer> primitiveType = java.lang.Integer.class;
            // The INTEGER_LIST type must match the value-list kind declared for idiomsToLearn in
            // createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.idiomsToLearnColKey, RealmFieldType.INTEGER_LIST);
            idiomsToLearnRealmList = new RealmList<java.lang.Integer>(primitiveType, osList, proxyState.getRealm$realm());
            return idiomsToLearnRealmList;
        }
    }

    @Override
    public void realmSet$idiomsToLearn(RealmList<java.lang.Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Excluded when the JSON importer has seen the idiomsToLearn key, so construction does
            // not write a default list before the JSON values are applied.
            if (proxyState.getExcludeFields$realm().contains("idiomsToLearn")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.idiomsToLearnColKey, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.Integer inner : value) {
            if (inner == null) {
                osList.addNull();
            } else {
                osList.addLong(inner);
            }
        }
    }

    @Override
    public RealmList<com.qualevel.wrd.model.IntPuzzle> realmGet$puzzles() {
        proxyState.getRealm$realm().checkIfValid();
        if (puzzlesRealmList != null) {
            return puzzlesRealmList;
        } else {
            Class<com.qualevel.wrd.model.IntPuzzle> primitiveType = com.qualevel.wrd.model.IntPuzzle.class;
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.puzzlesColKey);
            puzzlesRealmList = new RealmList<com.qualevel.wrd.model.IntPuzzle>(primitiveType, osList, proxyState.getRealm$realm());
            return puzzlesRealmList;
        }
    }

    @Override
    public void realmSet$puzzles(RealmList<com.qualevel.wrd.model.IntPuzzle> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("puzzles")) {
                return;
            }

            // An unmanaged list is rebuilt so that each unmanaged IntPuzzle becomes a managed row
            // before its key is read below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.qualevel.wrd.model.IntPuzzle> original = value;
                value = new RealmList<com.qualevel.wrd.model.IntPuzzle>();
                for (com.qualevel.wrd.model.IntPuzzle item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.puzzlesColKey);
        // Equal lengths overwrite positions 0 to n-1; any other length, or null, clears the
        // relation first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.qualevel.wrd.model.IntPuzzle linkedObject = value.get(i);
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
                com.qualevel.wrd.model.IntPuzzle linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<com.qualevel.wrd.model.IntMistakeIdiom> realmGet$mistakes() {
        proxyState.getRealm$realm().checkIfValid();
        if (mistakesRealmList != null) {
            return mistakesRealmList;
        } else {
            Class<com.qualevel.wrd.model.IntMistakeIdiom> primitiveType = com.qualevel.wrd.model.IntMistakeIdiom.class;
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mistakesColKey);
            mistakesRealmList = new RealmList<com.qualevel.wrd.model.IntMistakeIdiom>(primitiveType, osList, proxyState.getRealm$realm());
            return mistakesRealmList;
        }
    }

    @Override
    public void realmSet$mistakes(RealmList<com.qualevel.wrd.model.IntMistakeIdiom> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (proxyState.getExcludeFields$realm().contains("mistakes")) {
                return;
            }

            // Unmanaged IntMistakeIdiom items are copied into the Realm one by one; managed and
            // null items pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.qualevel.wrd.model.IntMistakeIdiom> original = value;
                value = new RealmList<com.qualevel.wrd.model.IntMistakeIdiom>();
                for (com.qualevel.wrd.model.IntMistakeIdiom item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mistakesColKey);
        // With matching sizes each stored link is replaced by position; otherwise the list is
        // cleared and rebuilt in the given order.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.qualevel.wrd.model.IntMistakeIdiom linkedObject = value.get(i);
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
                com.qualevel.wrd.model.IntMistakeIdiom linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public IntUserMarkers realmGet$markers() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.markersColKey)) {
            return null;
        }
        // The false and empty list passed to get mean the returned proxy refuses default values
        // and excludes no fields, as newProxyInstance does.
        return proxyState.getRealm$realm().get(IntUserMarkers.class, proxyState.getRow$realm().getLink(columnInfo.markersColKey), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$markers(IntUserMarkers value) {
        // The Realm is cast before the construction check, so this cast runs on every call, not
        // only when copyToRealm is needed.
        final Realm realm$realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON importer excludes markers when the JSON has the key, so a default object
            // assigned during construction is not copied in and linked before the JSON value is
            // applied.
            if (proxyState.getExcludeFields$realm().contains("markers")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The link has to point at an existing row, so an unmanaged value is given one
                // first; the value variable then refers to the managed copy.
                value = realm$realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link rather than throwing, since links to objects may be
                // empty.
                row.nullifyLink(columnInfo.markersColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link goes through the Table with the target's object key, and the trailing
                // true flags it as a default-value write, as in the other construction branches.
                row.getTable().setLink(columnInfo.markersColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null also clears the link, after the validity check.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.markersColKey);
            return;
        }
        // An unmanaged or foreign object is rejected here; unlike the construction branch, this
        // branch never copies the value in.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.markersColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public int realmGet$finishedPuzzleIdioms() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.finishedPuzzleIdiomsColKey);
    }

    @Override
    public void realmSet$finishedPuzzleIdioms(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.finishedPuzzleIdiomsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.finishedPuzzleIdiomsColKey, value);
    }

    @Override
    public long realmGet$lastMovedIdioms() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastMovedIdiomsColKey);
    }

    @Override
    public void realmSet$lastMovedIdioms(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastMovedIdiomsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastMovedIdiomsColKey, value);
    }

    @Override
    public boolean realmGet$advancedCompleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.advancedCompletedColKey);
    }

    @Override
    public void realmSet$advancedCompleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.advancedCompletedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.advancedCompletedColKey, value);
    }

    @Override
    public com.qualevel.wrd.model.IntMemorizingSession realmGet$currentMemSession() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.currentMemSessionColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.qualevel.wrd.model.IntMemorizingSession.class, proxyState.getRow$realm().getLink(columnInfo.currentMemSessionColKey), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$currentMemSession(com.qualevel.wrd.model.IntMemorizingSession value) {
        final Realm realm$realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the JSON importer has seen the currentMemSession key, so construction
            // does not copy in and link a default session.
            if (proxyState.getExcludeFields$realm().contains("currentMemSession")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.currentMemSessionColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.currentMemSessionColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.currentMemSessionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.currentMemSessionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public com.qualevel.wrd.model.IntMemorizingSession realmGet$mistakesMemSession() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.mistakesMemSessionColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.qualevel.wrd.model.IntMemorizingSession.class, proxyState.getRow$realm().getLink(columnInfo.mistakesMemSessionColKey), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$mistakesMemSession(com.qualevel.wrd.model.IntMemorizingSession value) {
        final Realm realm$realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the JSON importer has seen the mistakesMemSession key, so construction
            // does not copy in and link a default session.
            if (proxyState.getExcludeFields$realm().contains("mistakesMemSession")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm$realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.mistakesMemSessionColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.mistakesMemSessionColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mistakesMemSessionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.mistakesMemSessionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public float realmGet$totalIdioms() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.totalIdiomsColKey);
    }

    @Override
    public void realmSet$totalIdioms(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.totalIdiomsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.totalIdiomsColKey, value);
    }

    @Override
    public double realmGet$learningProgress() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.learningProgressColKey);
    }

    @Override
    public void realmSet$learningProgress(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.learningProgressColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.learningProgressColKey, value);
    }

    /**
     * Describes the table the proxy expects: sixteen persisted properties in a fixed order, with
     * their Realm types, required flags for the scalars, and target class names for the links and
     * lists of links.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 16 and 0 size the builder for sixteen persisted and no computed properties; the 16
        // must equal the count of add calls below and the capacity in
        // IntLearningLanguageColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "IntLearningLanguage", false, 16, 0);
        // The trailing true marks the column required, which is why the setters and the JSON
        // importers refuse null for every property added this way.
        builder.addPersistedProperty("", "baseLanguage", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "targetLanguage", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "languageLevel", RealmFieldType.INTEGER, false, false, true);
        // An integer value list; its element type INTEGER_LIST must match the type passed to
        // getValueList in the accessors.
        builder.addPersistedValueListProperty("", "forTomorrow", RealmFieldType.INTEGER_LIST, false);
        // A LIST link names its target by internal class name; the accessors wrap it with
        // getModelList.
        builder.addPersistedLinkProperty("", "statistics", RealmFieldType.LIST, "IntStatistics");
        builder.addPersistedValueListProperty("", "idiomsToLearn", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedLinkProperty("", "puzzles", RealmFieldType.LIST, "IntPuzzle");
        builder.addPersistedLinkProperty("", "mistakes", RealmFieldType.LIST, "IntMistakeIdiom");
        // An OBJECT link holds at most one target row and may be empty, which is why its setters
        // accept null.
        builder.addPersistedLinkProperty("", "markers", RealmFieldType.OBJECT, "IntUserMarkers");
        builder.addPersistedProperty("", "finishedPuzzleIdioms", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "lastMovedIdioms", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "advancedCompleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "currentMemSession", RealmFieldType.OBJECT, "IntMemorizingSession");
        builder.addPersistedLinkProperty("", "mistakesMemSession", RealmFieldType.OBJECT, "IntMemorizingSession");
        builder.addPersistedProperty("", "totalIdioms", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "learningProgress", RealmFieldType.DOUBLE, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared description built at class load, without rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new key table for each schema passed in; the instance is not cached here.
     */
    public static IntLearningLanguageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IntLearningLanguageColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used in createExpectedObjectSchemaInfo and the column info lookup, since
     * all three address the same table.
     */
    public static String getSimpleClassName() {
        return "IntLearningLanguage";
    }

    /**
     * Creates a new managed row from a JSON object. Keys missing from the JSON leave those columns
     * at their creation values; a JSON null clears a string, list or link where allowed, and
     * throws for the required numeric and boolean columns. The update flag is passed on to the
     * nested importers of the linked classes.
     */
    public static com.qualevel.wrd.model.IntLearningLanguage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list and link keys present in the JSON, so that creating the row does not
        // first fill those fields with defaults that the JSON values below replace.
        final List<String> excludeFields = new ArrayList<String>(8);
        if (json.has("forTomorrow")) {
            excludeFields.add("forTomorrow");
        }
        if (json.has("statistics")) {
            excludeFields.add("statistics");
        }
        if (json.has("idiomsToLearn")) {
            excludeFields.add("idiomsToLearn");
        }
        if (json.has("puzzles")) {
            excludeFields.add("puzzles");
        }
        if (json.has("mistakes")) {
            excludeFields.add("mistakes");
        }
        if (json.has("markers")) {
            excludeFields.add("markers");
        }
        if (json.has("currentMemSession")) {
            excludeFields.add("currentMemSession");
        }
        if (json.has("mistakesMemSession")) {
            excludeFields.add("mistakesMemSession");
        }
        // The true lets the new object take default values during construction, except for the
        // fields just excluded.
        com.qualevel.wrd.model.IntLearningLanguage obj = realm.createObjectInternal(com.qualevel.wrd.model.IntLearningLanguage.class, true, excludeFields);

        final com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface) obj;
        // has and isNull are separate checks: a missing key leaves the column as created, while an
        // explicit null reaches the setter, which throws for these required strings.
        if (json.has("baseLanguage")) {
            if (json.isNull("baseLanguage")) {
                // Passing null here makes the setter throw IllegalArgumentException, since
                // baseLanguage is required; the import stops at that point.
                objProxy.realmSet$baseLanguage(null);
            } else {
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
        // Required numeric columns check for null here and throw before calling the setter,
        // because the int parameter could not take a null.
        if (json.has("languageLevel")) {
            if (json.isNull("languageLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageLevel' to null.");
            } else {
                objProxy.realmSet$languageLevel((int) json.getInt("languageLevel"));
            }
        }
        // ProxyUtils fills the forTomorrow list from the JSON value under that key; it is handed
        // the live managed list, not a copy.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$forTomorrow(), json, "forTomorrow", update);
        // For lists of linked objects: null clears the relation, an array replaces it, and each
        // element is built as its own new IntStatistics row by that class's importer.
        if (json.has("statistics")) {
            if (json.isNull("statistics")) {
                objProxy.realmSet$statistics(null);
            } else {
                // Cleared before appending so that the array fully replaces the relation; with [x,
                // y] in the JSON the list ends as exactly those two new rows.
                objProxy.realmGet$statistics().clear();
                JSONArray array = json.getJSONArray("statistics");
                for (int i = 0; i < array.length(); i++) {
                    com.qualevel.wrd.model.IntStatistics item = com_qualevel_wrd_model_IntStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$statistics().add(item);
                }
            }
        }
        // Same ProxyUtils fill as forTomorrow, for the idiomsToLearn integer list.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$idiomsToLearn(), json, "idiomsToLearn", update);
        // Same null-or-array handling as statistics; each array element becomes a new IntPuzzle
        // row, added in array order.
        if (json.has("puzzles")) {
            if (json.isNull("puzzles")) {
                objProxy.realmSet$puzzles(null);
            } else {
                objProxy.realmGet$puzzles().clear();
                JSONArray array = json.getJSONArray("puzzles");
                for (int i = 0; i < array.length(); i++) {
                    com.qualevel.wrd.model.IntPuzzle item = com_qualevel_wrd_model_IntPuzzleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$puzzles().add(item);
                }
            }
        }
        // Same null-or-array handling, with IntMistakeIdiom rows.
        if (json.has("mistakes")) {
            if (json.isNull("mistakes")) {
                objProxy.realmSet$mistakes(null);
            } else {
                objProxy.realmGet$mistakes().clear();
                JSONArray array = json.getJSONArray("mistakes");
                for (int i = 0; i < array.length(); i++) {
                    com.qualevel.wrd.model.IntMistakeIdiom item = com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mistakes().add(item);
                }
            }
        }
        // A nested JSON object is imported as its own IntUserMarkers row, then linked; a JSON null
        // clears the link.
        if (json.has("markers")) {
            if (json.isNull("markers")) {
                objProxy.realmSet$markers(null);
            } else {
                IntUserMarkers markersObj = com_qualevel_wrd_model_IntUserMarkersRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("markers"), update);
                objProxy.realmSet$markers(markersObj);
            }
        }
        if (json.has("finishedPuzzleIdioms")) {
            if (json.isNull("finishedPuzzleIdioms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finishedPuzzleIdioms' to null.");
            } else {
                objProxy.realmSet$finishedPuzzleIdioms((int) json.getInt("finishedPuzzleIdioms"));
            }
        }
        // getLong keeps the full 64-bit value, matching the long column.
        if (json.has("lastMovedIdioms")) {
            if (json.isNull("lastMovedIdioms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastMovedIdioms' to null.");
            } else {
                objProxy.realmSet$lastMovedIdioms((long) json.getLong("lastMovedIdioms"));
            }
        }
        // A JSON null throws here; any other value is read with getBoolean.
        if (json.has("advancedCompleted")) {
            if (json.isNull("advancedCompleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'advancedCompleted' to null.");
            } else {
                objProxy.realmSet$advancedCompleted((boolean) json.getBoolean("advancedCompleted"));
            }
        }
        // Both session links import their nested objects separately, so two identical JSON objects
        // give two different IntMemorizingSession rows.
        if (json.has("currentMemSession")) {
            if (json.isNull("currentMemSession")) {
                objProxy.realmSet$currentMemSession(null);
            } else {
                com.qualevel.wrd.model.IntMemorizingSession currentMemSessionObj = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("currentMemSession"), update);
                objProxy.realmSet$currentMemSession(currentMemSessionObj);
            }
        }
        if (json.has("mistakesMemSession")) {
            if (json.isNull("mistakesMemSession")) {
                objProxy.realmSet$mistakesMemSession(null);
            } else {
                com.qualevel.wrd.model.IntMemorizingSession mistakesMemSessionObj = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mistakesMemSession"), update);
                objProxy.realmSet$mistakesMemSession(mistakesMemSessionObj);
            }
        }
        // The JSON number is read as a double and narrowed to float, so 0.1 is stored as the
        // nearest float, about 0.100000001.
        if (json.has("totalIdioms")) {
            if (json.isNull("totalIdioms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalIdioms' to null.");
            } else {
                objProxy.realmSet$totalIdioms((float) json.getDouble("totalIdioms"));
            }
        }
        // Read as a double and stored at full double precision, unlike totalIdioms.
        if (json.has("learningProgress")) {
            if (json.isNull("learningProgress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'learningProgress' to null.");
            } else {
                objProxy.realmSet$learningProgress((double) json.getDouble("learningProgress"));
            }
        }
        // Returns the managed object created at the start, now with every field present in the
        // JSON applied.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged IntLearningLanguage, then copies it into the Realm
     * in one step. Keys may come in any order, unknown keys are skipped, and a JSON null for a
     * required numeric or boolean property throws after the null token has been consumed.
     */
    @SuppressWarnings("cast")
    public static com.qualevel.wrd.model.IntLearningLanguage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance gathers the values first; this object's row is only created by the
        // copyToRealm call at the end.
        final com.qualevel.wrd.model.IntLearningLanguage obj = new com.qualevel.wrd.model.IntLearningLanguage();
        final com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("baseLanguage")) {
                // peek looks at the next token without consuming it, so the branch can choose
                // between reading a string and skipping a null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$baseLanguage((String) reader.nextString());
                } else {
                    // The null token is consumed before the setter is called, so the reader stays
                    // on the next name even if the setter throws.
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
            } else if (name.equals("languageLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$languageLevel((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // Thrown after skipValue, so the stream position is past the null when the
                    // exception leaves.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'languageLevel' to null.");
                }
            } else if (name.equals("forTomorrow")) {
                // ProxyUtils reads the whole array, or a null, for forTomorrow and returns a list
                // that replaces the field's current value.
                objProxy.realmSet$forTomorrow(ProxyUtils.createRealmListWithJsonStream(java.lang.Integer.class, reader));
            } else if (name.equals("statistics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$statistics(null);
                } else {
                    // A fresh empty list is set before the array is read, so the items are
                    // appended to it rather than to any earlier value of the field.
                    objProxy.realmSet$statistics(new RealmList<com.qualevel.wrd.model.IntStatistics>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by the IntStatistics importer, which consumes
                        // that element's tokens and leaves the reader on the next one.
                        com.qualevel.wrd.model.IntStatistics item = com_qualevel_wrd_model_IntStatisticsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$statistics().add(item);
                    }
                    // Closes the array after its last element; a missing close in the JSON makes
                    // this call throw.
                    reader.endArray();
                }
            } else if (name.equals("idiomsToLearn")) {
                // Same stream-to-list handling as forTomorrow, for idiomsToLearn.
                objProxy.realmSet$idiomsToLearn(ProxyUtils.createRealmListWithJsonStream(java.lang.Integer.class, reader));
            } else if (name.equals("puzzles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$puzzles(null);
                } else {
                    // Same array handling as statistics, building IntPuzzle items.
                    objProxy.realmSet$puzzles(new RealmList<com.qualevel.wrd.model.IntPuzzle>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.qualevel.wrd.model.IntPuzzle item = com_qualevel_wrd_model_IntPuzzleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$puzzles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mistakes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mistakes(null);
                } else {
                    // Same array handling as statistics, building IntMistakeIdiom items.
                    objProxy.realmSet$mistakes(new RealmList<com.qualevel.wrd.model.IntMistakeIdiom>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.qualevel.wrd.model.IntMistakeIdiom item = com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mistakes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("markers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$markers(null);
                } else {
                    // The nested JSON object is read by the IntUserMarkers importer; what it
                    // returns is assigned to the unmanaged object's field.
                    IntUserMarkers markersObj = com_qualevel_wrd_model_IntUserMarkersRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$markers(markersObj);
                }
            } else if (name.equals("finishedPuzzleIdioms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$finishedPuzzleIdioms((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'finishedPuzzleIdioms' to null.");
                }
            } else if (name.equals("lastMovedIdioms")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong keeps the full 64-bit value for this long column.
                    objProxy.realmSet$lastMovedIdioms((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastMovedIdioms' to null.");
                }
            } else if (name.equals("advancedCompleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$advancedCompleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'advancedCompleted' to null.");
                }
            } else if (name.equals("currentMemSession")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currentMemSession(null);
                } else {
                    // The IntMemorizingSession importer reads the nested object; the same importer
                    // also serves mistakesMemSession below.
                    com.qualevel.wrd.model.IntMemorizingSession currentMemSessionObj = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$currentMemSession(currentMemSessionObj);
                }
            } else if (name.equals("mistakesMemSession")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mistakesMemSession(null);
                } else {
                    com.qualevel.wrd.model.IntMemorizingSession mistakesMemSessionObj = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mistakesMemSession(mistakesMemSessionObj);
                }
            } else if (name.equals("totalIdioms")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Read as a double, then narrowed to float for the float column.
                    objProxy.realmSet$totalIdioms((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalIdioms' to null.");
                }
            } else if (name.equals("learningProgress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$learningProgress((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'learningProgress' to null.");
                }
            } else {
                // Names that match no property have their whole value skipped, including nested
                // objects and arrays, so extra keys in the JSON are ignored.
                reader.skipValue();
            }
        }
        // Checks that the object closes here; trailing tokens inside it would make this call
        // throw.
        reader.endObject();
        // The unmanaged object and its gathered children become managed here; the returned object
        // is the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row by staging the Realm, row and column info in the
     * thread-local context that the proxy's injection step reads during construction.
     */
    static com_qualevel_wrd_model_IntLearningLanguageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false refuses default values and the empty list excludes nothing, so setters run during
        // construction leave the existing row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntLearningLanguage.class), false, Collections.<String> emptyList());
        com_qualevel_wrd_model_IntLearningLanguageRealmProxy obj = new com_qualevel_wrd_model_IntLearningLanguageRealmProxy();
        // Cleared right after construction, so a later object construction on this thread cannot
        // pick up this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm at the same path, a cached copy
     * when this import has already copied it, and otherwise a new managed copy from copy; frozen
     * objects always take the copy path.
     */
    public static com.qualevel.wrd.model.IntLearningLanguage copyOrUpdate(Realm realm, IntLearningLanguageColumnInfo columnInfo, com.qualevel.wrd.model.IntLearningLanguage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the ownership checks, so a frozen object from the same file is
        // copied rather than returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object used with a Realm instance from another thread is refused
                // outright instead of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path on the same thread means the object is already in this Realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their new copies for the whole operation, so an object
        // reached twice through links is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.qualevel.wrd.model.IntLearningLanguage) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from the source's scalar values, registers it in the cache, then
     * resolves every link and list of links, reusing cached copies and recursing through each
     * linked class's copyOrUpdate for the rest.
     */
    public static com.qualevel.wrd.model.IntLearningLanguage copy(Realm realm, IntLearningLanguageColumnInfo columnInfo, com.qualevel.wrd.model.IntLearningLanguage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // Checked again here because copy can be reached directly, not only through copyOrUpdate.
        if (cachedRealmObject != null) {
            return (com.qualevel.wrd.model.IntLearningLanguage) cachedRealmObject;
        }

        final com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface) newObject;

        Table table = realm.getTable(com.qualevel.wrd.model.IntLearningLanguage.class);
        // OsObjectBuilder gathers the column values and writes them together when createNewObject
        // is called; the flags are forwarded to it and to every nested copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.baseLanguageColKey, realmObjectSource.realmGet$baseLanguage());
        builder.addString(columnInfo.targetLanguageColKey, realmObjectSource.realmGet$targetLanguage());
        // Ints and longs both go through addInteger; the builder stores them in the long column.
        builder.addInteger(columnInfo.languageLevelColKey, realmObjectSource.realmGet$languageLevel());
        // The integer lists are plain values, so they go into the builder with the scalars instead
        // of being resolved after the row exists.
        builder.addIntegerList(columnInfo.forTomorrowColKey, realmObjectSource.realmGet$forTomorrow());
        builder.addIntegerList(columnInfo.idiomsToLearnColKey, realmObjectSource.realmGet$idiomsToLearn());
        builder.addInteger(columnInfo.finishedPuzzleIdiomsColKey, realmObjectSource.realmGet$finishedPuzzleIdioms());
        builder.addInteger(columnInfo.lastMovedIdiomsColKey, realmObjectSource.realmGet$lastMovedIdioms());
        builder.addBoolean(columnInfo.advancedCompletedColKey, realmObjectSource.realmGet$advancedCompleted());
        builder.addFloat(columnInfo.totalIdiomsColKey, realmObjectSource.realmGet$totalIdioms());
        builder.addDouble(columnInfo.learningProgressColKey, realmObjectSource.realmGet$learningProgress());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy for the new row is built with default values refused, so the model's
        // construction-time assignments do not overwrite the values just written.
        com_qualevel_wrd_model_IntLearningLanguageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a link elsewhere in the graph back to this source
        // resolves to this copy instead of starting another one.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.qualevel.wrd.model.IntStatistics> statisticsList = realmObjectSource.realmGet$statistics();
        // A null source list leaves the new row's list as created; only a non-null list is copied
        // item by item.
        if (statisticsList != null) {
            RealmList<com.qualevel.wrd.model.IntStatistics> statisticsRealmList = realmObjectCopy.realmGet$statistics();
            // Emptied before the copy, so the new list holds exactly the source items in source
            // order.
            statisticsRealmList.clear();
            for (int i = 0; i < statisticsList.size(); i++) {
                com.qualevel.wrd.model.IntStatistics statisticsItem = statisticsList.get(i);
                // Source items already copied during this operation are linked to their existing
                // copy, so shared items stay shared in the copy.
                com.qualevel.wrd.model.IntStatistics cacheitem = (com.qualevel.wrd.model.IntStatistics) cache.get(statisticsItem);
                if (cacheitem != null) {
                    statisticsRealmList.add(cacheitem);
                } else {
                    // Items not yet copied go through IntStatistics's copyOrUpdate with the same
                    // cache, update flag and import flags, so the whole graph is handled in one
                    // pass.
                    statisticsRealmList.add(com_qualevel_wrd_model_IntStatisticsRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntStatisticsRealmProxy.IntStatisticsColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntStatistics.class), statisticsItem, update, cache, flags));
                }
            }
        }

        // Same copy pattern as statistics, for the puzzles relation.
        RealmList<com.qualevel.wrd.model.IntPuzzle> puzzlesList = realmObjectSource.realmGet$puzzles();
        if (puzzlesList != null) {
            RealmList<com.qualevel.wrd.model.IntPuzzle> puzzlesRealmList = realmObjectCopy.realmGet$puzzles();
            puzzlesRealmList.clear();
            for (int i = 0; i < puzzlesList.size(); i++) {
                com.qualevel.wrd.model.IntPuzzle puzzlesItem = puzzlesList.get(i);
                com.qualevel.wrd.model.IntPuzzle cacheitem = (com.qualevel.wrd.model.IntPuzzle) cache.get(puzzlesItem);
                if (cacheitem != null) {
                    puzzlesRealmList.add(cacheitem);
                } else {
                    puzzlesRealmList.add(com_qualevel_wrd_model_IntPuzzleRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntPuzzleRealmProxy.IntPuzzleColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntPuzzle.class), puzzlesItem, update, cache, flags));
                }
            }
        }

        // Same copy pattern as statistics, for the mistakes relation.
        RealmList<com.qualevel.wrd.model.IntMistakeIdiom> mistakesList = realmObjectSource.realmGet$mistakes();
        if (mistakesList != null) {
            RealmList<com.qualevel.wrd.model.IntMistakeIdiom> mistakesRealmList = realmObjectCopy.realmGet$mistakes();
            mistakesRealmList.clear();
            for (int i = 0; i < mistakesList.size(); i++) {
                com.qualevel.wrd.model.IntMistakeIdiom mistakesItem = mistakesList.get(i);
                com.qualevel.wrd.model.IntMistakeIdiom cacheitem = (com.qualevel.wrd.model.IntMistakeIdiom) cache.get(mistakesItem);
                if (cacheitem != null) {
                    mistakesRealmList.add(cacheitem);
                } else {
                    mistakesRealmList.add(com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.IntMistakeIdiomColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntMistakeIdiom.class), mistakesItem, update, cache, flags));
                }
            }
        }

        // Single links are set on the new proxy through its setter, which now runs after
        // construction, so the target must be managed; copyOrUpdate and the cache supply such a
        // target.
        com.qualevel.wrd.model.IntUserMarkers markersObj = realmObjectSource.realmGet$markers();
        if (markersObj == null) {
            // A null source link is written as an explicit null, clearing the link on the new row.
            realmObjectCopy.realmSet$markers(null);
        } else {
            com.qualevel.wrd.model.IntUserMarkers cachemarkers = (com.qualevel.wrd.model.IntUserMarkers) cache.get(markersObj);
            if (cachemarkers != null) {
                realmObjectCopy.realmSet$markers(cachemarkers);
            } else {
                realmObjectCopy.realmSet$markers(com_qualevel_wrd_model_IntUserMarkersRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntUserMarkersRealmProxy.IntUserMarkersColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntUserMarkers.class), markersObj, update, cache, flags));
            }
        }

        // Same link handling as markers, for currentMemSession.
        com.qualevel.wrd.model.IntMemorizingSession currentMemSessionObj = realmObjectSource.realmGet$currentMemSession();
        if (currentMemSessionObj == null) {
            realmObjectCopy.realmSet$currentMemSession(null);
        } else {
            com.qualevel.wrd.model.IntMemorizingSession cachecurrentMemSession = (com.qualevel.wrd.model.IntMemorizingSession) cache.get(currentMemSessionObj);
            if (cachecurrentMemSession != null) {
                realmObjectCopy.realmSet$currentMemSession(cachecurrentMemSession);
            } else {
                realmObjectCopy.realmSet$currentMemSession(com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.IntMemorizingSessionColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntMemorizingSession.class), currentMemSessionObj, update, cache, flags));
            }
        }

        // Same link handling, for mistakesMemSession; if both session links of the source point at
        // one object, the cache makes both copies point at one row.
        com.qualevel.wrd.model.IntMemorizingSession mistakesMemSessionObj = realmObjectSource.realmGet$mistakesMemSession();
        if (mistakesMemSessionObj == null) {
            realmObjectCopy.realmSet$mistakesMemSession(null);
        } else {
            com.qualevel.wrd.model.IntMemorizingSession cachemistakesMemSession = (com.qualevel.wrd.model.IntMemorizingSession) cache.get(mistakesMemSessionObj);
            if (cachemistakesMemSession != null) {
                realmObjectCopy.realmSet$mistakesMemSession(cachemistakesMemSession);
            } else {
                realmObjectCopy.realmSet$mistakesMemSession(com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.IntMemorizingSessionColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntMemorizingSession.class), mistakesMemSessionObj, update, cache, flags));
            }
        }

        // Returns the managed proxy, never the unmanaged source.
        return realmObjectCopy;
    }

    /**
     * Writes the object to a new row through native Table calls, without building proxies, and
     * returns the new object key. An object already managed at the same Realm path is not written
     * again; its existing key is returned.
     */
    public static long insert(Realm realm, com.qualevel.wrd.model.IntLearningLanguage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // The path comparison decides whether the object already lives in this Realm file; if
            // so, its own key stands in for a new row.
            if (((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.qualevel.wrd.model.IntLearningLanguage.class);
        // The raw table pointer is read once and used for every native set call that follows.
        long tableNativePtr = table.getNativePtr();
        IntLearningLanguageColumnInfo columnInfo = (IntLearningLanguageColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntLearningLanguage.class);
        // createRow adds an empty row and returns its object key.
        long objKey = OsObject.createRow(table);
        // Registered before any link is followed, so a linked object that refers back to this one
        // gets this key from the cache instead of inserting it a second time.
        cache.put(object, objKey);
        com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface iNTLearningLanguage = (com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface) object;

        String realmGet$baseLanguage = iNTLearningLanguage.realmGet$baseLanguage();
        // A null string is not written, so the column keeps the value the new row was created
        // with.
        if (realmGet$baseLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGet$baseLanguage, false);
        }
        String realmGet$targetLanguage = iNTLearningLanguage.realmGet$targetLanguage();
        if (realmGet$targetLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
        }
        // The trailing false on each native set call marks an ordinary write, not a default-value
        // write.
        Table.nativeSetLong(tableNativePtr, columnInfo.languageLevelColKey, objKey, iNTLearningLanguage.realmGet$languageLevel(), false);

        RealmList<java.lang.Integer> forTomorrowList = iNTLearningLanguage.realmGet$forTomorrow();
        if (forTomorrowList != null) {
            // A new OsList is opened on the fresh row for the value list; the row has no list
            // entries yet, so appending gives exactly the source contents.
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.forTomorrowColKey);
            for (java.lang.Integer item : forTomorrowList) {
                if (item == null) {
                    osList.addNull();
                } else {
                    osList.addLong(item.longValue());
                }
            }
        }

        RealmList<com.qualevel.wrd.model.IntStatistics> realmGet$statistics = iNTLearningLanguage.realmGet$statistics();
        if (realmGet$statistics != null) {
            OsList statisticsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statisticsColKey);
            for (com.qualevel.wrd.model.IntStatistics statisticsItem : realmGet$statistics) {
                // A cache hit means this item was already inserted during this operation, so its
                // key is reused and no duplicate row is made.
                Long cacheItemIndexstatistics = cache.get(statisticsItem);
                if (cacheItemIndexstatistics == null) {
                    // Missing items are inserted by IntStatistics's own insert with the shared
                    // cache; the key it returns is then appended to the list.
                    cacheItemIndexstatistics = com_qualevel_wrd_model_IntStatisticsRealmProxy.insert(realm, statisticsItem, cache);
                }
                statisticsOsList.addRow(cacheItemIndexstatistics);
            }
        }

        RealmList<java.lang.Integer> idiomsToLearnList = iNTLearningLanguage.realmGet$idiomsToLearn();
        if (idiomsToLearnList != null) {
            // Same append-only fill as forTomorrow, for idiomsToLearn.
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.idiomsToLearnColKey);
            for (java.lang.Integer item : idiomsToLearnList) {
                if (item == null) {
                    osList.addNull();
                } else {
                    osList.addLong(item.longValue());
                }
            }
        }

        RealmList<com.qualevel.wrd.model.IntPuzzle> realmGet$puzzles = iNTLearningLanguage.realmGet$puzzles();
        if (realmGet$puzzles != null) {
            // Same pattern as statistics for the puzzles relation: cached keys are reused, other
            // items are inserted by IntPuzzle's insert.
            OsList puzzlesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.puzzlesColKey);
            for (com.qualevel.wrd.model.IntPuzzle puzzlesItem : realmGet$puzzles) {
                Long cacheItemIndexpuzzles = cache.get(puzzlesItem);
                if (cacheItemIndexpuzzles == null) {
                    cacheItemIndexpuzzles = com_qualevel_wrd_model_IntPuzzleRealmProxy.insert(realm, puzzlesItem, cache);
                }
                puzzlesOsList.addRow(cacheItemIndexpuzzles);
            }
        }

        RealmList<com.qualevel.wrd.model.IntMistakeIdiom> realmGet$mistakes = iNTLearningLanguage.realmGet$mistakes();
        if (realmGet$mistakes != null) {
            // Same pattern, for the mistakes relation and IntMistakeIdiom rows.
            OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
            for (com.qualevel.wrd.model.IntMistakeIdiom mistakesItem : realmGet$mistakes) {
                Long cacheItemIndexmistakes = cache.get(mistakesItem);
                if (cacheItemIndexmistakes == null) {
                    cacheItemIndexmistakes = com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insert(realm, mistakesItem, cache);
                }
                mistakesOsList.addRow(cacheItemIndexmistakes);
            }
        }

        com.qualevel.wrd.model.IntUserMarkers realmGet$markers = iNTLearningLanguage.realmGet$markers();
        if (realmGet$markers != null) {
            // A single link resolves to a cached key or a fresh insert, the same way list items
            // do.
            Long cacheIndexmarkers = cache.get(realmGet$markers);
            if (cacheIndexmarkers == null) {
                cacheIndexmarkers = com_qualevel_wrd_model_IntUserMarkersRealmProxy.insert(realm, realmGet$markers, cache);
            }
            // The link is only written when the source has one; with no target, the new row keeps
            // its empty link.
            Table.nativeSetLink(tableNativePtr, columnInfo.markersColKey, objKey, cacheIndexmarkers, false);
        }
        // The int getters widen to long for nativeSetLong; lastMovedIdioms is already a long.
        Table.nativeSetLong(tableNativePtr, columnInfo.finishedPuzzleIdiomsColKey, objKey, iNTLearningLanguage.realmGet$finishedPuzzleIdioms(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastMovedIdiomsColKey, objKey, iNTLearningLanguage.realmGet$lastMovedIdioms(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.advancedCompletedColKey, objKey, iNTLearningLanguage.realmGet$advancedCompleted(), false);

        com.qualevel.wrd.model.IntMemorizingSession realmGet$currentMemSession = iNTLearningLanguage.realmGet$currentMemSession();
        if (realmGet$currentMemSession != null) {
            // Same cache-or-insert resolution as markers, for currentMemSession.
            Long cacheIndexcurrentMemSession = cache.get(realmGet$currentMemSession);
            if (cacheIndexcurrentMemSession == null) {
                cacheIndexcurrentMemSession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, realmGet$currentMemSession, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currentMemSessionColKey, objKey, cacheIndexcurrentMemSession, false);
        }

        com.qualevel.wrd.model.IntMemorizingSession realmGet$mistakesMemSession = iNTLearningLanguage.realmGet$mistakesMemSession();
        if (realmGet$mistakesMemSession != null) {
            // Both session links go through one shared cache, so pointing both at one object
            // yields a single inserted row with two links to it.
            Long cacheIndexmistakesMemSession = cache.get(realmGet$mistakesMemSession);
            if (cacheIndexmistakesMemSession == null) {
                cacheIndexmistakesMemSession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, realmGet$mistakesMemSession, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mistakesMemSessionColKey, objKey, cacheIndexmistakesMemSession, false);
        }
        // The float value is passed to nativeSetFloat, matching the FLOAT column type.
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalIdiomsColKey, objKey, iNTLearningLanguage.realmGet$totalIdioms(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.learningProgressColKey, objKey, iNTLearningLanguage.realmGet$learningProgress(), false);
        // The key of the row just written; callers can pass it to nativeSetLink or addRow.
        return objKey;
    }

    /**
     * Batch form of insert: table, pointer and column info are looked up once, then each object
     * gets the same treatment as the single-object insert, with a shared cache across the whole
     * batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.qualevel.wrd.model.IntLearningLanguage.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is looked up once for the batch, so every object in the loop is written with
        // the same keys.
        IntLearningLanguageColumnInfo columnInfo = (IntLearningLanguageColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntLearningLanguage.class);
        com.qualevel.wrd.model.IntLearningLanguage object = null;
        while (objects.hasNext()) {
            object = (com.qualevel.wrd.model.IntLearningLanguage) objects.next();
            // Objects already in the cache, from earlier in the batch or from links followed while
            // writing them, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object managed at the same path is cached under its existing key and
                    // skipped, so links from later objects point at the existing row.
                    cache.put(object, ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every other object gets a new row, cached right away so links back to it resolve to
            // this key.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface iNTLearningLanguage = (com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface) object;

            String realmGet$baseLanguage = iNTLearningLanguage.realmGet$baseLanguage();
            if (realmGet$baseLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGet$baseLanguage, false);
            }
            String realmGet$targetLanguage = iNTLearningLanguage.realmGet$targetLanguage();
            if (realmGet$targetLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.languageLevelColKey, objKey, iNTLearningLanguage.realmGet$languageLevel(), false);

            RealmList<java.lang.Integer> forTomorrowList = iNTLearningLanguage.realmGet$forTomorrow();
            if (forTomorrowList != null) {
                OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.forTomorrowColKey);
                for (java.lang.Integer item : forTomorrowList) {
                    if (item == null) {
                        osList.addNull();
                    } else {
                        osList.addLong(item.longValue());
                    }
                }
            }

            RealmList<com.qualevel.wrd.model.IntStatistics> realmGet$statistics = iNTLearningLanguage.realmGet$statistics();
            if (realmGet$statistics != null) {
                // Same list-of-links handling as in single insert; nested inserts add their own
                // objects to the shared cache.
                OsList statisticsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statisticsColKey);
                for (com.qualevel.wrd.model.IntStatistics statisticsItem : realmGet$statistics) {
                    Long cacheItemIndexstatistics = cache.get(statisticsItem);
                    if (cacheItemIndexstatistics == null) {
                        cacheItemIndexstatistics = com_qualevel_wrd_model_IntStatisticsRealmProxy.insert(realm, statisticsItem, cache);
                    }
                    statisticsOsList.addRow(cacheItemIndexstatistics);
                }
            }

            RealmList<java.lang.Integer> idiomsToLearnList = iNTLearningLanguage.realmGet$idiomsToLearn();
            if (idiomsToLearnList != null) {
                OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.idiomsToLearnColKey);
                for (java.lang.Integer item : idiomsToLearnList) {
                    if (item == null) {
                        osList.addNull();
                    } else {
                        osList.addLong(item.longValue());
                    }
                }
            }

            RealmList<com.qualevel.wrd.model.IntPuzzle> realmGet$puzzles = iNTLearningLanguage.realmGet$puzzles();
            if (realmGet$puzzles != null) {
                OsList puzzlesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.puzzlesColKey);
                for (com.qualevel.wrd.model.IntPuzzle puzzlesItem : realmGet$puzzles) {
                    Long cacheItemIndexpuzzles = cache.get(puzzlesItem);
                    if (cacheItemIndexpuzzles == null) {
                        cacheItemIndexpuzzles = com_qualevel_wrd_model_IntPuzzleRealmProxy.insert(realm, puzzlesItem, cache);
                    }
                    puzzlesOsList.addRow(cacheItemIndexpuzzles);
                }
            }

            RealmList<com.qualevel.wrd.model.IntMistakeIdiom> realmGet$mistakes = iNTLearningLanguage.realmGet$mistakes();
            if (realmGet$mistakes != null) {
                OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
                for (com.qualevel.wrd.model.IntMistakeIdiom mistakesItem : realmGet$mistakes) {
                    Long cacheItemIndexmistakes = cache.get(mistakesItem);
                    if (cacheItemIndexmistakes == null) {
                        cacheItemIndexmistakes = com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insert(realm, mistakesItem, cache);
                    }
                    mistakesOsList.addRow(cacheItemIndexmistakes);
                }
            }

            com.qualevel.wrd.model.IntUserMarkers realmGet$markers = iNTLearningLanguage.realmGet$markers();
            if (realmGet$markers != null) {
                // Single links resolve through the shared cache first, so an object linked from
                // several batch items is inserted once.
                Long cacheIndexmarkers = cache.get(realmGet$markers);
                if (cacheIndexmarkers == null) {
                    cacheIndexmarkers = com_qualevel_wrd_model_IntUserMarkersRealmProxy.insert(realm, realmGet$markers, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.markersColKey, objKey, cacheIndexmarkers, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.finishedPuzzleIdiomsColKey, objKey, iNTLearningLanguage.realmGet$finishedPuzzleIdioms(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastMovedIdiomsColKey, objKey, iNTLearningLanguage.realmGet$lastMovedIdioms(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.advancedCompletedColKey, objKey, iNTLearningLanguage.realmGet$advancedCompleted(), false);

            com.qualevel.wrd.model.IntMemorizingSession realmGet$currentMemSession = iNTLearningLanguage.realmGet$currentMemSession();
            if (realmGet$currentMemSession != null) {
                Long cacheIndexcurrentMemSession = cache.get(realmGet$currentMemSession);
                if (cacheIndexcurrentMemSession == null) {
                    cacheIndexcurrentMemSession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, realmGet$currentMemSession, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.currentMemSessionColKey, objKey, cacheIndexcurrentMemSession, false);
            }

            com.qualevel.wrd.model.IntMemorizingSession realmGet$mistakesMemSession = iNTLearningLanguage.realmGet$mistakesMemSession();
            if (realmGet$mistakesMemSession != null) {
                Long cacheIndexmistakesMemSession = cache.get(realmGet$mistakesMemSession);
                if (cacheIndexmistakesMemSession == null) {
                    cacheIndexmistakesMemSession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, realmGet$mistakesMemSession, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mistakesMemSessionColKey, objKey, cacheIndexmistakesMemSession, false);
            }
            // Last two columns of the row; nothing is returned because the keys are kept in the
            // cache.
            Table.nativeSetFloat(tableNativePtr, columnInfo.totalIdiomsColKey, objKey, iNTLearningLanguage.realmGet$totalIdioms(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.learningProgressColKey, objKey, iNTLearningLanguage.realmGet$learningProgress(), false);
        }
    }

    /**
     * Like insert, this returns the key of an object already managed at the same path and
     * otherwise writes a new row; the differences are that null strings and empty links are
     * written explicitly, value lists are emptied before filling, and linked objects go through
     * the insertOrUpdate of their own classes.
     */
    public static long insertOrUpdate(Realm realm, com.qualevel.wrd.model.IntLearningLanguage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.qualevel.wrd.model.IntLearningLanguage.class);
        long tableNativePtr = table.getNativePtr();
        IntLearningLanguageColumnInfo columnInfo = (IntLearningLanguageColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntLearningLanguage.class);
        // A new row is created for every object that is not already managed at this path; this
        // method never searches for an existing row to update.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface iNTLearningLanguage = (com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface) object;

        String realmGet$baseLanguage = iNTLearningLanguage.realmGet$baseLanguage();
        if (realmGet$baseLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGet$baseLanguage, false);
        } else {
            // Unlike insert, a null string is written as an explicit null rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.baseLanguageColKey, objKey, false);
        }
        String realmGet$targetLanguage = iNTLearningLanguage.realmGet$targetLanguage();
        if (realmGet$targetLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.languageLevelColKey, objKey, iNTLearningLanguage.realmGet$languageLevel(), false);

        // The native list is emptied before it is filled, so the row ends with exactly the source
        // values.
        OsList forTomorrowOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.forTomorrowColKey);
        forTomorrowOsList.removeAll();
        RealmList<java.lang.Integer> forTomorrowList = iNTLearningLanguage.realmGet$forTomorrow();
        if (forTomorrowList != null) {
            for (java.lang.Integer item : forTomorrowList) {
                if (item == null) {
                    forTomorrowOsList.addNull();
                } else {
                    forTomorrowOsList.addLong(item.longValue());
                }
            }
        }

        OsList statisticsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statisticsColKey);
        RealmList<com.qualevel.wrd.model.IntStatistics> realmGet$statistics = iNTLearningLanguage.realmGet$statistics();
        // The row was created just above, so the stored list is empty: an empty source list takes
        // the in-place branch with no steps, and a list of three takes the other branch and
        // appends three keys.
        if (realmGet$statistics != null && realmGet$statistics.size() == statisticsOsList.size()) {
            // For lists of equal lengths, set each element directly
             int objects = realmGet$statistics.size();
            for (int i = 0; i < objects; i++) {
                com.qualevel.wrd.model.IntStatistics statisticsItem = realmGet$statistics.get(i);
                Long cacheItemIndexstatistics = cache.get(statisticsItem);
                if (cacheItemIndexstatistics == null) {
                    // Items not found in the cache go through IntStatistics's insertOrUpdate, not
                    // insert, so nested objects follow the same update rules.
                    cacheItemIndexstatistics = com_qualevel_wrd_model_IntStatisticsRealmProxy.insertOrUpdate(realm, statisticsItem, cache);
                }
                statisticsOsList.setRow(i, cacheItemIndexstatistics);
            }
        } else {
            // Clears the native list before appending, so a null source list leaves the relation
            // empty.
            statisticsOsList.removeAll();
            if (realmGet$statistics != null) {
                for (com.qualevel.wrd.model.IntStatistics statisticsItem : realmGet$statistics) {
                    Long cacheItemIndexstatistics = cache.get(statisticsItem);
                    if (cacheItemIndexstatistics == null) {
                        cacheItemIndexstatistics = com_qualevel_wrd_model_IntStatisticsRealmProxy.insertOrUpdate(realm, statisticsItem, cache);
                    }
                    statisticsOsList.addRow(cacheItemIndexstatistics);
                }
            }
        }

        // Same empty-then-fill handling as forTomorrow, for idiomsToLearn.
        OsList idiomsToLearnOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.idiomsToLearnColKey);
        idiomsToLearnOsList.removeAll();
        RealmList<java.lang.Integer> idiomsToLearnList = iNTLearningLanguage.realmGet$idiomsToLearn();
        if (idiomsToLearnList != null) {
            for (java.lang.Integer item : idiomsToLearnList) {
                if (item == null) {
                    idiomsToLearnOsList.addNull();
                } else {
                    idiomsToLearnOsList.addLong(item.longValue());
                }
            }
        }

        OsList puzzlesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.puzzlesColKey);
        RealmList<com.qualevel.wrd.model.IntPuzzle> realmGet$puzzles = iNTLearningLanguage.realmGet$puzzles();
        // Same length test and two branches as statistics, for the puzzles relation.
        if (realmGet$puzzles != null && realmGet$puzzles.size() == puzzlesOsList.size()) {
            // For lists of equal lengths, set each element directly
             int objects = realmGet$puzzles.size();
            for (int i = 0; i < objects; i++) {
                com.qualevel.wrd.model.IntPuzzle puzzlesItem = realmGet$puzzles.get(i);
                Long cacheItemIndexpuzzles = cache.get(puzzlesItem);
                if (cacheItemIndexpuzzles == null) {
                    cacheItemIndexpuzzles = com_qualevel_wrd_model_IntPuzzleRealmProxy.insertOrUpdate(realm, puzzlesItem, cache);
                }
                puzzlesOsList.setRow(i, cacheItemIndexpuzzles);
            }
        } else {
            puzzlesOsList.removeAll();
            if (realmGet$puzzles != null) {
                for (com.qualevel.wrd.model.IntPuzzle puzzlesItem : realmGet$puzzles) {
                    Long cacheItemIndexpuzzles = cache.get(puzzlesItem);
                    if (cacheItemIndexpuzzles == null) {
                        cacheItemIndexpuzzles = com_qualevel_wrd_model_IntPuzzleRealmProxy.insertOrUpdate(realm, puzzlesItem, cache);
                    }
                    puzzlesOsList.addRow(cacheItemIndexpuzzles);
                }
            }
        }

        OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
        RealmList<com.qualevel.wrd.model.IntMistakeIdiom> realmGet$mistakes = iNTLearningLanguage.realmGet$mistakes();
        // Same length test and two branches, for the mistakes relation.
        if (realmGet$mistakes != null && realmGet$mistakes.size() == mistakesOsList.size()) {
            // For lists of equal lengths, set each element directly
             int objects = realmGet$mistakes.size();
            for (int i = 0; i < objects; i++) {
                com.qualevel.wrd.model.IntMistakeIdiom mistakesItem = realmGet$mistakes.get(i);
                Long cacheItemIndexmistakes = cache.get(mistakesItem);
                if (cacheItemIndexmistakes == null) {
                    cacheItemIndexmistakes = com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insertOrUpdate(realm, mistakesItem, cache);
                }
                mistakesOsList.setRow(i, cacheItemIndexmistakes);
            }
        } else {
            mistakesOsList.removeAll();
            if (realmGet$mistakes != null) {
                for (com.qualevel.wrd.model.IntMistakeIdiom mistakesItem : realmGet$mistakes) {
                    Long cacheItemIndexmistakes = cache.get(mistakesItem);
                    if (cacheItemIndexmistakes == null) {
                        cacheItemIndexmistakes = com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insertOrUpdate(realm, mistakesItem, cache);
                    }
                    mistakesOsList.addRow(cacheItemIndexmistakes);
                }
            }
        }

        com.qualevel.wrd.model.IntUserMarkers realmGet$markers = iNTLearningLanguage.realmGet$markers();
        if (realmGet$markers != null) {
            Long cacheIndexmarkers = cache.get(realmGet$markers);
            if (cacheIndexmarkers == null) {
                cacheIndexmarkers = com_qualevel_wrd_model_IntUserMarkersRealmProxy.insertOrUpdate(realm, realmGet$markers, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.markersColKey, objKey, cacheIndexmarkers, false);
        } else {
            // With no source link, the link column is cleared explicitly instead of being left as
            // the row was created.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.markersColKey, objKey);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.finishedPuzzleIdiomsColKey, objKey, iNTLearningLanguage.realmGet$finishedPuzzleIdioms(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastMovedIdiomsColKey, objKey, iNTLearningLanguage.realmGet$lastMovedIdioms(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.advancedCompletedColKey, objKey, iNTLearningLanguage.realmGet$advancedCompleted(), false);

        com.qualevel.wrd.model.IntMemorizingSession realmGet$currentMemSession = iNTLearningLanguage.realmGet$currentMemSession();
        if (realmGet$currentMemSession != null) {
            Long cacheIndexcurrentMemSession = cache.get(realmGet$currentMemSession);
            if (cacheIndexcurrentMemSession == null) {
                cacheIndexcurrentMemSession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, realmGet$currentMemSession, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currentMemSessionColKey, objKey, cacheIndexcurrentMemSession, false);
        } else {
            // Same explicit clearing for an empty currentMemSession link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.currentMemSessionColKey, objKey);
        }

        com.qualevel.wrd.model.IntMemorizingSession realmGet$mistakesMemSession = iNTLearningLanguage.realmGet$mistakesMemSession();
        if (realmGet$mistakesMemSession != null) {
            Long cacheIndexmistakesMemSession = cache.get(realmGet$mistakesMemSession);
            if (cacheIndexmistakesMemSession == null) {
                cacheIndexmistakesMemSession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, realmGet$mistakesMemSession, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mistakesMemSessionColKey, objKey, cacheIndexmistakesMemSession, false);
        } else {
            // Same explicit clearing for an empty mistakesMemSession link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mistakesMemSessionColKey, objKey);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.totalIdiomsColKey, objKey, iNTLearningLanguage.realmGet$totalIdioms(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.learningProgressColKey, objKey, iNTLearningLanguage.realmGet$learningProgress(), false);
        // Key of the row written for this object, which the caller can use to link to it.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, sharing one cache and one column info lookup across all
     * objects; skipping cached and already managed objects works as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.qualevel.wrd.model.IntLearningLanguage.class);
        long tableNativePtr = table.getNativePtr();
        IntLearningLanguageColumnInfo columnInfo = (IntLearningLanguageColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntLearningLanguage.class);
        com.qualevel.wrd.model.IntLearningLanguage object = null;
        while (objects.hasNext()) {
            object = (com.qualevel.wrd.model.IntLearningLanguage) objects.next();
            // Objects reached earlier, directly or through a link, are not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects at the same path only contribute their existing key to the
                    // cache.
                    cache.put(object, ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new row whose key is cached before its fields and links
            // are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface iNTLearningLanguage = (com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface) object;

            String realmGet$baseLanguage = iNTLearningLanguage.realmGet$baseLanguage();
            if (realmGet$baseLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.baseLanguageColKey, objKey, realmGet$baseLanguage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.baseLanguageColKey, objKey, false);
            }
            String realmGet$targetLanguage = iNTLearningLanguage.realmGet$targetLanguage();
            if (realmGet$targetLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetLanguageColKey, objKey, realmGet$targetLanguage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetLanguageColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.languageLevelColKey, objKey, iNTLearningLanguage.realmGet$languageLevel(), false);

            OsList forTomorrowOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.forTomorrowColKey);
            forTomorrowOsList.removeAll();
            RealmList<java.lang.Integer> forTomorrowList = iNTLearningLanguage.realmGet$forTomorrow();
            if (forTomorrowList != null) {
                for (java.lang.Integer item : forTomorrowList) {
                    if (item == null) {
                        forTomorrowOsList.addNull();
                    } else {
                        forTomorrowOsList.addLong(item.longValue());
                    }
                }
            }

            OsList statisticsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.statisticsColKey);
            RealmList<com.qualevel.wrd.model.IntStatistics> realmGet$statistics = iNTLearningLanguage.realmGet$statistics();
            // Same equal-length test as in single insertOrUpdate; on the new row only an empty
            // source list takes the in-place branch.
            if (realmGet$statistics != null && realmGet$statistics.size() == statisticsOsList.size()) {
                // For lists of equal lengths, set each element directly
                 int size = realmGet$statistics.size();
                for (int i = 0; i < size; i++) {
                    com.qualevel.wrd.model.IntStatistics statisticsItem = realmGet$statistics.get(i);
                    Long cacheItemIndexstatistics = cache.get(statisticsItem);
                    if (cacheItemIndexstatistics == null) {
                        cacheItemIndexstatistics = com_qualevel_wrd_model_IntStatisticsRealmProxy.insertOrUpdate(realm, statisticsItem, cache);
                    }
                    statisticsOsList.setRow(i, cacheItemIndexstatistics);
                }
            } else {
                statisticsOsList.removeAll();
                if (realmGet$statistics != null) {
                    for (com.qualevel.wrd.model.IntStatistics statisticsItem : realmGet$statistics) {
                        Long cacheItemIndexstatistics = cache.get(statisticsItem);
                        if (cacheItemIndexstatistics == null) {
                            cacheItemIndexstatistics = com_qualevel_wrd_model_IntStatisticsRealmProxy.insertOrUpdate(realm, statisticsItem, cache);
                        }
                        statisticsOsList.addRow(cacheItemIndexstatistics);
                    }
                }
            }

            OsList idiomsToLearnOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.idiomsToLearnColKey);
            idiomsToLearnOsList.removeAll();
            RealmList<java.lang.Integer> idiomsToLearnList = iNTLearningLanguage.realmGet$idiomsToLearn();
            if (idiomsToLearnList != null) {
                for (java.lang.Integer item : idiomsToLearnList) {
                    if (item == null) {
                        idiomsToLearnOsList.addNull();
                    } else {
                        idiomsToLearnOsList.addLong(item.longValue());
                    }
                }
            }

            OsList puzzlesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.puzzlesColKey);
            RealmList<com.qualevel.wrd.model.IntPuzzle> realmGet$puzzles = iNTLearningLanguage.realmGet$puzzles();
            // Same length test for the puzzles relation, with IntPuzzle's insertOrUpdate for
            // objects not yet cached.
            if (realmGet$puzzles != null && realmGet$puzzles.size() == puzzlesOsList.size()) {
                // For lists of equal lengths, set each element directly
                 int size = realmGet$puzzles.size();
                for (int i = 0; i < size; i++) {
                    com.qualevel.wrd.model.IntPuzzle puzzlesItem = realmGet$puzzles.get(i);
                    Long cacheItemIndexpuzzles = cache.get(puzzlesItem);
                    if (cacheItemIndexpuzzles == null) {
                        cacheItemIndexpuzzles = com_qualevel_wrd_model_IntPuzzleRealmProxy.insertOrUpdate(realm, puzzlesItem, cache);
                    }
                    puzzlesOsList.setRow(i, cacheItemIndexpuzzles);
                }
            } else {
                puzzlesOsList.removeAll();
                if (realmGet$puzzles != null) {
                    for (com.qualevel.wrd.model.IntPuzzle puzzlesItem : realmGet$puzzles) {
                        Long cacheItemIndexpuzzles = cache.get(puzzlesItem);
                        if (cacheItemIndexpuzzles == null) {
                            cacheItemIndexpuzzles = com_qualevel_wrd_model_IntPuzzleRealmProxy.insertOrUpdate(realm, puzzlesItem, cache);
                        }
                        puzzlesOsList.addRow(cacheItemIndexpuzzles);
                    }
                }
            }

            OsList mistakesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mistakesColKey);
            RealmList<com.qualevel.wrd.model.IntMistakeIdiom> realmGet$mistakes = iNTLearningLanguage.realmGet$mistakes();
            // Same length test for the mistakes relation, with IntMistakeIdiom's insertOrUpdate
            // for objects not yet cached.
            if (realmGet$mistakes != null && realmGet$mistakes.size() == mistakesOsList.size()) {
                // For lists of equal lengths, set each element directly
                 int size = realmGet$mistakes.size();
                for (int i = 0; i < size; i++) {
                    com.qualevel.wrd.model.IntMistakeIdiom mistakesItem = realmGet$mistakes.get(i);
                    Long cacheItemIndexmistakes = cache.get(mistakesItem);
                    if (cacheItemIndexmistakes == null) {
                        cacheItemIndexmistakes = com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insertOrUpdate(realm, mistakesItem, cache);
                    }
                    mistakesOsList.setRow(i, cacheItemIndexmistakes);
                }
            } else {
                mistakesOsList.removeAll();
                if (realmGet$mistakes != null) {
                    for (com.qualevel.wrd.model.IntMistakeIdiom mistakesItem : realmGet$mistakes) {
                        Long cacheItemIndexmistakes = cache.get(mistakesItem);
                        if (cacheItemIndexmistakes == null) {
                            cacheItemIndexmistakes = com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insertOrUpdate(realm, mistakesItem, cache);
                        }
                        mistakesOsList.addRow(cacheItemIndexmistakes);
                    }
                }
            }

            com.qualevel.wrd.model.IntUserMarkers realmGet$markers = iNTLearningLanguage.realmGet$markers();
            if (realmGet$markers != null) {
                Long cacheIndexmarkers = cache.get(realmGet$markers);
                if (cacheIndexmarkers == null) {
                    cacheIndexmarkers = com_qualevel_wrd_model_IntUserMarkersRealmProxy.insertOrUpdate(realm, realmGet$markers, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.markersColKey, objKey, cacheIndexmarkers, false);
            } else {
                // An empty markers link is cleared explicitly on the new row, as in the
                // single-object form.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.markersColKey, objKey);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.finishedPuzzleIdiomsColKey, objKey, iNTLearningLanguage.realmGet$finishedPuzzleIdioms(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastMovedIdiomsColKey, objKey, iNTLearningLanguage.realmGet$lastMovedIdioms(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.advancedCompletedColKey, objKey, iNTLearningLanguage.realmGet$advancedCompleted(), false);

            com.qualevel.wrd.model.IntMemorizingSession realmGet$currentMemSession = iNTLearningLanguage.realmGet$currentMemSession();
            if (realmGet$currentMemSession != null) {
                Long cacheIndexcurrentMemSession = cache.get(realmGet$currentMemSession);
                if (cacheIndexcurrentMemSession == null) {
                    cacheIndexcurrentMemSession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, realmGet$currentMemSession, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.currentMemSessionColKey, objKey, cacheIndexcurrentMemSession, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.currentMemSessionColKey, objKey);
            }

            com.qualevel.wrd.model.IntMemorizingSession realmGet$mistakesMemSession = iNTLearningLanguage.realmGet$mistakesMemSession();
            if (realmGet$mistakesMemSession != null) {
                Long cacheIndexmistakesMemSession = cache.get(realmGet$mistakesMemSession);
                if (cacheIndexmistakesMemSession == null) {
                    cacheIndexmistakesMemSession = com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, realmGet$mistakesMemSession, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.mistakesMemSessionColKey, objKey, cacheIndexmistakesMemSession, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.mistakesMemSessionColKey, objKey);
            }
            // Final columns for this object; the loop then goes on to the next one.
            Table.nativeSetFloat(tableNativePtr, columnInfo.totalIdiomsColKey, objKey, iNTLearningLanguage.realmGet$totalIdioms(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.learningProgressColKey, objKey, iNTLearningLanguage.realmGet$learningProgress(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth levels of links. Scalars and
     * integer lists are always copied; lists of links are set to null at the depth limit, and
     * single links are handed to the linked class with depth currentDepth + 1. The cache ensures
     * each source object gets one unmanaged copy, filled at the shallowest depth at which it is
     * reached.
     */
    public static com.qualevel.wrd.model.IntLearningLanguage createDetachedCopy(com.qualevel.wrd.model.IntLearningLanguage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit or a null source gives null, which is how links beyond maxDepth
        // end up empty in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy together with the smallest depth it has been filled at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.qualevel.wrd.model.IntLearningLanguage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.qualevel.wrd.model.IntLearningLanguage();
            // The new copy is cached before its links are followed, so a cycle back to this object
            // returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at this depth or shallower is complete enough and is returned
            // as is; for example, cached at depth 1 and reached again at depth 2, it is not
            // refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.qualevel.wrd.model.IntLearningLanguage) cachedObject.object;
            }
            // Reached at a shallower depth than before, the same copy is refilled so that it holds
            // links that the deeper pass had cut off, and its recorded depth is lowered.
            unmanagedObject = (com.qualevel.wrd.model.IntLearningLanguage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface realmSource = (com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Scalars are copied at every depth, including at maxDepth.
        unmanagedCopy.realmSet$baseLanguage(realmSource.realmGet$baseLanguage());
        unmanagedCopy.realmSet$targetLanguage(realmSource.realmGet$targetLanguage());
        unmanagedCopy.realmSet$languageLevel(realmSource.realmGet$languageLevel());

        // Deep copy of forTomorrow
        unmanagedCopy.realmSet$forTomorrow(new RealmList<java.lang.Integer>());
        // Integer lists are copied as values into a new list, so the copy shares no storage with
        // the managed list.
        unmanagedCopy.realmGet$forTomorrow().addAll(realmSource.realmGet$forTomorrow());

        // Deep copy of statistics
        if (currentDepth == maxDepth) {
            // At the depth limit the lists of links are set to null, not to empty lists; with
            // maxDepth 0 the top object's statistics, puzzles and mistakes are all null.
            unmanagedCopy.realmSet$statistics(null);
        } else {
            RealmList<com.qualevel.wrd.model.IntStatistics> managedstatisticsList = realmSource.realmGet$statistics();
            RealmList<com.qualevel.wrd.model.IntStatistics> unmanagedstatisticsList = new RealmList<com.qualevel.wrd.model.IntStatistics>();
            unmanagedCopy.realmSet$statistics(unmanagedstatisticsList);
            // Children are copied one level deeper; with currentDepth 0 and maxDepth 1, each
            // IntStatistics is copied at depth 1, where its own lists of links become null.
            int nextDepth = currentDepth + 1;
            int size = managedstatisticsList.size();
            for (int i = 0; i < size; i++) {
                // Each item goes through IntStatistics's createDetachedCopy with the shared cache,
                // so an item found in several lists becomes one shared unmanaged object.
                com.qualevel.wrd.model.IntStatistics item = com_qualevel_wrd_model_IntStatisticsRealmProxy.createDetachedCopy(managedstatisticsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstatisticsList.add(item);
            }
        }

        // Deep copy of idiomsToLearn
        unmanagedCopy.realmSet$idiomsToLearn(new RealmList<java.lang.Integer>());
        unmanagedCopy.realmGet$idiomsToLearn().addAll(realmSource.realmGet$idiomsToLearn());

        // Deep copy of puzzles
        if (currentDepth == maxDepth) {
            // Same depth cut-off as statistics, for puzzles.
            unmanagedCopy.realmSet$puzzles(null);
        } else {
            RealmList<com.qualevel.wrd.model.IntPuzzle> managedpuzzlesList = realmSource.realmGet$puzzles();
            RealmList<com.qualevel.wrd.model.IntPuzzle> unmanagedpuzzlesList = new RealmList<com.qualevel.wrd.model.IntPuzzle>();
            unmanagedCopy.realmSet$puzzles(unmanagedpuzzlesList);
            // Puzzle items are copied at currentDepth + 1 with the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedpuzzlesList.size();
            for (int i = 0; i < size; i++) {
                com.qualevel.wrd.model.IntPuzzle item = com_qualevel_wrd_model_IntPuzzleRealmProxy.createDetachedCopy(managedpuzzlesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpuzzlesList.add(item);
            }
        }

        // Deep copy of mistakes
        if (currentDepth == maxDepth) {
            // Same depth cut-off, for mistakes.
            unmanagedCopy.realmSet$mistakes(null);
        } else {
            RealmList<com.qualevel.wrd.model.IntMistakeIdiom> managedmistakesList = realmSource.realmGet$mistakes();
            RealmList<com.qualevel.wrd.model.IntMistakeIdiom> unmanagedmistakesList = new RealmList<com.qualevel.wrd.model.IntMistakeIdiom>();
            unmanagedCopy.realmSet$mistakes(unmanagedmistakesList);
            // Mistake items are copied at currentDepth + 1 with the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedmistakesList.size();
            for (int i = 0; i < size; i++) {
                com.qualevel.wrd.model.IntMistakeIdiom item = com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.createDetachedCopy(managedmistakesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmistakesList.add(item);
            }
        }

        // Deep copy of markers
        unmanagedCopy.realmSet$markers(com_qualevel_wrd_model_IntUserMarkersRealmProxy.createDetachedCopy(realmSource.realmGet$markers(), (currentDepth + 1), maxDepth, cache));
        // Scalars are set after the single markers link is handled; their order does not affect
        // the result.
        unmanagedCopy.realmSet$finishedPuzzleIdioms(realmSource.realmGet$finishedPuzzleIdioms());
        unmanagedCopy.realmSet$lastMovedIdioms(realmSource.realmGet$lastMovedIdioms());
        unmanagedCopy.realmSet$advancedCompleted(realmSource.realmGet$advancedCompleted());

        // Deep copy of currentMemSession
        unmanagedCopy.realmSet$currentMemSession(com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createDetachedCopy(realmSource.realmGet$currentMemSession(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of mistakesMemSession
        unmanagedCopy.realmSet$mistakesMemSession(com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createDetachedCopy(realmSource.realmGet$mistakesMemSession(), (currentDepth + 1), maxDepth, cache));
        // The float and double values are copied unchanged.
        unmanagedCopy.realmSet$totalIdioms(realmSource.realmGet$totalIdioms());
        unmanagedCopy.realmSet$learningProgress(realmSource.realmGet$learningProgress());

        // Returns the unmanaged object, which is also the one stored in the cache for this source.
        return unmanagedObject;
    }

    /**
     * Summarises the object for logs: scalars appear by value, lists only by size, and links only
     * as a class name or null, so nested objects are never printed.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one that has been deleted, yields a fixed text instead of
        // a read that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IntLearningLanguage = proxy[");
        stringBuilder.append("{baseLanguage:");
        stringBuilder.append(realmGet$baseLanguage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetLanguage:");
        stringBuilder.append(realmGet$targetLanguage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageLevel:");
        stringBuilder.append(realmGet$languageLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forTomorrow:");
        // Only the size is printed; an integer list with three entries shows as
        // RealmList<Integer>[3].
        stringBuilder.append("RealmList<Integer>[").append(realmGet$forTomorrow().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statistics:");
        stringBuilder.append("RealmList<IntStatistics>[").append(realmGet$statistics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idiomsToLearn:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$idiomsToLearn().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{puzzles:");
        stringBuilder.append("RealmList<IntPuzzle>[").append(realmGet$puzzles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mistakes:");
        stringBuilder.append("RealmList<IntMistakeIdiom>[").append(realmGet$mistakes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markers:");
        // A present link prints only the target class name, so a cycle between objects cannot make
        // this method recurse.
        stringBuilder.append(realmGet$markers() != null ? "IntUserMarkers" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finishedPuzzleIdioms:");
        stringBuilder.append(realmGet$finishedPuzzleIdioms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMovedIdioms:");
        stringBuilder.append(realmGet$lastMovedIdioms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advancedCompleted:");
        stringBuilder.append(realmGet$advancedCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentMemSession:");
        stringBuilder.append(realmGet$currentMemSession() != null ? "IntMemorizingSession" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mistakesMemSession:");
        stringBuilder.append(realmGet$mistakesMemSession() != null ? "IntMemorizingSession" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalIdioms:");
        stringBuilder.append(realmGet$totalIdioms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learningProgress:");
        stringBuilder.append(realmGet$learningProgress());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this proxy's Realm and row, through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, the same values equals compares, with
     * the usual 17/31 scheme.
     */
    @Override
    public int hashCode() {
        // Needs a bound proxy; with proxyState null this line throws NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR of its two halves; key 5 gives 5, and key
        // 2^32 + 5 gives 1 XOR 5 = 4.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, share the Realm path, frozen state
     * and snapshot version, and address the same table and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing the exact runtime class means a proxy never equals an unmanaged
        // IntLearningLanguage with the same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_qualevel_wrd_model_IntLearningLanguageRealmProxy aINTLearningLanguage = (com_qualevel_wrd_model_IntLearningLanguageRealmProxy)o;

        BaseRealm otherRealm = aINTLearningLanguage.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen proxy and a live proxy of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different snapshot versions are unequal even when they point at the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aINTLearningLanguage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the row's object key within the already matched table.
        if (proxyState.getRow$realm().getObjectKey() != aINTLearningLanguage.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Publishes the internal table name as a constant, so other code can refer to it without
     * hard-coding the string.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IntLearningLanguage";
    }

}
