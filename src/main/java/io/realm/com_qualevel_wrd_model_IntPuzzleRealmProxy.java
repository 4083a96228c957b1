/*
 * Maps the IntPuzzle model onto a Realm table, so that each proxy instance reads and writes one
 * stored row through its ProxyState and the column keys held in IntPuzzleColumnInfo. Static
 * helpers declare the expected schema, build rows from JSON objects or streams, copy unmanaged
 * object graphs in (copyOrUpdate/copy), write graphs straight to native tables
 * (insert/insertOrUpdate) and copy managed objects back out (createDetachedCopy). The three link
 * lists, letters, puzzleWords and slices, hand each element to the matching proxy class of
 * IntPuzzleLettersList, IntPuzzleWord or IntSlice, passing one identity cache down so a source
 * object met twice maps to one row. The constructor dereferences proxyState, so
 * realm$injectObjectContext must already have set it from the thread-local context that
 * newProxyInstance fills before construction and clears after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.IntPuzzle;
import com.qualevel.wrd.model.IntPuzzleLettersList;
import com.qualevel.wrd.model.IntPuzzleWord;
import com.qualevel.wrd.model.IntSlice;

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
 * Subclass of IntPuzzle whose accessors go to a Realm row instead of Java fields. Equality and
 * hashing use the Realm path, table name and object key, not field values, so two proxies of the
 * same row compare equal even though they are distinct instances.
 */
