/*
 * Type token that carries SharedPreferences as a generic type for Kodein.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import android.content.SharedPreferences
import org.kodein.type.TypeReference

class SharedPreferencesTypeRef : TypeReference<SharedPreferences>()
