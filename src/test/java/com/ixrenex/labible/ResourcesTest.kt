/*
 * Uses reflection to check that each int constant in AppResources' nested classes resolves in the
 * built resource table to an entry of the same name and type, that a few values load through those
 * ids, and that every generated binding class inflates under the app theme.
 */
package com.ixrenex.labible

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The resource table that the build makes answers the ids that AppResources.java hard-codes. */
@RunWith(AppTestRunner::class)
class ResourcesTest {
    private val res = RuntimeEnvironment.getApplication().resources

    @Test fun everyIdOfAppResourcesNamesThatResource() {
        for (type in AppResources::class.java.declaredClasses) {
            if (type.simpleName == "styleable") continue
            for (field in type.declaredFields) {
                // Only primitive int fields are checked as ids; any other field is passed over.
                if (field.type != Int::class.javaPrimitiveType) continue
                val id = field.getInt(null)
                // Resource names with dots, such as Theme.Bible, appear as field names with
                // underscores, so dots become underscores before comparing; the type and field
                // name label the failure.
                assertEquals("${type.simpleName}.${field.name}", field.name, res.getResourceEntryName(id).replace('.', '_'))
                assertEquals(type.simpleName, res.getResourceTypeName(id))
            }
        }
    }

    @Test fun valuesLoadThroughThePinnedIds() {
        assertEquals("Level 3", res.getString(AppResources.string.level_no, 3))
        assertEquals(12, res.getStringArray(AppResources.array.month_name).size)
        // 0xFF000000 is a Long literal in Kotlin, and toInt() gives the opaque-black ARGB int
        // -16777216.
        assertEquals(0xFF000000.toInt(), res.getColor(AppResources.color.black, null))
    }

    /** Each binding in the build inflates its own layout: a missing id or a view of another class fails here. */
    @Test fun everyBindingInflatesItsLayout() {
        val pkg = "com/ixrenex/labible/databinding"
        // File(URI) only accepts a file: URI, so this needs the binding classes as a directory on
        // the test classpath, not inside a jar.
        val dir = File(javaClass.classLoader!!.getResource(pkg)!!.toURI())
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppResources.style.Theme_Bible))
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }
        // Needing more than 40 bindings keeps an empty or wrong directory from passing with no
        // checks.
        assertTrue(names.size > 40)
        for (name in names) {
            val type = Class.forName(pkg.replace('/', '.') + "." + name.removeSuffix(".class"))
            val binding = try {
                type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // The reflective call wraps the inflation error, so the target exception is
                // unwrapped and the message names the binding.
                throw AssertionError(type.simpleName, e.targetException)
            }
            assertTrue(type.simpleName, binding.root is View)
        }
    }
}
