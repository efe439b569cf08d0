/*
 * Groups the Context and the two Clocks that BackendRegistryImpl reads when building each
 * backend's CreationContext. The fields are final, so one instance can be shared by reference.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class CreationParams {

    public final Context context;
    public final Clock uptimeClock;
    public final Clock wallClock;

    public CreationParams(Context context, Clock uptimeClock, Clock wallClock) {
        this.context = context;
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
    }
}
