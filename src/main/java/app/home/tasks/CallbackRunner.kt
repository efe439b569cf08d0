/*
 * Runs an optional callback, doing nothing when it is null.
 */
package app.home.tasks

class CallbackRunner(private val callback: (() -> Unit)?) {
    suspend operator fun invoke() {
        callback?.invoke()
    }
}
