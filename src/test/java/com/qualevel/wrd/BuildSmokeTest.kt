package com.qualevel.wrd

import android.app.Application
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The build's own check: the linked resources, the library R classes and Theme.WRD load under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // independent of MyApp: this checks the build, not the app
class BuildSmokeTest {

    @Test
    fun themeAndLibraryResourcesLoad() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.qualevel.wrd", app.packageName)

        val themed = ContextThemeWrapper(app, R.style.Theme_WRD)
        val value = TypedValue()
        assertTrue(themed.theme.resolveAttribute(R.attr.colorPrimary, value, true))
        assertEquals(R.attr.colorPrimary, androidx.appcompat.R.attr.colorPrimary)
        assertEquals(R.attr.colorPrimary, com.google.android.material.R.attr.colorPrimary)

        // a MaterialButton needs a MaterialComponents theme; the AppCompat layout needs appcompat's res
        assertNotNull(MaterialButton(themed))
        val view = LayoutInflater.from(themed).inflate(androidx.appcompat.R.layout.abc_screen_simple, null)
        assertNotNull(view.findViewById(androidx.appcompat.R.id.action_bar_activity_content))
    }
}
