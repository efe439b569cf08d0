package app.listener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.util.logDebug
import kotlin.jvm.internal.Ref

/**
 * 描述: Remote Config fetchAndActivate 完成后的回调。
 *
 * The flag is shared by every iteration of remoteConfigFetchLoop: the first successful fetch sets
 * it and stops the loop, so later completions of fetches still in flight change nothing.
 */
class RemoteConfigFetchListener(
    private val kind: Int,
    private val application: BibleApplication,
    private val fetched: Ref.BooleanRef,
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        logDebug({ "remote config fetch($kind), success=${task.isSuccessful}" }) { "Base/App" }
        if (task.isSuccessful && !fetched.element) {
            fetched.element = true
            application.stopRemoteConfigFetch()
        }
    }
}
