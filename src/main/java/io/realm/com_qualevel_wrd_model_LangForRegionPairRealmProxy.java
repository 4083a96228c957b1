/*
 * Maps the LangForRegionPair model onto a Realm table that has two required string columns, region
 * and lang. LangForRegionPairColumnInfo looks up the column keys in the schema, and each managed
 * instance reads and writes its row through those keys via proxyState. The static methods bring
 * data in from JSON, by copying plain objects (copyOrUpdate, then copy, then newProxyInstance), or
 * by writing rows directly with insert and insertOrUpdate; createDetachedCopy copies data back out
 * into plain objects. A proxy can only be built after newProxyInstance has put the realm, row and
 * column info into the object context. equals and hashCode identify a proxy by Realm path, table
 * name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.LangForRegionPair;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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
 * Managed form of LangForRegionPair: its accessors bypass the model's own fields and go straight
 * to the database row held in proxyState.
 */
public class com_qualevel_wrd_model_LangForRegionPairRealmProxy extends LangForRegionPair
    implements RealmObjectProxy, com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface {

  /**
   * Holds the table column keys for the two fields, so accessors address columns by key instead of
   * looking them up by name on each call.
   */
  static final class LangForRegionPairColumnInfo extends ColumnInfo {
    long regionColKey;
    long langColKey;

    /**
     * The base is sized for two columns, and each addColumnDetails call returns the key that the
     * class schema gives the named property.
     */
    LangForRegionPairColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LangForRegionPair");
      this.regionColKey = addColumnDetails("region", "region", objectSchemaInfo);
      this.langColKey = addColumnDetails("lang", "lang", objectSchemaInfo);
    }

    /**
     * Clone path used by copy(boolean): the base handles the mutable flag, and copy(src, this)
     * carries over both keys.
     */
    LangForRegionPairColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new LangForRegionPairColumnInfo(this, mutable);
    }

    /**
     * Both casts assume the two arguments are this same column-info type, and any other ColumnInfo
     * subclass fails with a ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final LangForRegionPairColumnInfo src = (LangForRegionPairColumnInfo) rawSrc;
      final LangForRegionPairColumnInfo dst = (LangForRegionPairColumnInfo) rawDst;
      dst.regionColKey = src.regionColKey;
      dst.langColKey = src.langColKey;
    }
  }

  /**
   * Empty public name passed to the schema builder for the class and for each property.
   */
  private static final String NO_ALIAS = "";
  /**
   * Built once, when the class loads, and then shared by every caller of
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext, and every accessor reads column keys from it.
   */
  private LangForRegionPairColumnInfo columnInfo;
  /**
   * Links this proxy to its Realm and row; once it is set, realm$injectObjectContext leaves it
   * untouched.
   */
  private ProxyState<LangForRegionPair> proxyState;

  /**
   * proxyState must already be non-null here, so realm$injectObjectContext has to have run from
   * the context that newProxyInstance sets up, or this line throws a NullPointerException.
   */
  com_qualevel_wrd_model_LangForRegionPairRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Reads the realm, row, column info, default-value flag and excluded fields that
   * newProxyInstance stored in the shared object context.
   */
  @Override
  public void realm$injectObjectContext() {
    // Makes repeated calls harmless, because the first injection wins and later context contents
    // are ignored.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (LangForRegionPairColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<LangForRegionPair>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$region() {
    // Fails before touching the row if the owning Realm can no longer be used, so a stale proxy
    // never reads a closed database.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regionColKey);
  }

  /**
   * Has two paths: while the proxy is still under construction it writes through the table, and
   * after construction it writes through the row.
   */
  @Override
  public void realmSet$region(String value) {
    if (proxyState.isUnderConstruction()) {
      // During construction a value is dropped silently unless the context accepts defaults, and
      // newProxyInstance always passes false for that flag.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The column is required, so null is rejected on both paths instead of being stored.
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'region' to null.");
      }
      // Writes through the table using the row's object key, with the final flag set to true, and
      // returns before the validity check, which applies only to finished proxies.
      row.getTable().setString(columnInfo.regionColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'region' to null.");
    }
    // Written inside the caller's transaction, since the proxy opens none of its own.
    proxyState.getRow$realm().setString(columnInfo.regionColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$lang() {
    // Same validity guard as realmGet$region, applied to the lang column.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.langColKey);
  }

  /**
   * Mirrors realmSet$region for the lang column, with the same construction-time path and the same
   * null rejection.
   */
  @Override
  public void realmSet$lang(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException(
            "Trying to set non-nullable field 'lang' to null.");
      }
      row.getTable().setString(columnInfo.langColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException(
          "Trying to set non-nullable field 'lang' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.langColKey, value);
  }

  /**
   * Describes the schema this class expects: one class and two required, non-indexed string
   * properties without a primary key.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder is sized for the two persisted properties added below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "LangForRegionPair", false, 2, 0);
    // not primary key, not indexed, required
    builder.addPersistedProperty(NO_ALIAS, "region", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "lang", RealmFieldType.STRING, false, false, true);
    return builder.build();
  }

  /**
   * Returns the shared instance built when the class loaded, never a new one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds column info bound to the given schema, which must already contain the LangForRegionPair
   * class, since the constructor looks it up by that name.
   */
  public static LangForRegionPairColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new LangForRegionPairColumnInfo(schemaInfo);
  }

  /**
   * Uses the same class name as the schema lookup and ClassNameHelper, so all three must change
   * together.
   */
  public static String getSimpleClassName() {
    return "LangForRegionPair";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "LangForRegionPair";
  }

  /**
   * Always creates a new managed object, whatever the value of update. A key missing from the JSON
   * leaves that field unset, while an explicit JSON null reaches the setter, which throws
   * IllegalArgumentException because the column is required.
   */
  @SuppressWarnings("cast")
  public static LangForRegionPair createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    // Must run inside a write transaction; the empty list means no field is excluded from the new
    // object.
    LangForRegionPair obj = realm.createObjectInternal(LangForRegionPair.class, true, excludeFields);
    final com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface objProxy = (com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface) obj;
    if (json.has("region")) {
      // isNull is checked first so that a JSON null goes to the setter as null instead of the text
      // "null" from getString.
      if (json.isNull("region")) {
        objProxy.realmSet$region(null);
      } else {
        objProxy.realmSet$region((String) json.getString("region"));
      }
    }
    if (json.has("lang")) {
      if (json.isNull("lang")) {
        objProxy.realmSet$lang(null);
      } else {
        objProxy.realmSet$lang((String) json.getString("lang"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object into a plain model object, then copies it into the Realm, so the
   * database is touched only after the whole object has been parsed.
   */
  @SuppressWarnings("cast")
  public static LangForRegionPair createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // A plain instance, so the setters called below are the model's own and not this proxy's.
    LangForRegionPair obj = new LangForRegionPair();
    final com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface objProxy = (com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface) obj;
    reader.beginObject();
    // Every name is consumed together with its value, including unknown ones, so the reader stays
    // in step for endObject.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("region")) {
        // A null token is skipped explicitly, because nextString would throw on it.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$region(null);
        } else {
          objProxy.realmSet$region((String) reader.nextString());
        }
      } else if (name.equals("lang")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$lang(null);
        } else {
          objProxy.realmSet$lang((String) reader.nextString());
        }
      } else {
        // Unknown keys are skipped, so extra JSON properties such as an id are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The parsed object is never managed itself; the returned object is the managed copy.
    return realm.copyToRealm(obj);
  }

  /**
   * Builds the proxy for an existing row by passing the realm, row and column info to the
   * constructor through the shared object context.
   */
  @SuppressWarnings("cast")
  static com_qualevel_wrd_model_LangForRegionPairRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // False turns off default-value writes, so setter calls made during construction leave the
    // existing row unchanged.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(LangForRegionPair.class), false, Collections.<String> emptyList());
    io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy obj = new io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy();
    // Cleared right after construction so that a later proxy built from this context cannot pick
    // up this row by mistake.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the object itself if it is already managed by a live Realm with the same path;
   * otherwise it reuses a cached copy or makes a new one.
   */
  public static LangForRegionPair copyOrUpdate(Realm realm, LangForRegionPairColumnInfo columnInfo,
      LangForRegionPair object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this check and are always copied, even when they come from the same
    // Realm file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // A managed object from a Realm on another thread is rejected instead of copied.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Paths are compared rather than instances, so another open instance of the same file
        // counts as the same Realm.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its copy, so an object that appears more than once in
    // one operation is copied only once.
    Object cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (LangForRegionPair) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row holding both string values and returns a proxy for it. Whatever update says,
   * this always adds a row, because the class has no primary key to match against.
   */
  @SuppressWarnings("cast")
  public static LangForRegionPair copy(Realm realm, LangForRegionPairColumnInfo columnInfo,
      LangForRegionPair newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Checked again here so that direct calls to copy also reuse an existing copy.
    Object cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (LangForRegionPair) cachedRealmObject;
    }

    com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface) newObject;

    // getTable and createNewObject need an open write transaction on realm.
    Table table = realm.getTable(LangForRegionPair.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.regionColKey, realmObjectSource.realmGet$region());
    builder.addString(columnInfo.langColKey, realmObjectSource.realmGet$lang());

    // Create the underlying object and cache it
    UncheckedRow row = builder.createNewObject();
    // The proxy wraps the row that was just built, and the constructor receives its column info
    // from the context set by newProxyInstance.
    com_qualevel_wrd_model_LangForRegionPairRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Keyed by the original object, so a later copyOrUpdate of the same instance returns this
    // proxy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Returns the object key of the row written; an object already managed by this Realm path
   * returns its existing key and nothing is written.
   */
  public static long insert(Realm realm, LangForRegionPair object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
        }
    }
    Table table = realm.getTable(LangForRegionPair.class);
    long tableNativePtr = table.getNativePtr();
    LangForRegionPairColumnInfo columnInfo = (LangForRegionPairColumnInfo) realm.getSchema().getColumnInfo(LangForRegionPair.class);
    // The row is created empty, then each non-null field is written into it by native column key.
    long rowIndex = OsObject.createRow(table);
    // Recorded before the fields are written, so callers that follow references can find this row
    // in the cache.
    cache.put(object, rowIndex);
    com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface objectSource = (com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface) object;
    String realmGet$region = objectSource.realmGet$region();
    // In this path a null value is skipped, so the column keeps whatever the new row started with.
    if (realmGet$region != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, rowIndex, realmGet$region, false);
    }
    String realmGet$lang = objectSource.realmGet$lang();
    if (realmGet$lang != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert: the table and column info are looked up once for the whole loop, not
   * once per object.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(LangForRegionPair.class);
    long tableNativePtr = table.getNativePtr();
    LangForRegionPairColumnInfo columnInfo = (LangForRegionPairColumnInfo) realm.getSchema().getColumnInfo(LangForRegionPair.class);
    LangForRegionPair object = null;
    while (objects.hasNext()) {
      object = (LangForRegionPair) objects.next();
      // Objects already in the cache are skipped, so an instance that appears twice in the
      // iterator gets a single row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already managed by this Realm gets its existing key recorded instead
                // of a new row.
                cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface objectSource = (com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface) object;
        String realmGet$region = objectSource.realmGet$region();
        if (realmGet$region != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, rowIndex, realmGet$region, false);
        }
        String realmGet$lang = objectSource.realmGet$lang();
        if (realmGet$lang != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
        }
      }
    }
  }

  /**
   * Same flow as insert, except that null fields are written explicitly as nulls instead of being
   * skipped.
   */
  public static long insertOrUpdate(Realm realm, LangForRegionPair object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
        }
    }
    Table table = realm.getTable(LangForRegionPair.class);
    long tableNativePtr = table.getNativePtr();
    LangForRegionPairColumnInfo columnInfo = (LangForRegionPairColumnInfo) realm.getSchema().getColumnInfo(LangForRegionPair.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface objectSource = (com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface) object;
    String realmGet$region = objectSource.realmGet$region();
    // Both branches write the column, so a null source value is stored as a null and not left
    // unwritten.
    if (realmGet$region != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, rowIndex, realmGet$region, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.regionColKey, rowIndex, false);
    }
    String realmGet$lang = objectSource.realmGet$lang();
    if (realmGet$lang != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same cache-based skipping as the batch insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(LangForRegionPair.class);
    long tableNativePtr = table.getNativePtr();
    LangForRegionPairColumnInfo columnInfo = (LangForRegionPairColumnInfo) realm.getSchema().getColumnInfo(LangForRegionPair.class);
    LangForRegionPair object = null;
    while (objects.hasNext()) {
      object = (LangForRegionPair) objects.next();
      // For example, if an iterator yields objects A, B, A, then A gets one row and its second
      // appearance is skipped.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface objectSource = (com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface) object;
        String realmGet$region = objectSource.realmGet$region();
        if (realmGet$region != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, rowIndex, realmGet$region, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.regionColKey, rowIndex, false);
        }
        String realmGet$lang = objectSource.realmGet$lang();
        if (realmGet$lang != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.langColKey, rowIndex, realmGet$lang, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.langColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * Copies a managed object into a plain one, keeping one plain instance per source in cache, with
   * depth limiting how far the copy goes.
   */
  public static LangForRegionPair createDetachedCopy(LangForRegionPair realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 0 the top object is copied at depth 0, while any call at depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    LangForRegionPair unmanagedObject;
    // Say the cache entry has minDepth 3: a visit at depth 4 returns it unchanged, while a visit
    // at depth 1 refills the same instance and lowers minDepth to 1.
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (LangForRegionPair)cachedObject.object;
      }
      unmanagedObject = (LangForRegionPair)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      // Registered before its fields are filled, so a cycle that leads back to this source reuses
      // the same instance.
      unmanagedObject = new LangForRegionPair();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface) unmanagedObject;
    com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface realmSource = (com_qualevel_wrd_model_LangForRegionPairRealmProxyInterface) realmObject;
    // Reading each field below also runs the validity check on the source's Realm.
    Realm objectContextRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Strings are copied by reference, and both fields are refilled even when a cached instance is
    // reused.
    unmanagedCopy.realmSet$region(realmSource.realmGet$region());
    unmanagedCopy.realmSet$lang(realmSource.realmGet$lang());
    return unmanagedObject;
  }

  /**
   * For a row with region "DE" and lang "de" this returns LangForRegionPair =
   * proxy[{region:DE},{lang:de}].
   */
  @Override
  public String toString() {
    // An invalid object (deleted, or its Realm closed) is reported without reading the row, which
    // would otherwise fail.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("LangForRegionPair = proxy[");
    stringBuilder.append("{region:");
    stringBuilder.append(realmGet$region());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lang:");
    stringBuilder.append(realmGet$lang());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the row binding so the static helpers can compare Realm paths and read object keys.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines Realm path, table name and object key, all of which equals also compares, so equal
   * proxies always hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits. For example, key 4294967297 XOR 1 gives 4294967296, which
    // becomes 0 as an int.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they point at the same row in the same file, with the same
   * frozen state and Realm version; field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // An exact class match is required, so a plain LangForRegionPair never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;
    com_qualevel_wrd_model_LangForRegionPairRealmProxy aLangForRegionPair = (com_qualevel_wrd_model_LangForRegionPairRealmProxy)o;

    BaseRealm otherRealm = aLangForRegionPair.proxyState.getRealm$realm();
    BaseRealm realm = proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
    // A frozen and a live view of the same row are treated as different objects.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies from different versions are not equal, even when they point at the same row.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName1 = proxyState.getRow$realm().getTable().getName();
    String tableName2 = aLangForRegionPair.proxyState.getRow$realm().getTable().getName();
    if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;
    // Compared last, since an object key only identifies a row within a single table.
    return proxyState.getRow$realm().getObjectKey() == aLangForRegionPair.proxyState.getRow$realm().getObjectKey();
  }
}
