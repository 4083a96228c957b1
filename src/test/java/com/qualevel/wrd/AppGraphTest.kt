/*
 * Checks that the app's DI graph and layouts build. One test resolves every Kodein binding of
 * MyApp's container by type and tag. The other inflates each file of src/main/res/layout under the
 * app theme. Both gather failures as "name: error" strings, so the empty-list assertion names
 * every broken entry at once.
 */
package com.qualevel.wrd

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.kodein.di.direct
import org.kodein.type.TypeToken
import org.robolectric.Robolectric

/** MyApp's DI graph and the app's layouts, as every screen reaches them. */
class AppGraphTest : AppTestBase() {

    @Test
    fun everyBindingOfTheGraphResolves() {
        // Each key resolves on its own: a throw becomes one entry, and a success drops out.
        val failed = MyApp.kodein.container.tree.bindings.keys.mapNotNull { key ->
            @Suppress("UNCHECKED_CAST")
            runCatching { MyApp.kodein.direct.Instance(key.type as TypeToken<Any>, key.tag) }
                .exceptionOrNull()?.let { "${key.type}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun everyLayoutInflatesAndTheBoundOnesMapTheirViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_WRD)
        val inflater = LayoutInflater.from(activity)
        // the app's own layouts (R also holds the libraries' ones)
        val names = java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failed = names.mapNotNull { name ->
            runCatching {
                val parent = FrameLayout(activity)
                // The id comes from R.layout by reflection; a file without a matching field fails
                // here.
                val id = R.layout::class.java.getField(name).getInt(null)
                // For a layout without data binding this gives null, so the plain inflater is used
                // instead.
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, parent, false)
                assertNotNull(binding?.root ?: inflater.inflate(id, parent, false))
            }.exceptionOrNull()?.let { "$name: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
