package app.notification;

import android.annotation.SuppressLint;

import androidx.annotation.DoNotInline;
import androidx.core.app.NotificationCompat;

public abstract class NotificationCompatHelper {

    /**
     * WrongConstant is suppressed for the constant passed below. DoNotInline stops shrinkers from
     * inlining this method into callers.
     */
    @SuppressLint("WrongConstant")
    @DoNotInline
    public static void setForegroundBehavior(NotificationCompat.Builder builder) {
        // Indicate that the foreground service for this notification should be shown immediately.
        builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