@SuppressWarnings("all")
public class com_qualevel_wrd_model_IntPuzzleRealmProxy extends IntPuzzle
    implements RealmObjectProxy, com_qualevel_wrd_model_IntPuzzleRealmProxyInterface {

    /**
     * Holds the native column key for each of the six persisted IntPuzzle properties, resolved by
     * name from the schema. Accessors and static writers read these keys, so a property added to
     * the model needs a key here, a line in the schema constructor, a line in copy(ColumnInfo,
     * ColumnInfo) and an entry in createExpectedObjectSchemaInfo.
     */
    static final class IntPuzzleColumnInfo extends ColumnInfo {
        long idColKey;
        long lettersColKey;
        long puzzleWordsColKey;
        long centerHorizontalOffsetColKey;
        long centerVerticalOffsetColKey;
        long slicesColKey;

        IntPuzzleColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to the base class equals the number of addColumnDetails calls below;
            // the two must change together.
            super(6);
            // The lookup name must match the class name used by createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper, or the schema has no entry for these
            // columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntPuzzle");
            // Each property is registered under the same name for the Java field and the stored
            // column, so no renaming applies between the model and the table.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.lettersColKey = addColumnDetails("letters", "letters", objectSchemaInfo);
            this.puzzleWordsColKey = addColumnDetails("puzzleWords", "puzzleWords", objectSchemaInfo);
            this.centerHorizontalOffsetColKey = addColumnDetails("centerHorizontalOffset", "centerHorizontalOffset", objectSchemaInfo);
            this.centerVerticalOffsetColKey = addColumnDetails("centerVerticalOffset", "centerVerticalOffset", objectSchemaInfo);
            this.slicesColKey = addColumnDetails("slices", "slices", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing ColumnInfo. The base constructor takes the mutability flag
         * and the copy call then transfers the six keys, so the new instance resolves the same
         * columns.
         */
        IntPuzzleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a snapshot of this column info with the requested mutability; it goes
            // through the copy constructor and so carries all six keys.
            return new IntPuzzleColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass, so this copy only works between two IntPuzzleColumnInfo instances.
            final IntPuzzleColumnInfo src = (IntPuzzleColumnInfo) rawSrc;
            final IntPuzzleColumnInfo dst = (IntPuzzleColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.lettersColKey = src.lettersColKey;
            dst.puzzleWordsColKey = src.puzzleWordsColKey;
            dst.centerHorizontalOffsetColKey = src.centerHorizontalOffsetColKey;
            dst.centerVerticalOffsetColKey = src.centerVerticalOffsetColKey;
            dst.slicesColKey = src.slicesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Set only by realm$injectObjectContext from the thread-local context; every accessor reads
     * its column keys from here.
     */
    private IntPuzzleColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Each accessor, hashCode and equals dereference it
     * without a check, so a proxy used before injection fails with NullPointerException.
     */
    private ProxyState<IntPuzzle> proxyState;
    /**
     * Created on the first call to realmGet$letters and returned unchanged after that; the
     * puzzleWords and slices fields below follow the same rule.
     */
    private RealmList<IntPuzzleLettersList> lettersRealmList;
    private RealmList<IntPuzzleWord> puzzleWordsRealmList;
    private RealmList<IntSlice> slicesRealmList;
    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    com_qualevel_wrd_model_IntPuzzleRealmProxy() {
        // Marks the end of construction. The setters test isUnderConstruction to choose between
        // applying initial values under the context rules and writing normally after a validity
        // check.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // An early return keeps the first injected context, so a second call cannot rebind a proxy
        // to another row or Realm.
        if (this.proxyState != null) {
            return;
        }
        // This thread-local is filled by newProxyInstance just before it constructs the proxy. It
        // is read here, before the constructor body uses proxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IntPuzzleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IntPuzzle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the exclude list copied here govern the under-construction
        // branches of every setter in this class.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // Each getter checks the owning Realm before touching the row, so a read on a Realm that
        // is no longer usable throws instead of returning row data.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(String value) {
        // While under construction, the value is dropped silently if the context refuses default
        // values (newProxyInstance passes false). Otherwise it is written through the table. Null
        // is rejected in both the construction path and the normal path, because id is
        // non-nullable.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // Writes through the table with the row's object key and a final true argument,
            // instead of the row setter used after construction.
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    @Override
    public RealmList<IntPuzzleLettersList> realmGet$letters() {
        // The first call wraps the row's native link list in a RealmList and keeps it; later calls
        // return that same instance without touching the row again.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lettersRealmList != null) {
            return lettersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lettersColKey);
            lettersRealmList = new RealmList<IntPuzzleLettersList>(IntPuzzleLettersList.class, osList, proxyState.getRealm$realm());
            return lettersRealmList;
        }
    }

    @Override
    public void realmSet$letters(RealmList<IntPuzzleLettersList> value) {
        // Under construction, the write is skipped when defaults are refused or when "letters" is
        // on the exclude list; createOrUpdateUsingJsonObject puts it on that list so the JSON
        // array fills it instead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("letters")) {
                return;
            }
            // An unmanaged list is rebuilt before linking: null items and already managed items
            // are kept as they are, and each unmanaged item is replaced by its copyToRealm result.
            // The cast requires the proxy's Realm to be a Realm instance.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IntPuzzleLettersList> original = value;
                value = new RealmList<IntPuzzleLettersList>();
                for (IntPuzzleLettersList item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.lettersColKey);
        // A value of the same length is written index by index and any other length rebuilds the
        // list. With three stored links and three items, three setRow calls overwrite positions 0
        // to 2; with three stored links and two items, removeAll empties the list and two addRow
        // calls rebuild it.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleLettersList linkedObject = value.get(i);
                // Every item must pass the proxy state's validity check, because the next line
                // casts it to RealmObjectProxy and reads its row key.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            // A null value leaves the list empty after removeAll, so setting null clears all links
            // and does not keep the old ones.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleLettersList linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmList<IntPuzzleWord> realmGet$puzzleWords() {
        // Same lazy wrapping as realmGet$letters, over the puzzleWords column and keeping its own
        // cached list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (puzzleWordsRealmList != null) {
            return puzzleWordsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.puzzleWordsColKey);
            puzzleWordsRealmList = new RealmList<IntPuzzleWord>(IntPuzzleWord.class, osList, proxyState.getRealm$realm());
            return puzzleWordsRealmList;
        }
    }

    @Override
    public void realmSet$puzzleWords(RealmList<IntPuzzleWord> value) {
        // Same rules as realmSet$letters: skipped under construction when defaults are refused or
        // "puzzleWords" is excluded, unmanaged items copied into the Realm, and null clearing the
        // list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("puzzleWords")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IntPuzzleWord> original = value;
                value = new RealmList<IntPuzzleWord>();
                for (IntPuzzleWord item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.puzzleWordsColKey);
        // Same length overwrites by index; any other length, or null, empties the stored list and
        // appends the items in order.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleWord linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleWord linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public float realmGet$centerHorizontalOffset() {
        proxyState.getRealm$realm().checkIfValid();
        // Float columns have no null form here, so the getter always yields a number read from the
        // row.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.centerHorizontalOffsetColKey);
    }

    @Override
    public void realmSet$centerHorizontalOffset(float value) {
        // Primitive setters have no exclude-list check and no null case. Under construction they
        // only test whether default values are accepted; otherwise they check validity and write
        // to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.centerHorizontalOffsetColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.centerHorizontalOffsetColKey, value);
    }

    @Override
    public float realmGet$centerVerticalOffset() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the second float column the same way as realmGet$centerHorizontalOffset.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.centerVerticalOffsetColKey);
    }

    @Override
    public void realmSet$centerVerticalOffset(float value) {
        // Same construction rules as realmSet$centerHorizontalOffset, applied to the vertical
        // offset column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.centerVerticalOffsetColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.centerVerticalOffsetColKey, value);
    }

    @Override
    public RealmList<IntSlice> realmGet$slices() {
        // Lazily wraps the slices column the same way as the other two list getters.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (slicesRealmList != null) {
            return slicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.slicesColKey);
            slicesRealmList = new RealmList<IntSlice>(IntSlice.class, osList, proxyState.getRealm$realm());
            return slicesRealmList;
        }
    }

    @Override
    public void realmSet$slices(RealmList<IntSlice> value) {
        // Same rules as realmSet$letters, keyed on "slices" in the exclude list and copying
        // unmanaged IntSlice items into the Realm before linking them.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("slices")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IntSlice> original = value;
                value = new RealmList<IntSlice>();
                for (IntSlice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.slicesColKey);
        // Same length overwrites by index; otherwise removeAll runs, then the items are appended,
        // or nothing is appended when the value is null.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IntSlice linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IntSlice linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares six persisted properties and no computed ones: id and the two offsets as plain
        // columns, and three list links to the classes named in each call. The schema reported by
        // the opened Realm is expected to agree with this.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IntPuzzle", false, 6, 0);
        // The flags here for id and the two floats sit beside setters that reject null for id; the
        // offsets are primitive floats and never null.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "letters", RealmFieldType.LIST, "IntPuzzleLettersList");
        builder.addPersistedLinkProperty(NO_ALIAS, "puzzleWords", RealmFieldType.LIST, "IntPuzzleWord");
        builder.addPersistedProperty(NO_ALIAS, "centerHorizontalOffset", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "centerVerticalOffset", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "slices", RealmFieldType.LIST, "IntSlice");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load, not a new builder result.
        return expectedObjectSchemaInfo;
    }

    public static IntPuzzleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // The keys resolved here belong to the given schema, so column info from one Realm's
        // schema is not meant for another's tables.
        return new IntPuzzleColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same literal as the schema name and ClassNameHelper.INTERNAL_CLASS_NAME; changing one
        // alone breaks the lookup.
        return "IntPuzzle";
    }

    /**
     * Creates a managed IntPuzzle from a JSON object. List keys present in the JSON are excluded
     * during creation so the setters skip them, and the fields are then filled from the JSON one
     * by one. Keys missing from the JSON keep whatever value creation gave them. The update flag
     * only goes to the child proxies, and this method always creates a new IntPuzzle row.
     */
    public static IntPuzzle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 3 covers the three list fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("letters")) {
            excludeFields.add("letters");
        }
        if (json.has("puzzleWords")) {
            excludeFields.add("puzzleWords");
        }
        if (json.has("slices")) {
            excludeFields.add("slices");
        }
        IntPuzzle obj = realm.createObjectInternal(IntPuzzle.class, true, excludeFields);

        // The object is fully constructed by now, so the setters called below take their normal
        // path and write straight to its row.
        final com_qualevel_wrd_model_IntPuzzleRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) obj;
        if (json.has("id")) {
            // A JSON null for id goes to the setter, which throws IllegalArgumentException because
            // the field is non-nullable.
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("letters")) {
            if (json.isNull("letters")) {
                objProxy.realmSet$letters(null);
            } else {
                // The existing list is cleared and then refilled from the array in order, each
                // element built by the child proxy with the same update flag. For example,
                // "letters": [{...}, {...}] ends with exactly two links, and an empty array leaves
                // the list empty.
                objProxy.realmGet$letters().clear();
                JSONArray array = json.getJSONArray("letters");
                for (int i = 0; i < array.length(); i++) {
                    IntPuzzleLettersList item = com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$letters().add(item);
                }
            }
        }
        if (json.has("puzzleWords")) {
            if (json.isNull("puzzleWords")) {
                objProxy.realmSet$puzzleWords(null);
            } else {
                objProxy.realmGet$puzzleWords().clear();
                JSONArray array = json.getJSONArray("puzzleWords");
                for (int i = 0; i < array.length(); i++) {
                    IntPuzzleWord item = com_qualevel_wrd_model_IntPuzzleWordRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$puzzleWords().add(item);
                }
            }
        }
        if (json.has("centerHorizontalOffset")) {
            if (json.isNull("centerHorizontalOffset")) {
                // Null is rejected for the primitive offsets; the other fields set before this
                // point stay written when the exception leaves the method.
                throw new IllegalArgumentException("Trying to set non-nullable field 'centerHorizontalOffset' to null.");
            } else {
                // JSON numbers are read as double and narrowed to float, so a value such as 0.1 is
                // stored as the nearest float.
                objProxy.realmSet$centerHorizontalOffset((float) json.getDouble("centerHorizontalOffset"));
            }
        }
        if (json.has("centerVerticalOffset")) {
            if (json.isNull("centerVerticalOffset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'centerVerticalOffset' to null.");
            } else {
                objProxy.realmSet$centerVerticalOffset((float) json.getDouble("centerVerticalOffset"));
            }
        }
        if (json.has("slices")) {
            if (json.isNull("slices")) {
                objProxy.realmSet$slices(null);
            } else {
                objProxy.realmGet$slices().clear();
                JSONArray array = json.getJSONArray("slices");
                for (int i = 0; i < array.length(); i++) {
                    IntSlice item = com_qualevel_wrd_model_IntSliceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$slices().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Builds a plain, unmanaged IntPuzzle from the stream, then copies it into the Realm in one
     * call at the end. Keys may come in any order, and unknown keys are skipped with their whole
     * value.
     */
    public static IntPuzzle createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        IntPuzzle obj = new IntPuzzle();
        final com_qualevel_wrd_model_IntPuzzleRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token so the reader stays on the next name. That
                // matters for nulls that are stored, and it runs before the offset cases throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("letters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$letters(null);
                } else {
                    // Installs an empty list before reading the array, so the realmGet$letters
                    // calls in the loop have a list to append to.
                    objProxy.realmSet$letters(new RealmList<IntPuzzleLettersList>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IntPuzzleLettersList item = com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$letters().add(item);
                    }
                    // endArray must pair with beginArray so the loop in the caller resumes at the
                    // next property name.
                    reader.endArray();
                }
            } else if (name.equals("puzzleWords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$puzzleWords(null);
                } else {
                    objProxy.realmSet$puzzleWords(new RealmList<IntPuzzleWord>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IntPuzzleWord item = com_qualevel_wrd_model_IntPuzzleWordRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$puzzleWords().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("centerHorizontalOffset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null offset aborts the whole parse with IllegalArgumentException, and
                    // nothing is copied into the Realm because copyToRealm is never reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'centerHorizontalOffset' to null.");
                } else {
                    objProxy.realmSet$centerHorizontalOffset((float) reader.nextDouble());
                }
            } else if (name.equals("centerVerticalOffset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'centerVerticalOffset' to null.");
                } else {
                    objProxy.realmSet$centerVerticalOffset((float) reader.nextDouble());
                }
            } else if (name.equals("slices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$slices(null);
                } else {
                    // The slices array is read the same way as letters and puzzleWords: fresh list
                    // first, then one child per array element until the array ends.
                    objProxy.realmSet$slices(new RealmList<IntSlice>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IntSlice item = com_qualevel_wrd_model_IntSliceRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$slices().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised names are skipped with their whole value, nested objects and arrays
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only here does the parsed graph become managed; the returned object is the managed copy,
        // not the obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. It fills the thread-local context with this Realm, the
     * row, the schema's IntPuzzle column info and an empty exclude list, constructs the proxy,
     * which reads that context, and clears the context at once so no later construction on this
     * thread picks up this row.
     */
    static com_qualevel_wrd_model_IntPuzzleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IntPuzzle.class), false, Collections.<String> emptyList());
        com_qualevel_wrd_model_IntPuzzleRealmProxy obj = new com_qualevel_wrd_model_IntPuzzleRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a live object that already belongs to a Realm with the same path unchanged, and
     * throws if it belongs to a Realm on another thread. Otherwise it returns a copy already in
     * the cache or makes a new one. Frozen objects skip the first check, so they are always copied
     * into a new row even when they come from the same file.
     */
    public static IntPuzzle copyOrUpdate(Realm realm, IntPuzzleColumnInfo columnInfo, IntPuzzle object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object from a Realm with a different path falls through to the copy below
                // and gets a new row here.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies made in this operation, so an object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IntPuzzle) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static IntPuzzle copy(Realm realm, IntPuzzleColumnInfo columnInfo, IntPuzzle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because callers may enter copy directly without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IntPuzzle) cachedRealmObject;
        }

        com_qualevel_wrd_model_IntPuzzleRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) newObject;

        Table table = realm.getTable(IntPuzzle.class);
        // The scalar columns are collected in the builder and written in a single createNewObject
        // call; the ImportFlag set is passed to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addFloat(columnInfo.centerHorizontalOffsetColKey, realmObjectSource.realmGet$centerHorizontalOffset());
        builder.addFloat(columnInfo.centerVerticalOffsetColKey, realmObjectSource.realmGet$centerVerticalOffset());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy for the new row comes from newProxyInstance, so during its construction
        // default values are refused and no linked objects are created.
        com_qualevel_wrd_model_IntPuzzleRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<IntPuzzleLettersList> lettersList = realmObjectSource.realmGet$letters();
        // A null source list leaves the new row's list as created; a non-null list is cleared and
        // then filled in source order.
        if (lettersList != null) {
            RealmList<IntPuzzleLettersList> lettersRealmList = realmObjectCopy.realmGet$letters();
            lettersRealmList.clear();
            for (int i = 0; i < lettersList.size(); i++) {
                IntPuzzleLettersList lettersItem = lettersList.get(i);
                // An item already in the cache links to its existing copy. Otherwise the child
                // proxy's copyOrUpdate produces a managed item, so an object that appears twice in
                // the list ends up as two links to one row.
                IntPuzzleLettersList cachelettersList = (IntPuzzleLettersList) cache.get(lettersItem);
                if (cachelettersList != null) {
                    lettersRealmList.add(cachelettersList);
                } else {
                    lettersRealmList.add(com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.IntPuzzleLettersListColumnInfo) realm.getSchema().getColumnInfo(IntPuzzleLettersList.class), lettersItem, update, cache, flags));
                }
            }
        }

        RealmList<IntPuzzleWord> puzzleWordsList = realmObjectSource.realmGet$puzzleWords();
        // puzzleWords follows the same pattern as letters, delegating uncached items to the
        // IntPuzzleWord proxy with the same cache and flags.
        if (puzzleWordsList != null) {
            RealmList<IntPuzzleWord> puzzleWordsRealmList = realmObjectCopy.realmGet$puzzleWords();
            puzzleWordsRealmList.clear();
            for (int i = 0; i < puzzleWordsList.size(); i++) {
                IntPuzzleWord puzzleWordsItem = puzzleWordsList.get(i);
                IntPuzzleWord cachepuzzleWordsList = (IntPuzzleWord) cache.get(puzzleWordsItem);
                if (cachepuzzleWordsList != null) {
                    puzzleWordsRealmList.add(cachepuzzleWordsList);
                } else {
                    puzzleWordsRealmList.add(com_qualevel_wrd_model_IntPuzzleWordRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntPuzzleWordRealmProxy.IntPuzzleWordColumnInfo) realm.getSchema().getColumnInfo(IntPuzzleWord.class), puzzleWordsItem, update, cache, flags));
                }
            }
        }

        RealmList<IntSlice> slicesList = realmObjectSource.realmGet$slices();
        // slices follows the same pattern, delegating uncached items to the IntSlice proxy.
        if (slicesList != null) {
            RealmList<IntSlice> slicesRealmList = realmObjectCopy.realmGet$slices();
            slicesRealmList.clear();
            for (int i = 0; i < slicesList.size(); i++) {
                IntSlice slicesItem = slicesList.get(i);
                IntSlice cacheslicesList = (IntSlice) cache.get(slicesItem);
                if (cacheslicesList != null) {
                    slicesRealmList.add(cacheslicesList);
                } else {
                    slicesRealmList.add(com_qualevel_wrd_model_IntSliceRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntSliceRealmProxy.IntSliceColumnInfo) realm.getSchema().getColumnInfo(IntSlice.class), slicesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object straight to native tables without building a proxy and returns its object
     * key. An object already managed by a live Realm with this path returns its own key and
     * nothing is written. Otherwise a new row is created, cached, and filled with id, the three
     * link lists and the two offsets.
     */
    public static long insert(Realm realm, IntPuzzle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntPuzzle.class);
        long tableNativePtr = table.getNativePtr();
        IntPuzzleColumnInfo columnInfo = (IntPuzzleColumnInfo) realm.getSchema().getColumnInfo(IntPuzzle.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached before any list is followed, so a child that links back to this
        // object finds the key instead of inserting it again.
        cache.put(object, objKey);
        String realmGet$id = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$id();
        // A null id is skipped here, so the id column keeps whatever createRow left in it.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }

        RealmList<IntPuzzleLettersList> realmGet$letters = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$letters();
        if (realmGet$letters != null) {
            // The list view is built over the row just created; each item uses its cached key when
            // present and is otherwise inserted by the child proxy, which adds it to the same
            // cache.
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.lettersColKey);
            for (IntPuzzleLettersList lettersList : realmGet$letters) {
                Long cacheItemIndexlettersList = cache.get(lettersList);
                if (cacheItemIndexlettersList == null) {
                    cacheItemIndexlettersList = com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insert(realm, lettersList, cache);
                }
                osList.addRow(cacheItemIndexlettersList);
            }
        }

        RealmList<IntPuzzleWord> realmGet$puzzleWords = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$puzzleWords();
        if (realmGet$puzzleWords != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.puzzleWordsColKey);
            for (IntPuzzleWord puzzleWordsList : realmGet$puzzleWords) {
                Long cacheItemIndexpuzzleWordsList = cache.get(puzzleWordsList);
                if (cacheItemIndexpuzzleWordsList == null) {
                    cacheItemIndexpuzzleWordsList = com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insert(realm, puzzleWordsList, cache);
                }
                osList.addRow(cacheItemIndexpuzzleWordsList);
            }
        }

        // Offsets are primitive, so they are always written; the false argument matches every
        // other native write in the insert paths.
        Table.nativeSetFloat(tableNativePtr, columnInfo.centerHorizontalOffsetColKey, objKey, ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$centerHorizontalOffset(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.centerVerticalOffsetColKey, objKey, ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$centerVerticalOffset(), false);

        RealmList<IntSlice> realmGet$slices = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$slices();
        if (realmGet$slices != null) {
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.slicesColKey);
            for (IntSlice slicesList : realmGet$slices) {
                Long cacheItemIndexslicesList = cache.get(slicesList);
                if (cacheItemIndexslicesList == null) {
                    cacheItemIndexslicesList = com_qualevel_wrd_model_IntSliceRealmProxy.insert(realm, slicesList, cache);
                }
                osList.addRow(cacheItemIndexslicesList);
            }
        }

        return objKey;
    }

    /**
     * Inserts every IntPuzzle from the iterator while fetching the table, native pointer and
     * column info only once. Objects already in the cache are skipped, so duplicates in the
     * iterator and children shared between puzzles are written once. A managed object from this
     * Realm is recorded with its own key and not copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IntPuzzle.class);
        long tableNativePtr = table.getNativePtr();
        IntPuzzleColumnInfo columnInfo = (IntPuzzleColumnInfo) realm.getSchema().getColumnInfo(IntPuzzle.class);
        IntPuzzle object = null;
        while (objects.hasNext()) {
            object = (IntPuzzle) objects.next();
            // A cache hit skips the object entirely, including its lists, because its key was
            // recorded by an earlier item or an earlier call sharing this cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here on, each object goes through the same row creation and field writes as
                // the single-object insert.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$id = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
                }

                RealmList<IntPuzzleLettersList> realmGet$letters = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$letters();
                if (realmGet$letters != null) {
                    OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.lettersColKey);
                    for (IntPuzzleLettersList lettersList : realmGet$letters) {
                        Long cacheItemIndexlettersList = cache.get(lettersList);
                        if (cacheItemIndexlettersList == null) {
                            cacheItemIndexlettersList = com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insert(realm, lettersList, cache);
                        }
                        osList.addRow(cacheItemIndexlettersList);
                    }
                }

                RealmList<IntPuzzleWord> realmGet$puzzleWords = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$puzzleWords();
                if (realmGet$puzzleWords != null) {
                    OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.puzzleWordsColKey);
                    for (IntPuzzleWord puzzleWordsList : realmGet$puzzleWords) {
                        Long cacheItemIndexpuzzleWordsList = cache.get(puzzleWordsList);
                        if (cacheItemIndexpuzzleWordsList == null) {
                            cacheItemIndexpuzzleWordsList = com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insert(realm, puzzleWordsList, cache);
                        }
                        osList.addRow(cacheItemIndexpuzzleWordsList);
                    }
                }

                Table.nativeSetFloat(tableNativePtr, columnInfo.centerHorizontalOffsetColKey, objKey, ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$centerHorizontalOffset(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.centerVerticalOffsetColKey, objKey, ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$centerVerticalOffset(), false);

                RealmList<IntSlice> realmGet$slices = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$slices();
                if (realmGet$slices != null) {
                    OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.slicesColKey);
                    for (IntSlice slicesList : realmGet$slices) {
                        Long cacheItemIndexslicesList = cache.get(slicesList);
                        if (cacheItemIndexslicesList == null) {
                            cacheItemIndexslicesList = com_qualevel_wrd_model_IntSliceRealmProxy.insert(realm, slicesList, cache);
                        }
                        osList.addRow(cacheItemIndexslicesList);
                    }
                }

            }
        }
    }

    /**
     * Same flow as the single-object insert, except that a null id is written as null rather than
     * skipped, the link lists use the set-or-rebuild pattern, and children go through their own
     * insertOrUpdate. A new IntPuzzle row is created on every call that reaches createRow.
     */
    public static long insertOrUpdate(Realm realm, IntPuzzle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntPuzzle.class);
        long tableNativePtr = table.getNativePtr();
        IntPuzzleColumnInfo columnInfo = (IntPuzzleColumnInfo) realm.getSchema().getColumnInfo(IntPuzzle.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            // Writes null explicitly, where insert leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }

        OsList lettersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.lettersColKey);
        RealmList<IntPuzzleLettersList> lettersList = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$letters();
        // The row was created just above, so its list starts empty. The index-by-index branch
        // therefore runs only when the source list is empty too, writing nothing; a list of, say,
        // four items goes through removeAll and four addRow calls.
        if (lettersList != null && lettersList.size() == lettersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = lettersList.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleLettersList lettersItem = lettersList.get(i);
                Long cacheItemIndexlettersItem = cache.get(lettersItem);
                if (cacheItemIndexlettersItem == null) {
                    // Uncached items go through the child's insertOrUpdate, not insert, so update
                    // behaviour also applies to the linked objects.
                    cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                }
                lettersOsList.setRow(i, cacheItemIndexlettersItem);
            }
        } else {
            lettersOsList.removeAll();
            if (lettersList != null) {
                for (IntPuzzleLettersList lettersItem : lettersList) {
                    Long cacheItemIndexlettersItem = cache.get(lettersItem);
                    if (cacheItemIndexlettersItem == null) {
                        cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                    }
                    lettersOsList.addRow(cacheItemIndexlettersItem);
                }
            }
        }

        OsList puzzleWordsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.puzzleWordsColKey);
        RealmList<IntPuzzleWord> puzzleWordsList = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$puzzleWords();
        if (puzzleWordsList != null && puzzleWordsList.size() == puzzleWordsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = puzzleWordsList.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleWord puzzleWordsItem = puzzleWordsList.get(i);
                Long cacheItemIndexpuzzleWordsItem = cache.get(puzzleWordsItem);
                if (cacheItemIndexpuzzleWordsItem == null) {
                    cacheItemIndexpuzzleWordsItem = com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insertOrUpdate(realm, puzzleWordsItem, cache);
                }
                puzzleWordsOsList.setRow(i, cacheItemIndexpuzzleWordsItem);
            }
        } else {
            puzzleWordsOsList.removeAll();
            if (puzzleWordsList != null) {
                for (IntPuzzleWord puzzleWordsItem : puzzleWordsList) {
                    Long cacheItemIndexpuzzleWordsItem = cache.get(puzzleWordsItem);
                    if (cacheItemIndexpuzzleWordsItem == null) {
                        cacheItemIndexpuzzleWordsItem = com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insertOrUpdate(realm, puzzleWordsItem, cache);
                    }
                    puzzleWordsOsList.addRow(cacheItemIndexpuzzleWordsItem);
                }
            }
        }

        // The offsets are written between the list blocks, the same order insert uses; column
        // writes do not depend on each other.
        Table.nativeSetFloat(tableNativePtr, columnInfo.centerHorizontalOffsetColKey, objKey, ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$centerHorizontalOffset(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.centerVerticalOffsetColKey, objKey, ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$centerVerticalOffset(), false);

        OsList slicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.slicesColKey);
        RealmList<IntSlice> slicesList = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$slices();
        if (slicesList != null && slicesList.size() == slicesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = slicesList.size();
            for (int i = 0; i < objects; i++) {
                IntSlice slicesItem = slicesList.get(i);
                Long cacheItemIndexslicesItem = cache.get(slicesItem);
                if (cacheItemIndexslicesItem == null) {
                    cacheItemIndexslicesItem = com_qualevel_wrd_model_IntSliceRealmProxy.insertOrUpdate(realm, slicesItem, cache);
                }
                slicesOsList.setRow(i, cacheItemIndexslicesItem);
            }
        } else {
            slicesOsList.removeAll();
            if (slicesList != null) {
                for (IntSlice slicesItem : slicesList) {
                    Long cacheItemIndexslicesItem = cache.get(slicesItem);
                    if (cacheItemIndexslicesItem == null) {
                        cacheItemIndexslicesItem = com_qualevel_wrd_model_IntSliceRealmProxy.insertOrUpdate(realm, slicesItem, cache);
                    }
                    slicesOsList.addRow(cacheItemIndexslicesItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate: the table lookups are made once, objects already in the shared
     * cache are skipped, and each remaining object gets a new row filled as in the single-object
     * version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IntPuzzle.class);
        long tableNativePtr = table.getNativePtr();
        IntPuzzleColumnInfo columnInfo = (IntPuzzleColumnInfo) realm.getSchema().getColumnInfo(IntPuzzle.class);
        IntPuzzle object = null;
        while (objects.hasNext()) {
            object = (IntPuzzle) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each object reaching here gets its own new row; the key is cached before the
                // lists are followed so self-references resolve.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$id = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
                }

                OsList lettersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.lettersColKey);
                RealmList<IntPuzzleLettersList> lettersList = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$letters();
                // For the freshly created row, only an empty source list takes this branch; any
                // other list is rebuilt through removeAll and addRow.
                if (lettersList != null && lettersList.size() == lettersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = lettersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        IntPuzzleLettersList lettersItem = lettersList.get(i);
                        Long cacheItemIndexlettersItem = cache.get(lettersItem);
                        if (cacheItemIndexlettersItem == null) {
                            cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                        }
                        lettersOsList.setRow(i, cacheItemIndexlettersItem);
                    }
                } else {
                    lettersOsList.removeAll();
                    if (lettersList != null) {
                        for (IntPuzzleLettersList lettersItem : lettersList) {
                            Long cacheItemIndexlettersItem = cache.get(lettersItem);
                            if (cacheItemIndexlettersItem == null) {
                                cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                            }
                            lettersOsList.addRow(cacheItemIndexlettersItem);
                        }
                    }
                }

                OsList puzzleWordsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.puzzleWordsColKey);
                RealmList<IntPuzzleWord> puzzleWordsList = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$puzzleWords();
                if (puzzleWordsList != null && puzzleWordsList.size() == puzzleWordsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = puzzleWordsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        IntPuzzleWord puzzleWordsItem = puzzleWordsList.get(i);
                        Long cacheItemIndexpuzzleWordsItem = cache.get(puzzleWordsItem);
                        if (cacheItemIndexpuzzleWordsItem == null) {
                            cacheItemIndexpuzzleWordsItem = com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insertOrUpdate(realm, puzzleWordsItem, cache);
                        }
                        puzzleWordsOsList.setRow(i, cacheItemIndexpuzzleWordsItem);
                    }
                } else {
                    puzzleWordsOsList.removeAll();
                    if (puzzleWordsList != null) {
                        for (IntPuzzleWord puzzleWordsItem : puzzleWordsList) {
                            Long cacheItemIndexpuzzleWordsItem = cache.get(puzzleWordsItem);
                            if (cacheItemIndexpuzzleWordsItem == null) {
                                cacheItemIndexpuzzleWordsItem = com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insertOrUpdate(realm, puzzleWordsItem, cache);
                            }
                            puzzleWordsOsList.addRow(cacheItemIndexpuzzleWordsItem);
                        }
                    }
                }

                // The two offsets are written for every object that reaches this point.
                Table.nativeSetFloat(tableNativePtr, columnInfo.centerHorizontalOffsetColKey, objKey, ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$centerHorizontalOffset(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.centerVerticalOffsetColKey, objKey, ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$centerVerticalOffset(), false);

                OsList slicesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.slicesColKey);
                RealmList<IntSlice> slicesList = ((com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) object).realmGet$slices();
                if (slicesList != null && slicesList.size() == slicesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = slicesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        IntSlice slicesItem = slicesList.get(i);
                        Long cacheItemIndexslicesItem = cache.get(slicesItem);
                        if (cacheItemIndexslicesItem == null) {
                            cacheItemIndexslicesItem = com_qualevel_wrd_model_IntSliceRealmProxy.insertOrUpdate(realm, slicesItem, cache);
                        }
                        slicesOsList.setRow(i, cacheItemIndexslicesItem);
                    }
                } else {
                    slicesOsList.removeAll();
                    if (slicesList != null) {
                        for (IntSlice slicesItem : slicesList) {
                            Long cacheItemIndexslicesItem = cache.get(slicesItem);
                            if (cacheItemIndexslicesItem == null) {
                                cacheItemIndexslicesItem = com_qualevel_wrd_model_IntSliceRealmProxy.insertOrUpdate(realm, slicesItem, cache);
                            }
                            slicesOsList.addRow(cacheItemIndexslicesItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Copies a managed IntPuzzle into a plain object up to maxDepth levels of links. It returns
     * null past maxDepth or for null input. The cache records each copy with the lowest depth it
     * was reached at. A later visit at the same or a greater depth returns the cached copy; a
     * visit at a smaller depth refills the same instance so more levels are copied.
     */
    public static IntPuzzle createDetachedCopy(IntPuzzle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IntPuzzle unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IntPuzzle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IntPuzzle)cachedObject.object;
            }
            unmanagedObject = (IntPuzzle)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_model_IntPuzzleRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_model_IntPuzzleRealmProxyInterface realmSource = (com_qualevel_wrd_model_IntPuzzleRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of letters
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$letters(null);
        } else {
            RealmList<IntPuzzleLettersList> managedletterslist = realmSource.realmGet$letters();
            RealmList<IntPuzzleLettersList> unmanagedletterslist = new RealmList<IntPuzzleLettersList>();
            // The new list is attached before it is filled, so the copy already holds it while
            // children are copied at currentDepth plus one through the shared cache.
            unmanagedCopy.realmSet$letters(unmanagedletterslist);
            int nextDepth = currentDepth + 1;
            int size = managedletterslist.size();
            for (int i = 0; i < size; i++) {
                IntPuzzleLettersList item = com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.createDetachedCopy(managedletterslist.get(i), nextDepth, maxDepth, cache);
                unmanagedletterslist.add(item);
            }
        }

        // Deep copy of puzzleWords
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$puzzleWords(null);
        } else {
            RealmList<IntPuzzleWord> manageedpuzzleWordslist = realmSource.realmGet$puzzleWords();
            RealmList<IntPuzzleWord> unmanageedpuzzleWordslist = new RealmList<IntPuzzleWord>();
            unmanagedCopy.realmSet$puzzleWords(unmanageedpuzzleWordslist);
            int nextDepth = currentDepth + 1;
            int size = manageedpuzzleWordslist.size();
            for (int i = 0; i < size; i++) {
                IntPuzzleWord item = com_qualevel_wrd_model_IntPuzzleWordRealmProxy.createDetachedCopy(manageedpuzzleWordslist.get(i), nextDepth, maxDepth, cache);
                unmanageedpuzzleWordslist.add(item);
            }
        }

        // Deep copy of centerHorizontalOffset
        unmanagedCopy.realmSet$centerHorizontalOffset(realmSource.realmGet$centerHorizontalOffset());

        // Deep copy of centerVerticalOffset
        unmanagedCopy.realmSet$centerVerticalOffset(realmSource.realmGet$centerVerticalOffset());

        // Deep copy of slices
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$slices(null);
        } else {
            RealmList<IntSlice> manageedslicesslist = realmSource.realmGet$slices();
            RealmList<IntSlice> unmanageedslicesslist = new RealmList<IntSlice>();
            unmanagedCopy.realmSet$slices(unmanageedslicesslist);
            int nextDepth = currentDepth + 1;
            int size = manageedslicesslist.size();
            for (int i = 0; i < size; i++) {
                IntSlice item = com_qualevel_wrd_model_IntSliceRealmProxy.createDetachedCopy(manageedslicesslist.get(i), nextDepth, maxDepth, cache);
                unmanageedslicesslist.add(item);
            }
        }

        // Returns the same instance that was stored in the cache, whether newly created or
        // refilled at a smaller depth.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object is reported by this fixed text instead of reading its row, which would
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IntPuzzle = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{letters:");
        // Lists are shown only by type and size, so a puzzle with three slices prints as
        // RealmList<IntSlice>[3], not its contents.
        stringBuilder.append("RealmList<IntPuzzleLettersList>[").append(realmGet$letters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{puzzleWords:");
        stringBuilder.append("RealmList<IntPuzzleWord>[").append(realmGet$puzzleWords().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{centerHorizontalOffset:");
        stringBuilder.append(realmGet$centerHorizontalOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{centerVerticalOffset:");
        stringBuilder.append(realmGet$centerVerticalOffset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slices:");
        stringBuilder.append("RealmList<IntSlice>[").append(realmGet$slices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other proxies' setters and the static copy and insert helpers read the row and Realm of
        // this object through this accessor.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, the table name and the object key. All three are also
        // compared by equals, so equal proxies share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: for key 5 the high half is 0, so the term is 5; keys
        // differing only in their high 32 bits can collide.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; a plain IntPuzzle is never equal to
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_qualevel_wrd_model_IntPuzzleRealmProxy aIntPuzzle = (com_qualevel_wrd_model_IntPuzzleRealmProxy)o;

        BaseRealm otherRealm = aIntPuzzle.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-tolerantly: both null counts as equal, and one null means not
        // equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Even for the same row, a proxy at a different Realm version, such as a frozen snapshot
        // taken earlier, is not equal to this one.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIntPuzzle.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path, frozen state, version and table agree, the object key alone decides
        // equality.
        if (proxyState.getRow$realm().getObjectKey() != aIntPuzzle.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the stored class name as a constant; it must stay the same as the name used in the
     * schema and in getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IntPuzzle";
    }

}
