/*
 * Creates threads that all share one fixed name; mode 0 leaves priority as Thread sets it, and any
 * other mode raises each thread to priority 10.
 */
package app.android.compat;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final int mode;
    public final String threadName;

    public NamedThreadFactory(final String threadName, final int mode) {
        this.mode = mode;
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        switch (this.mode) {
            case 0: {
                return new Thread(runnable, this.threadName);
            }
            default: {
                final Thread thread = new Thread(runnable, this.threadName);
                // 10 equals Thread.MAX_PRIORITY.
                thread.setPriority(10);
                return thread;
            }
        }
    }
}
