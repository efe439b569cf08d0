/*
 * Wraps one deferred action as a Runnable: n picks a branch of run(), and u holds the object that
 * branch casts and acts on. Each branch casts u to its own type, so a u that does not match the
 * branch chosen by n throws ClassCastException when run. The branches cover view and drawable
 * updates, worker and service lifecycles, closing resources, a timeout and ad loads. Only branch
 * 11 writes u, and it clears u so that a later run of the same instance finds null.
 */
package androidx.constraintlayout.motion.widget

import android.view.View
import androidx.appcompat.graphics.drawable.DrawableContainerCompat
import androidx.customview.widget.ViewDragHelper
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.common.util.concurrent.AbstractExecutionThreadService
import com.google.common.util.concurrent.AbstractScheduledService
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.X1_2
import com.google.common.util.concurrent.Y1_2
import com.google.common.util.concurrent.u0_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.unity3d.scar.adapter.v2000.scarads.ScarBannerAd
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * Runs one of several deferred actions, selected by [n], on the object held in [u].
 */
class o_2(
    var u: Any?,
    val n: Int,
) : Runnable {
    /**
     * Selects branch 11 with u null, so run() does nothing: the nullable cast yields null and
     * apply is skipped.
     */
    constructor() : this(null, 11)

    override fun run() {
        // Any n outside 0 to 15, negative values included, falls to the else branch.
        when (n) {
            0 -> (u as View).isNestedScrollingEnabled = true
            // 0 is ViewDragHelper's idle state.
            1 -> (u as ViewDragHelper).setDragState(0)
            2 -> (u as CoroutineWorker).apply {
                // The job is cancelled only when the future was cancelled; a pending or completed
                // future leaves the job alone.
                if (future.isCancelled) {
                    job.cancel()
                }
            }
            3 -> (u as ConstraintTrackingWorker).setupAndRunConstraintTrackingWork()
            4 -> (u as DrawableContainerCompat).apply {
                animate(true)
                invalidateSelf()
            }
            5 -> (u as com.bumptech.glide.load.engine.d_2).apply {
                while (!this.f) {
                    try {
                        val take = d.remove()
                        b(take as com.bumptech.glide.load.engine.c_2)
                    } catch (e: InterruptedException) {
                        // An InterruptedException does not end the loop: the thread's interrupt
                        // flag is set again and the loop repeats until f is true.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            6 -> (u as MediaView).apply {
                // The old children and the old component API are dropped before a new media view
                // API is built from the stored constructor params; it is attached before
                // initialize receives those params and this view.
                removeAllViews()
                this.mAdComponentViewApi = null
                this.mMediaViewApi =
                    DynamicLoaderFactory.makeLoader(this.mConstructorParams.context).createMediaViewApi()
                attachAdComponentViewApi(this.mMediaViewApi)
                this.mMediaViewApi.initialize(this.mConstructorParams, this)
            }
            7 -> (u as com.google.common.util.concurrent.e_2).apply {
                try {
                    (b as AbstractExecutionThreadService).startUp()
                    // notifyStarted is reached only after startUp returns, and run proceeds only
                    // if isRunning is still true at that point.
                    notifyStarted()
                    if (isRunning) {
                        try {
                            (b as AbstractExecutionThreadService).run()
                        } catch (e: Throwable) {
                            // A failure in run still gets a shutDown attempt; an Exception from
                            // that attempt is only logged, and the original failure is the one
                            // reported.
                            try {
                                (b as AbstractExecutionThreadService).shutDown()
                            } catch (e1: Exception) {
                                AbstractExecutionThreadService.logger.log(
                                    Level.WARNING,
                                    "Error while attempting to shut down the service after failure.",
                                    e1
                                )
                            }
                            notifyFailed(e)
                            // Returning here skips the normal shutDown and notifyStopped below.
                            return
                        }
                    }
                    (b as AbstractExecutionThreadService).shutDown()
                    notifyStopped()
                } catch (e: Throwable) {
                    // Catches throws from startUp, notifyStarted, the normal shutDown and
                    // notifyStopped, and any non-Exception Throwable from the cleanup shutDown,
                    // all of them reported through notifyFailed.
                    notifyFailed(e)
                }
            }
            8 -> (u as com.google.common.util.concurrent.C_2).apply {
                c.lock()
                try {
                    // The iteration runs only when a is not cancelled, checked after c.lock().
                    if (!a.isCancelled) {
                        e.runOneIteration()
                    }
                } catch (failure: Throwable) {
                    try {
                        e.shutDown()
                    } catch (exception: Exception) {
                        AbstractScheduledService.logger.log(
                            Level.WARNING,
                            "Error while attempting to shut down the service after failure.",
                            exception
                        )
                    }
                    notifyFailed(failure)
                    // Cancelling a after a failure makes later runs of this branch skip the
                    // iteration.
                    a.cancel()
                } finally {
                    // The unlock sits in finally, so it runs on every path, including after a
                    // failure has been reported.
                    c.unlock()
                }
            }
            // Only IOException and RuntimeException from close() are logged and swallowed; any
            // other Throwable propagates to the caller.
            9 -> try {
                (u as Closeable).close()
            } catch (e: IOException) {
                ClosingFuture.logger.log(Level.WARNING, "thrown by close()", e)
            } catch (e: RuntimeException) {
                ClosingFuture.logger.log(Level.WARNING, "thrown by close()", e)
            }
            10 -> (u as ClosingFuture).apply {
                // The checks bracket close(): WILL_CLOSE to CLOSING before it and CLOSING to
                // CLOSED after it; if close() throws, the second check never runs.
                checkAndUpdateState(u0_2.WILL_CLOSE, u0_2.CLOSING)
                close()
                checkAndUpdateState(u0_2.CLOSING, u0_2.CLOSED)
            }
            // Fails the pending future with a timeout and cancels the future it waited on
            11 -> (u as Y1_2?)?.apply {
                // Clearing this runnable's own u means a repeat run does nothing, and a future
                // that is already done is handed to setFuture rather than timed out.
                this.n?.also { settableFuture ->
                    this@o_2.u = null
                    if (settableFuture.isDone) {
                        setFuture(settableFuture)
                    } else {
                        try {
                            val timer2 = this.u
                            this.u = null
                            var message2 = "Timed out"
                            try {
                                if (timer2 != null) {
                                    // Example: a delay of -25 ms gives 25, which is over 10, so
                                    // the message reads "Timed out (timeout delayed by 25 ms after
                                    // scheduled time): " followed by the future; a delay of 5 ms
                                    // adds no note.
                                    val delayMillis =
                                        kotlin.math.abs(timer2.getDelay(TimeUnit.MILLISECONDS))
                                    if (delayMillis > 10) {
                                        message2 += " (timeout delayed by $delayMillis ms after scheduled time)"
                                    }
                                }
                                message2 += ": $settableFuture"
                            } finally {
                                // setException sits in finally, so the timeout exception is set
                                // even if building the message throws.
                                setException(X1_2(message2))
                            }
                        } finally {
                            // cancel(true) sits in the outer finally, so it runs even if
                            // setException throws.
                            settableFuture.cancel(true)
                        }
                    }
                }
            }
            // Sets the flag from whichever thread runs this runnable.
            12 -> (u as CrashlyticsBackgroundWorker).isExecutorThread.set(
                true
            )
            13 -> (u as ConfigRealtimeHttpClient).beginRealtimeHttpStream()
            // Branches 14 and 15 and the else branch make the same loadAd(null) call on the banner
            // classes of three adapter versions.
            14 -> (u as ScarBannerAd).loadAd(null)
            15 -> (u as com.unity3d.scar.adapter.v2100.scarads.ScarBannerAd).loadAd(null)
            else -> (u as com.unity3d.scar.adapter.v2300.scarads.ScarBannerAd).loadAd(null)
        }
    }
}
