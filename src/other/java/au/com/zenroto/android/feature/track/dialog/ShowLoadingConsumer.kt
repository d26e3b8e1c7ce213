/*
 * Ignores the emitted value and switches the host's add dialog into loading.
 */
package au.com.zenroto.android.feature.track.dialog

import io.reactivex.rxjava3.functions.Consumer

internal class ShowLoadingConsumer<T>(
    private val host: AddArticleDialogFragmentHost
) : Consumer<T> {
    override fun accept(t: T) {
        host.addDialog.showLoading()
    }
}
