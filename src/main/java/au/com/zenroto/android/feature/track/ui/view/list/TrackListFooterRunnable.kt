/*
 * Decides whether the track list's footer is drawn inside the list or as the fragment's own footer
 * view, and must run while the fragment is visible. When the whole list fits on screen or holds
 * one item, the standalone footer is shown and wired up. Otherwise the in-list footer is used.
 */
package au.com.zenroto.android.feature.track.ui.view.list

import android.view.View

import com.jakewharton.rxbinding4.view.clicks

import java.util.concurrent.TimeUnit

class TrackListFooterRunnable(private val fragment: TrackListViewFragment) : Runnable {

    override fun run() {
        with(fragment) {
            if (!isVisible) return

            with(trackListLayoutManager) {
                val lastItemVisible =
                    findLastCompletelyVisibleItemPosition() == trackListController.adapter.itemCount - 1

                val firstItemVisible = findFirstCompletelyVisibleItemPosition() == 0

                if ((lastItemVisible && firstItemVisible) || trackListController.adapter.itemCount == 1) {
                    trackListController.hideFooter()
                    binding.footer.root.visibility = View.VISIBLE
                    binding.footer.illustration.imageAlpha = 75

                    // A second tap within 2000 ms of the first is ignored.
                    binding.footer.illustration.clicks()
                        .throttleFirst(2000, TimeUnit.MILLISECONDS)
                        .autoDisposable()
                        .subscribe { TrackListViewFragment.FooterDisplayConsumer(fragment).accept(Unit) }

                    // The detail line appears only for a logged-in user with a valid consignment.
                    if (trackListController.hasValidConsignment() && credentialStore.isLoggedIn()) binding.footer.detail.visibility =
                        View.VISIBLE
                    else binding.footer.detail.visibility = View.GONE
                } else if (!binding.recyclerView.isAnimating) {
                    trackListController.showFooter(onClick = { TrackListViewFragment.FooterDisplayConsumer(fragment).accept(Unit) })
                    binding.footer.root.visibility = View.GONE
                }
            }
        }
    }
}
