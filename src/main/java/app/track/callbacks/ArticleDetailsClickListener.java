/*
 * Click listener for an article details view whose stored kind picks the action. Kind 0 asks for a
 * refresh and then reports a tracking-link click, 1 reports a consignment click, 2 asks for
 * directions, and any other kind fires the exception action. Each branch reads the view's listener
 * at click time and returns without doing anything when it is null, so a view with no listener
 * ignores clicks.
 */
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
        switch (this.kind) {
            case 0:
                ArticleDetailsView.OnArticleDetailsClickListener refreshListener = this.view.getOnArticleDetailsClickListener();
                String deliveryPointId = null;
                if (refreshListener != null) {
                    refreshListener.onRefreshRequested();
                }
                // The listener is read again instead of reusing refreshListener, so the
                // tracking-link call goes to whatever listener the view holds after
                // onRefreshRequested returns.
                ArticleDetailsView.OnArticleDetailsClickListener trackingLinkListener = this.view.getOnArticleDetailsClickListener();
                if (trackingLinkListener != null) {
                    Article article = this.view.getArticle();
                    // The id falls back from the article id to the consignment id and then to the
                    // empty string, so onTrackingLinkClick never gets a null id; with no article
                    // and a consignment whose id is C1, it gets C1.
                    String articleId = article != null ? article.getArticleId() : null;
                    if (articleId == null) {
                        Consignment consignment = this.view.getConsignment();
                        articleId = consignment != null ? consignment.getId() : null;
                        if (articleId == null) {
                            articleId = "";
                        }
                    }
                    // deliveryPointId stays null unless both the consignment and its address are
                    // present.
                    Consignment consignment = this.view.getConsignment();
                    if (consignment != null) {
                        Address address = consignment.getAddress();
                        if (address != null) {
                            deliveryPointId = address.getDeliveryPointId();
                        }
                    }
                    trackingLinkListener.onTrackingLinkClick(articleId, deliveryPointId);
                    return;
                }
                return;
            case 1:
                ArticleDetailsView.OnArticleDetailsClickListener consignmentListener = this.view.getOnArticleDetailsClickListener();
                if (consignmentListener != null) {
                    consignmentListener.onConsignmentClick(this.view.getConsignment());
                    return;
                }
                return;
            case 2:
                // The same getter's result is used here as a ParcelLockerActionListener and below
                // as an ExceptionViewActionListener, so the listener it returns must implement
                // both interfaces.
                ParcelLockerActionListener parcelLockerActionListener = this.view.getOnArticleDetailsClickListener();
                if (parcelLockerActionListener != null) {
                    // The consignment is passed on as the view returns it, with no null check
                    // here.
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
