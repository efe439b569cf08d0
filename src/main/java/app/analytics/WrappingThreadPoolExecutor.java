/*
 * Behaves as a standard ThreadPoolExecutor, except that each task passed to execute first goes
 * through zzcv.zza().zza. The Runnable that call returns is the one the pool queues and runs.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzcv;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WrappingThreadPoolExecutor extends ThreadPoolExecutor {

    public WrappingThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, workQueue);
    }

    /**
     * In the JDK, submit and invokeAll hand their tasks to execute, so those tasks get the same
     * wrapping.
     */
    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        super.execute(zzcv.zza().zza(runnable));
    }
}
