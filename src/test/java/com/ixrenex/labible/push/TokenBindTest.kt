/*
 * Checks that FBMsgService sends a new push token to the bind endpoint once and keeps it in the
 * store. After a simulated restart it must skip the identical token but still send a newer one.
 * Setup points BIND_URL at a local server on a free port and clears the in-memory bind time and
 * token. It then waits for any binding begun at launch to end, so only the test's requests reach
 * the server.
 */
package com.ixrenex.labible.push

import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.notifier.NotifierTestSupport.waitUntil
import com.ixrenex.labible.standin.PushBindServer
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class TokenBindTest {
    private lateinit var server: PushBindServer

    @Before fun setUp() {
        com.ixrenex.labible.notifier.NotifierTestSupport.newProcess()
        server = PushBindServer.start(0)
        FBMsgService.BIND_URL = server.bindUrl()
        // a new process: nothing bound in memory, and the start-up binding (no Firebase token offline) has ended
        FBMsgService.lastBindTime = 0L
        FBMsgService.lastBindToken = ""
        // The sleep gives the start-up binding time to begin, so the wait below does not pass
        // before isBinding has been set.
        Thread.sleep(500)
        waitUntil("the start-up binding has ended") { !FBMsgService.isBinding }
    }

    @After fun tearDown() = server.stop()

    @Test fun aNewTokenIsBoundOnceAndANewerOneAgain() {
        val service = Robolectric.buildService(FBMsgService::class.java).create().get()
        service.onNewToken("token-1")
        waitUntil("the server got the token") { server.received.size == 1 && !FBMsgService.isBinding }
        val body = JSONObject(server.received[0])
        assertEquals("fcm", body.getString("s1"))
        assertEquals("token-1", body.getString("r1"))
        assertEquals(100374, body.getInt("a1"))
        val e1 = body.getJSONObject("e1")
        assertEquals(BibleApplication.app.packageName, e1.getString("p1"))
        // The two fields must match and be non-empty. Their values are not fixed here.
        assertEquals(e1.getString("c3"), e1.getString("n1"))
        assertTrue(e1.getString("c3").isNotEmpty())
        assertEquals("token-1", runBlocking { commonStore.getString("sp_last_bind_token_text", "") })

        // the next start: the kept token is read back, and the same token is not sent again
        FBMsgService.lastBindTime = 0L
        FBMsgService.lastBindToken = ""
        runBlocking { initBindTokenCoroutine() }
        waitUntil("the start-up binding has ended") { !FBMsgService.isBinding }
        service.onNewToken("token-1")
        waitUntil("the bind has ended") { !FBMsgService.isBinding }
        // Still one request, so the repeated token was not sent again.
        assertEquals(1, server.received.size)

        // a newer token is sent
        service.onNewToken("token-2")
        waitUntil("the server got the second token") { server.received.size == 2 }
        assertEquals("token-2", JSONObject(server.received[1]).getString("r1"))
    }
}
