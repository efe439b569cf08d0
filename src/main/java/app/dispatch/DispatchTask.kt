/*
 * Packs a deferred call into a Runnable: whoever creates it stores an integer selector and three
 * untyped values, and run later casts those values to the types the selected branch expects and
 * hands them to a static helper, a listener or a library method. The branches reach Firebase
 * Performance, GNSS location callbacks, EmojiCompat metadata loading, fragment transitions, Room
 * query interception, AppLovin, ExoPlayer event dispatchers and ad sources, futures, Firebase
 * Messaging and Remote Config, and Unity Ads. Branches share no state; each instance carries only
 * its own four values, so it can be handed to an Executor or Handler and run once on whatever
 * thread picks it up.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback

import androidx.core.location.D_2
import androidx.core.location.GnssStatusCompat
import androidx.core.location.t_2
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.k_2
import androidx.emoji2.text.l
import androidx.fragment.app.`DefaultSpecialEffectsController$AnimationEffect$onCommit$1`
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.c_2
import androidx.fragment.app.j_2
import androidx.room.QueryInterceptorDatabase

import com.applovin.impl.sdk.network.d_2
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.V_2
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred callbacks; [key] selects which one, the other
 * three values are its receiver and arguments.
 */
class DispatchTask(
    val key: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Every branch uses unchecked as casts, so a value whose type does not match its key fails
     * with ClassCastException only when the task runs, not when it is built; keeping key and
     * values consistent is entirely up to the creator.
     */
    override fun run() {
        // Keys 0 through 28 are listed explicitly; any other value, including a negative one,
        // falls through to the else branch.
        when (key) {
            // Arguments are forwarded in the order target, first, second, which is the order used
            // by most of the static-helper branches below.
            0 -> {
                SessionManager.b(
                    target as SessionManager,
                    first as Context,
                    second as PerfSession
                )
            }
            // Keys 1 to 3 all take a TransportManager and an ApplicationProcessState and differ
            // only in the metric type (gauge, trace, network request) and the helper called.
            1 -> {
                TransportManager.f(
                    target as TransportManager,
                    first as GaugeMetric,
                    second as ApplicationProcessState
                )
            }
            2 -> {
                TransportManager.c(
                    target as TransportManager,
                    first as TraceMetric,
                    second as ApplicationProcessState
                )
            }
            3 -> {
                TransportManager.d(
                    target as TransportManager,
                    first as NetworkRequestMetric,
                    second as ApplicationProcessState
                )
            }
            4 -> {
                val transport = target as t_2
                val executor = first as Executor
                // The check below compares by reference (===), so an executor that is equal but
                // not the same instance counts as a mismatch and the measurement is dropped with
                // no callback at all.
                val event = second as GnssMeasurementsEvent
                // Only deliver if the transport still uses this executor.
                if (transport.b === executor) {
                    transport.a.onGnssMeasurementsReceived(event)
                }
            }
            5 -> {
                val transport = target as D_2
                val executor = first as Executor
                val status = second as GnssStatus
                // Only deliver if the transport still uses this executor.
                if (transport.b === executor) {
                    // The platform GnssStatus is wrapped in GnssStatusCompat because the compat
                    // callback only accepts the wrapped type.
                    transport.a.onSatelliteStatusChanged(GnssStatusCompat.wrap(status))
                }
            }
            6 -> {
                val callback = first as EmojiCompat.MetadataRepoLoaderCallback
                val executor = second as ThreadPoolExecutor
                val loader = target as l
                try {
                    // DefaultEmojiCompatConfig.create returns null when no suitable font provider
                    // is installed; that case is turned into an exception so it takes the same
                    // failure path as a load error.
                    val config: FontRequestEmojiCompatConfig? = DefaultEmojiCompatConfig.create(loader.a)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    // Setting the loading executor before load makes the font fetch run on the
                    // pool passed in second instead of a default one.
                    config.setLoadingExecutor(executor)
                    config.metadataRepoLoader.load(k_2(callback, executor))
                } catch (e: Throwable) {
                    // Any failure, including the missing-provider case, is reported to the
                    // callback and the pool is shut down so its threads do not outlive a failed
                    // load; on success the pool is left running.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            7 -> {
                `DefaultSpecialEffectsController$AnimationEffect$onCommit$1`.a(
                    target as ViewGroup,
                    first as View,
                    second as c_2
                )
            }
            8 -> {
                val effect = second as j_2
                // Fragments are taken from the two operations, target first; the final false
                // argument makes this the end callback, not the start callback.
                FragmentTransition.callSharedElementStartEnd(
                    (target as SpecialEffectsController.Operation).fragment,
                    (first as SpecialEffectsController.Operation).fragment,
                    effect.m,
                    effect.l,
                    false
                )
            }
            9 -> {
                val impl = target as FragmentTransitionImpl
                val epicenter = second as Rect
                // getBoundsOnScreen writes into the supplied Rect in place instead of returning a
                // new one, so any holder of that Rect sees the bounds only after this task has
                // run.
                impl.getBoundsOnScreen(first as View, epicenter)
            }
            10 -> {
                // Keys 10 and 11 both take the SQL string in first; key 10 carries the bind
                // arguments as an array, key 11 as a List.
                QueryInterceptorDatabase.g(
                    target as QueryInterceptorDatabase,
                    first as String,
                    second as Array<Any?>
                )
            }
            11 -> {
                QueryInterceptorDatabase.d(
                    target as QueryInterceptorDatabase,
                    first as String,
                    second as List<Any?>
                )
            }
            12 -> {
                com.applovin.impl.adview.a_2.n(
                    target as com.applovin.impl.adview.a_2,
                    first as String,
                    second as String
                )
            }
            13 -> {
                com.applovin.impl.sdk.network.b.f(
                    target as com.applovin.impl.sdk.network.b,
                    first as d_2,
                    second as AppLovinPostbackListener
                )
            }
            // The builder is only built when the task runs, so entries added to it after posting
            // but before execution are included; the second period id may be null.
            14 -> {
                (target as V_2).c.updateMediaPeriodQueueInfo(
                    (first as ImmutableList.Builder<MediaSource.MediaPeriodId>).build(),
                    second as MediaSource.MediaPeriodId?
                )
            }
            15 -> {
                val listener: DrmSessionEventListener = (target as b0_2).u.h
                // The index and period id travel together in an android.util.Pair because the task
                // has only two argument slots left; the pair's second may be null.
                val pair = first as Pair<*, *>
                listener.onDrmSessionManagerError(
                    pair.first as Int,
                    pair.second as MediaSource.MediaPeriodId?,
                    second as Exception
                )
            }
            16 -> {
                AudioRendererEventListener.EventDispatcher.d(
                    target as AudioRendererEventListener.EventDispatcher,
                    first as Format,
                    second as DecoderReuseEvaluation
                )
            }
            17 -> {
                DrmSessionEventListener.EventDispatcher.e(
                    target as DrmSessionEventListener.EventDispatcher,
                    first as DrmSessionEventListener,
                    second as Exception
                )
            }
            18 -> {
                MediaSourceEventListener.EventDispatcher.e(
                    target as MediaSourceEventListener.EventDispatcher,
                    first as MediaSourceEventListener,
                    second as MediaLoadData
                )
            }
            19 -> {
                val mediaSource: AdsMediaSource = (target as com.google.android.exoplayer2.source.ads.d_2).b
                val loader: AdsLoader = mediaSource.adsLoader
                // The failing ad's position comes from the period id; for example, the second ad
                // of the first ad group gives adGroupIndex 0 and adIndexInAdGroup 1.
                val periodId: MediaPeriodId = first as MediaSource.MediaPeriodId
                loader.handlePrepareError(
                    mediaSource,
                    periodId.adGroupIndex,
                    periodId.adIndexInAdGroup,
                    second as IOException
                )
            }
            20 -> {
                ServerSideAdInsertionMediaSource.a(
                    target as ServerSideAdInsertionMediaSource,
                    first as ImmutableMap<*, *>,
                    second as Timeline
                )
            }
            21 -> {
                // Key 21 takes a source future, a SettableFuture and an AsyncFunction that may be
                // null.
                Util.e(
                    target as ListenableFuture<*>,
                    first as SettableFuture<*>,
                    second as AsyncFunction<*, *>?
                )
            }
            22 -> {
                // Here second is passed uncast, so it may be any value, including null.
                Util.c(
                    target as SettableFuture<*>,
                    first as Runnable,
                    second
                )
            }
            23 -> {
                VideoRendererEventListener.EventDispatcher.i(
                    target as VideoRendererEventListener.EventDispatcher,
                    first as Format,
                    second as DecoderReuseEvaluation
                )
            }
            24 -> {
                // Key 24 takes a Callable, the Executor to run it on and the TaskCompletionSource
                // that receives the outcome.
                Utils.e(
                    target as Callable<*>,
                    first as Executor,
                    second as TaskCompletionSource<*>
                )
            }
            25 -> {
                EnhancedIntentService.a(
                    target as EnhancedIntentService,
                    first as Intent,
                    second as TaskCompletionSource<*>
                )
            }
            26 -> {
                // Unlike its neighbours, key 26 has a BiConsumer as target, with the parameter key
                // and ConfigContainer as its arguments.
                ConfigGetParameterHandler.a(
                    target as BiConsumer<*, *>,
                    first as String,
                    second as ConfigContainer
                )
            }
            27 -> {
                LoadOperationState.b(
                    target as LoadOperationState,
                    first as UnityAds.UnityAdsLoadError,
                    second as String
                )
            }
            28 -> {
                // The target is the initialization listener itself, not an SdkProperties instance,
                // along with the error and its message.
                SdkProperties.a(
                    target as IUnityAdsInitializationListener,
                    first as UnityAds.UnityAdsInitializationError,
                    second as String
                )
            }
            else -> {
                // Key 29 and every unlisted key land here, so a mistyped key usually ends in a
                // ClassCastException on the WebView cast rather than a clear error.
                WebView.a(
                    target as WebView,
                    first as String,
                    second as ValueCallback<*>?
                )
            }
        }
    }
}
