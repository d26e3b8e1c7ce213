/*
 * Starts a coroutine in the fragment's lifecycle scope that reloads the current article's
 * consignment after a short delay. The coroutine is cancelled if the lifecycle is destroyed first.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private class RunAnimationAction(private val fragment: ConsignmentFragment): () -> Unit {
    override fun invoke() {
        fragment.consignmentArticleId.let { articleId ->
            fragment.lifecycleScope.launch {
                postUpdateArticleDetails(fragment, articleId)
            }
        }
    }
}
