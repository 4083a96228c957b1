/*
 * Maps IntPuzzleWord objects onto a Realm table with three columns: a nullable integer idiom, a
 * list of links to IntPuzzleLetter rows, and a required boolean hasGem. Proxy instances read and
 * write one Row through a ProxyState. realm$injectObjectContext fills that state from the
 * thread-local object context, which newProxyInstance sets just before construction and clears
 * just after. Static helpers move data between forms: JSON objects and streams become rows,
 * unmanaged objects become rows through copy/copyOrUpdate or the lower-level
 * insert/insertOrUpdate, and rows become unmanaged objects through createDetachedCopy. Letters are
 * handed to the IntPuzzleLetter proxy's matching helpers with the same identity cache, so a letter
 * reached twice maps to one row. hashCode combines realm path, table name and object key, and
 * equals also compares frozen state and version.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.IntPuzzleLetter;
import com.qualevel.wrd.model.IntPuzzleWord;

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

@SuppressWarnings("all")
public class com_qualevel_wrd_model_IntPuzzleWordRealmProxy extends IntPuzzleWord
    implements RealmObjectProxy, com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface {

    /**
     * Holds the native column keys for the three persisted fields, looked up by name in the
     * "IntPuzzleWord" object schema; every accessor passes one of these keys to the Row, so they
     * must match the schema of the realm the row belongs to.
     */
    static final class IntPuzzleWordColumnInfo extends ColumnInfo {
        long idiomColKey;
        long lettersColKey;
        long hasGemColKey;

        IntPuzzleWordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 sizes the base class for exactly the three addColumnDetails calls below;
            // adding a field means raising this count too.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntPuzzleWord");
            // Each call passes the Java field name and the stored column name, identical here, and
            // returns the key that is kept for later row access.
            this.idiomColKey = addColumnDetails("idiom", "idiom", objectSchemaInfo);
            this.lettersColKey = addColumnDetails("letters", "letters", objectSchemaInfo);
            this.hasGemColKey = addColumnDetails("hasGem", "hasGem", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state with the requested mutability,
         * then copy(src, this) moves over the three keys held only by this subclass.
         */
        IntPuzzleWordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IntPuzzleWordColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            IntPuzzleWordColumnInfo src = (IntPuzzleWordColumnInfo) rawSrc;
            IntPuzzleWordColumnInfo dst = (IntPuzzleWordColumnInfo) rawDst;
            dst.idiomColKey = src.idiomColKey;
            dst.lettersColKey = src.lettersColKey;
            dst.hasGemColKey = src.hasGemColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it to find
     * column keys.
     */
    private IntPuzzleWordColumnInfo columnInfo;
    /**
     * Also null until injection; it carries the realm, the row, the default-value flag and the
     * excluded field names that the setters consult.
     */
    private ProxyState<IntPuzzleWord> proxyState;
    /**
     * Lazily built wrapper around the native letters list, created on the first realmGet$letters
     * and returned on every later call.
     */
    private RealmList<IntPuzzleLetter> lettersRealmList;

    com_qualevel_wrd_model_IntPuzzleWordRealmProxy() {
        // proxyState must already exist when this runs, which means realm$injectObjectContext has
        // filled it from the thread's context; once construction is marked finished the setters
        // stop taking their construction-time branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps an already injected proxy from being rebound to whatever context
        // the thread happens to hold on a later call.
        if (this.proxyState != null) {
            return;
        }

        // newProxyInstance sets this per-thread context immediately before constructing a proxy,
        // so the values read here are those of the row being wrapped.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IntPuzzleWordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IntPuzzleWord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false, so setters run while the object is still being built skip
        // their writes instead of storing default values into the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$idiom() {
        // Checked before each read, so a getter fails up front once the realm can no longer be
        // used instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // idiom is stored in a nullable column, and this check is what lets the getter return null
        // instead of a number for an empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.idiomColKey)) {
            return null;
        }
        // The cell is read as a long and narrowed to int, so a stored value outside int range
        // would wrap, e.g. 4294967301 (2^32 + 5) comes back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idiomColKey);
    }

    public void realmSet$idiom(Integer value) {
        // While the object is still being built, writes happen only if default values are
        // accepted, and then go through the Table with an extra true flag that the normal path
        // below does not pass.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idiomColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idiomColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path after construction: validate the realm, then write null or the value
        // straight to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idiomColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idiomColKey, value);
        }
    }

    /**
     * Every call returns the same wrapper, so a list obtained earlier stays usable and sees later
     * changes to the same native list.
     */
    public RealmList<IntPuzzleLetter> realmGet$letters() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lettersRealmList != null) {
            return lettersRealmList;
        } else {
            // The native list stores links to IntPuzzleLetter rows; the RealmList wraps it with
            // the element class and realm so elements are returned as letter objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lettersColKey);
            lettersRealmList = new RealmList<IntPuzzleLetter>(IntPuzzleLetter.class, osList, proxyState.getRealm$realm());
            return lettersRealmList;
        }
    }

    /**
     * Replaces the letter links of this row with those of value, element by element. During
     * construction the call is dropped when defaults are not accepted or when "letters" is among
     * the excluded fields, which createOrUpdateUsingJsonObject arranges so that the JSON list
     * alone decides the content.
     */
    public void realmSet$letters(RealmList<IntPuzzleLetter> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("letters")) {
                return;
            }
            // An unmanaged list is rebuilt so every element has a row key: null and already
            // managed elements are kept, others are copied into this realm, e.g. [managed A,
            // unmanaged B] becomes [A, copy of B].
            if (value != null && !value.isManaged()) {
                // The cast is needed because copyToRealm is called on Realm rather than on
                // BaseRealm.
                Realm realm = (Realm) proxyState.getRealm$realm();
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
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.lettersColKey);

        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleLetter linkedObject = value.get(i);
                // Each element is checked before the cast to RealmObjectProxy and the row-key
                // lookup below, both of which rely on the element being a managed object.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // For any other length the list is cleared and refilled in order; a null value
            // therefore leaves an empty list rather than keeping old links, e.g. setting null on a
            // list of two letters leaves zero.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleLetter linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public boolean realmGet$hasGem() {
        proxyState.getRealm$realm().checkIfValid();
        // hasGem has a required column, so it is read directly with no null check, unlike idiom.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasGemColKey);
    }

    public void realmSet$hasGem(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Construction path, mirroring realmSet$idiom: write through the Table with the extra
            // true flag, then return before the normal write.
            row.getTable().setBoolean(columnInfo.hasGemColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasGemColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class "IntPuzzleWord" with room for three persisted properties and no
        // computed ones; this is the shape the stored table is expected to have.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "IntPuzzleWord", false, 3, 0);
        // idiom and hasGem differ only in the last flag, which lines up with idiom having a
        // nullable getter and setter while hasGem is a primitive boolean.
        builder.addPersistedProperty("", "idiom", RealmFieldType.INTEGER, false, false, false);
        // A LIST of links whose target class is IntPuzzleLetter; the letters helpers called below
        // operate on that class's rows.
        builder.addPersistedLinkProperty("", "letters", RealmFieldType.LIST, "IntPuzzleLetter");
        builder.addPersistedProperty("", "hasGem", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static IntPuzzleWordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IntPuzzleWordColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "IntPuzzleWord";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IntPuzzleWord";
    }

    @SuppressWarnings("cast")
    public static IntPuzzleWord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // "letters" is excluded from defaults when the JSON supplies it, so the new object does
        // not get a default list that would then be overwritten.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("letters")) {
            excludeFields.add("letters");
        }
        // The managed row exists before any JSON value is applied, so an exception thrown further
        // down leaves that row created with only the fields set so far.
        IntPuzzleWord obj = realm.createObjectInternal(IntPuzzleWord.class, true, excludeFields);

        final com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) obj;
        // Keys missing from the JSON leave their column as the new row has it; a present null sets
        // idiom to null.
        if (json.has("idiom")) {
            if (json.isNull("idiom")) {
                objProxy.realmSet$idiom(null);
            } else {
                objProxy.realmSet$idiom((int) json.getInt("idiom"));
            }
        }
        if (json.has("letters")) {
            if (json.isNull("letters")) {
                // A JSON null for letters goes through realmSet$letters(null), which empties the
                // list.
                objProxy.realmSet$letters(null);
            } else {
                // The current list is cleared, then each array entry is turned into a letter by
                // the IntPuzzleLetter proxy with the same update flag and appended, e.g. an array
                // of two objects adds two letters in array order.
                objProxy.realmGet$letters()
                    .clear();
                JSONArray array = json.getJSONArray("letters");
                for (int i = 0; i < array.length(); i++) {
                    IntPuzzleLetter item = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$letters()
                        .add(item);
                }
            }
        }
        if (json.has("hasGem")) {
            if (json.isNull("hasGem")) {
                // hasGem cannot hold null, so a JSON null is rejected instead of being stored as
                // false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasGem' to null.");
            } else {
                objProxy.realmSet$hasGem((boolean) json.getBoolean("hasGem"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static IntPuzzleWord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The stream is read into a plain unmanaged object first and only copied into the realm at
        // the end, so the setters here write Java fields rather than rows.
        IntPuzzleWord obj = new IntPuzzleWord();
        final com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idiom")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt reads the value as an int, matching the Integer field.
                    objProxy.realmSet$idiom((int) reader.nextInt());
                } else {
                    // A JSON null must still be consumed with skipValue so the reader advances
                    // before the field is set to null.
                    reader.skipValue();
                    objProxy.realmSet$idiom(null);
                }
            } else if (name.equals("letters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$letters(null);
                } else {
                    // A fresh list is installed first because the letters read next are appended
                    // to whatever realmGet$letters returns.
                    objProxy.realmSet$letters(new RealmList<IntPuzzleLetter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IntPuzzleLetter item = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$letters()
                            .add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hasGem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the exception still abandons
                    // the rest of the stream.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasGem' to null.");
                } else {
                    objProxy.realmSet$hasGem((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised keys are skipped with their whole value, nested objects included,
                // so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm stores the object and its letters list in one call, so the rows only appear
        // once the whole object has been read successfully.
        return realm.copyToRealm(obj);
    }

    static com_qualevel_wrd_model_IntPuzzleWordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context carries the realm, row and column info that realm$injectObjectContext reads
        // during construction, with default values turned off and nothing excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IntPuzzleWord.class), false, Collections.<String> emptyList());
        com_qualevel_wrd_model_IntPuzzleWordRealmProxy obj = new com_qualevel_wrd_model_IntPuzzleWordRealmProxy();
        // Clearing right after construction keeps this row's context from being picked up by the
        // next object built on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is already a live proxy of a realm with the same path, and
     * throws when its realm belongs to another thread; frozen proxies and objects from a different
     * path go on to the cache lookup and, if not found, a full copy.
     */
    public static IntPuzzleWord copyOrUpdate(Realm realm, IntPuzzleWordColumnInfo columnInfo, IntPuzzleWord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this operation returns the copy made earlier, so shared
        // objects are not duplicated.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IntPuzzleWord) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static IntPuzzleWord copy(Realm realm, IntPuzzleWordColumnInfo columnInfo, IntPuzzleWord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps source objects to their copies and is shared by the whole operation,
        // including the letter copies made below.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IntPuzzleWord) cachedRealmObject;
        }

        com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) newObject;

        Table table = realm.getTable(IntPuzzleWord.class);
        // The builder collects the plain column values so the row is created with them in a single
        // step; flags is passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idiomColKey, realmObjectSource.realmGet$idiom());
        builder.addBoolean(columnInfo.hasGemColKey, realmObjectSource.realmGet$hasGem());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The copy is cached before any letters are copied, so a letter that leads back to this
        // word finds this copy instead of recursing without end.
        com_qualevel_wrd_model_IntPuzzleWordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<IntPuzzleLetter> lettersList = realmObjectSource.realmGet$letters();
        if (lettersList != null) {
            RealmList<IntPuzzleLetter> lettersRealmList = realmObjectCopy.realmGet$letters();
            // The copy's list is cleared before appending, so it ends up holding exactly the
            // source's letters in source order.
            lettersRealmList.clear();
            for (int i = 0; i < lettersList.size(); i++) {
                IntPuzzleLetter lettersItem = lettersList.get(i);
                // A letter already seen in this operation reuses its copy; otherwise copyOrUpdate
                // decides between reusing, looking up or copying it.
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
     * Low-level insert that writes columns directly and returns the new row's key. A proxy already
     * living in a realm with the same path is not copied; its existing key is returned.
     */
    public static long insert(Realm realm, IntPuzzleWord object, Map<RealmModel, Long> cache) {
       if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(IntPuzzleWord.class);
        // Despite its name, objKey holds the table's native pointer, which the Table.native* calls
        // take; objectKey is the new row's key.
        long objKey = table.getNativePtr();
        IntPuzzleWordColumnInfo columnInfo = (IntPuzzleWordColumnInfo) realm.getSchema().getColumnInfo(IntPuzzleWord.class);
        long objectKey = OsObject.createRow(table);
        // Cached before the letters are written, so a letter that links back to this word resolves
        // to this row instead of inserting it again.
        cache.put(object, objectKey);
        Number realmGet$idiom = ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$idiom();
        // A null idiom writes nothing here, so the new row keeps whatever its idiom column starts
        // with.
        if (realmGet$idiom != null) {
            Table.nativeSetLong(objKey, columnInfo.idiomColKey, objectKey, realmGet$idiom.longValue(), false);
        }
        RealmList<IntPuzzleLetter> lettersList = ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$letters();
        // A null letters list leaves the row's list untouched; otherwise each letter is looked up
        // in the cache or inserted, and its key appended.
        if (lettersList != null) {
            OsList lettersOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.lettersColKey);
            for (IntPuzzleLetter lettersItem : lettersList) {
                Long cacheItemIndexlettersItem = cache.get(lettersItem);
                if (cacheItemIndexlettersItem == null) {
                    cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insert(realm, lettersItem, cache);
                }
                lettersOsList.addRow(cacheItemIndexlettersItem);
            }
        }
        Table.nativeSetBoolean(objKey, columnInfo.hasGemColKey, objectKey, ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$hasGem(), false);
        return objectKey;
    }

    /**
     * Batch form of insert that shares one table lookup and column info across all objects, which
     * must all be IntPuzzleWord instances or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IntPuzzleWord.class);
        long objKey = table.getNativePtr();
        IntPuzzleWordColumnInfo columnInfo = (IntPuzzleWordColumnInfo) realm.getSchema().getColumnInfo(IntPuzzleWord.class);
        while (objects.hasNext()) {
            IntPuzzleWord object = (IntPuzzleWord) objects.next();
            // Objects already in the cache, whether repeated in the iterator or inserted earlier
            // through another object's links, are written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                        final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            // A proxy that already lives in this realm is recorded with its
                            // existing key and skipped without any write.
                            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                Number realmGet$idiom = ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$idiom();
                if (realmGet$idiom != null) {
                    Table.nativeSetLong(objKey, columnInfo.idiomColKey, objectKey, realmGet$idiom.longValue(), false);
                }
                RealmList<IntPuzzleLetter> lettersList = ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$letters();
                if (lettersList != null) {
                    OsList lettersOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.lettersColKey);
                    for (IntPuzzleLetter lettersItem : lettersList) {
                        Long cacheItemIndexlettersItem = cache.get(lettersItem);
                        if (cacheItemIndexlettersItem == null) {
                            cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insert(realm, lettersItem, cache);
                        }
                        lettersOsList.addRow(cacheItemIndexlettersItem);
                    }
                }
                Table.nativeSetBoolean(objKey, columnInfo.hasGemColKey, objectKey, ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$hasGem(), false);
            }
        }
    }

    /**
     * Like insert, but it also writes null for a missing idiom, always opens the letters list, and
     * uses insertOrUpdate for each letter.
     */
    public static long insertOrUpdate(Realm realm, IntPuzzleWord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(IntPuzzleWord.class);
        long objKey = table.getNativePtr();
        IntPuzzleWordColumnInfo columnInfo = (IntPuzzleWordColumnInfo) realm.getSchema()
            .getColumnInfo(IntPuzzleWord.class);
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        Number realmGet$idiom = ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$idiom();
        if (realmGet$idiom != null) {
            Table.nativeSetLong(objKey, columnInfo.idiomColKey, objectKey, realmGet$idiom.longValue(), false);
        } else {
            Table.nativeSetNull(objKey, columnInfo.idiomColKey, objectKey, false);
        }
        OsList lettersOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.lettersColKey);
        RealmList<IntPuzzleLetter> lettersList = ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$letters();
        // A null source list fails this test, so the else branch clears the stored list and adds
        // nothing.
        if (lettersList != null && lettersList.size() == lettersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = lettersList.size();
            for (int i = 0; i < objects; i++) {
                IntPuzzleLetter lettersItem = lettersList.get(i);
                Long cacheItemIndexlettersItem = cache.get(lettersItem);
                if (cacheItemIndexlettersItem == null) {
                    cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                }
                // setRow overwrites the link at position i in place, so the list keeps its length.
                lettersOsList.setRow(i, cacheItemIndexlettersItem);
            }
        } else {
            // For unequal lengths the stored list is emptied and refilled in source order.
            lettersOsList.removeAll();
            if (lettersList != null) {
                for (IntPuzzleLetter lettersItem : lettersList) {
                    Long cacheItemIndexlettersItem = cache.get(lettersItem);
                    if (cacheItemIndexlettersItem == null) {
                        cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                    }
                    lettersOsList.addRow(cacheItemIndexlettersItem);
                }
            }
        }
        Table.nativeSetBoolean(objKey, columnInfo.hasGemColKey, objectKey, ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$hasGem(), false);
        return objectKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-path shortcut as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(IntPuzzleWord.class);
        long objKey = table.getNativePtr();
        IntPuzzleWordColumnInfo columnInfo = (IntPuzzleWordColumnInfo) realm.getSchema().getColumnInfo(IntPuzzleWord.class);
        while (objects.hasNext()) {
            IntPuzzleWord object = (IntPuzzleWord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                        final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                Number realmGet$idiom = ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$idiom();
                if (realmGet$idiom != null) {
                    Table.nativeSetLong(objKey, columnInfo.idiomColKey, objectKey, realmGet$idiom.longValue(), false);
                } else {
                    Table.nativeSetNull(objKey, columnInfo.idiomColKey, objectKey, false);
                }
                OsList lettersOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.lettersColKey);
                RealmList<IntPuzzleLetter> lettersList = ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$letters();
                // Same in-place or clear-and-append choice as the single-object insertOrUpdate,
                // applied to each object's list.
                if (lettersList != null && lettersList.size() == lettersOsList.size()) {
                    int objectsSize = lettersList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        IntPuzzleLetter lettersItem = lettersList.get(i);
                        Long cacheItemIndexlettersItem = cache.get(lettersItem);
                        if (cacheItemIndexlettersItem == null) {
                            cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                        }
                        lettersOsList.setRow(i, cacheItemIndexlettersItem);
                    }
                } else {
                    lettersOsList.removeAll();
                    if (lettersList != null) {
                        for (IntPuzzleLetter lettersItem : lettersList) {
                            Long cacheItemIndexlettersItem = cache.get(lettersItem);
                            if (cacheItemIndexlettersItem == null) {
                                cacheItemIndexlettersItem = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, lettersItem, cache);
                            }
                            lettersOsList.addRow(cacheItemIndexlettersItem);
                        }
                    }
                }
                Table.nativeSetBoolean(objKey, columnInfo.hasGemColKey, objectKey, ((com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) object).realmGet$hasGem(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links up to maxDepth. It returns null beyond maxDepth
     * or for a null input, and the cache keeps one copy per source along with the smallest depth
     * it was reached at.
     */
    public static IntPuzzleWord createDetachedCopy(IntPuzzleWord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IntPuzzleWord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new IntPuzzleWord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A source already copied at the same or a shallower depth has links at least as
                // deep as this call could produce, so that copy is returned as is.
                return (IntPuzzleWord) cachedObject.object;
            }
            // The same unmanaged instance is refilled rather than replaced, so references handed
            // out earlier see the deeper copy.
            unmanagedObject = (IntPuzzleWord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface realmSource = (com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of idiom
        unmanagedCopy.realmSet$idiom(realmSource.realmGet$idiom());

        // Deep copy of letters
        if (currentDepth == maxDepth) {
            // At the depth limit letters becomes null rather than empty, e.g.
            // createDetachedCopy(word, 0, 0, cache) yields a word with idiom and hasGem set and
            // letters null.
            unmanagedCopy.realmSet$letters(null);
        } else {
            RealmList<IntPuzzleLetter> managedletterslist = realmSource.realmGet$letters();
            RealmList<IntPuzzleLetter> unmanagedletterslist = new RealmList<IntPuzzleLetter>();
            unmanagedCopy.realmSet$letters(unmanagedletterslist);
            // Letters are copied one level deeper, so with maxDepth 1 the letters are copied but
            // their own links are cut off.
            int nextDepth = currentDepth + 1;
            int size = managedletterslist.size();
            for (int i = 0; i < size; i++) {
                IntPuzzleLetter item = com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createDetachedCopy(managedletterslist.get(i), nextDepth, maxDepth, cache);
                unmanagedletterslist.add(item);
            }
        }

        // Deep copy of hasGem
        unmanagedCopy.realmSet$hasGem(realmSource.realmGet$hasGem());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // For a deleted or closed object no columns are read and a fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IntPuzzleWord = proxy[");
        stringBuilder.append("{idiom:");
        // A null idiom prints as the text null, giving for example IntPuzzleWord =
        // proxy[{idiom:7},{letters:RealmList<IntPuzzleLetter>[2]},{hasGem:true}].
        stringBuilder.append(realmGet$idiom() != null ? realmGet$idiom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{letters:");
        // Only the list size is printed, not the letters, so printing never walks linked objects.
        stringBuilder.append("RealmList<IntPuzzleLetter>[").append(realmGet$letters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasGem:");
        stringBuilder.append(realmGet$hasGem());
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

        // Standard 17/31 mixing of realm path, table name and object key; the realm version is
        // left out, so objects that equals treats as equal still hash the same.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its high and low halves, e.g. key 0x100000002 gives 1
        // ^ 0x100000002, which narrows to 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only proxies of this exact class can be equal; an unmanaged
        // IntPuzzleWord never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_qualevel_wrd_model_IntPuzzleWordRealmProxy aIntPuzzleWord = (com_qualevel_wrd_model_IntPuzzleWordRealmProxy)o;

        BaseRealm currentRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aIntPuzzleWord.proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal, and neither are two views at
        // different versions.
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIntPuzzleWord.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // After path, state, version and table all match, the row's object key decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aIntPuzzleWord.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
