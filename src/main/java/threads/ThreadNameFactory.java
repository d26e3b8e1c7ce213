/*
 * Thread factory that gives every thread it creates the same fixed name and maximum priority.
 */
package threads;

import java.util.concurrent.ThreadFactory;

public final class ThreadNameFactory implements ThreadFactory {
    public final String threadName;

    public ThreadNameFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The new thread inherits its daemon status and thread group from the thread that calls
        // newThread.
        Thread thread = new Thread(runnable, this.threadName);
        // Every thread from this factory also shares one name.
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
