/*
 * Keeps Remote Config refreshing for as long as the calling coroutine scope is active. Each pass
 * starts fetchAndActivate, attaches a completion listener holding the application and one shared
 * BooleanRef, then waits 720 ms.
 */
package app.startup

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrenex.labible.BibleApplication
import app.listener.RemoteConfigFetchListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 描述: 在协程作用域活跃期间，循环获取并激活 Remote Config，每次间隔 720 毫秒。
 */
suspend inline fun CoroutineScope.remoteConfigFetchLoop(application: BibleApplication): Unit {
    val receiver = Ref.BooleanRef()
    // Fetches aren't awaited, so a slow fetch can overlap later ones, and every listener shares
    // the same receiver flag.
    while (isActive) {
        FirebaseRemoteConfig.getInstance()
            .fetchAndActivate()
            .addOnCompleteListener(RemoteConfigFetchListener(1, application, receiver))

        // delay is cancellable, so cancelling the scope can end the loop here with
        // CancellationException as well as at the isActive check.
        delay(720L) // 间隔 720 毫秒后执行下一次
    }
    return
}
