// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): there is no server to
// fetch from, so fetchAndActivate succeeds without activating anything new (its result is false)
// and every value comes from the defaults the app sets, its res/xml/remote_config_defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor() {

    private val defaults = mutableMapOf<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Reads a defaults XML resource: <defaultsMap><entry><key>k</key><value>v</value></entry>…</defaultsMap>. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = applicationContext().resources.getXml(resourceId)
        val values = mutableMapOf<String, String>()
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "key" -> key = parser.nextText().trim()
                    "value" -> value = parser.nextText()
                }
            } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "entry") {
                key?.let { values[it] = value ?: "" }
                key = null
                value = null
            }
        }
        parser.close()
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(values)
        }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** An unknown key gives the empty string, as the real default for strings. */
    fun getString(key: String): String = synchronized(defaults) { defaults[key] ?: "" }

    internal companion object {
        val instance by lazy { FirebaseRemoteConfig() }

        // Firebase gets the application from its own start-up provider; the stand-in asks the
        // running process for it.
        private fun applicationContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200

        fun build() = FirebaseRemoteConfigSettings()
    }
}
