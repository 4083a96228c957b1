/*
 * Maps the IntWord model onto a Realm table through a proxy subclass whose getters and setters
 * read and write a database row instead of Java fields, plus static helpers that build, copy,
 * insert, update and detach IntWord objects. IntWordColumnInfo resolves each property name to a
 * column key for a given schema, and every accessor and helper addresses columns only through
 * those keys. A proxy takes its realm, row, column info and construction flags from the
 * thread-local BaseRealm.objectContext, which the helpers here fill immediately before
 * constructing a proxy and clear right after. The id property is the primary key: lookups go
 * through it, and a proxy refuses to change it once built.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.qualevel.wrd.model.IntWord;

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
 * Managed IntWord whose accessors read and write the row held in proxyState. Equality and hashing
 * follow row identity, not field values. Instances are meant to be made through newProxyInstance,
 * copyOrUpdate or the JSON helpers, which set the thread-local object context first.
 */
public class com_qualevel_wrd_model_IntWordRealmProxy extends IntWord
    implements RealmObjectProxy, com_qualevel_wrd_model_IntWordRealmProxyInterface {

    /**
     * Holds one column key per IntWord property for one schema. The accessors and static helpers
     * use these keys directly, so they must come from the same schema as the table being written.
     */
    static final class IntWordColumnInfo extends ColumnInfo {
        /**
         * Each key stays 0 until the schema constructor or copy(src, dst) assigns it; a property
         * left out of both would address column key 0.
         */
        long idColKey;
        long orderColKey;
        long proficiencyColKey;
        long frequencyColKey;
        long languageColKey;
        long soundColKey;
        long spellingColKey;
        long spellingLowerCaseColKey;
        long articleColKey;
        long idiomIdColKey;
        long transcriptionColKey;
        long typeCodeColKey;

        /**
         * Looks up all twelve columns by name in the "IntWord" object schema; the 12 passed to
         * super equals the number of addColumnDetails calls below.
         */
        IntWordColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntWord");
            // Each property is looked up by the same string for both name arguments, so the stored
            // column name equals the Java property name.
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.orderColKey = this.addColumnDetails("order", "order", objectSchemaInfo);
            this.proficiencyColKey = this.addColumnDetails("proficiency", "proficiency", objectSchemaInfo);
            this.frequencyColKey = this.addColumnDetails("frequency", "frequency", objectSchemaInfo);
            this.languageColKey = this.addColumnDetails("language", "language", objectSchemaInfo);
            this.soundColKey = this.addColumnDetails("sound", "sound", objectSchemaInfo);
            this.spellingColKey = this.addColumnDetails("spelling", "spelling", objectSchemaInfo);
            this.spellingLowerCaseColKey = this.addColumnDetails("spellingLowerCase", "spellingLowerCase", objectSchemaInfo);
            this.articleColKey = this.addColumnDetails("article", "article", objectSchemaInfo);
            this.idiomIdColKey = this.addColumnDetails("idiomId", "idiomId", objectSchemaInfo);
            this.transcriptionColKey = this.addColumnDetails("transcription", "transcription", objectSchemaInfo);
            this.typeCodeColKey = this.addColumnDetails("typeCode", "typeCode", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability; the base constructor handles the shared state
         * and copy(src, this) then fills the twelve keys.
         */
        IntWordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class to clone this info; it delegates to the copy constructor, so both
         * copy paths end up in copy(src, dst).
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IntWordColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be IntWordColumnInfo, or the casts throw ClassCastException.
         * A new column needs a line here too, or copies keep a zero key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IntWordColumnInfo src = (IntWordColumnInfo) rawSrc;
            final IntWordColumnInfo dst = (IntWordColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.orderColKey = src.orderColKey;
            dst.proficiencyColKey = src.proficiencyColKey;
            dst.frequencyColKey = src.frequencyColKey;
            dst.languageColKey = src.languageColKey;
            dst.soundColKey = src.soundColKey;
            dst.spellingColKey = src.spellingColKey;
            dst.spellingLowerCaseColKey = src.spellingLowerCaseColKey;
            dst.articleColKey = src.articleColKey;
            dst.idiomIdColKey = src.idiomIdColKey;
            dst.transcriptionColKey = src.transcriptionColKey;
            dst.typeCodeColKey = src.typeCodeColKey;
        }
    }

    /**
     * Set only by realm$injectObjectContext; every accessor reads column keys from here.
     */
    private IntWordColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; once set it is never replaced, which the early
     * return in that method guarantees.
     */
    private ProxyState<IntWord> proxyState;
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState is dereferenced here, so it must already be set when this body runs;
     * realm$injectObjectContext is the method in this class that sets it from the thread-local
     * context.
     */
    com_qualevel_wrd_model_IntWordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the accept-default flag and the excluded fields out of the
     * thread-local context into a fresh ProxyState. The early return makes repeated calls harmless
     * and keeps the first context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled this context beforehand (newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject do so); otherwise the proxy gets whatever the context
        // holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (IntWordColumnInfo) context.getColumnInfo();
        
        proxyState = new ProxyState<IntWord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    
    
    /**
     * Each getter first checks that the owning realm is still valid, then reads the column
     * straight from the row. Integer columns are stored as long and narrowed to int with a cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * While the proxy is under construction the call is a no-op, so defaults from the model's
     * field initializers never overwrite the id already stored in the row. After construction
     * every call checks the realm and then throws, so the id of a managed object can never change.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field, and it cannot be changed after the first set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the stored double as is; no conversion beyond the redundant cast.
     */
    public double realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.orderColKey);
    }

    /**
     * Same two-phase shape as every non-key setter here. Under construction, the value is written
     * only when the context allowed default values; it then goes through the table by object key
     * with a trailing true flag. Afterwards it is checked against realm validity and written
     * through the row.
     */
    public void realmSet$order(double value) {
        if (proxyState.isUnderConstruction()) {
            // When getAcceptDefaultValue$realm is false, which is how the update paths in this
            // class build their proxies, a default assigned during construction is dropped and the
            // stored value survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.orderColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.orderColKey, value);
    }

    /**
     * Reads proficiency as a double directly from the row.
     */
    public double realmGet$proficiency() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.proficiencyColKey);
    }

    /**
     * Same write rules as order: dropped during construction unless defaults are accepted,
     * otherwise written to the proficiency column.
     */
    public void realmSet$proficiency(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.proficiencyColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.proficiencyColKey, value);
    }

    /**
     * Integer column narrowed to int with a cast on the way out.
     */
    public int realmGet$frequency() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.frequencyColKey);
    }

    /**
     * Writes the int widened to long. During construction it is written only if the context
     * accepts defaults.
     */
    public void realmSet$frequency(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.frequencyColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.frequencyColKey, value);
    }

    /**
     * Returns whatever string the row holds for language.
     */
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageColKey);
    }

    /**
     * language is non-nullable: null throws IllegalArgumentException in both phases. The null
     * check comes after the accept-default check, so during construction with defaults refused a
     * null is dropped instead of rejected.
     */
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Rejected before touching the table, so nothing is written for a null value.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'language' to null.");
            }
            row$realm.getTable().setString(columnInfo.languageColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the realm is checked first, so an invalid realm fails before the null
        // check.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'language' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.languageColKey, value);
    }

    /**
     * Returns the sound string from its column.
     */
    public String realmGet$sound() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.soundColKey);
    }

    /**
     * Same rules as language: null throws unless dropped during construction because defaults are
     * refused.
     */
    public void realmSet$sound(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sound' to null.");
            }
            row$realm.getTable().setString(columnInfo.soundColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sound' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.soundColKey, value);
    }

    /**
     * Returns the spelling string from its column.
     */
    public String realmGet$spelling() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.spellingColKey);
    }

    /**
     * Same rules as language; a non-null value is stored unchanged, with no case folding here.
     */
    public void realmSet$spelling(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'spelling' to null.");
            }
            row$realm.getTable().setString(columnInfo.spellingColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'spelling' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.spellingColKey, value);
    }

    /**
     * Returns the stored lower-case spelling exactly as written.
     */
    public String realmGet$spellingLowerCase() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.spellingLowerCaseColKey);
    }

    /**
     * Stores the given string as is; nothing here derives it from spelling, so callers must keep
     * the two columns consistent themselves.
     */
    public void realmSet$spellingLowerCase(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'spellingLowerCase' to null.");
            }
            row$realm.getTable().setString(columnInfo.spellingLowerCaseColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'spellingLowerCase' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.spellingLowerCaseColKey, value);
    }

    /**
     * Returns the article string from its column.
     */
    public String realmGet$article() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.articleColKey);
    }

    /**
     * Same rules as language: null is rejected, and the value is dropped during construction when
     * defaults are refused.
     */
    public void realmSet$article(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'article' to null.");
            }
            row$realm.getTable().setString(columnInfo.articleColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'article' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.articleColKey, value);
    }

    /**
     * Integer column read as long and narrowed to int.
     */
    public int realmGet$idiomId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idiomIdColKey);
    }

    /**
     * Same pattern as frequency: int widened to long, written through the table during
     * construction only when defaults are accepted.
     */
    public void realmSet$idiomId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.idiomIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idiomIdColKey, value);
    }

    /**
     * Returns the transcription string from its column.
     */
    public String realmGet$transcription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.transcriptionColKey);
    }

    /**
     * Same rules as language for the transcription column.
     */
    public void realmSet$transcription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'transcription' to null.");
            }
            row$realm.getTable().setString(columnInfo.transcriptionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transcription' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.transcriptionColKey, value);
    }

    /**
     * Integer column read as long and narrowed to int.
     */
    public int realmGet$typeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeCodeColKey);
    }

    /**
     * Same pattern as frequency, writing the typeCode column.
     */
    public void realmSet$typeCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.typeCodeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeCodeColKey, value);
    }

    /**
     * Describes the table the code expects: class name "IntWord" with twelve persisted properties,
     * the count passed to the builder matching the twelve addPersistedProperty calls. id is the
     * only property whose first flag is true.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IntWord", false, 12, 0);
        // id is declared as INTEGER, the same type that findFirstLong and createRowWithPrimaryKey
        // use to look up and create rows.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "order", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "proficiency", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "frequency", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "language", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "sound", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "spelling", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "spellingLowerCase", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "article", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "idiomId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "transcription", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "typeCode", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialization rather than building a new one per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info from the live schema; the keys come from that schema, not from
     * expectedObjectSchemaInfo.
     */
    public static IntWordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IntWordColumnInfo(schemaInfo);
    }

    /**
     * The table and schema name used throughout this class, equal to the string in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "IntWord";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IntWord";
    }

    /**
     * Builds or updates a managed IntWord from a JSONObject. With update true, an existing row
     * with the same id is reused; otherwise a new object is created with the JSON id. Example:
     * {"id":7,"order":2.5} with update true and a row for id 7 present sets only order on that row
     * and leaves every other column alone.
     */
    @SuppressWarnings("cast")
    public static IntWord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list: no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        IntWord obj = null;
        if (update) {
            Table table = realm.getTable(IntWord.class);
            IntWordColumnInfo columnInfo = (IntWordColumnInfo) realm.getSchema().getColumnInfo(IntWord.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so an absent id skips the lookup
            // and leaves rowIndex at NO_MATCH.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled with acceptDefaultValue false so construction cannot
                // overwrite the found row with model defaults, and the finally block clears it
                // even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(IntWord.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_qualevel_wrd_model_IntWordRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Without an "id" key this throws, so an
        // update call with no id fails here rather than creating anything.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on to createObjectInternal as a null primary key.
                    obj = (io.realm.com_qualevel_wrd_model_IntWordRealmProxy) realm.createObjectInternal(IntWord.class, null, true, excludeFields);
                } else {
                    // createObjectInternal is told to accept defaults, unlike the update branch
                    // above.
                    obj = (io.realm.com_qualevel_wrd_model_IntWordRealmProxy) realm.createObjectInternal(IntWord.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Fields are written through the interface so that a new or reused proxy goes through the
        // managed setters above.
        final com_qualevel_wrd_model_IntWordRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntWordRealmProxyInterface) obj;
        // A key missing from the JSON leaves the column untouched; a JSON null for a numeric field
        // throws before any write to that field.
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                objProxy.realmSet$order((double) json.getDouble("order"));
            }
        }
        if (json.has("proficiency")) {
            if (json.isNull("proficiency")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'proficiency' to null.");
            } else {
                objProxy.realmSet$proficiency((double) json.getDouble("proficiency"));
            }
        }
        if (json.has("frequency")) {
            if (json.isNull("frequency")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'frequency' to null.");
            } else {
                objProxy.realmSet$frequency((int) json.getInt("frequency"));
            }
        }
        // For string fields a JSON null is passed to the setter, which throws
        // IllegalArgumentException for these non-nullable columns. Fields handled earlier in this
        // method have already been written at that point.
        if (json.has("language")) {
            if (json.isNull("language")) {
                objProxy.realmSet$language(null);
            } else {
                objProxy.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("sound")) {
            if (json.isNull("sound")) {
                objProxy.realmSet$sound(null);
            } else {
                objProxy.realmSet$sound((String) json.getString("sound"));
            }
        }
        if (json.has("spelling")) {
            if (json.isNull("spelling")) {
                objProxy.realmSet$spelling(null);
            } else {
                objProxy.realmSet$spelling((String) json.getString("spelling"));
            }
        }
        if (json.has("spellingLowerCase")) {
            if (json.isNull("spellingLowerCase")) {
                objProxy.realmSet$spellingLowerCase(null);
            } else {
                objProxy.realmSet$spellingLowerCase((String) json.getString("spellingLowerCase"));
            }
        }
        if (json.has("article")) {
            if (json.isNull("article")) {
                objProxy.realmSet$article(null);
            } else {
                objProxy.realmSet$article((String) json.getString("article"));
            }
        }
        // Same handling as frequency: a null throws, a number is read with getInt.
        if (json.has("idiomId")) {
            if (json.isNull("idiomId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idiomId' to null.");
            } else {
                objProxy.realmSet$idiomId((int) json.getInt("idiomId"));
            }
        }
        if (json.has("transcription")) {
            if (json.isNull("transcription")) {
                objProxy.realmSet$transcription(null);
            } else {
                objProxy.realmSet$transcription((String) json.getString("transcription"));
            }
        }
        // Last field; any exception above leaves the earlier writes in place on obj.
        if (json.has("typeCode")) {
            if (json.isNull("typeCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeCode' to null.");
            } else {
                objProxy.realmSet$typeCode((int) json.getInt("typeCode"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged IntWord and hands it to realm.copyToRealmOrUpdate,
     * so an existing row with the same id is updated rather than duplicated. Unknown names are
     * skipped.
     */
    @SuppressWarnings("cast")
    public static IntWord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain IntWord, not a proxy, so these setters store into the object itself and the id
        // setter here does not throw.
        final IntWord obj = new IntWord();
        final com_qualevel_wrd_model_IntWordRealmProxyInterface objProxy = (com_qualevel_wrd_model_IntWordRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Repeated keys are each applied in order, so the last occurrence wins; for example
            // {"id":3,"id":4} leaves id 4.
            if (name.equals("id")) {
                // The null token is consumed before throwing so the reader is not left on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after a non-null id was read; a null id throws before reaching this
                // line.
                jsonHasPrimaryKey = true;
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                } else {
                    objProxy.realmSet$order((double) reader.nextDouble());
                }
            } else if (name.equals("proficiency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'proficiency' to null.");
                } else {
                    objProxy.realmSet$proficiency((double) reader.nextDouble());
                }
            } else if (name.equals("frequency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'frequency' to null.");
                } else {
                    objProxy.realmSet$frequency((int) reader.nextInt());
                }
            } else if (name.equals("language")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$language(null);
                } else {
                    objProxy.realmSet$language((String) reader.nextString());
                }
            } else if (name.equals("sound")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sound(null);
                } else {
                    objProxy.realmSet$sound((String) reader.nextString());
                }
            } else if (name.equals("spelling")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$spelling(null);
                } else {
                    objProxy.realmSet$spelling((String) reader.nextString());
                }
            } else if (name.equals("spellingLowerCase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$spellingLowerCase(null);
                } else {
                    objProxy.realmSet$spellingLowerCase((String) reader.nextString());
                }
            } else if (name.equals("article")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$article(null);
                } else {
                    objProxy.realmSet$article((String) reader.nextString());
                }
            } else if (name.equals("idiomId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idiomId' to null.");
                } else {
                    objProxy.realmSet$idiomId((int) reader.nextInt());
                }
            } else if (name.equals("transcription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transcription(null);
                } else {
                    objProxy.realmSet$transcription((String) reader.nextString());
                }
            } else if (name.equals("typeCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'typeCode' to null.");
                } else {
                    objProxy.realmSet$typeCode((int) reader.nextInt());
                }
            } else {
                // Values of names this code does not know are skipped whole, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so the reader always ends past the
        // object's closing brace when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned object is the managed copy, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context, constructing, then
     * clearing it. The context gets acceptDefaultValue false, so construction does not write model
     * defaults into the row.
     */
    static com_qualevel_wrd_model_IntWordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IntWord.class), false, Collections.<String> emptyList());
        io.realm.com_qualevel_wrd_model_IntWordRealmProxy obj = new io.realm.com_qualevel_wrd_model_IntWordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed IntWord for object. A live managed object from the same realm path is
     * returned unchanged, and the cache maps each source object to at most one result. With update
     * true an existing row with the same id is overwritten; otherwise a new row is created.
     */
    public static IntWord copyOrUpdate(Realm realm, IntWordColumnInfo columnInfo, IntWord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check runs before the path check, so an object from another thread is
                // rejected even if it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds results already produced in this copy run, so an object reached twice
        // resolves to the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IntWord) cachedRealmObject;
        }

        IntWord realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and falls back to false when no row has the id,
        // which routes the call to copy.
        if (canUpdate) {
            Table table = realm.getTable(IntWord.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_qualevel_wrd_model_IntWordRealmProxy();
                    // Cached before update runs, so a nested reference back to object would
                    // resolve to this proxy instead of starting a second copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row filled with all twelve values of newObject, id included, through one
     * OsObjectBuilder call, then wraps the row in a proxy and caches it against newObject.
     */
    public static IntWord copy(Realm realm, IntWordColumnInfo columnInfo, IntWord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this run returns its earlier copy, so no second row is
        // created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IntWord) cachedRealmObject;
        }

        // The source is read only through its getters, so it may be a plain IntWord or a proxy
        // over another realm.
        com_qualevel_wrd_model_IntWordRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_IntWordRealmProxyInterface) newObject;
        Table table = realm.getTable(IntWord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addDouble(columnInfo.orderColKey, realmObjectSource.realmGet$order());
        builder.addDouble(columnInfo.proficiencyColKey, realmObjectSource.realmGet$proficiency());
        builder.addInteger(columnInfo.frequencyColKey, realmObjectSource.realmGet$frequency());
        builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());
        builder.addString(columnInfo.soundColKey, realmObjectSource.realmGet$sound());
        builder.addString(columnInfo.spellingColKey, realmObjectSource.realmGet$spelling());
        builder.addString(columnInfo.spellingLowerCaseColKey, realmObjectSource.realmGet$spellingLowerCase());
        builder.addString(columnInfo.articleColKey, realmObjectSource.realmGet$article());
        builder.addInteger(columnInfo.idiomIdColKey, realmObjectSource.realmGet$idiomId());
        builder.addString(columnInfo.transcriptionColKey, realmObjectSource.realmGet$transcription());
        builder.addInteger(columnInfo.typeCodeColKey, realmObjectSource.realmGet$typeCode());

        // Create the underlying object and cache it
        io.realm.com_qualevel_wrd_model_IntWordRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, which lets later references to the same source reuse this
        // copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row and returns its object key, bypassing proxies. A live managed
     * object from the same realm path is not written again; its key is returned. An id that
     * already exists is passed to Table.throwDuplicatePrimaryKeyException instead of creating a
     * row.
     */
    public static long insert(Realm realm, IntWord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The object already has a row in this realm, so that row's key is the answer.
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntWord.class);
        long tableNativePtr = table.getNativePtr();
        IntWordColumnInfo columnInfo = (IntWordColumnInfo) realm.getSchema().getColumnInfo(IntWord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // Boxed only for the null check and the duplicate-key call below.
        Object primaryKeyValue = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with only its id; the remaining columns are filled field by field
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the columns are written, so the returned value also appears in the
        // caller's map.
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$order(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.proficiencyColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$proficiency(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.frequencyColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$frequency(), false);
        // Null strings are skipped, leaving that column as createRowWithPrimaryKey set it.
        String realmGet$language = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        }
        String realmGet$sound = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$sound();
        if (realmGet$sound != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundColKey, rowIndex, realmGet$sound, false);
        }
        String realmGet$spelling = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$spelling();
        if (realmGet$spelling != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spellingColKey, rowIndex, realmGet$spelling, false);
        }
        String realmGet$spellingLowerCase = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$spellingLowerCase();
        if (realmGet$spellingLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spellingLowerCaseColKey, rowIndex, realmGet$spellingLowerCase, false);
        }
        String realmGet$article = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$article();
        if (realmGet$article != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleColKey, rowIndex, realmGet$article, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$idiomId(), false);
        String realmGet$transcription = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$transcription();
        if (realmGet$transcription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, realmGet$transcription, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeCodeColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$typeCode(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert with one table lookup and one column info for all objects. Objects
     * already in cache are skipped entirely, which also makes repeats within the iterator a no-op
     * after their first pass.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IntWord.class);
        long tableNativePtr = table.getNativePtr();
        IntWordColumnInfo columnInfo = (IntWordColumnInfo) realm.getSchema().getColumnInfo(IntWord.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            // Every element must be an IntWord; anything else throws ClassCastException here.
            object = (IntWord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Live managed objects from this realm are recorded with their existing
                        // key and not rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in single insert, an existing id goes to
                    // Table.throwDuplicatePrimaryKeyException.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$order(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.proficiencyColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$proficiency(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.frequencyColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$frequency(), false);
                // As in single insert, null strings are skipped.
                String realmGet$language = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
                }
                String realmGet$sound = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$sound();
                if (realmGet$sound != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundColKey, rowIndex, realmGet$sound, false);
                }
                String realmGet$spelling = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$spelling();
                if (realmGet$spelling != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spellingColKey, rowIndex, realmGet$spelling, false);
                }
                String realmGet$spellingLowerCase = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$spellingLowerCase();
                if (realmGet$spellingLowerCase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spellingLowerCaseColKey, rowIndex, realmGet$spellingLowerCase, false);
                }
                String realmGet$article = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$article();
                if (realmGet$article != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleColKey, rowIndex, realmGet$article, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$idiomId(), false);
                String realmGet$transcription = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$transcription();
                if (realmGet$transcription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, realmGet$transcription, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeCodeColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$typeCode(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and fully overwritten instead of
     * being treated as a duplicate. For example, inserting id 5 twice writes the second object's
     * twelve values over the first.
     */
    public static long insertOrUpdate(Realm realm, IntWord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IntWord.class);
        long tableNativePtr = table.getNativePtr();
        IntWordColumnInfo columnInfo = (IntWordColumnInfo) realm.getSchema().getColumnInfo(IntWord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only reached when no row has this id; otherwise rowIndex already holds the found
            // row's key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$order(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.proficiencyColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$proficiency(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.frequencyColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$frequency(), false);
        // Unlike insert, a null string is written as an explicit null with nativeSetNull, so an
        // old value in a reused row is replaced rather than kept.
        String realmGet$language = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
        }
        String realmGet$sound = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$sound();
        if (realmGet$sound != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundColKey, rowIndex, realmGet$sound, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.soundColKey, rowIndex, false);
        }
        String realmGet$spelling = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$spelling();
        if (realmGet$spelling != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spellingColKey, rowIndex, realmGet$spelling, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spellingColKey, rowIndex, false);
        }
        String realmGet$spellingLowerCase = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$spellingLowerCase();
        if (realmGet$spellingLowerCase != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spellingLowerCaseColKey, rowIndex, realmGet$spellingLowerCase, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spellingLowerCaseColKey, rowIndex, false);
        }
        String realmGet$article = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$article();
        if (realmGet$article != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleColKey, rowIndex, realmGet$article, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$idiomId(), false);
        String realmGet$transcription = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$transcription();
        if (realmGet$transcription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, realmGet$transcription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeCodeColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$typeCode(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; objects already in cache are skipped, and live managed objects
     * from this realm are recorded with their current key and not rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IntWord.class);
        long tableNativePtr = table.getNativePtr();
        IntWordColumnInfo columnInfo = (IntWordColumnInfo) realm.getSchema().getColumnInfo(IntWord.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (IntWord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id());
                }
                // No duplicate-key call here: a matching row is simply reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.orderColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$order(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.proficiencyColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$proficiency(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.frequencyColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$frequency(), false);
                // Null strings are written as explicit nulls, matching the single insertOrUpdate.
                String realmGet$language = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageColKey, rowIndex, realmGet$language, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageColKey, rowIndex, false);
                }
                String realmGet$sound = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$sound();
                if (realmGet$sound != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.soundColKey, rowIndex, realmGet$sound, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.soundColKey, rowIndex, false);
                }
                String realmGet$spelling = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$spelling();
                if (realmGet$spelling != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spellingColKey, rowIndex, realmGet$spelling, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.spellingColKey, rowIndex, false);
                }
                String realmGet$spellingLowerCase = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$spellingLowerCase();
                if (realmGet$spellingLowerCase != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spellingLowerCaseColKey, rowIndex, realmGet$spellingLowerCase, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.spellingLowerCaseColKey, rowIndex, false);
                }
                String realmGet$article = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$article();
                if (realmGet$article != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleColKey, rowIndex, realmGet$article, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.articleColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.idiomIdColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$idiomId(), false);
                String realmGet$transcription = ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$transcription();
                if (realmGet$transcription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, realmGet$transcription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transcriptionColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeCodeColKey, rowIndex, ((com_qualevel_wrd_model_IntWordRealmProxyInterface) object).realmGet$typeCode(), false);
            }
        }
    }

    /**
     * Copies a managed IntWord into a plain IntWord, sharing results through cache keyed by the
     * managed object. Returns null when realmObject is null or currentDepth is greater than
     * maxDepth; for example with maxDepth 0, depth 0 is copied and depth 1 returns null.
     */
    public static IntWord createDetachedCopy(IntWord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IntWord unmanagedObject;
        // First visit: the new unmanaged object is cached with its depth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new IntWord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IntWord)cachedObject.object;
            }
            unmanagedObject = (IntWord)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_qualevel_wrd_model_IntWordRealmProxyInterface unmanagedCopy = (com_qualevel_wrd_model_IntWordRealmProxyInterface) unmanagedObject;
        com_qualevel_wrd_model_IntWordRealmProxyInterface realmSource = (com_qualevel_wrd_model_IntWordRealmProxyInterface) realmObject;
        Realm realm$realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain IntWord, not this proxy, so the throwing id setter of this
        // class is not the one called. Every getter on realmSource still checks that its realm is
        // valid.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$proficiency(realmSource.realmGet$proficiency());
        unmanagedCopy.realmSet$frequency(realmSource.realmGet$frequency());
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());
        unmanagedCopy.realmSet$sound(realmSource.realmGet$sound());
        unmanagedCopy.realmSet$spelling(realmSource.realmGet$spelling());
        unmanagedCopy.realmSet$spellingLowerCase(realmSource.realmGet$spellingLowerCase());
        unmanagedCopy.realmSet$article(realmSource.realmGet$article());
        unmanagedCopy.realmSet$idiomId(realmSource.realmGet$idiomId());
        unmanagedCopy.realmSet$transcription(realmSource.realmGet$transcription());
        unmanagedCopy.realmSet$typeCode(realmSource.realmGet$typeCode());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all twelve values from newObject through
     * OsObjectBuilder, id included, and returns realmObject itself. copyOrUpdate reaches it only
     * after finding a row with the same id.
     */
    static IntWord update(Realm realm, IntWordColumnInfo columnInfo, IntWord realmObject, IntWord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_qualevel_wrd_model_IntWordRealmProxyInterface realmObjectTarget = (com_qualevel_wrd_model_IntWordRealmProxyInterface) realmObject;
        com_qualevel_wrd_model_IntWordRealmProxyInterface realmObjectSource = (com_qualevel_wrd_model_IntWordRealmProxyInterface) newObject;
        Table table = realm.getTable(IntWord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addDouble(columnInfo.orderColKey, realmObjectSource.realmGet$order());
        builder.addDouble(columnInfo.proficiencyColKey, realmObjectSource.realmGet$proficiency());
        builder.addInteger(columnInfo.frequencyColKey, realmObjectSource.realmGet$frequency());
        builder.addString(columnInfo.languageColKey, realmObjectSource.realmGet$language());
        builder.addString(columnInfo.soundColKey, realmObjectSource.realmGet$sound());
        builder.addString(columnInfo.spellingColKey, realmObjectSource.realmGet$spelling());
        builder.addString(columnInfo.spellingLowerCaseColKey, realmObjectSource.realmGet$spellingLowerCase());
        builder.addString(columnInfo.articleColKey, realmObjectSource.realmGet$article());
        builder.addInteger(columnInfo.idiomIdColKey, realmObjectSource.realmGet$idiomId());
        builder.addString(columnInfo.transcriptionColKey, realmObjectSource.realmGet$transcription());
        builder.addInteger(columnInfo.typeCodeColKey, realmObjectSource.realmGet$typeCode());
        // Applies the collected values to the existing row identified by the id instead of
        // creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders every field in schema order, for example "IntWord =
     * proxy[{id:3},{order:1.0},...,{typeCode:2}]". A null string field prints as "null".
     */
    @Override
    public String toString() {
        // Returns early because every getter below checks the realm and would fail on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IntWord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{proficiency:");
        stringBuilder.append(realmGet$proficiency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frequency:");
        stringBuilder.append(realmGet$frequency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sound:");
        stringBuilder.append(realmGet$sound());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spelling:");
        stringBuilder.append(realmGet$spelling());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spellingLowerCase:");
        stringBuilder.append(realmGet$spellingLowerCase());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{article:");
        stringBuilder.append(realmGet$article());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idiomId:");
        stringBuilder.append(realmGet$idiomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transcription:");
        stringBuilder.append(realmGet$transcription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeCode:");
        stringBuilder.append(realmGet$typeCode());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm, row and flags that the static helpers use to recognize managed objects
     * and their realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes realm path, table name and object key, so it matches equals for proxies of the same
     * row and stays the same when field values change. Example: objectKey 5 contributes (int)(5 ^
     * 0) = 5 as the last term.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share realm path, frozen state,
     * realm version, table name and object key. Field values are never compared, and the same row
     * seen at two realm versions is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a plain IntWord never equals a proxy, even with identical
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        com_qualevel_wrd_model_IntWordRealmProxy aIntWord = (com_qualevel_wrd_model_IntWordRealmProxy)o;

        BaseRealm otherRealm = aIntWord.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the shared realm's version IDs, so objects from realms at different versions
        // are unequal even on the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIntWord.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: same table, same object key means same row.
        return proxyState.getRow$realm().getObjectKey() == aIntWord.proxyState.getRow$realm().getObjectKey();
    }
}
