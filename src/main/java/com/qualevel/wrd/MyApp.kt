package com.qualevel.wrd

import org.kodein.di.DI

/**
 * Realm schema version. Raise it whenever a model class changes, or opening the realm fails.
 */
internal const val REALM_SCHEMA_VERSION = 11L

internal lateinit var kodeinStored: DI
