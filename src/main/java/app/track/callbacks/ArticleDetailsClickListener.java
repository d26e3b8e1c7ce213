package app.track.callbacks;

import android.view.View;

import au.com.zenroto.android.feature.track.model.Address;
import au.com.zenroto.android.feature.track.model.Article;
import au.com.zenroto.android.feature.track.model.Consignment;
import au.com.zenroto.android.feature.track.ui.view.details.ArticleDetailsView;
import au.com.zenroto.android.feature.track.ui.view.list.ExceptionViewActionListener;
import au.com.zenroto.android.feature.track.ui.view.list.ParcelLockerActionListener;

public final class ArticleDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final ArticleDetailsView view;

    public ArticleDetailsClickListener(ArticleDetailsView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // kind picks the action: 0 refresh plus tracking link, 1 consignment, 2 directions,
        // anything else the exception action. Each does nothing without a click listener.
        switch (this.kind) {
            case 0:
                ArticleDetailsView.OnArticleDetailsClickListener onArticleDetailsClickListener = this.view.getOnArticleDetailsClickListener();
                String str = null;
                if (onArticleDetailsClickListener != null) {
                    onArticleDetailsClickListener.onRefreshRequested();
                }
                // The listener is read again after the refresh request, so a listener cleared
                // during the refresh skips the tracking-link call.
                ArticleDetailsView.OnArticleDetailsClickListener onArticleDetailsClickListener2 = this.view.getOnArticleDetailsClickListener();
                if (onArticleDetailsClickListener2 != null) {
                    Article article = this.view.getArticle();
                    // The id falls back from the article's id to the consignment's id, then to an
                    // empty string, so it is never null.
                    String articleId = article != null ? article.getArticleId() : null;
                    if (articleId == null) {
                        Consignment consignment = this.view.getConsignment();
                        articleId = consignment != null ? consignment.getId() : null;
                        if (articleId == null) {
                            articleId = "";
                        }
                    }
                    // The delivery point id stays null when there is no consignment, address or
                    // id.
                    Consignment consignment2 = this.view.getConsignment();
                    if (consignment2 != null) {
                        Address address = consignment2.getAddress();
                        if (address != null) {
                            str = address.getDeliveryPointId();
                        }
                    }
                    onArticleDetailsClickListener2.onTrackingLinkClick(articleId, str);
                    return;
                }
                return;
            case 1:
                ArticleDetailsView.OnArticleDetailsClickListener onArticleDetailsClickListener3 = this.view.getOnArticleDetailsClickListener();
                if (onArticleDetailsClickListener3 != null) {
                    onArticleDetailsClickListener3.onConsignmentClick(this.view.getConsignment());
                    return;
                }
                return;
            case 2:
                ParcelLockerActionListener parcelLockerActionListener = this.view.getOnArticleDetailsClickListener();
                if (parcelLockerActionListener != null) {
                    parcelLockerActionListener.onDirectionsRequested(this.view.getConsignment());
                    return;
                }
                return;
            default:
                ExceptionViewActionListener exceptionViewActionListener = this.view.getOnArticleDetailsClickListener();
                if (exceptionViewActionListener != null) {
                    exceptionViewActionListener.onExceptionAction();
                    return;
                }
                return;
        }
    }
}
