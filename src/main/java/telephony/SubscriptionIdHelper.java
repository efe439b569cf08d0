/*
 * Returns the subscription ID of the given TelephonyManager from a static method that @DoNotInline
 * keeps from being inlined.
 */
package telephony;

import android.telephony.TelephonyManager;

import androidx.annotation.DoNotInline;

public abstract class SubscriptionIdHelper {
    @DoNotInline
    public static int getSubscriptionId(TelephonyManager telephonyManager) {
        return telephonyManager.getSubscriptionId();
    }
}
