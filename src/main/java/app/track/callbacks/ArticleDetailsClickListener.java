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
                ArticleDetailsView view2 = this.view;
                ArticleDetailsView.OnArticleDetailsClickListener onArticleDetailsClickListener = view2.getOnArticleDetailsClickListener();
                String str = null;
                if (onArticleDetailsClickListener != null) {
                    onArticleDetailsClickListener.onRefreshRequested();
                }
                // The listener is read again after the refresh request, so a listener cleared
                // during the refresh skips the tracking-link call.
                ArticleDetailsView.OnArticleDetailsClickListener onArticleDetailsClickListener2 = view2.getOnArticleDetailsClickListener();
                if (onArticleDetailsClickListener2 != null) {
                    Article article = view2.getArticle();
                    // The id falls back from the article's id to the consignment's id, then to an
                    // empty string, so it is never null.
                    String articleId = article != null ? article.getArticleId() : null;
                    if (articleId == null) {
                        Consignment consignment = view2.getConsignment();
                        articleId = consignment != null ? consignment.getId() : null;
                        if (articleId == null) {
                            articleId = "";
                        }
                    }
                    // The delivery point id stays null when there is no consignment, address or
                    // id.
                    Consignment consignment2 = view2.getConsignment();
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
                ArticleDetailsView view3 = this.view;
                ArticleDetailsView.OnArticleDetailsClickListener onArticleDetailsClickListener3 = view3.getOnArticleDetailsClickListener();
                if (onArticleDetailsClickListener3 != null) {
                    onArticleDetailsClickListener3.onConsignmentClick(view3.getConsignment());
                    return;
                }
                return;
            case 2:
                ArticleDetailsView view4 = this.view;
                ParcelLockerActionListener parcelLockerActionListener = view4.getOnArticleDetailsClickListener();
                if (parcelLockerActionListener != null) {
                    parcelLockerActionListener.onDirectionsRequested(view4.getConsignment());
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
