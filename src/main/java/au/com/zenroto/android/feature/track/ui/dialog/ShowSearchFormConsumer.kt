/*
 * On subscription, switches the host's dialog to its search form, so the host's addDialog must
 * already be set.
 */
package au.com.zenroto.android.feature.track.ui.dialog

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ShowSearchFormConsumer(val host: AddArticleDialogFragmentHost) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        host.addDialog.showSearchForm()
    }
}
