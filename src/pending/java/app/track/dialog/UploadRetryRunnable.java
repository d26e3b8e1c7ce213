/*
 * Runnable for one upload attempt. Inside the guard it first runs a SwitchingCallback over the
 * uploader's event store, then checks for a connected network. With no connection it runs an
 * ArticleDialogAction in the guard; otherwise it calls the uploader with the same attempt.
 * onComplete runs last on every path.
 */
package app.track.dialog;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.callbacks.SwitchingCallback;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class UploadRetryRunnable implements Runnable {
    public final Uploader uploader;
    public final TransportContext context;
    public final int attempt;
    public final Runnable onComplete;

    public UploadRetryRunnable(Uploader uploader, TransportContext transportContext, int attempt, Runnable runnable) {
        this.uploader = uploader;
        this.context = transportContext;
        this.attempt = attempt;
        this.onComplete = runnable;
    }

    @Override
    public final void run() {
        TransportContext transportContext = this.context;
        int attempt = this.attempt;
        Runnable runnable = this.onComplete;
        Uploader uploader = this.uploader;
        SynchronizationGuard synchronizationGuard = uploader.f;
        try {
            EventStore eventStore = uploader.c;
            // A null store throws NullPointerException here, before the guard is entered. That
            // exception is not caught, but the finally block still runs onComplete.
            Objects.requireNonNull(eventStore);
            synchronizationGuard.b(new SwitchingCallback(eventStore, 25));
            // A null NetworkInfo means no network is active, and the check below handles it the
            // same way as a network that is not connected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                synchronizationGuard.b(new ArticleDialogAction(attempt, uploader, transportContext));
            } else {
                uploader.a(transportContext, attempt);
            }
        } catch (SynchronizationException exception) {
            // Only a SynchronizationException lands here. The attempt is passed on one higher, so
            // attempt 2 becomes 3.
            uploader.d.a(transportContext, attempt + 1);
        } finally {
            runnable.run();
        }
    }
}
