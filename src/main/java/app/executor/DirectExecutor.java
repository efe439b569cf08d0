package app.executor;

import java.util.concurrent.Executor;

/**
 * An implementation of Executor that runs tasks directly on the caller.
 */
public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable r) {
        // Runs synchronously on the caller's thread, and exceptions from r reach the caller of
        // execute.
        r.run();
    }
}
