package au.com.zenroto.android.feature.track.ui.dialog;

import app.track.dialog.ArticleDialogAction;

import au.com.zenroto.android.feature.appconfig.model.AppConfig;
import au.com.zenroto.android.feature.base.helper.rxjava.ObservableKtxKt;
import au.com.zenroto.android.feature.track.data.SimpleTrackManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Looks up a typed tracking number and sends the outcome back to the host. keepDialogOpen is
 * inverted into the close flag given to the success handler.
 */
public final class ValidateAndAddArticleAction implements io.reactivex.rxjava3.functions.Action {

    public final AddArticleDialogFragmentHost host;
    public final String trackNumber;
    public final int position;
    public final boolean keepDialogOpen;

    public ValidateAndAddArticleAction(final AddArticleDialogFragmentHost host, final String trackNumber, final int position, final boolean keepDialogOpen) {
        this.host = host;
        this.trackNumber = trackNumber;
        this.position = position;
        this.keepDialogOpen = keepDialogOpen;
    }

    @Override
    public final void run() {
        boolean closeDialog = !keepDialogOpen;
        String trackNumber = this.trackNumber;
        AddArticleDialogFragmentHost host = this.host;
        host.getTrackManager();
        // The lookup uses only the alphanumeric characters of the input. The error and empty
        // handlers get this stripped id, not the raw text.
        String id = SimpleTrackManager.keepAlphanumeric(trackNumber);
        AppConfig config = host.getAppConfigManager().getAppConfig();
        Long safeForLaterOfflineAddTimeout;
        long timeoutSeconds;
        // A missing config, or a config without this timeout, falls back to 0 seconds.
        if (config != null && (safeForLaterOfflineAddTimeout = config.getSafeForLaterOfflineAddTimeout()) != null) {
            timeoutSeconds = safeForLaterOfflineAddTimeout;
        } else {
            timeoutSeconds = 0L;
        }
        // The timeout wraps the lookup itself, before the scheduler switches are applied.
        MaybeSubscribeOn subscribed = ObservableKtxKt.customTimeout(host.getTrackManager().findArticle(id), timeoutSeconds, TimeUnit.SECONDS).j(Schedulers.b);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Results are moved to the Android main thread, so all three handlers below run there.
        MaybeObserveOn observed = new MaybeObserveOn<>(subscribed, mainThread);
        AddArticleDialogFragmentHost$validateAndAdd$1$1 onSubscribe = new AddArticleDialogFragmentHost$validateAndAdd$1$1<>(host);
        Consumer defaultConsumer = Functions.d;
        Action defaultAction;
        Action afterAction = defaultAction = Functions.c;
        // Only the subscribe hook does work here. The other peek slots take the shared defaults
        // from Functions.
        Maybe maybe = new MaybePeek<>(observed, onSubscribe, defaultConsumer, defaultAction, afterAction);
        int position = this.position;
        AddArticleDialogFragmentHost$validateAndAdd$1$2 onSuccess = new AddArticleDialogFragmentHost$validateAndAdd$1$2<>(position, host,
                closeDialog);
        AddArticleDialogFragmentHost$validateAndAdd$1$3 onError = new AddArticleDialogFragmentHost$validateAndAdd$1$3<>(host, id,
                position);
        // Runs when the lookup completes without a value.
        ArticleDialogAction onComplete = new ArticleDialogAction(position, host, id);
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(onSuccess, onError, onComplete);
        maybe.c(observer);
        // The observer is a Disposable, so keeping it lets the host cancel the search. Storing it
        // overwrites any earlier observer without disposing it.
        host.searchObserver = observer;
    }

}
