/*
 * Inflates the article details layout into an ArticleDetailsView and gathers seventeen of its
 * views, among them five buttons, several text views, the event, exception and history views and a
 * loading skeleton, into one binding whose root is that ArticleDetailsView. inflate attaches the
 * layout, then looks the views up one by one inside the parent in a fixed order, recording each id
 * before searching. The binding is built only after all seventeen lookups succeed, so a binding
 * returned by inflate has every field non-null.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.ui.animation.LoadingSkeletonView;
import au.com.zenroto.android.feature.base.ui.view.APButton;
import au.com.zenroto.android.feature.track.ui.view.details.ArticleDetailsView;
import au.com.zenroto.android.feature.track.ui.view.details.EventView;
import au.com.zenroto.android.feature.track.ui.view.details.ExceptionView;
import au.com.zenroto.android.feature.track.ui.view.details.ExpandableTrackHistoryView;

/**
 * Five fields are APButton and five are TextView, so the field name, not its type, is what tells
 * those views apart; nothing at compile time catches one being used for another.
 */
public final class ViewArticleDetailsBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final View divider;
    public final LinearLayout detailsLayout;
    public final EventView eventView;
    public final ExpandableTrackHistoryView historyView;
    public final TextView historyTitleText;
    public final ExceptionView exceptionView;
    public final APButton footerButton;
    public final TextView noteText;
    public final APButton closeButton;
    public final APButton primaryButton;
    /**
     * Holds the ArticleDetailsView passed to inflate; the layout's views are attached beneath it,
     * so it serves as root instead of a view the layout creates.
     */
    public final ViewGroup rootView;
    public final APButton secondaryButton;
    public final TextView statusText;
    public final LoadingSkeletonView loadingSkeleton;
    public final APButton tertiaryButton;
    public final TextView titleText;
    /**
     * Parameters follow the lookup order in inflate, not the field declaration order. They are
     * positional, so swapping two of the same type, such as primaryButton and secondaryButton or
     * dateText and statusText, still compiles but binds each field to the other view.
     */
    public ViewArticleDetailsBinding(ViewGroup rootView, APButton primaryButton, APButton secondaryButton, ConstraintLayout contentLayout, EventView eventView, ExceptionView exceptionView, LinearLayout detailsLayout, TextView titleText, LoadingSkeletonView loadingSkeleton, APButton tertiaryButton, TextView dateText, TextView statusText, APButton footerButton, TextView noteText, APButton closeButton, ExpandableTrackHistoryView historyView, TextView historyTitleText, View divider) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.eventView = eventView;
        this.exceptionView = exceptionView;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.loadingSkeleton = loadingSkeleton;
        this.tertiaryButton = tertiaryButton;
        this.dateText = dateText;
        this.statusText = statusText;
        this.footerButton = footerButton;
        this.noteText = noteText;
        this.closeButton = closeButton;
        this.historyView = historyView;
        this.historyTitleText = historyTitleText;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each call adds another copy of the layout to parent. Lookups walk parent's children in order
     * and return the first match, so after a second call every field would still point at views
     * from the first copy.
     */
    public static ViewArticleDetailsBinding inflate(LayoutInflater inflater, ArticleDetailsView parent) {
        // The two-argument inflate with a non-null parent attaches the views to it, which is why
        // the returned view is ignored and every lookup below searches parent.
        inflater.inflate(R.layout.view_article_details, parent);
        // id always holds the view id under check, so the message names the first absent view in this
        // order. For example, if noteText and closeButton are both missing, the exception names
        // the noteText id because it is checked first.
        int id = R.id.primaryButton;
        // Each lookup is cast to its expected type straight away; a view that exists under the id
        // but has another type throws ClassCastException at that cast, so the missing-view
        // exception below never reports it.
        APButton primaryButton = (APButton) ViewBindings.findChildViewById(parent, R.id.primaryButton);
        if (primaryButton != null) {
            id = R.id.secondaryButton;
            APButton secondaryButton = (APButton) ViewBindings.findChildViewById(parent, R.id.secondaryButton);
            if (secondaryButton != null) {
                id = R.id.contentLayout;
                // Only the ids in this chain are checked, so any other view the layout may hold
                // can be missing without inflate failing.
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(parent, R.id.contentLayout);
                if (contentLayout != null) {
                    id = R.id.eventView;
                    EventView eventView = (EventView) ViewBindings.findChildViewById(parent, R.id.eventView);
                    if (eventView != null) {
                        id = R.id.exceptionView;
                        ExceptionView exceptionView = (ExceptionView) ViewBindings.findChildViewById(parent, R.id.exceptionView);
                        if (exceptionView != null) {
                            id = R.id.detailsLayout;
                            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(parent, R.id.detailsLayout);
                            if (detailsLayout != null) {
                                id = R.id.titleText;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(parent, R.id.titleText);
                                if (titleText != null) {
                                    id = R.id.loadingSkeleton;
                                    LoadingSkeletonView loadingSkeleton = (LoadingSkeletonView) ViewBindings.findChildViewById(parent, R.id.loadingSkeleton);
                                    if (loadingSkeleton != null) {
                                        id = R.id.tertiaryButton;
                                        APButton tertiaryButton = (APButton) ViewBindings.findChildViewById(parent, R.id.tertiaryButton);
                                        if (tertiaryButton != null) {
                                            id = R.id.dateText;
                                            TextView dateText = (TextView) ViewBindings.findChildViewById(parent, R.id.dateText);
                                            if (dateText != null) {
                                                id = R.id.statusText;
                                                TextView statusText = (TextView) ViewBindings.findChildViewById(parent, R.id.statusText);
                                                if (statusText != null) {
                                                    id = R.id.footerButton;
                                                    APButton footerButton = (APButton) ViewBindings.findChildViewById(parent, R.id.footerButton);
                                                    if (footerButton != null) {
                                                        id = R.id.noteText;
                                                        TextView noteText = (TextView) ViewBindings.findChildViewById(parent, R.id.noteText);
                                                        if (noteText != null) {
                                                            id = R.id.closeButton;
                                                            APButton closeButton = (APButton) ViewBindings.findChildViewById(parent, R.id.closeButton);
                                                            if (closeButton != null) {
                                                                id = R.id.historyView;
                                                                ExpandableTrackHistoryView historyView = (ExpandableTrackHistoryView) ViewBindings.findChildViewById(parent, R.id.historyView);
                                                                if (historyView != null) {
                                                                    id = R.id.historyTitleText;
                                                                    TextView historyTitleText = (TextView) ViewBindings.findChildViewById(parent, R.id.historyTitleText);
                                                                    if (historyTitleText != null) {
                                                                        id = R.id.divider;
                                                                        // divider is kept as a plain View, so a view of any
                                                                        // type with this id passes, and this is the one
                                                                        // lookup that cannot fail on a cast.
                                                                        View divider = ViewBindings.findChildViewById(parent, R.id.divider);
                                                                        if (divider != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null; the arguments are passed in the same
                                                                            // order the checks ran.
                                                                            return new ViewArticleDetailsBinding(parent, primaryButton, secondaryButton, contentLayout, eventView, exceptionView, detailsLayout, titleText, loadingSkeleton, tertiaryButton, dateText, statusText, footerButton, noteText, closeButton, historyView, historyTitleText, divider);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null, with id still set to that lookup's id.
        // getResourceName expands it to the full package:type/entry name, so with only divider
        // absent the message ends in id/divider.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
}
