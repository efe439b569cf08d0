package com.ixrenex.labible.base

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class CommonStoreTest {

    @Test fun valueStoredWithCommonStoreIsReadBackFromANewDataStoreOnTheFile() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        commonStore.putLong("read", 90_000L)
        assertEquals(90_000L, commonStore.getLong("read", 0L))

        // A second DataStore may not be active on the same path in one process, so the file that
        // commonStore wrote (state_data) is opened by a new DataStore through a copy of it.
        val file = app.preferencesDataStoreFile("state_data")
        val copy = file.copyTo(app.preferencesDataStoreFile("state_data_reopened"))
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val reopened = PreferenceDataStoreFactory.create(scope = scope) { copy }
        assertEquals(90_000L, reopened.data.first()[longPreferencesKey("read")])
        scope.cancel()
    }
}
