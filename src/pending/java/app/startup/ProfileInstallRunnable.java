/*
 * Writes the app's baseline profile through ProfileInstaller off the calling thread: kind 0 starts
 * a one-thread pool and queues a kind 1 instance, which performs the write.
 */
package app.startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import app.concurrency.MainOrDirectExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallRunnable implements Runnable {
    public final Context context;
    // 0 schedules the write on a background thread; any other value writes the profile.
    public final int kind;

    public ProfileInstallRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Core size 0 and keep-alive 0 mean the pool starts its single worker for this
                // task and lets it end once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallRunnable(this.context, 1));
                return;
            default:
                // MainOrDirectExecutor(0) runs whatever ProfileInstaller submits to it directly on
                // the submitting thread.
                ProfileInstaller.writeProfile(this.context, new MainOrDirectExecutor(0), ProfileInstaller.a, false);
        }
    }
}
