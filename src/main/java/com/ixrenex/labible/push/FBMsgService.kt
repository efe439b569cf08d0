/*
 * Receives Firebase Cloud Messaging events and has two jobs: registering the device's FCM token
 * with a push server, and turning incoming data messages into local notifications. Tokens arrive
 * through onNewToken or init() and enter bindToken, which uses the isBinding flag so only one bind
 * runs at a time. doBindToken posts a token as Base64, URL-encoded JSON. Incoming messages pass
 * onMessageReceived, parseMessage, handlePushMessage and handleScenePushMessage; incomplete
 * messages, messages of another type, and messages that arrive while an activity is started are
 * dropped. All state lives in the companion object, so every service instance shares it.
 */
package com.ixrenex.labible.push

import android.os.Bundle
import android.util.Base64
import com.adjust.sdk.AndroidIdUtil
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.BuildConfig
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.common.ClientId
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.BibleReadingNotification
import com.ixrenex.labible.notifier.DayNotification
import com.ixrenex.labible.notifier.DevotionNotification
import com.ixrenex.labible.notifier.NightNotification
import com.ixrenex.labible.notifier.QuizNotification
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideMainActivity
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.logError
import com.ixrenex.labible.util.md5sum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class FBMsgService : FirebaseMessagingService() {
    companion object {
        private const val LOG_TAG = "FBMsgSrvTag"
        /**
         * Sent as the top-level a1 field of every bind request.
         */
        private const val APP_PUSH_ID = 100374
        /**
         * Only messages whose m2 value parses to this number reach handleScenePushMessage; all
         * other types are dropped.
         */
        private const val PUSH_MSG_TYPE = 381
        /** The push server's bind address: a build setting (pom.xml push.bind.url); runs and tests use the stand-in in stubs/. */
        @JvmField
        var BIND_URL = BuildConfig.PUSH_BIND_URL

        /**
         * One client is reused for every bind request, so its connection and thread pools are
         * shared rather than created per call.
         */
        private val okHttpClient = OkHttpClient()

        /**
         * Volatile because the synchronized bindToken sets it, but listener callbacks and IO
         * coroutines that do not take that lock clear it. While it is true, further bindToken
         * calls return without doing anything.
         */
        @Volatile
        internal var isBinding = false

        const val SP_LAST_BIND_TOKEN_TIME_MS = "sp_last_bind_token_time"
        const val SP_LAST_BIND_TOKEN_TEXT = "sp_last_bind_token_text"
        /**
         * 12 h in milliseconds: 12 × 60 × 60 × 1000 = 43,200,000.
         */
        private const val BIND_TOKEN_TIME_INTERVAL_MS = 12 * 60 * 60 * 1000L

        /**
         * Starts at 0, so the first init() in a process always finds the interval exceeded and
         * binds.
         */
        @JvmField
        var lastBindTime = 0L
        @JvmField
        var lastBindToken = ""

        /**
         * Runs on IO so the caller never waits. If the last bind was 13 h ago, 46,800,000 ≥
         * 43,200,000 and a bind starts; at 11 h it is skipped. The time check takes no lock, so
         * two close calls can both pass it, and bindToken's isBinding flag then turns the second
         * away.
         */
        fun init() {
            CoroutineScope(Dispatchers.IO).launch {
                if (System.currentTimeMillis() - lastBindTime >= BIND_TOKEN_TIME_INTERVAL_MS) {
                    bindToken()
                }
            }
        }

        /**
         * Synchronized on the companion so the isBinding test-and-set cannot interleave between
         * threads. A non-empty token is bound directly, while a null or empty one makes Firebase
         * supply the current token. If a bind is already running, this call binds nothing.
         */
        @Synchronized
        fun bindToken(token: String? = null) {
            // The bind runs on IO (bindTokenCoroutine). Only a successful bind (server code 1)
            // updates lastBindToken and lastBindTime, so a failed bind leaves the next init() free
            // to retry. isBinding is cleared after either outcome.
            val bindTokenImpl: (String) -> Unit = { bindingToken ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Skips a token bound in the last 12 h, keeps a bound one in commonStore and clears isBinding.
                    bindTokenCoroutine(bindingToken)
                }
            }

            logDebug({ "bindToken, token=$token" }, { LOG_TAG })

            if (isBinding) {
                logDebug({ "bindToken, is binding, return" }, { LOG_TAG })
            } else {
                logDebug({ "bindToken, start binding, set binding flag" }, { LOG_TAG })
                isBinding = true

                if (!token.isNullOrEmpty()) {
                    bindTokenImpl.invoke(token)
                } else {
                    // 异步获取 FirebaseMessaging.getInstance().token
                    logDebug({ "bindToken, try get token fro firebase FirebaseMessaging.getInstance().token" }, { LOG_TAG })
                    // The Firebase lookup is asynchronous, and isBinding stays true until a
                    // listener clears it or the bind finishes.
                    try {
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener { onFirebaseTokenComplete(bindTokenImpl, it) }
                            .addOnFailureListener { onBindTokenFailure(it) }
                    } catch (t: Throwable) {
                        // ignore
                    }
                }
            }
        }

        /**
         * Called on success and on failure alike. On failure task.result throws and the catch
         * swallows it, so the separate failure listener is what clears isBinding. An empty token
         * clears the flag here, so a later call can try again.
         */
        private fun onFirebaseTokenComplete(bindTokenImpl: (String) -> Unit, task: Task<String>) {
            try {
                val firebaseToken = task.result
                logDebug(
                    { "bindToken, FirebaseMessaging.getInstance().token complete, token = $firebaseToken" },
                    { LOG_TAG }
                )

                if (!firebaseToken.isNullOrEmpty()) {
                    bindTokenImpl.invoke(firebaseToken)
                } else {
                    isBinding = false
                }
            } catch (t: Throwable) {
                // ignore
            }
        }

        /**
         * Only the flag is reset and the exception is not reported, so a failed lookup just lets
         * the next bindToken call proceed.
         */
        private fun onBindTokenFailure(it: Exception) {
            logDebug({ "bindToken, FirebaseMessaging.getInstance().token fail, reset binding flag" }, { LOG_TAG })
            isBinding = false
        }

        /**
         * Returns true only when the server gives an HTTP success and a JSON code of 1. Every
         * other path, exceptions included, reports fb_bind_token_fail with a type and returns
         * false.
         */
        internal suspend fun doBindToken(token: String): Boolean {
            var bret = false

            val content = JSONObject().apply {
                put("s1", "fcm")
                put("r1", token)
                put("a1", APP_PUSH_ID)
                put("e1", buildUIText())
            }

            // Added after the apply block, so these two keys sit at the top level beside s1, r1,
            // a1 and e1.
            content
                .put("kkn", "naive")
                .put("zttn", "dust")
            logDebug({ "doBindToken, content=$content" }, { LOG_TAG })

            try {
                DataReporter.report("fb_bind_token")

                // The body is the JSON text as UTF-8 bytes, then Base64 without line breaks, then
                // URL-encoded. For example, {} becomes e30= and then e30%3D, because +, / and =
                // are escaped.
                val text = content.toString().toByteArray()
                val base64Text = String(Base64.encode(text, Base64.NO_WRAP))
                // The one-argument encode uses the platform default charset, which does not change
                // the result here because Base64 output is plain ASCII.
                val encText = URLEncoder.encode(base64Text)

                // The media type says JSON, but the body sent is the URL-encoded Base64 text, not
                // raw JSON.
                val mediaType = "application/json".toMediaTypeOrNull()
                val requestBody = encText.toByteArray().toRequestBody(mediaType)

                // The TOKEN header is the md5sum of the package name string, so it is the same on
                // every request.
                val request: Request = Request.Builder()
                    .url(BIND_URL)
                    .post(requestBody)
                    .addHeader("TOKEN", "com.ixrenex.labible".md5sum())
                    .addHeader("TAG", "x")
                    .build()
                val headers = request.headers

                val response: Response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
                if (response.isSuccessful) {
                    // string() reads the whole body and closes it, so this path needs no explicit
                    // close. A null body is parsed as {}; its missing code gives optInt's default
                    // of 0, which counts as a server failure.
                    val data = response.body?.string()
                    logDebug({ "doBindToken, response success, ${data}" }, { LOG_TAG })
                    val jsonObject = JSONObject(data ?: "{}")
                    val code = jsonObject.optInt("code")
                    if (1 == code) {
                        bret = true
                        DataReporter.report("fb_bind_token_succ")
                    } else {
                        DataReporter.report("fb_bind_token_fail", Bundle().apply {
                            putString("type", "server")
                            putInt("code", code)
                        })
                    }
                } else {
                    DataReporter.report("fb_bind_token_fail", Bundle().apply {
                        putString("type", "response")
                        putInt("code", response.code)
                    })
                    logDebug(
                        { "doBindToken, response fail, ${response.code}: ${response.message}" },
                        { LOG_TAG }
                    )
                    // This branch never reads the body, so the response is closed explicitly to
                    // release the connection.
                    response.close()
                }
            } catch (t: Exception) {
                var type = "exception"
                // IOException covers timeouts and connection errors and is reported as network.
                // JSON parse errors and anything else are reported as exception; both use code -1.
                if (t is IOException) {
                    type = "network"
                }
                DataReporter.report("fb_bind_token_fail", Bundle().apply {
                    putString("type", type)
                    putInt("code", -1)
                })
                logError({ "doBindToken, EXCEPTION" }, { LOG_TAG }, { t })
            }

            return bret
        }

        /**
         * Collects install times, identifiers, locale and clock data into the e1 object. If the
         * package lookup fails, both install times fall back to 0.
         */
        private suspend fun buildUIText(): JSONObject {
            val uIText = JSONObject()

            val info = try {
                BibleApplication.app.packageManager.getPackageInfo(BibleApplication.app.packageName, 0)
            } catch (e: Exception) {
                null
            }

            uIText.put("f1", info?.firstInstallTime ?: 0L)
            uIText.put("u1", info?.lastUpdateTime ?: 0L)
            // The same client id fills both c3 and n1.
            val clientId = ClientId.getClientId()
            uIText.put("c3", clientId)
            uIText.put("n1", clientId)
            uIText.put("a1", AndroidIdUtil.getAndroidId(BibleApplication.app))
            uIText.put("ba", "tt1")
            uIText.put("p2", 38660)
            uIText.put("c2", "")

            uIText.put("v1", 5)
            uIText.put("v2", "1.0.4")

            uIText.put("uv", "sec09")

            val locale = Locale.getDefault()
            // Lowercased with Locale.ROOT so the result does not depend on the device language.
            // For example, en-US gives c1 = us and l1 = en_us, and a locale with no country gives
            // en_.
            uIText.put("c1", locale.country.lowercase(Locale.ROOT))
            uIText.put("l1", "${locale.language}_${locale.country}".lowercase(Locale.ROOT))

            uIText.put("p1", "com.ixrenex.labible")
            // Local wall-clock time as 14 digits, from year down to seconds, in the device's
            // default time zone.
            uIText.put("l2", SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()))

            val calendar = Calendar.getInstance()
            // getOffset at the current instant includes daylight saving, so l3 is the offset in
            // effect now, in minutes. UTC+8 gives 28,800,000 ms, which becomes 480; UTC−5 gives
            // −300.
            val cTimezone = calendar.timeZone.getOffset(calendar.timeInMillis).toLong()
            uIText.put("l3", TimeUnit.MINUTES.convert(cTimezone, TimeUnit.MILLISECONDS))

            return uIText
        }

        /**
         * m1, s1, b1 and m2 must all be non-empty, or the message is dropped silently. A
         * non-numeric v1 or m2, or a b1 that is not JSON, throws, and the catch drops the message
         * the same way. Missing fields inside b1 become empty strings through optString.
         */
        private fun parseMessage(data: Map<String, String>) {
            try {
                val channel = data["m1"]
                val notifyMsgType = data["s1"]
                val content = data["b1"]
                val type = data["m2"]

                if (channel.isNullOrEmpty() || notifyMsgType.isNullOrEmpty() || content.isNullOrEmpty() || type.isNullOrEmpty()) {
                    return
                }

                val expireTime = data["v1"]?.toInt() ?: 0

                // Reported after the required-field check but before b1 and m2 are parsed, so
                // messages that later fail to parse are still counted.
                DataReporter.report("push_msg_received", Bundle().apply {
                    putString("id", notifyMsgType)
                })

                val json = JSONObject(content)
                val msgType = type.toInt()
                val title = json.optString("a1")
                val contentText = json.optString("c1")
                val url = json.optString("c2")
                val msgId = json.optString("t1")
                val bgUrl = json.optString("i1")
                val showTime = json.optString("d1")
                val duration = json.optString("e1")

                val message = PushMessage(channel, expireTime, notifyMsgType, msgType, title, contentText, url, msgId, bgUrl,
                    showTime, duration)

                handlePushMessage(message)
            } catch (t: Throwable) {
                // ignore
            }
        }

        private fun handlePushMessage(pushMessage: PushMessage) {
            when (pushMessage.msgType) {
                PUSH_MSG_TYPE -> {
                    // MainScope runs on the main thread while onMessageReceived runs on a
                    // background thread, so the notification work moves to the main thread. A new
                    // scope is created for each message and is never cancelled.
                    MainScope().launch {
                        handleScenePushMessage(pushMessage)
                    }
                }

                else -> { // no op
                }
            }
        }

        /**
         * Reads notify_type from the message's description JSON and matches it case-insensitively,
         * so prayer and PRAYER are treated the same. Nothing is shown while any activity is
         * started. Each known type is shown only if canShowNotification passes, and unknown types
         * do nothing.
         */
        private fun handleScenePushMessage(pushMessage: PushMessage) {
            try {
                val jsonObject = JSONObject(pushMessage.description)
                val notifyType = jsonObject.optString("notify_type")

                if (BibleApplication.startActivityCount > 0) {
                    logDebug({ "handleScenePushMessage, notifyType = $notifyType, app is foreground, return" },
                        { LOG_TAG })
                    return
                } else {
                    logDebug({ "handleScenePushMessage, notifyType = $notifyType" },
                        { LOG_TAG })

                    // 验证通知权限
                    when (notifyType.uppercase(Locale.ROOT)) {
                        "PRAYER" -> {
                            // Morning selects the day notification and any other time selects the
                            // night one; the reported type tells the two apart.
                            if (PrayHelper.isMorning()) {
                                if (canShowNotification()) {
                                    DayNotification().show("push_msg")
                                    DataReporter.report("push_msg_show", Bundle().apply {
                                        putString("type", "morning_prayer")
                                        putString("id", pushMessage.sid)
                                    })
                                }
                            } else {
                                if (canShowNotification()) {
                                    NightNotification().show("push_msg")
                                    DataReporter.report("push_msg_show", Bundle().apply {
                                        putString("type", "night_prayer")
                                        putString("id", pushMessage.sid)
                                    })
                                }
                            }
                        }

                        "QUIZ" -> {
                            if (canShowNotification()) {
                                QuizNotification().show("push_msg")
                                DataReporter.report("push_msg_show", Bundle().apply {
                                    putString("type", "quiz")
                                    putString("id", pushMessage.sid)
                                })
                            }
                        }

                        "BIBLE" -> {
                            if (canShowNotification()) {
                                BibleReadingNotification().show("push_msg")
                                DataReporter.report("push_msg_show", Bundle().apply {
                                    putString("type", "bible_read")
                                    putString("id", pushMessage.sid)
                                })
                            }
                        }

                        "DEVOTION" -> {
                            if (canShowNotification()) {
                                DevotionNotification().show("push_msg")
                                DataReporter.report("push_msg_show", Bundle().apply {
                                    putString("type", "devotion")
                                    putString("id", pushMessage.sid)
                                })
                            }
                        }

                        else -> {}
                    }
                }
            } catch (t: Throwable) {
                // no op
            }
        }

        /**
         * True if either posting notifications is allowed or the float window can be shown, so
         * either display path is enough.
         */
        private fun canShowNotification(): Boolean {
            return NotificationGuideMainActivity.isPostNotificationEnabled() || FloatWindowGuideDialog.canShowFloat()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        logDebug({ "onMessageReceived, " }, { LOG_TAG })

        // Only the data map is used, so a message without those data fields stops at
        // parseMessage's required-field check.
        parseMessage(message.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logDebug({ "onNewToken, token = $token, call bindToken" }, { LOG_TAG })

        DataReporter.report("fb_new_token")

        // A non-empty token skips the Firebase lookup. If a bind is already running, this token is
        // not bound now; a later bind with no token fetches the current one from Firebase instead.
        bindToken(token)
    }
}
