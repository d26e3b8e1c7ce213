/*
 * Click listener for parcel locker actions on an article details view. Kind 0 asks the listener to
 * collect using the article's PIN code. Any other kind reports the article's awaiting-collection
 * work centre as the chosen locker. Both branches read the view's clickListener and consignment
 * fields at click time and skip the call when the listener is null.
 */
package app.track.callbacks;

import android.view.View;

import au.com.zenroto.android.feature.track.model.Article;
import au.com.zenroto.android.feature.track.ui.view.details.ArticleDetailsView;
import au.com.zenroto.android.feature.track.ui.view.list.ParcelLockerActionListener;

public final class ParcelLockerClickListener implements View.OnClickListener {
    public final int kind;
    public final ArticleDetailsView view;
    public final Article article;

    public ParcelLockerClickListener(ArticleDetailsView view, Article article, int kind) {
        this.kind = kind;
        this.view = view;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArticleDetailsView view2 = this.view;
                ParcelLockerActionListener parcelLockerActionListener = view2.clickListener;
                if ((parcelLockerActionListener != null)) {
                    // The consignment field is passed without a null check, and the article is
                    // read only after the listener check, so a null listener never touches the
                    // article.
                    parcelLockerActionListener.onCollectRequested(view2.consignment, this.article.getPinCode());
                    return;
                }
                return;
            default:
                ArticleDetailsView view3 = this.view;
                ParcelLockerActionListener parcelLockerActionListener2 = view3.clickListener;
                if ((parcelLockerActionListener2 != null)) {
                    // As in kind 0, the view's current consignment goes first, followed here by
                    // the work centre id from the article captured at construction.
                    parcelLockerActionListener2.onLockerSelected(view3.consignment, this.article.getAwaitingCollectionWorkCentreId());
                    return;
                }
                return;
        }
    }
}
