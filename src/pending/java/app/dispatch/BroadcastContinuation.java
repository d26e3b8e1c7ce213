/*
 * Holds the context, intent and flag captured at construction and hands all three unchanged to the
 * fallback, so a continuation retries the same broadcast it was built for. The fallback's task is
 * continued on a MainOrDirectExecutor with a DispatchHelper, and that chained task replaces the
 * original as the result.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import app.concurrency.MainOrDirectExecutor;
import app.util.DispatchHelper;

/**
 * On Android O and later, when the task's result is 402, falls back to
 * {@code FcmBroadcastProcessor.a}; otherwise returns the task unchanged.
 */
public final class BroadcastContinuation implements Continuation {
    public final Context context;
    public final boolean flag;
    public final Intent intent;

    public BroadcastContinuation(Context context, Intent intent, boolean flag) {
        this.context = context;
        this.intent = intent;
        this.flag = flag;
    }

    @Override
    public final Object then(Task resultTask) {
        // On Android O or later a result of 402 takes the fallback; any other value, such as 0, or
        // any version before O returns resultTask itself. The cast and unboxing expect the result
        // to be a non-null Integer.
        return !PlatformVersion.isAtLeastO() || ((Integer) resultTask.getResult()).intValue() != 402 ? resultTask : FcmBroadcastProcessor.a(this.context, this.intent, this.flag).continueWith(new MainOrDirectExecutor(0), new DispatchHelper(1));
    }
}
