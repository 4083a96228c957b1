/*
 * Maps IntSlice objects onto rows of the Realm table named IntSlice, which holds a list of links
 * to IntPuzzleLetter rows and four integer columns: xGrid, yGrid, cellsWidth and topXOffset.
 * newProxyInstance places a Realm, row and column info in the thread-local BaseRealm.objectContext
 * and clears it right after construction. realm$injectObjectContext copies that context into
 * proxyState, and from then on every realmGet$/realmSet$ accessor reads or writes the row through
 * the column keys cached in IntSliceColumnInfo. Static helpers create rows from JSON, copy
 * unmanaged objects in, bulk-insert, and build unmanaged copies down to a depth limit. Each of
 * these helpers takes a cache keyed by source object, so a letter met again maps to its existing
 * copy or key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.IntPuzzleLetter;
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
 * Managed view of one IntSlice row: each accessor goes to the database row held in proxyState
 * rather than to a Java field. The constructor relies on proxyState being present already, so
 * instances come through newProxyInstance, which fills the thread-local context first.
 */
@SuppressWarnings("all")
public class com_qualevel_wrd_model_IntSliceRealmProxy extends IntSlice
        implements RealmObjectProxy, com_qualevel_wrd_model_IntSliceRealmProxyInterface {

    /**
     * Caches the column key of each persisted IntSlice property, resolved by name from the schema,
     * so accessors don't look columns up on every call. The five key fields must stay in step with
     * createExpectedObjectSchemaInfo and with both copy methods.
     */
    static final class IntSliceColumnInfo extends ColumnInfo {
        long lettersColKey;
        long xGridColKey;
        long yGridColKey;
        long cellsWidthColKey;
        long topXOffsetColKey;

        IntSliceColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 5 equals the number of addColumnDetails calls below; a new persisted
            // field needs a larger value and another key field.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntSlice");
            this.lettersColKey = addColumnDetails("letters", "letters", objectSchemaInfo);
            this.xGridColKey = addColumnDetails("xGrid", "xGrid", objectSchemaInfo);
            this.yGridColKey = addColumnDetails("yGrid", "yGrid", objectSchemaInfo);
            this.cellsWidthColKey = addColumnDetails("cellsWidth", "cellsWidth", objectSchemaInfo);
            this.topXOffsetColKey = addColumnDetails("topXOffset", "topXOffset", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class copies its own state, then copy(src, this)
         * transfers the five keys.
         */
        IntSliceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IntSliceColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be IntSliceColumnInfo or the casts throw ClassCastException. A key
         * field left out here would hold 0 in copies.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IntSliceColumnInfo src = (IntSliceColumnInfo) rawSrc;
            final IntSliceColumnInfo dst = (IntSliceColumnInfo) rawDst;
            dst.lettersColKey = src.lettersColKey;
            dst.xGridColKey = src.xGridColKey;
            dst.yGridColKey = src.yGridColKey;
            dst.cellsWidthColKey = src.cellsWidthColKey;
            dst.topXOffsetColKey = src.topXOffsetColKey;
        }
    }

    /**
     * Passed as the first argument of every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState by realm$injectObjectContext and null until then.
     */
    private IntSliceColumnInfo columnInfo;
    /**
     * Holds the Realm and Row this proxy is bound to, plus the construction-time flags that the
     * setters consult.
     */
    private ProxyState<IntSlice> proxyState;
    /**
     * Wrapper over the row's letters list, built on the first realmGet$letters call and reused for
     * the rest of this proxy's life.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private RealmList<IntPuzzleLetter> lettersRealmList;

    /**
     * After this call the setters stop taking the construction path and write through the row.
     * proxyState has to be non-null here, so realm$injectObjectContext must already have run;
     * otherwise this line throws NullPointerException.
     */
    com_qualevel_wrd_model_IntSliceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to whatever Realm, row and column info the calling thread put in
     * BaseRealm.objectContext, along with the default-value and excluded-field settings. The early
     * return makes repeated calls harmless: a proxy that is already bound keeps its first row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IntSliceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IntSlice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the live list of links to IntPuzzleLetter rows. Once the wrapper exists, later calls
     * return that same RealmList instance, but checkIfValid still runs first on every call.
     */
    @SuppressWarnings("cast")
    public RealmList<IntPuzzleLetter> realmGet$letters() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lettersRealmList != null) {
            return lettersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lettersColKey);
            lettersRealmList = new RealmList<IntPuzzleLetter>(IntPuzzleLetter.class, osList, proxyState.getRealm$realm());
            return lettersRealmList;
        }
    }

    /**
     * Replaces the row's letters with the given elements. During construction the call is ignored
     * when default values are not accepted or when letters is an excluded field. A null value
     * empties the stored list.
     */
    public void realmSet$letters(RealmList<IntPuzzleLetter> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("letters")) {
                return;
            }
            // An unmanaged list is rebuilt so that its elements are managed: null and already
            // managed items are kept, and any other item is first copied in with copyToRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IntPuzzleLetter> original = value;
                value = new RealmList<IntPuzzleLetter>();
                for (IntPuzzleLetter item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lettersColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list
        // would not be cheaper than calling List.set(i, item).
        if (value != null && value.size() == osList.size()) {
            // Example: with 3 stored links and a 3-element value, slots 0 to 2 are overwritten by
            // object key and nothing is removed. checkValidObject rejects an element that is not a
            // valid object of this Realm before its row key is read through its own proxy state.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Reached on a size mismatch or a null value. Example: 3 stored links and a 2-element
            // value give removeAll, then two addRow calls in the value's order; a null value stops
            // after removeAll and leaves no links.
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
     * The column holds a 64-bit integer, and narrowing to int keeps the low 32 bits. That returns
     * any value written through realmSet$xGrid unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$xGrid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.xGridColKey);
    }

    /**
     * During construction the value is dropped if defaults are not accepted; otherwise it is
     * written through the Table by object key with a final true flag. Outside construction the
     * method checks the Realm's validity and writes through the Row. The other three integer
     * setters follow this pattern.
     */
    public void realmSet$xGrid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.xGridColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.xGridColKey, value);
        }
    }

    /**
     * On a closed or invalid Realm this fails in checkIfValid before any row access.
     */
    @SuppressWarnings("cast")
    public int realmGet$yGrid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.yGridColKey);
    }

    /**
     * Mirrors realmSet$xGrid for the yGrid column. The integer setters check only the
     * default-value flag; unlike the letters setter, they have no excluded-field check.
     */
    public void realmSet$yGrid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.yGridColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.yGridColKey, value);
        }
    }

    /**
     * The value is read from the row on each call, so it reflects the row's current state rather
     * than a copy held in this object.
     */
    @SuppressWarnings("cast")
    public int realmGet$cellsWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cellsWidthColKey);
    }

    /**
     * Outside construction, checkIfValid makes a write on a closed Realm fail before the row is
     * touched.
     */
    public void realmSet$cellsWidth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cellsWidthColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.cellsWidthColKey, value);
        }
    }

    /**
     * Reads topXOffset with the same int narrowing as the other integer getters.
     */
    @SuppressWarnings("cast")
    public int realmGet$topXOffset() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.topXOffsetColKey);
    }

    /**
     * The int value widens into the long column without loss.
     */
    public void realmSet$topXOffset(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.topXOffsetColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.topXOffsetColKey, value);
        }
    }

    /**
     * Describes the table this code expects: five persisted properties and no computed ones,
     * matching the 5 and 0 passed to the builder. letters is a list of links to the
     * IntPuzzleLetter table. The four integers pass false, false, true for primary key, indexed
     * and required, so they cannot be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IntSlice", false, 5, 0);
        builder.addPersistedLinkProperty(NO_ALIAS, "letters", RealmFieldType.LIST, "IntPuzzleLetter");
        builder.addPersistedProperty(NO_ALIAS, "xGrid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "yGrid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "cellsWidth", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "topXOffset", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The result is what the accessors and the
     * copy and insert methods use as columnInfo.
     */
    public static IntSliceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IntSliceColumnInfo(schemaInfo);
    }

    /**
     * Returns the name used for the schema and the table; all three places must agree.
     */
    public static String getSimpleClassName() {
        return "IntSlice";
    }

    /**
     * Creates a new managed IntSlice in the given Realm and fills it from the JSON keys that are
     * present; absent keys keep whatever creation left. The update flag is only forwarded to the
     * letter elements.
     */
    public static IntSlice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // When the JSON carries letters, that field is excluded at creation, so the letters setter
        // ignores it during construction and the JSON list supplies the value afterwards.
        if (json.has("letters")) {
            excludeFields.add("letters");
        }
        IntSlice obj = realm.createObjectInternal(IntSlice.class, true, excludeFields);

        final com_qualevel_wrd_model_IntSliceRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntSliceRealmProxyInterface) obj;
        // JSON null empties the links through the setter. An array clears the list, then creates
        // each element with the IntPuzzleLetter JSON factory and appends it in array order. An
        // element that is not a JSON object makes getJSONObject throw JSONException.
        if (json.has("letters")) {
            if (json.isNull("letters")) {
                objProxy.realmSet$letters(null);
            } else {
                objProxy.realmGet$letters().clear();
                JSONArray array = json.getJSONArray("letters");
                for (int i = 0; i < array.length(); i++) {
                    IntPuzzleLetter item = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$letters().add(item);
                }
            }
        }
        // A key that is present but null throws IllegalArgumentException after the object has
        // already been created, and possibly after letters were filled. getInt also throws
        // JSONException for a value it cannot read as an int.
        if (json.has("xGrid")) {
            if (json.isNull("xGrid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'xGrid' to null.");
            } else {
                objProxy.realmSet$xGrid((int) json.getInt("xGrid"));
            }
        }
        if (json.has("yGrid")) {
            if (json.isNull("yGrid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'yGrid' to null.");
            } else {
                objProxy.realmSet$yGrid((int) json.getInt("yGrid"));
            }
        }
        if (json.has("cellsWidth")) {
            if (json.isNull("cellsWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cellsWidth' to null.");
            } else {
                objProxy.realmSet$cellsWidth((int) json.getInt("cellsWidth"));
            }
        }
        if (json.has("topXOffset")) {
            if (json.isNull("topXOffset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'topXOffset' to null.");
            } else {
                objProxy.realmSet$topXOffset((int) json.getInt("topXOffset"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged IntSlice and copies it into the Realm only at the
     * end, so this row is written only after the whole object has been read. Keys are handled in
     * stream order: unknown keys are skipped, and a repeated key overwrites the earlier value.
     */
    @SuppressWarnings("cast")
    public static IntSlice createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        IntSlice obj = new IntSlice();
        final com_qualevel_wrd_model_IntSliceRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntSliceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("letters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$letters(null);
                } else {
                    // An empty list is set first so that each parsed element can be appended
                    // through realmGet$letters. A second letters key replaces the list again.
                    objProxy.realmSet$letters(new RealmList<IntPuzzleLetter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IntPuzzleLetter item = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$letters().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("xGrid")) {
                // The null token is consumed before throwing, so the reader sits past the value,
                // and the unmanaged object is never copied in.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'xGrid' to null.");
                } else {
                    objProxy.realmSet$xGrid((int) reader.nextInt());
                }
            } else if (name.equals("yGrid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'yGrid' to null.");
                } else {
                    objProxy.realmSet$yGrid((int) reader.nextInt());
                }
            } else if (name.equals("cellsWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cellsWidth' to null.");
                } else {
                    objProxy.realmSet$cellsWidth((int) reader.nextInt());
                }
            } else if (name.equals("topXOffset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'topXOffset' to null.");
                } else {
                    objProxy.realmSet$topXOffset((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed result of copyToRealm, not the unmanaged obj built here. The letters
        // go in with it.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The context is set before construction because
     * realm$injectObjectContext reads it, and cleared right after so a later construction on this
     * thread cannot pick up this row. Passing false means the setters ignore calls made during
     * construction.
     */
    static com_qualevel_wrd_model_IntSliceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IntSlice.class), false, Collections.<String>emptyList());
        com_qualevel_wrd_model_IntSliceRealmProxy obj = new com_qualevel_wrd_model_IntSliceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an IntSlice managed by the given Realm. A live proxy from a Realm on another thread
     * is rejected, and one whose Realm has the same path is returned unchanged. Frozen objects and
     * proxies from other files fall through to the cache lookup and then to a copy.
     */
    public static IntSlice copyOrUpdate(Realm realm, IntSliceColumnInfo columnInfo, IntSlice object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IntSlice) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes a new IntSlice row from the source's values, whether the source is unmanaged or a
     * proxy of another Realm. The four integers go into the builder before the row exists; letters
     * are filled afterwards through the new proxy.
     */
    public static IntSlice copy(Realm realm, IntSliceColumnInfo columnInfo, IntSlice newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IntSlice) cachedRealmObject;
        }

        final com_qualevel_wrd_model_IntSliceRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_IntSliceRealmProxyInterface) newObject;

        Table table = realm.getTable(IntSlice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.xGridColKey, realmObjectSource.realmGet$xGrid());
        builder.addInteger(columnInfo.yGridColKey, realmObjectSource.realmGet$yGrid());
        builder.addInteger(columnInfo.cellsWidthColKey, realmObjectSource.realmGet$cellsWidth());
        builder.addInteger(columnInfo.topXOffsetColKey, realmObjectSource.realmGet$topXOffset());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_qualevel_wrd_model_IntSliceRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list as it was created. Otherwise the list is
        // cleared and filled in source order: an element found in the cache links to its existing
        // copy, and any other element goes through copyOrUpdate with the same update flag, cache
        // and flags.
        RealmList<IntPuzzleLetter> lettersList = realmObjectSource.realmGet$letters();
        if (lettersList != null) {
            RealmList<IntPuzzleLetter> lettersRealmList = realmObjectCopy.realmGet$letters();
            lettersRealmList.clear();
            for (int i = 0; i < lettersList.size(); i++) {
                IntPuzzleLetter lettersItem = lettersList.get(i);
                IntPuzzleLetter cachelettersItem = (IntPuzzleLetter) cache.get(lettersItem);
                if (cachelettersItem != null) {
                    lettersRealmList.add(cachelettersItem);
                } else {
                    lettersRealmList.add(com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.copyOrUpdate(realm, (com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.IntPuzzleLetterColumnInfo) realm.getSchema().getColumnInfo(IntPuzzleLetter.class), lettersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one IntSlice without creating a proxy and returns its object key. An object already
     * managed by a Realm at the same path is not written again; its existing key is returned.
     * Otherwise a row is created and recorded in cache before letters are linked, so lookups for
     * this object later in the same insert find the key.
     */
    public static long insert(Realm realm, IntSlice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntSlice.class);
        long tableNativePtr = table.getNativePtr();
        IntSliceColumnInfo columnInfo = (IntSliceColumnInfo) realm.getSchema().getColumnInfo(IntSlice.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_qualevel_wrd_model_IntSliceRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntSliceRealmProxyInterface) object;

        RealmList<IntPuzzleLetter> lettersList = objProxy.realmGet$letters();
        if (lettersList != null) {
            OsList lettersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.lettersColKey);
            // Each letter is linked by key: a key already in cache is reused, otherwise the letter
            // is inserted recursively with the same cache. Example: if a letter was cached with
            // key 7, it is linked as 7 without another insert.
            for (IntPuzzleLetter lettersItem : lettersList) {
                Long cacheItemIndexletters = cache.get(lettersItem);
                if (cacheItemIndexletters == null) {
                    cacheItemIndexletters = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insert(realm, lettersItem, cache);
                }
                lettersOsList.addRow(cacheItemIndexletters);
            }
        }
        // The integers are read through the source's accessors and written straight to the native
        // table by object key after the links are in place.
        Table.nativeSetLong(tableNativePtr, columnInfo.xGridColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$xGrid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yGridColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$yGrid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cellsWidthColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$cellsWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.topXOffsetColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$topXOffset(), false);
        return objKey;
    }

    /**
     * Bulk form of insert that shares one table, column info and cache across all objects. An
     * object already in cache is skipped, so one repeated in the iterator is written once. A
     * managed object from the same path only has its existing key recorded. Any element that is
     * not an IntSlice throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IntSlice.class);
        long tableNativePtr = table.getNativePtr();
        IntSliceColumnInfo columnInfo = (IntSliceColumnInfo) realm.getSchema().getColumnInfo(IntSlice.class);
        IntSlice object;
        while (objects.hasNext()) {
            object = (IntSlice) objects.next();
            if (cache.containsKey(object)) {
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
            com_qualevel_wrd_model_IntSliceRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntSliceRealmProxyInterface) object;

            RealmList<IntPuzzleLetter> lettersList = objProxy.realmGet$letters();
            if (lettersList != null) {
                OsList lettersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.lettersColKey);
                for (IntPuzzleLetter lettersItem : lettersList) {
                    Long cacheItemIndexletters = cache.get(lettersItem);
                    if (cacheItemIndexletters == null) {
                        cacheItemIndexletters = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insert(realm, lettersItem, cache);
                    }
                    lettersOsList.addRow(cacheItemIndexletters);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.xGridColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$xGrid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.yGridColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$yGrid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.cellsWidthColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$cellsWidth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.topXOffsetColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$topXOffset(), false);
        }
    }

    /**
     * Works like insert, with two differences: letters go through insertOrUpdate recursively, and
     * the letters column is rewritten in every case, including removeAll for a null source list. A
     * new row is still created for each unmanaged object, because nothing here looks up an
     * existing IntSlice row.
     */
    public static long insertOrUpdate(Realm realm, IntSlice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntSlice.class);
        long tableNativePtr = table.getNativePtr();
        IntSliceColumnInfo columnInfo = (IntSliceColumnInfo) realm.getSchema().getColumnInfo(IntSlice.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // Wraps the new row's letters column. Its size decides between overwriting slots in place
        // and clearing, then appending.
        OsList lettersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.lettersColKey);
        com_qualevel_wrd_model_IntSliceRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntSliceRealmProxyInterface) object;

        RealmList<IntPuzzleLetter> lettersList = objProxy.realmGet$letters();
        if (lettersList != null && lettersList.size() == lettersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list
            // would not be cheaper than calling set(i, item).
            int objects = lettersList.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleLetter lettersItem = lettersList.get(i);
                Long cacheItemIndexletters = cache.get(lettersItem);
                if (cacheItemIndexletters == null) {
                    cacheItemIndexletters = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                }
                lettersOsList.setRow(i, cacheItemIndexletters);
            }
        } else {
            lettersOsList.removeAll();
            if (lettersList != null) {
                for (IntPuzzleLetter lettersItem : lettersList) {
                    Long cacheItemIndexletters = cache.get(lettersItem);
                    if (cacheItemIndexletters == null) {
                        cacheItemIndexletters = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                    }
                    lettersOsList.addRow(cacheItemIndexletters);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.xGridColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$xGrid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yGridColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$yGrid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cellsWidthColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$cellsWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.topXOffsetColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$topXOffset(), false);
        return objKey;
    }

    /**
     * Iterator form of insertOrUpdate. It uses the skip rules of the bulk insert and the
     * per-object letters handling of the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IntSlice.class);
        long tableNativePtr = table.getNativePtr();
        IntSliceColumnInfo columnInfo = (IntSliceColumnInfo) realm.getSchema().getColumnInfo(IntSlice.class);
        IntSlice object;
        while (objects.hasNext()) {
            object = (IntSlice) objects.next();
            if (cache.containsKey(object)) {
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
            OsList lettersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.lettersColKey);
            com_qualevel_wrd_model_IntSliceRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntSliceRealmProxyInterface) object;

            RealmList<IntPuzzleLetter> lettersList = objProxy.realmGet$letters();
            if (lettersList != null && lettersList.size() == lettersOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list
                // would not be cheaper than calling set(i, item).
                int objectCount = lettersList.size();
                for (int i = 0; i < objectCount; i++) {
                    IntPuzzleLetter lettersItem = lettersList.get(i);
                    Long cacheItemIndexletters = cache.get(lettersItem);
                    if (cacheItemIndexletters == null) {
                        cacheItemIndexletters = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                    }
                    lettersOsList.setRow(i, cacheItemIndexletters);
                }
            } else {
                lettersOsList.removeAll();
                if (lettersList != null) {
                    for (IntPuzzleLetter lettersItem : lettersList) {
                        Long cacheItemIndexletters = cache.get(lettersItem);
                        if (cacheItemIndexletters == null) {
                            cacheItemIndexletters = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                        }
                        lettersOsList.addRow(cacheItemIndexletters);
                    }
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.xGridColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$xGrid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.yGridColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$yGrid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.cellsWidthColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$cellsWidth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.topXOffsetColKey, objKey, ((com_qualevel_wrd_model_IntSliceRealmProxyInterface) object).realmGet$topXOffset(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed IntSlice, following letters until maxDepth. The cache
     * maps each managed object to its copy and to the smallest depth it was reached at. Reaching a
     * cached object at the same or a greater depth returns that copy untouched. Reaching it at a
     * smaller depth reuses the instance, lowers minDepth and refills it, so its letters are copied
     * further.
     */
    public static IntSlice createDetachedCopy(IntSlice realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IntSlice unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IntSlice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (IntSlice) cachedObject.object;
            }
            unmanagedObject = (IntSlice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_model_IntSliceRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_IntSliceRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_model_IntSliceRealmProxyInterface realmSource = (com_qualevel_wrd_model_IntSliceRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of letters
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$letters(null);
        } else {
            RealmList<IntPuzzleLetter> managedlettersList = realmSource.realmGet$letters();
            RealmList<IntPuzzleLetter> unmanagedlettersList = new RealmList<IntPuzzleLetter>();
            // The empty list is attached before it is filled, and elements are appended in the
            // managed list's order.
            unmanagedCopy.realmSet$letters(unmanagedlettersList);
            int nextDepth = currentDepth + 1;
            int size = managedlettersList.size();
            for (int i = 0; i < size; i++) {
                IntPuzzleLetter item = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createDetachedCopy(managedlettersList.get(i), nextDepth, maxDepth, cache);
                unmanagedlettersList.add(item);
            }
        }

        // Deep copy of xGrid
        unmanagedCopy.realmSet$xGrid(realmSource.realmGet$xGrid());

        // Deep copy of yGrid
        unmanagedCopy.realmSet$yGrid(realmSource.realmGet$yGrid());

        // Deep copy of cellsWidth
        unmanagedCopy.realmSet$cellsWidth(realmSource.realmGet$cellsWidth());

        // Deep copy of topXOffset
        unmanagedCopy.realmSet$topXOffset(realmSource.realmGet$topXOffset());

        // The four integers are copied at every depth, including the limit; only letters depends
        // on depth. Through the cache, the same instance can be returned along several paths.
        return unmanagedObject;
    }

    /**
     * Describes the row for debugging, e.g. IntSlice =
     * proxy[{letters:RealmList<IntPuzzleLetter>[2]},{xGrid:3},{yGrid:1},{cellsWidth:4},{topXOffset:0}].
     * Letters appear only as a count, and an invalid object prints Invalid object instead of
     * reading the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IntSlice = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("letters:");
        stringBuilder.append("RealmList<IntPuzzleLetter>[").append(realmGet$letters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xGrid:");
        stringBuilder.append(realmGet$xGrid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yGrid:");
        stringBuilder.append(realmGet$yGrid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellsWidth:");
        stringBuilder.append(realmGet$cellsWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topXOffset:");
        stringBuilder.append(realmGet$topXOffset());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives callers the Realm and row this proxy is bound to. The copy and insert methods read
     * other proxies' paths and keys through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity rather than content, combining Realm path, table name and object key with
     * the 17 and 31 scheme. The 64-bit key is folded to 32 bits by XOR of its halves. Example: key
     * 5 adds 5, and key 2^32 adds 1.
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
     * Two proxies are equal only when they have the same class, Realm path, frozen state, Realm
     * version, table and object key. Example: the same row read from a frozen and a live Realm is
     * not equal, though the hash codes match. Equal proxies always share path, table and key, so
     * their hash codes agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_qualevel_wrd_model_IntSliceRealmProxy otherSlice = (com_qualevel_wrd_model_IntSliceRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = otherSlice.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherSlice.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != otherSlice.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Exposes the table name as a constant, matching getSimpleClassName and the name used in the
     * schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IntSlice";
    }
}
