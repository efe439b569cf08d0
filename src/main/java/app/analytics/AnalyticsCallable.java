/*
 * Wraps one of two calls on the object that FirebaseAnalytics.zza returns for the stored
 * FirebaseAnalytics, as a Callable that can be handed to an executor. The mode fixed at
 * construction picks which call runs.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
	
    public final int mode;
    public final FirebaseAnalytics analytics;
	
    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics, int mode) {
        this.mode = mode;
        this.analytics = firebaseAnalytics;
    }
	
    @Override
    public final Object call() {
        // Only 0 is tested, so every other mode, not just 1, ends up calling zze.
        switch (mode) {
            case 0:
                return FirebaseAnalytics.zza(analytics).zzc();
            default:
                return FirebaseAnalytics.zza(analytics).zze();
        }
    }
}
