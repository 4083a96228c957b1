/*
 * Upgrades the app's Realm schema and data when an older database file is opened. Extension
 * helpers on DynamicRealmObject read fields that may be absent or null and write only non-null
 * values, so old rows with partial data can be copied without throwing. migrate calls the numbered
 * steps in a fixed order, and each step checks oldVersion against its own threshold. A database
 * several versions behind therefore passes through every later step in turn, and later steps
 * depend on classes and fields that earlier ones created or removed. Many steps replace embedded
 * object lists with id lists or standalone classes, copying row by row through transform before
 * dropping the old field.
 */
package com.qualevel.wrd.local

import io.realm.DynamicRealmObject
import io.realm.RealmList
import io.realm.RealmObjectSchema
import io.realm.exceptions.RealmException
import android.util.Log
import com.qualevel.wrd.utils.LocalDataUtils
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema
import org.joda.time.DateTime

/**
 * Returns null when the receiver is null, when the stored value is null, or when Realm rejects the
 * field name or type with RealmException or IllegalArgumentException. This lets a step probe
 * fields that a given schema version may lack.
 */
fun DynamicRealmObject?.getBooleanOrNull(field: String): Boolean? {
    return try {
        this?.getBoolean(field)
        // A missing object and a null field both give null, so callers cannot tell them apart.
        if (this != null && !this.isNull(field)) this.getBoolean(field) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Untyped variant for lists of linked objects; it returns null under the same conditions as
 * getBooleanOrNull.
 */
fun DynamicRealmObject?.getListOrNull(field: String): RealmList<DynamicRealmObject>? {
    return try {
        if (this != null && !this.isNull(field)) this.getList(field) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Typed variant for lists of primitives, called with a boxed element class such as
 * Int::class.javaObjectType.
 */
fun <E> DynamicRealmObject?.getListOrNull(field: String, klass: Class<E>): RealmList<E>? {
    return try {
        if (this != null && !this.isNull(field)) this.getList(field, klass) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * A null result lets mapNotNull in the callers drop objects that have no id.
 */
fun DynamicRealmObject?.getIntOrNull(field: String): Int? {
    return try {
        if (this != null && !this.isNull(field)) this.getInt(field) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Used to copy nullable string fields such as languages and sourceId.
 */
fun DynamicRealmObject?.getStringOrNull(field: String): String? {
    return try {
        if (this != null && !this.isNull(field)) this.getString(field) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}


/**
 * Writes only when value is non-null, so the target field keeps its default (0 for an Int field)
 * when the source had nothing. A null receiver makes it a no-op.
 */
fun DynamicRealmObject?.setIntNotNull(field: String, value: Int?) {
    value?.also {
        this?.setInt(field, it)
    }
}

/**
 * A null list leaves the target's existing list untouched rather than clearing it.
 */
fun DynamicRealmObject?.setListNotNull(field: String, value: RealmList<*>?) {
    if (value != null) {
        this?.setList(field, value)
    }
}

/**
 * Same rule for strings: a null source value is skipped instead of written.
 */
fun DynamicRealmObject?.setStringNotNull(field: String, value: String?) {
    if (value != null) {
        this?.setString(field, value)
    }
}


/**
 * Removes the field only if it exists, so steps can run against databases where the field was
 * never added or is already gone.
 */
fun RealmObjectSchema.removeExistingField(field: String) {
    if (this.hasField(field)) {
        removeField(field)
    }
}

/**
 * The migration run by Realm when the stored schema version is below the configured one.
 */
class DBMigrationHelper : RealmMigration {
    /**
     * Every DBMigrationHelper is equal to every other, so separate instances count as the same
     * migration wherever they are compared.
     */
    override fun equals(other: Any?): Boolean {
        return other is DBMigrationHelper
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * newVersion is only logged; each step decides whether to run from oldVersion alone.
     */
    override fun migrate(
        realm: DynamicRealm,
        oldVersion: Long,
        newVersion: Long
    ) {
        Log.i("REALM_MIGRATION", "old: $oldVersion; new: $newVersion")

        // The order is required. migration6 reads UserMemIdiom rows that migration4 creates.
        // migration7 reads the IdiomForReview date fields created in migration4 and then removes
        // them. migration9 converts the GroupRefreshMem that migration7 adds.
        migration1(realm, oldVersion)
        migration2(realm, oldVersion)
        migration4(realm, oldVersion)
        migration5(realm, oldVersion)
        migration6(realm, oldVersion)
        migration7(realm, oldVersion)
        migration8(realm, oldVersion)
        migration9(realm, oldVersion)
    }

    private fun migration1(
        realm: DynamicRealm,
        oldVersion: Long
    ) {
        // Runs only for databases older than version 3.
        if (oldVersion < 3) {
            realm.schema["SessionCount"]?.renameField("sessionCount","dailySessionCount")
        }
    }

    private fun migration2(
        realm: DynamicRealm,
        oldVersion: Long
    ) {
        if (oldVersion < 4) {
            //IntLearningLanguage
            realm.schema["IntLearningLanguage"]
                ?.transform {
                    // Resets totalIdioms to 0 on every existing IntLearningLanguage row.
                    it.set("totalIdioms", 0F)
                }

            realm.schema.create("IntListenSettings")
                .addField("shuffle", Boolean::class.javaPrimitiveType!!)
                .addField("longPause", Boolean::class.javaPrimitiveType!!)
                .addField("wordCount", Int::class.javaPrimitiveType!!)
                .addField("translationCount", Int::class.javaPrimitiveType!!)
                .addField("translationFirst", Boolean::class.javaPrimitiveType!!)
                .addField("autoplay", Boolean::class.javaPrimitiveType!!)

            // The two new IntUser fields are primitive ints, so existing users start with 0.
            realm.schema["IntUser"]
                ?.addField("latestLearnedUpdate", Int::class.javaPrimitiveType!!)
                ?.addField("latestReviewUpdate", Int::class.javaPrimitiveType!!)
        }
    }

    private fun migration4(
        realm: DynamicRealm,
        oldVersion: Long
    ) {

        // The idiom transfers must run before langMigration4, which drops the lists on
        // IntLearningLanguage that held the same kinds of data.
        if (oldVersion < 6) {
            addPackPurchase(realm)
            wordMigration4(realm)
            statisticsMigration4(realm)
            idiomMigration4(realm)
            memSessionMigration4(realm)

            langMigration4(realm)
        }
    }

    /**
     * The class is created only if absent, so running this again does not fail on an existing
     * class.
     */
    private fun addPackPurchase(realm: DynamicRealm) {
        realm.schema.let {
            if (!it.contains("PackPurchase")) {
                it.create("PackPurchase")
                    .addField("id", Int::class.javaPrimitiveType!!)
                    .addField("purchaseDate", Int::class.javaPrimitiveType!!)
            }
        }
    }

    private fun wordMigration4(realm: DynamicRealm) {
        realm.schema["IntWord"]?.removeExistingField("idiom")
    }

    private fun statisticsMigration4(realm: DynamicRealm) {
        // idiomsFromMemorizing changes from a list of objects to a list of their ids, so a temp
        // list is filled and then renamed over the old field. For example, objects with ids 3 and
        // 8 become [3, 8]. Objects without an id are dropped, and rows with no old list keep an
        // empty temp list.
        realm.schema["IntStatistics"]?.let {
            it.addRealmListField("temp", Int::class.javaObjectType)
            it.transform {
                val idiomsFromMemorizing: RealmList<DynamicRealmObject>? = it.getListOrNull("idiomsFromMemorizing")
                if (idiomsFromMemorizing != null) {
                    val newList: RealmList<Int> = RealmList()
                    newList.addAll(idiomsFromMemorizing.mapNotNull { it.getIntOrNull("id") })
                    it.set("temp", newList)
                }
            }
            // The old field must be removed before the rename, because the target name has to be
            // free.
            it.removeExistingField("idiomsFromMemorizing")
            it.renameField("temp", "idiomsFromMemorizing")

            it.removeExistingField("isWordOfTheDayPurchased")
            it.removeExistingField("wordOfDay")
        }
    }

    private fun idiomMigration4(realm: DynamicRealm) {
        // Each transfer runs its own transform over every IntIdiom row and removes the source
        // field it copied. They all receive the same schema object.
        realm.schema["IntIdiom"]?.let { idiomScheme ->

            transferBookmarks4(realm, idiomScheme)
            transferIdiomsForReview4(realm, idiomScheme)
            transferMemIdioms4(realm, idiomScheme)
            transferMistakeIdioms4(realm, idiomScheme)

            updateLearningQueue4(realm, idiomScheme)
            idiomScheme.removeExistingField("words")
        }
    }

    private fun transferBookmarks4(
        realm: DynamicRealm,
        idiomScheme: RealmObjectSchema
    ) {
        // The class is created only if absent. Its fields are boxed types, so uncopied values stay
        // null.
        if (realm.schema["BookmarkIdiom"] == null) {
            realm.schema.create("BookmarkIdiom")
                .addField("id", Int::class.javaObjectType)
                .addField("userId", Int::class.javaObjectType)
                .addField("idiomId", Int::class.javaObjectType)
                .addField("baseLanguage", String::class.java)
                .addField("targetLanguage", String::class.java)
                .addField("dateAdded", Int::class.javaObjectType)
        }

        // Every bookmark embedded in any idiom becomes a standalone BookmarkIdiom row. Only the
        // bookmark's own fields are copied, and fields it lacks keep their defaults.
        idiomScheme.transform {
            val bookmarkList = it.getListOrNull("bookmarks")
            bookmarkList?.forEach { bookmark ->
                val obj = realm.createObject("BookmarkIdiom")

                obj.setIntNotNull("id", bookmark.getIntOrNull("id"))
                obj.setIntNotNull("userId", bookmark.getIntOrNull("userId"))
                obj.setIntNotNull("idiomId", bookmark.getIntOrNull("idiomId"))
                obj.setStringNotNull("baseLanguage", bookmark.getStringOrNull("baseLanguage"))
                obj.setStringNotNull("targetLanguage", bookmark.getStringOrNull("targetLanguage"))
                obj.setIntNotNull("dateAdded", bookmark.getIntOrNull("dateAdded"))
            }
        }

        // The embedded list is removed only after all rows have been copied out of it.
        idiomScheme.removeExistingField("bookmarks")
    }

    private fun transferMemIdioms4(
        realm: DynamicRealm,
        idiomScheme: RealmObjectSchema
    ) {
        // The two REQUIRED int fields default to 0 on new rows. setIntNotNull leaves them at 0
        // when the source has no value.
        if (realm.schema["UserMemIdiom"] == null) {
            realm.schema.create("UserMemIdiom")
                .addField("id", Int::class.javaObjectType)
                .addField("userId", Int::class.javaObjectType)
                .addField("idiomId", Int::class.javaObjectType)
                .addField("baseLanguage", String::class.java)
                .addField("targetLanguage", String::class.java)
                .addField("dateAdded", Int::class.javaObjectType)
                .addField("progress", Int::class.javaObjectType)
                .addField("sourceId", String::class.java)
                .addField("isAlreadyLearned", Int::class.javaObjectType)
                .addRealmListField("finishedMechanics", Int::class.javaPrimitiveType!!)
                .setRequired("finishedMechanics", false)
                .addField("errorsCount", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                .addField("dateLearned", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
        }

        // Every memorizing entry embedded in an idiom becomes a standalone UserMemIdiom row,
        // copying the same fields by name.
        idiomScheme.transform {
            val memIdiomList = it.getListOrNull("memorizingIdioms")
            memIdiomList?.forEach { memIdiom ->
                val memObj = realm.createObject("UserMemIdiom")

                memObj.setIntNotNull("id", memIdiom.getIntOrNull("id"))
                memObj.setIntNotNull("userId", memIdiom.getIntOrNull("userId"))
                memObj.setIntNotNull("idiomId", memIdiom.getIntOrNull("idiomId"))

                memObj.setStringNotNull("baseLanguage", memIdiom.getStringOrNull("baseLanguage"))
                memObj.setStringNotNull("targetLanguage", memIdiom.getStringOrNull("targetLanguage"))

                memObj.setIntNotNull("dateAdded", memIdiom.getIntOrNull("dateAdded"))
                memObj.setIntNotNull("progress", memIdiom.getIntOrNull("progress"))
                memObj.setStringNotNull("sourceId", memIdiom.getStringOrNull("sourceId"))
                memObj.setIntNotNull("isAlreadyLearned", memIdiom.getIntOrNull("isAlreadyLearned"))
                // finishedMechanics is copied only when the source list exists; otherwise the new
                // row keeps an empty list.
                memObj.setListNotNull(
                    "finishedMechanics",
                    memIdiom.getListOrNull("finishedMechanics")
                )
                memObj.setIntNotNull("errorsCount", memIdiom.getIntOrNull("errorsCount"))
                memObj.setIntNotNull("dateLearned", memIdiom.getIntOrNull("dateLearned"))
            }
        }
        // Dropped after copying, so the idiom no longer holds these entries.
        idiomScheme.removeExistingField("memorizingIdioms")
    }

    private fun transferIdiomsForReview4(
        realm: DynamicRealm,
        idiomScheme: RealmObjectSchema
    ) {
        // The isRepeatedN flags are primitive booleans and default to false. The other progress
        // and review fields are boxed and may stay null.
        if (realm.schema["IdiomForReview"] == null) {
            realm.schema.create("IdiomForReview")
                .addField("id", Int::class.javaObjectType)
                .addField("userId", Int::class.javaObjectType)
                .addField("idiomId", Int::class.javaObjectType)
                .addField("baseLanguage", String::class.java)
                .addField("targetLanguage", String::class.java)
                .addField("progress", Int::class.javaObjectType)
                .addField("dateAdded", Int::class.javaObjectType)
                .addField("sourceId", String::class.java)
                .addField("isAlreadyLearned", Int::class.javaObjectType)
                .addField("dateReview1", Int::class.javaObjectType)
                .addField("dateReview2", Int::class.javaObjectType)
                .addField("dateReview3", Int::class.javaObjectType)
                .addField("dateReview4", Int::class.javaObjectType)
                .addField("isReviewed1", Int::class.javaObjectType)
                .addField("isReviewed2", Int::class.javaObjectType)
                .addField("isReviewed3", Int::class.javaObjectType)
                .addField("isReviewed4", Int::class.javaObjectType)
                .addField("isRepeated1", Boolean::class.javaPrimitiveType!!)
                .addField("isRepeated2", Boolean::class.javaPrimitiveType!!)
                .addField("isRepeated3", Boolean::class.javaPrimitiveType!!)
                .addField("isRepeated4", Boolean::class.javaPrimitiveType!!)
                .addRealmListField("finishedMechanics", Int::class.javaPrimitiveType!!)
                .setRequired("finishedMechanics", false)
                .addField("errorsCount", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                .addField("dateLearned", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
        }

        // Same copy pattern for review entries; the isRepeatedN flags are copied as Booleans.
        idiomScheme.transform {
            val reviewIdiomList = it.getListOrNull("reviewIdioms")
            reviewIdiomList?.forEach { reviewIdiom ->
                val reviewObj = realm.createObject("IdiomForReview")

                reviewObj.setIntNotNull("id", reviewIdiom.getIntOrNull("id"))
                reviewObj.setIntNotNull("userId", reviewIdiom.getIntOrNull("userId"))
                reviewObj.setIntNotNull("idiomId", reviewIdiom.getIntOrNull("idiomId"))

                reviewObj.setStringNotNull("baseLanguage", reviewIdiom.getStringOrNull("baseLanguage"))
                reviewObj.setStringNotNull("targetLanguage", reviewIdiom.getStringOrNull("targetLanguage"))

                reviewObj.setIntNotNull("progress", reviewIdiom.getIntOrNull("progress"))
                reviewObj.setIntNotNull("dateAdded", reviewIdiom.getIntOrNull("dateAdded"))
                reviewObj.setStringNotNull("sourceId", reviewIdiom.getStringOrNull("sourceId"))
                reviewObj.setIntNotNull("isAlreadyLearned", reviewIdiom.getIntOrNull("isAlreadyLearned"))

                reviewObj.setIntNotNull("dateReview1", reviewIdiom.getIntOrNull("dateReview1"))
                reviewObj.setIntNotNull("dateReview2", reviewIdiom.getIntOrNull("dateReview2"))
                reviewObj.setIntNotNull("dateReview3", reviewIdiom.getIntOrNull("dateReview3"))
                reviewObj.setIntNotNull("dateReview4", reviewIdiom.getIntOrNull("dateReview4"))

                reviewObj.setIntNotNull("isReviewed1", reviewIdiom.getIntOrNull("isReviewed1"))
                reviewObj.setIntNotNull("isReviewed2", reviewIdiom.getIntOrNull("isReviewed2"))
                reviewObj.setIntNotNull("isReviewed3", reviewIdiom.getIntOrNull("isReviewed3"))
                reviewObj.setIntNotNull("isReviewed4", reviewIdiom.getIntOrNull("isReviewed4"))

                // A missing or null flag leaves the new row at false.
                reviewIdiom.getBooleanOrNull("isRepeated1")?.let { reviewObj.set("isRepeated1", it) }
                reviewIdiom.getBooleanOrNull("isRepeated2")?.let { reviewObj.set("isRepeated2", it) }
                reviewIdiom.getBooleanOrNull("isRepeated3")?.let { reviewObj.set("isRepeated3", it) }
                reviewIdiom.getBooleanOrNull("isRepeated4")?.let { reviewObj.set("isRepeated4", it) }

                reviewObj.setListNotNull(
                    "finishedMechanics",
                    reviewIdiom.getListOrNull("finishedMechanics")
                )
                reviewObj.setIntNotNull("errorsCount", reviewIdiom.getIntOrNull("errorsCount"))
                reviewObj.setIntNotNull("dateLearned", reviewIdiom.getIntOrNull("dateLearned"))
            }
        }

        // The source list is removed once every idiom has been visited.
        idiomScheme.removeExistingField("reviewIdioms")
    }

    private fun transferMistakeIdioms4(
        realm: DynamicRealm,
        idiomScheme: RealmObjectSchema
    ) {
        // Same layout as UserMemIdiom, used for entries taken from mistakeUserIdioms.
        if (realm.schema["UserMistakeIdiom"] == null) {
            realm.schema.create("UserMistakeIdiom")
                .addField("id", Int::class.javaObjectType)
                .addField("userId", Int::class.javaObjectType)
                .addField("idiomId", Int::class.javaObjectType)
                .addField("baseLanguage", String::class.java)
                .addField("targetLanguage", String::class.java)
                .addField("dateAdded", Int::class.javaObjectType)
                .addField("progress", Int::class.javaObjectType)
                .addField("sourceId", String::class.java)
                .addField("isAlreadyLearned", Int::class.javaObjectType)
                .addRealmListField("finishedMechanics", Int::class.javaPrimitiveType!!)
                .setRequired("finishedMechanics", false)
                .addField("errorsCount", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                .addField("dateLearned", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
        }

        // Each embedded mistake entry becomes a standalone UserMistakeIdiom row.
        idiomScheme.transform {
            val mistakeIdiomList = it.getListOrNull("mistakeUserIdioms")
            mistakeIdiomList?.forEach { mistakeIdiom ->
                val mistakeObj = realm.createObject("UserMistakeIdiom")

                mistakeObj.setIntNotNull("id", mistakeIdiom.getIntOrNull("id"))
                mistakeObj.setIntNotNull("userId", mistakeIdiom.getIntOrNull("userId"))
                mistakeObj.setIntNotNull("idiomId", mistakeIdiom.getIntOrNull("idiomId"))

                mistakeObj.setStringNotNull("baseLanguage", mistakeIdiom.getStringOrNull("baseLanguage"))
                mistakeObj.setStringNotNull("targetLanguage", mistakeIdiom.getStringOrNull("targetLanguage"))

                mistakeObj.setIntNotNull("dateAdded", mistakeIdiom.getIntOrNull("dateAdded"))
                mistakeObj.setIntNotNull("progress", mistakeIdiom.getIntOrNull("progress"))
                mistakeObj.setStringNotNull("sourceId", mistakeIdiom.getStringOrNull("sourceId"))
                mistakeObj.setIntNotNull("isAlreadyLearned", mistakeIdiom.getIntOrNull("isAlreadyLearned"))
                mistakeObj.setListNotNull(
                    "finishedMechanics",
                    mistakeIdiom.getListOrNull("finishedMechanics")
                )
                mistakeObj.setIntNotNull("errorsCount", mistakeIdiom.getIntOrNull("errorsCount"))
                mistakeObj.setIntNotNull("dateLearned", mistakeIdiom.getIntOrNull("dateLearned"))
            }
        }

        // Removed after the copy.
        idiomScheme.removeExistingField("mistakeUserIdioms")
    }

    private fun updateLearningQueue4(
        realm: DynamicRealm,
        idiomScheme: RealmObjectSchema
    ) {
        // Queue entries gain an idiomId field because the owning idiom's list of them is removed
        // below.
        realm.schema["LearningQueueIdiom"]
            ?.addField("idiomId", Int::class.javaPrimitiveType!!)

        // Each idiom writes its own id onto every queue entry in its list, so the link survives as
        // a field. If an idiom has no id, its entries keep 0.
        idiomScheme.transform {
            val idiomId: Int? = it.getIntOrNull("id")
            if (idiomId != null) {
                val learningQueue = it.getListOrNull("learningQueueIdioms")
                learningQueue?.forEach {
                    it.setIntNotNull("idiomId", idiomId)
                }
            }
        }
        // After this, the queue entries no longer hang off the idiom.
        idiomScheme.removeExistingField("learningQueueIdioms")
    }

    /**
     * learningIdioms becomes a list of ids, and the temp list allows null elements. A null old
     * list gives an empty new list.
     */
    private fun memSessionMigration4(realm: DynamicRealm) {
        realm.schema["IntMemorizingSession"]?.let {
            it.addRealmListField("temp", Int::class.javaPrimitiveType!!)
                .setRequired("temp", false)
            it.transform {
                val learningIdioms = it.getListOrNull("learningIdioms") ?: emptyList()
                val newList: RealmList<Int> = RealmList()

                newList.addAll(learningIdioms.mapNotNull { it.getIntOrNull("id") })
                it.set("temp", newList)
            }
            it.removeExistingField("learningIdioms")
            it.renameField("temp", "learningIdioms")

            // Dropped with no replacement.
            it.removeExistingField("reviewMemsTotalCount")
        }
    }

    /**
     * forTomorrow and idiomsToLearn are both converted from object lists to id lists, each through
     * its own temp field.
     */
    private fun langMigration4(realm: DynamicRealm) {
        realm.schema["IntLearningLanguage"]?.let { schema ->
            schema.addRealmListField("tempForTomorrow", Int::class.javaPrimitiveType!!)
                .addRealmListField("tempToLearn", Int::class.javaPrimitiveType!!)
                .setRequired("tempForTomorrow", false)
                .setRequired("tempToLearn", false)

            schema.transform {
                val forTomorrow: List<DynamicRealmObject> = it.getListOrNull("forTomorrow") ?: emptyList()
                val idiomsToLearn: List<DynamicRealmObject> = it.getListOrNull("idiomsToLearn") ?: emptyList()
                val newForTomorrow: RealmList<Int> = RealmList()
                val newIdiomsToLearn: RealmList<Int> = RealmList()

                newForTomorrow.addAll(forTomorrow.mapNotNull { it.getIntOrNull("id") })
                newIdiomsToLearn.addAll(idiomsToLearn.mapNotNull { it.getIntOrNull("id") })
                it.set("tempForTomorrow", newForTomorrow)
                it.set("tempToLearn", newIdiomsToLearn)
            }
            // Both old fields are removed before either rename, so both target names are free.
            schema.removeExistingField("forTomorrow")
            schema.removeExistingField("idiomsToLearn")
            schema.renameField("tempForTomorrow", "forTomorrow")
            schema.renameField("tempToLearn", "idiomsToLearn")

            // These lists were moved into standalone classes by idiomMigration4, which runs first.
            schema.removeExistingField("idiomsForReview")
            schema.removeExistingField("bookmarks")
        }
    }

    private fun migration5(
        realm: DynamicRealm,
        oldVersion: Long
    ) {
        // Runs for databases older than version 7. The new double fields start at 0.0.
        if (oldVersion < 7) {
            realm.schema["IntLearningLanguage"]?.let {
                it.addField("learningProgress", Double::class.javaPrimitiveType!!)
            }

            realm.schema["IntWord"]?.let {
                //ordering field
                it.addField("order", Double::class.javaPrimitiveType!!)
                    ?.addField("proficiency", Double::class.javaPrimitiveType!!)
            }
        }
    }

    /**
     * Runs for databases older than version 8. The new required fields start at 0 until startDate
     * is filled in below.
     */
    private fun migration6(realm: DynamicRealm, oldVersion: Long) {
        if (oldVersion < 8) {
            realm.schema["IntMemorizingSession"]
                ?.addField("startDate", Long::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)

            realm.schema["IntUser"]?.let {
                it.addField("todayPaidMemCount", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                it.addField("totalPaidMemCount", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                it.addField("lastPaidMem", Long::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
            }

            // Both kinds of session get startDate from the UserMemIdiom rows created by
            // migration4.
            transformCurrentSessionStartDate(realm)
            transformPackSessionStartDate(realm)
        }
    }

    private fun transformCurrentSessionStartDate(realm: DynamicRealm) {
        realm.schema["IntLearningLanguage"]?.transform {
            // Languages with no current session are skipped.
            val dynSession: DynamicRealmObject? = it.getObject("currentMemSession")
            if (dynSession != null) {
                transformSessionStartDate(realm, dynSession)
            }
        }
    }

    private fun transformPackSessionStartDate(realm: DynamicRealm) {
        realm.schema["PackMemSession"]?.transform {
            val dynSession: DynamicRealmObject? = it.getObject("session")
            if (dynSession != null) {
                transformSessionStartDate(realm, dynSession)
            }
        }
    }

    /**
     * Sets startDate to the earliest positive dateAdded, in milliseconds, among UserMemIdiom rows
     * matching the session's idioms and target language.
     */
    private fun transformSessionStartDate(realm: DynamicRealm, dynSession: DynamicRealmObject) {
        val idiomIds = dynSession.getList("learningIdioms", Int::class.javaObjectType)
        var lang = dynSession.getString("targetLanguageCode")

        // Holds milliseconds. If no UserMemIdiom matches, or none has a positive
        // dateAdded, Long.MAX_VALUE is stored as the start date.
        var startDateMillis = Long.MAX_VALUE
        idiomIds.forEach {
            // Only the first matching row per idiom id is used.
            val memIdiom = realm.where("UserMemIdiom")
                .equalTo("idiomId", it)
                .equalTo("targetLanguage", lang)
                .findFirst()

            if (memIdiom != null) {
                // The conversion to Long happens before multiplying. A value of 3,000,000 seconds
                // times 1000 would overflow an Int but fits in a Long.
                val dateSec = memIdiom.getInt("dateAdded").toLong()
                val dateInMills = dateSec * 1000

                // The range starts at 1, so a dateAdded of 0 is ignored. For example, dates of 200
                // and 0 seconds give 200000 ms.
                if (dateInMills in 1 until startDateMillis) {
                    startDateMillis = dateInMills
                }
            }
        }

        dynSession.setLong("startDate", startDateMillis)
    }

    /**
     * Runs for databases older than version 9.
     */
    private fun migration7(realm: DynamicRealm, oldVersion: Long) {
        if (oldVersion < 9) {
            realm.schema.let {
                addRefreshMems(it)
                // migrateReviewStats must run before migrateIdiomsForReview, because the latter
                // removes the dateReviewN fields that the former reads.
                migrateReviewStats(it, realm)
                migrateIdiomsForReview(it)

                migratePuzzles(it)
                addBookmarkUpdateDate(it)

                migrateIdiomRequest(it)
                migrateUserIdioms(it)

                // learnedIdioms is removed without a guard.
                it["IntLearningLanguage"]?.removeField("learnedIdioms")
            }
        }
    }

    /**
     * Runs for databases older than version 10. The new boolean fields start as false.
     */
    private fun migration8(realm: DynamicRealm, oldVersion: Long) {
        if (oldVersion < 10) {
            realm.schema.let {
                migrateUser8(it)
            }
        }
    }

    private fun migrateUser8(schema: RealmSchema) {
        schema["IntUserAward"]?.addField("wasEarned", Boolean::class.javaPrimitiveType!!)
        schema["IntUser"]?.addField("shouldShowSignInPopUp", Boolean::class.javaPrimitiveType!!)
    }

    /**
     * Called from migration9 after addGroupCount has created GroupIdiomCount, which these copies
     * are written into.
     */
    private fun transferGroupCounts(realm: DynamicRealm) {
        if (realm.schema["WordPackIdiomCount"] != null) {
            transferGroupCount(realm, "WordPackIdiomCount")
        }

        if (realm.schema["TagIdiomCount"] != null) {
            transferGroupCount(realm, "TagIdiomCount")
        }
    }

    /**
     * Copies each row into GroupIdiomCount, turning the int id into a string. For example, 12
     * becomes "12". Null languages become empty strings because the target fields are required.
     */
    private fun transferGroupCount(realm: DynamicRealm, className: String) {
        val oldGroups = realm.where(className)
            .findAll()
        oldGroups.forEach {
            val id = it.getInt("id").toString()
            val targetLanguage = it.getString("targetLanguage") ?: ""
            val baseLanguage = it.getString("baseLanguage") ?: ""
            val count = it.getInt("count")

            realm.createObject("GroupIdiomCount").also { grpObj ->
                grpObj.setString("id", id)
                grpObj.setString("targetLanguage", targetLanguage)
                grpObj.setString("baseLanguage", baseLanguage)
                grpObj.setInt("count", count)
            }
        }
        // empty idiompack/tag counts
        realm.where(className)
            .findAll()
            .deleteAllFromRealm()
        // The class is removed after its rows are copied and deleted.
        realm.schema.remove(className)
    }

    /**
     * Both classes link a session of type IntMemorizingSession. Nothing is created when that class
     * is missing.
     */
    private fun addRefreshMems(schema: RealmSchema) {
        val memSession = schema["IntMemorizingSession"]
        if (memSession != null) {
            if (!schema.contains("GroupRefreshMem")) {
                schema.create("GroupRefreshMem")
                    .addRealmObjectField("session", memSession)
                    .addField("groupId", Int::class.javaObjectType)
                    .setRequired("groupId", true)
                    .addField("targetCode", String::class.java)
                    .setRequired("targetCode", true)
                    .addRealmListField("usedIds", Int::class.javaPrimitiveType!!)
                    .setRequired("usedIds", false)
                    .addRealmListField("mistakes", Int::class.javaPrimitiveType!!)
                    .setRequired("mistakes", false)
            }
            // Same as GroupRefreshMem but without a groupId.
            if (!schema.contains("LearnedRefreshMem")) {
                schema.create("LearnedRefreshMem")
                    .addRealmObjectField("session", memSession)
                    .addField("targetCode", String::class.java)
                    .setRequired("targetCode", true)
                    .addRealmListField("usedIds", Int::class.javaPrimitiveType!!)
                    .setRequired("usedIds", false)
                    .addRealmListField("mistakes", Int::class.javaPrimitiveType!!)
                    .setRequired("mistakes", false)
            }
        }
    }

    /**
     * For each IdiomForReview row, each non-null review date is converted from seconds to
     * milliseconds. The idiom's id is appended to the IntStatistics row whose dayMills equals that
     * value exactly. For example, a date of 100 matches only a row with dayMills 100000, and dates
     * with no matching row add nothing.
     */
    private fun migrateReviewStats(schema: RealmSchema, realm: DynamicRealm) {
        schema["IntStatistics"]
            ?.addRealmListField("idiomsReviewed", Int::class.javaPrimitiveType!!)
            ?.setRequired("idiomsReviewed", false)

        realm.where("IdiomForReview")
            .findAll()
            .forEach { obj ->
                val idiomId = obj.getInt("idiomId")
                listOf("dateReview1", "dateReview2", "dateReview3", "dateReview4").forEach { dateField ->
                    if (obj.run { hasField(dateField) && !isNull(dateField) }) {
                        val date = obj.getInt(dateField).toLong() * 1000
                        realm.where("IntStatistics")
                            .equalTo("dayMills", date)
                            .findFirst()
                            ?.also { statObj ->
                                val reviewedIdioms = statObj.getListOrNull("idiomsReviewed", Int::class.javaObjectType)
                                // Two dates that match the same statistics row add the id twice.
                                reviewedIdioms?.add(idiomId)
                            }
                    }
                }
            }
    }

    /**
     * Replaces the four review and four repeat flags with a count, a next date and an update time,
     * then removes the old fields.
     */
    private fun migrateIdiomsForReview(schema: RealmSchema) {
        schema["IdiomForReview"]?.let { it ->
            it.addField("reviewCount", Int::class.java).setRequired("reviewCount", false)
            it.addField("nextDate", Long::class.java).setRequired("nextDate", false)
            it.addField("updatedAt", Int::class.java).setRequired("updatedAt", false)

            it.transform { reviewObj ->
                var calcCount = 0
                // reviewCount counts true isRepeatedN flags plus isReviewedN values equal to 1.
                // For example, isRepeated1, isRepeated2 and isReviewed1 set gives 3.
                if (reviewObj.getBoolean("isRepeated1")) {
                    calcCount++
                }
                if (reviewObj.getBoolean("isRepeated2")) {
                    calcCount++
                }
                if (reviewObj.getBoolean("isRepeated3")) {
                    calcCount++
                }
                if (reviewObj.getBoolean("isRepeated4")) {
                    calcCount++
                }

                if (reviewObj.getInt("isReviewed1") == 1) {
                    calcCount++
                }
                if (reviewObj.getInt("isReviewed2") == 1) {
                    calcCount++
                }
                if (reviewObj.getInt("isReviewed3") == 1) {
                    calcCount++
                }
                if (reviewObj.getInt("isReviewed4") == 1) {
                    calcCount++
                }

                reviewObj.setInt("reviewCount", calcCount)

                // review dates are stored in seconds
                val datesTaken = mutableListOf<Long>()
                listOf("dateReview1", "dateReview2", "dateReview3", "dateReview4").forEach { dateField ->
                    val date = if (reviewObj.run { hasField(dateField) && !isNull(dateField) }) {
                        reviewObj.getInt(dateField).toLong()
                    } else null
                    date?.let { datesTaken.add(it) }
                }
                // The latest non-null review date, in seconds times 1000, is used first. If there
                // is none, dateLearned is used, and otherwise today.
                val lastReviewDate = if (datesTaken.isNotEmpty()) {
                    DateTime(datesTaken.maxOrNull()!! * 1000)
                } else if (reviewObj.run { hasField("dateLearned") && !isNull("dateLearned") }) {
                    DateTime(reviewObj.getInt("dateLearned").toLong() * 1000)
                } else {
                    LocalDataUtils.today
                }
                // nextDate comes from LocalDataUtils.getNextReviewDate, based on the count and the
                // last review date.
                reviewObj.setInt("nextDate", LocalDataUtils.getNextReviewDate(calcCount, lastReviewDate))
            }
            // The old fields are removed only after every row has been transformed, since the
            // transform reads them.
            it.removeField("isReviewed1")
            it.removeField("isReviewed2")
            it.removeField("isReviewed3")
            it.removeField("isReviewed4")
            it.removeField("isRepeated1")
            it.removeField("isRepeated2")
            it.removeField("isRepeated3")
            it.removeField("isRepeated4")
            it.removeField("dateReview1")
            it.removeField("dateReview2")
            it.removeField("dateReview3")
            it.removeField("dateReview4")
        }
    }

    /**
     * IntSlice is created with no existence check. Its letters list is added only if
     * IntPuzzleLetter exists, and IntPuzzle gets its slices list only if IntPuzzle exists.
     */
    private fun migratePuzzles(schema: RealmSchema) {
        val slice = schema.create("IntSlice")
            .addField("xGrid", Int::class.javaPrimitiveType!!)
            .addField("yGrid", Int::class.javaPrimitiveType!!)
            .addField("cellsWidth", Int::class.javaPrimitiveType!!)
            .addField("topXOffset", Int::class.javaPrimitiveType!!)
        schema["IntPuzzleLetter"]?.let { letter ->
            slice.addRealmListField("letters", letter)
        }
        schema["IntPuzzle"]?.let { puzzle ->
            schema["IntSlice"]?.let { slice ->
                puzzle.addRealmListField("slices", slice)
            }
        }
    }

    /**
     * Adds a nullable updatedAt to bookmarks.
     */
    private fun addBookmarkUpdateDate(schema: RealmSchema) {
        schema["BookmarkIdiom"]
            ?.addField("updatedAt", Int::class.javaPrimitiveType!!)
            ?.setRequired("updatedAt", false)
    }

    /**
     * Review dates and flags are replaced by reviewCount and nextDate, both primitive ints
     * starting at 0.
     */
    private fun migrateIdiomRequest(schema: RealmSchema) {
        schema["IntIdiomRequest"]
            ?.removeField("dateReview1")
            ?.removeField("dateReview2")
            ?.removeField("dateReview3")
            ?.removeField("dateReview4")

            ?.removeField("isReviewed1")
            ?.removeField("isReviewed2")
            ?.removeField("isReviewed3")
            ?.removeField("isReviewed4")

            ?.addField("reviewCount", Int::class.javaPrimitiveType!!)
            ?.addField("nextDate", Int::class.javaPrimitiveType!!)
    }

    /**
     * Both classes get a nullable updatedAt that starts as null.
     */
    private fun migrateUserIdioms(schema: RealmSchema) {
        schema["UserMemIdiom"]?.let {
            it.addField("updatedAt", Int::class.java)?.setRequired("updatedAt", false)
        }
        schema["UserMistakeIdiom"]?.let {
            it.addField("updatedAt", Int::class.java)?.setRequired("updatedAt", false)
        }
    }

    /**
     * Runs for databases older than version 11.
     */
    private fun migration9(realm: DynamicRealm, oldVersion: Long) {
        // remove IntWordPack, tagIdiomCount, IntHashtag
        if (oldVersion < 11) {
            realm.schema.let {
                removeOldGroups(it)

                // Each target class is created before the step that copies into it:
                // GroupMemSession before transferGroupMemSessions, and GroupIdiomCount before
                // transferGroupCounts.
                addIntWordGroup(it)
                addGroupMemSession(it)
                transferGroupMemSessions(realm)
                addGroupCount(it)

                // migrateGroupLearned creates its own target class, GroupLearned, before copying.
                transferGroupCounts(realm)
                migrateGroupLearned(realm)

                createCustomPack(it)
                migrateWordGroupRefreshMem(it)
                migratePackPurchaseId(it)
                migrateIdiomPacks(realm)

                addMemsNotForReview(it)

                migrateSubscriptionPrices(it)
            }
        }
    }

    /**
     * The class is created only if absent and IntMemorizingSession exists, because its session
     * field links that class.
     */
    private fun addGroupMemSession(schema: RealmSchema) {
        if (!schema.contains("GroupMemSession")) {
            schema["IntMemorizingSession"]?.let { session ->
                schema.create("GroupMemSession")
                    .addField("groupId", String::class.java, FieldAttribute.REQUIRED)
                    .addRealmObjectField("session", session)
            }
        }
    }

    /**
     * All four fields are required, which is why transferGroupCount substitutes empty strings for
     * null languages.
     */
    private fun addGroupCount(schema: RealmSchema) {
        if (!schema.contains("GroupIdiomCount")) {
            schema.create("GroupIdiomCount")
                .addField("id", String::class.java, FieldAttribute.REQUIRED)
                .addField("targetLanguage", String::class.java, FieldAttribute.REQUIRED)
                .addField("baseLanguage", String::class.java, FieldAttribute.REQUIRED)
                .addField("count", Int::class.javaObjectType, FieldAttribute.REQUIRED)
        }
    }

    /**
     * Each old learned row becomes a GroupLearned row, with its int packId or tagId turned into a
     * string groupId; for example, 7 becomes "7". The learned id list is copied element by
     * element.
     */
    private fun migrateGroupLearned(realm: DynamicRealm) {
        addGroupLearned(realm.schema)

        if (realm.schema.contains("IntPackLearned")) {
            realm.schema["IntPackLearned"]?.transform { oldLearned ->
                realm.createObject("GroupLearned").apply {
                    setString("targetLanguage", oldLearned.getString("targetLanguage"))
                    setString("groupId", oldLearned.getInt("packId").toString())
                    setInt("learnedCount", oldLearned.getInt("learnedCount"))
                    val oldLearnedIds = oldLearned.getList("learnedIdioms", Int::class.javaObjectType)
                    getList("learnedIdioms", Int::class.javaObjectType).addAll(oldLearnedIds)
                }
            }
            // empty idiomPackLearned
            realm.schema.remove("IntPackLearned")
        }

        if (realm.schema.contains("IntTagLearned")) {
            realm.schema["IntTagLearned"]?.transform { oldLearned ->
                realm.createObject("GroupLearned").apply {
                    setString("targetLanguage", oldLearned.getString("targetLanguage"))
                    setString("groupId", oldLearned.getInt("tagId").toString())
                    setInt("learnedCount", oldLearned.getInt("learnedCount"))
                    val oldLearnedIds = oldLearned.getList("learnedIdioms", Int::class.javaObjectType)
                    getList("learnedIdioms", Int::class.javaObjectType).addAll(oldLearnedIds)
                }
            }
            // empty idiomTagLearned
            realm.schema.remove("IntTagLearned")
        }
    }

    /**
     * The class is created only if absent, so migrateGroupLearned can call this unconditionally.
     */
    private fun addGroupLearned(schema: RealmSchema) {
        if (!schema.contains("GroupLearned")) {
            schema.create("GroupLearned")
                .addField("targetLanguage", String::class.java, FieldAttribute.REQUIRED)
                .addField("groupId", String::class.java, FieldAttribute.REQUIRED)
                .addField("learnedCount", Int::class.javaObjectType, FieldAttribute.REQUIRED)
                .addRealmListField("learnedIdioms", Int::class.javaObjectType)
        }
    }

    /**
     * The class is created only if absent. Its id is a required string that createCustomPack later
     * makes the primary key.
     */
    private fun addIntWordGroup(schema: RealmSchema) {
        if (!schema.contains("IntWordGroup")) {
            schema.create("IntWordGroup")
                .addField("id", String::class.java, FieldAttribute.REQUIRED)
                .addRealmListField("idiomsIds", Int::class.javaObjectType)
                .addField("price", Int::class.javaObjectType, FieldAttribute.REQUIRED)
                .addField("isExamPack", Boolean::class.javaObjectType, FieldAttribute.REQUIRED)
                .addField("featuredIndex", Int::class.javaObjectType, FieldAttribute.REQUIRED)
                .addField("accentColor", Int::class.javaObjectType, FieldAttribute.REQUIRED)
                .addField("bgColorDay", Int::class.javaObjectType, FieldAttribute.REQUIRED)
                .addField("bgColorNight", Int::class.javaObjectType, FieldAttribute.REQUIRED)
                .addField("type", Int::class.javaObjectType, FieldAttribute.REQUIRED)
        }
    }

    /**
     * OrderedIdiom is created first because IntCustomPack's idiomsPositions list links to it.
     */
    private fun createCustomPack(schema: RealmSchema) {
        if (!schema.contains("OrderedIdiom")) {
            schema.create("OrderedIdiom")
                .addField("id", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                .addField("position", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
        }
        if (!schema.contains("IntCustomPack")) {
            val customPack = schema.create("IntCustomPack")
                .addField("packId", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                .addField("uuid", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("name", String::class.java, FieldAttribute.REQUIRED)
                .addField("iconIdiomId", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                .addField("createdAt", Int::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
                .addField("baseLanguage", String::class.java, FieldAttribute.REQUIRED)
                .addField("targetLanguage", String::class.java, FieldAttribute.REQUIRED)
            schema.get("OrderedIdiom")?.let { orderedIdiomSchema ->
                customPack.addRealmListField("idiomsPositions", orderedIdiomSchema)
            }
        }

        // Adds an index and a primary key on IntWordGroup.id.
        schema["IntWordGroup"]?.addIndex("id")?.addPrimaryKey("id")
    }

    private fun transferGroupMemSessions(realm: DynamicRealm) {
        transformGroupMems(realm, "PackMemSession", "packId")
        transformGroupMems(realm, "TagMemSession", "tagId")
    }

    /**
     * Each old row becomes a GroupMemSession row that links the same session object and uses the
     * old int id as a string groupId. The old rows are then deleted and the class dropped.
     */
    private fun transformGroupMems(realm: DynamicRealm, className: String, idName: String) {
        if (realm.schema.contains(className)) {
            realm.where(className).findAll().forEach { oldGroupMem ->
                realm.createObject("GroupMemSession").apply {
                    setString("groupId", oldGroupMem.getInt(idName).toString())
                    setObject("session", oldGroupMem.getObject("session"))
                }
            }
            realm.delete(className)
            realm.schema.remove(className)
        }
    }

    /**
     * Each class is removed only if present.
     */
    private fun removeOldGroups(schema: RealmSchema) {
        if (schema.contains("IntWordPack")) {
            schema.remove("IntWordPack")
        }
        if (schema.contains("IntHashtag")) {
            schema.remove("IntHashtag")
        }
    }

    /**
     * groupId changes from int to string through a temp field. For example, 4 becomes "4". It is
     * made required only after every row has a value.
     */
    private fun migrateWordGroupRefreshMem(schema: RealmSchema) {
        schema["GroupRefreshMem"]?.let {
            // int groupId -> string groupId
            it.addField("groupId_temp", String::class.java)
            it.transform { obj ->
                obj.set("groupId_temp", obj.getInt("groupId").toString())
            }
            it.removeField("groupId")
            it.renameField("groupId_temp", "groupId")
            it.setRequired("groupId", true)
        }
    }

    /**
     * Converts the int hashtag and pack id lists to string lists through "_new" fields. The
     * hasField guards keep a second run from failing on fields already added. Null elements are
     * dropped.
     */
    private fun migrateIdiomPacks(realm: DynamicRealm) {
        val idiomScheme = realm.schema["IntIdiom"] ?: return
        if (!idiomScheme.hasField("hashtags_new")) {
            idiomScheme.addRealmListField("hashtags_new", String::class.java)
        }
        if (!idiomScheme.hasField("wordPacks_new")) {
            idiomScheme.addRealmListField("wordPacks_new", String::class.java)
        }

        idiomScheme.transform {
            val oldHashtags = it.getListOrNull("hashtags", Int::class.javaObjectType)
            oldHashtags?.mapNotNull { tag ->
                tag?.toString()
            }?.forEach { tagId ->
                it.getList("hashtags_new", String::class.java).add(tagId)
            }
            val oldPacks = it.getListOrNull("wordPacks", Int::class.javaObjectType)
            oldPacks?.mapNotNull { pack ->
                pack?.toString()
            }?.forEach { packId ->
                it.getList("wordPacks_new", String::class.java).add(packId)
            }
        }
        // The new list is renamed only when the old field exists to be replaced.
        if (idiomScheme.hasField("hashtags")) {
            idiomScheme.removeField("hashtags")
            idiomScheme.renameField("hashtags_new", "hashtags")
        }
        if (idiomScheme.hasField("wordPacks")) {
            idiomScheme.removeField("wordPacks")
            idiomScheme.renameField("wordPacks_new", "wordPacks")
        }
    }

    /**
     * id changes from int to string through a temp field, is made required once every row has a
     * value, and becomes the primary key.
     */
    private fun migratePackPurchaseId(schema: RealmSchema) {
        schema["PackPurchase"]?.let {
            // int id -> string id
            it.addField("id_temp", String::class.java)
            it.transform { obj ->
                obj.set("id_temp", obj.getInt("id").toString())
            }
            it.removeField("id")
            it.renameField("id_temp", "id")
            it.setRequired("id", true)
            it.addPrimaryKey("id")
        }
    }

    /**
     * Adds a nullable int list only if the field is not already there.
     */
    private fun addMemsNotForReview(schema: RealmSchema) {
        schema["IntMemorizingSession"]?.let {
            if (!it.hasField("memsNotForReview")) {
                it.addRealmListField("memsNotForReview", Int::class.java)
                it.setRequired("memsNotForReview", false)
            }
        }
    }

    /**
     * Removes SubscriptionPrices if present and creates SubscriptionPrice, keyed by a string id,
     * if it is missing.
     */
    private fun migrateSubscriptionPrices(schema: RealmSchema) {
        if (schema.contains("SubscriptionPrices")) schema.remove("SubscriptionPrices")

        if (!schema.contains("SubscriptionPrice")) {
            schema.create("SubscriptionPrice")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("price", String::class.java, FieldAttribute.REQUIRED)
                .addField("hasTrial", Boolean::class.java)
        }
    }
}
