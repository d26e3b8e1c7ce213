/*
 * Wraps an Auth0 logout in a Callable so code that expects a blocking task can run it. call builds
 * an Auth0SessionManager$logout$auth0LogoutCompletable$1$1 from the stored activity and session
 * manager. It then runs that with runBlocking, which holds the calling thread until the coroutine
 * finishes and returns its result.
 */
package au.com.zenroto.android.feature.auth0.data;

import android.app.Activity;

import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

@SuppressWarnings("JoinDeclarationAndAssignment")
public final class Auth0LogoutTask implements Callable {

    public final Activity activity;
    public final Auth0SessionManager sessionManager;

    public Auth0LogoutTask(Activity activity, Auth0SessionManager sessionManager) {
        this.activity = activity;
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object call() throws InterruptedException {
        Auth0SessionManager sessionManager = this.sessionManager;
        Activity activity = this.activity;
        // The final null argument is the continuation slot; runBlocking supplies the real one when
        // it starts the coroutine.
        Auth0SessionManager$logout$auth0LogoutCompletable$1$1 auth0SessionManager$logout$auth0LogoutCompletable$1$1 = new Auth0SessionManager$logout$auth0LogoutCompletable$1$1(activity, sessionManager, null);
        // EmptyCoroutineContext adds no dispatcher, so the coroutine runs on the calling thread
        // inside runBlocking's own event loop.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, auth0SessionManager$logout$auth0LogoutCompletable$1$1);
    }
}
