package com.ixrenex.labible

import org.junit.Assert.assertEquals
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
                if (field.type != Int::class.javaPrimitiveType) continue
                val id = field.getInt(null)
                // layouts come in with the screens that use them
                if (type.simpleName == "layout" && res.getIdentifier(field.name, "layout", BuildConfig.APPLICATION_ID) == 0) continue
                assertEquals("${type.simpleName}.${field.name}", field.name, res.getResourceEntryName(id).replace('.', '_'))
                assertEquals(type.simpleName, res.getResourceTypeName(id))
            }
        }
    }

    @Test fun valuesLoadThroughThePinnedIds() {
        assertEquals("Level 3", res.getString(AppResources.string.level_no, 3))
        assertEquals(12, res.getStringArray(AppResources.array.month_name).size)
        assertEquals(0xFF000000.toInt(), res.getColor(AppResources.color.black, null))
    }
}
