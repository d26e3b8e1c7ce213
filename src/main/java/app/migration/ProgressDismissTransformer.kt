/*
 * Adds a doFinally step to an Observable so that the fragment's top progress bar is dismissed once
 * the stream completes, errors or is disposed.
 */
package app.migration

import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Action

class ProgressDismissTransformer(
    @JvmField val fragment: BaseTrackFragment,
) : ObservableTransformer<Any, Any>, Action {
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        // A fresh instance for the same fragment acts as the doFinally Action, and its run does
        // the dismissal.
        return upstream.doFinally(ProgressDismissTransformer(fragment))
    }

    override fun run() {
        fragment.dismissTopProgressBar()
    }
}
