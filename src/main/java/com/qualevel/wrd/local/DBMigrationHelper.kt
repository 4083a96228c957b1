package com.qualevel.wrd.local

import io.realm.DynamicRealmObject
import io.realm.RealmList
import io.realm.RealmObjectSchema
import io.realm.exceptions.RealmException

fun DynamicRealmObject?.getBooleanOrNull(field: String): Boolean? {
    return try {
        this?.getBoolean(field)
        if (this != null && !this.isNull(field)) this.getBoolean(field) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun DynamicRealmObject?.getListOrNull(field: String): RealmList<DynamicRealmObject>? {
    return try {
        if (this != null && !this.isNull(field)) this.getList(field) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun <E> DynamicRealmObject?.getListOrNull(field: String, klass: Class<E>): RealmList<E>? {
    return try {
        if (this != null && !this.isNull(field)) this.getList(field, klass) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun DynamicRealmObject?.getIntOrNull(field: String): Int? {
    return try {
        if (this != null && !this.isNull(field)) this.getInt(field) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun DynamicRealmObject?.getStringOrNull(field: String): String? {
    return try {
        if (this != null && !this.isNull(field)) this.getString(field) else null
    } catch (e: RealmException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}


fun DynamicRealmObject?.setIntNotNull(field: String, value: Int?) {
    value?.also {
        this?.setInt(field, it)
    }
}

fun DynamicRealmObject?.setListNotNull(field: String, value: RealmList<*>?) {
    if (value != null) {
        this?.setList(field, value)
    }
}

fun DynamicRealmObject?.setStringNotNull(field: String, value: String?) {
    if (value != null) {
        this?.setString(field, value)
    }
}


fun RealmObjectSchema.removeExistingField(field: String) {
    if (this.hasField(field)) {
        removeField(field)
    }
}
