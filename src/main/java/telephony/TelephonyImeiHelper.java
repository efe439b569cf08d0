/*
 * Reads the device IMEI from the given TelephonyManager; callers need READ_PHONE_STATE, the lint
 * check for it is suppressed here, and the result may be null.
 */
package telephony;

import android.annotation.SuppressLint;
import android.telephony.TelephonyManager;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

public abstract class TelephonyImeiHelper {
    @SuppressLint({"MissingPermission"})
    @DoNotInline
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    @Nullable
    public static String getImei(TelephonyManager telephonyManager) {
        return telephonyManager.getImei();
    }
}
