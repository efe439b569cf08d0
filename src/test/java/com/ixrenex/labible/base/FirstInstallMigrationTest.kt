/*
 * Checks that firstInstallMigration, run with appLastUpgradeVer at 4, clears the stored bind-token
 * text and time and records version 5, and that a later run at version 5 leaves a newly stored
 * token alone.
 */
package com.ixrenex.labible.base

import android.os.Looper
import app.startup.firstInstallMigration
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class FirstInstallMigrationTest {

    /**
     * The Application's own start-up migration runs in the background; waiting up to about 2 s
     * (200 × 10 ms) for version 5 keeps it from overwriting what the test writes. On timeout it
     * returns without failing.
     */
    @Before fun letTheStartUpMigrationFinish() {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runBlocking { commonStore.getInt("appLastUpgradeVer", 0) } == 5) return
            Thread.sleep(10)
        }
    }

    @Test fun upgradeFromAnOlderVersionClearsTheBoundTokenOnce() = runBlocking {
        commonStore.put("appLastUpgradeVer", 4)
        commonStore.put("sp_last_bind_token_text", "token-a")
        commonStore.put("sp_last_bind_token_time", 1234L)

        firstInstallMigration()
        // With a null default, a removed key would read as null; "" shows that an empty string was
        // written.
        assertEquals("", commonStore.getString("sp_last_bind_token_text", null))
        // The -1 default tells a removed key apart from a stored 0.
        assertEquals(0L, commonStore.getLong("sp_last_bind_token_time", -1L))
        assertEquals(5, commonStore.getInt("appLastUpgradeVer", 0))

        // a later start, already migrated, keeps a token bound since
        commonStore.put("sp_last_bind_token_text", "token-b")
        firstInstallMigration()
        assertEquals("token-b", commonStore.getString("sp_last_bind_token_text", null))
    }
}
