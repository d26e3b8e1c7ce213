package app.track.dialog

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.ui.dialog.AddArticleDialogFragmentHost
import io.reactivex.rxjava3.functions.Action

/**
 * run shows the add dialog's error state for the looked-up id (payload) at position attempt;
 * target is the dialog's host.
 */
class ArticleDialogAction(
    val attempt: Int,
    val target: Any,
    val payload: Any,
) : Action {

    override fun run() {
        (target as AddArticleDialogFragmentHost).let {
            it.addDialog.showErrorState(R.layout.fragment_add_article_error_nottrackable, attempt, payload as String)
        }
    }
}
