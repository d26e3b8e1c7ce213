/*
 * Long-click listener that copies the article's id to the clipboard. A short Snackbar, anchored to
 * the long-pressed view, appears only when the copy reports success.
 */
package app.track.callbacks;

import android.view.View;

import au.com.zenroto.android.feature.base.helper.ui.CopyUtil;
import au.com.zenroto.android.feature.track.model.Article;
import au.com.zenroto.android.feature.track.ui.view.details.ArticleDetailsView;

import com.google.android.material.snackbar.Snackbar;

public final class ArticleLongClickListener implements View.OnLongClickListener {
    public final ArticleDetailsView view;
    public final Article article;

    public ArticleLongClickListener(
            ArticleDetailsView view,
            Article article
    ) {
        this.view = view;
        this.article = article;
    }

    @Override
    public final boolean onLongClick(View it) {
        int flags = ArticleDetailsView.DEFAULT_FLAGS;
        CopyUtil util = CopyUtil.INSTANCE;
        View articleView = this.view;
        if (util.copyTextToClipboard(articleView.getContext(), this.article.getArticleId())) {
            Snackbar.make(it, articleView.getResources().getString(2132018028), -1).show();
        }
        // Returning false reports the long click as not consumed, even after a successful copy, so
        // other handling of the event can still run.
        return false;
    }
}
