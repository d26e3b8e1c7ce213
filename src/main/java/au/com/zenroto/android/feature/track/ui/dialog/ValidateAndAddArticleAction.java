/*
 * Runs the lookup that adds a track number from the add-article dialog. It reduces the input with
 * keepAlphanumeric and searches for it through the host's track manager under a configurable
 * timeout on the io scheduler. It then sends the Maybe's three outcomes to separate handlers on
 * the main thread. The observer is passed back to the host, which then holds the running
 * subscription.
 */
package au.com.zenroto.android.feature.track.ui.dialog;

import app.track.dialog.ArticleDialogAction;

import au.com.zenroto.android.feature.appconfig.model.AppConfig;
import au.com.zenroto.android.feature.base.helper.rxjava.ObservableKtxKt;
import au.com.zenroto.android.feature.track.data.SimpleTrackManager;
import au.com.zenroto.android.feature.track.model.Consignment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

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
        // The flag is inverted here because the success handler takes a close flag rather than a
        // keep-open flag.
        boolean closeDialog = !keepDialogOpen;
        String trackNumber = this.trackNumber;
        AddArticleDialogFragmentHost host = this.host;
        String id = SimpleTrackManager.keepAlphanumeric(trackNumber);
        AppConfig config = host.getAppConfigManager().getConfig();
        Long safeForLaterOfflineAddTimeout;
        long timeoutSeconds;
        // A missing config and a null SafeForLaterOfflineAddTimeout both fall back to 0 seconds; a
        // config value of 30 gives a 30-second timeout.
        if (config != null && (safeForLaterOfflineAddTimeout = config.getSafeForLaterOfflineAddTimeout()) != null) {
            timeoutSeconds = safeForLaterOfflineAddTimeout;
        } else {
            timeoutSeconds = 0L;
        }
        // The timeout wraps the lookup itself, before the scheduler switches are applied. Results
        // are moved to the Android main thread, so all three handlers below run there.
        Maybe<Consignment> maybe = ObservableKtxKt.customTimeout(host.getTrackManager().search(id), timeoutSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowSearchFormConsumer(host));
        int position = this.position;
        AddedConsignmentConsumer onSuccess = new AddedConsignmentConsumer(position, host, closeDialog);
        AddErrorConsumer onError = new AddErrorConsumer(host, id, position);
        // A Maybe ends in success, error or empty completion; this handler covers a search that
        // finishes without a consignment, and it gets the cleaned id, as the error handler does.
        ArticleDialogAction onComplete = new ArticleDialogAction(position, host, id);
        MaybeCallbackObserver<Consignment> observer = new MaybeCallbackObserver<>(onSuccess, onError, onComplete);
        maybe.subscribe(observer);
        // The observer is stored after subscribe, so the host's reference is the live
        // subscription, which it can dispose as a Disposable.
        host.setSearchObserver(observer);
    }

}
