package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.animation.LoadingSkeletonView;
import au.com.zenroto.android.feature.base.ui.view.APButton;
import au.com.zenroto.android.feature.track.ui.view.details.ArticleDetailsView;
import au.com.zenroto.android.feature.track.ui.view.details.EventView;
import au.com.zenroto.android.feature.track.ui.view.details.ExceptionView;
import au.com.zenroto.android.feature.track.ui.view.details.ExpandableTrackHistoryView;

/**
 * Binding whose root is the ArticleDetailsView that the layout is inflated into, not a view
 * created here. All seventeen child views are required, and inflate fails if any one is absent.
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
    public final ViewGroup rootView;
    public final APButton secondaryButton;
    public final TextView statusText;
    public final LoadingSkeletonView loadingSkeleton;
    public final APButton tertiaryButton;
    public final TextView titleText;
    /**
     * Arguments are positional, and several share a type: five APButtons and five TextViews.
     * Swapping primaryButton and secondaryButton, or dateText and statusText, still compiles but
     * wires the wrong views. Keep this order in step with the call in inflate.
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
     * Attaches the inflated children directly to parent, so a second call on the same parent adds
     * another full set of children. Every lookup below then searches parent.
     */
    public static ViewArticleDetailsBinding inflate(LayoutInflater inflater, ArticleDetailsView parent) {
        inflater.inflate(2131559845, parent);
        // i always holds the id under check, so the message names the first absent view in this
        // order. For example, if noteText and closeButton are both missing, the exception names
        // the noteText id because it is checked first.
        int i = 2131362202;
        APButton primaryButton = (APButton) ViewBindings.findChildViewById(parent, 2131362202);
        if (primaryButton != null) {
            i = 2131362205;
            APButton secondaryButton = (APButton) ViewBindings.findChildViewById(parent, 2131362205);
            if (secondaryButton != null) {
                i = 2131362298;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(parent, 2131362298);
                if (contentLayout != null) {
                    i = 2131362413;
                    EventView eventView = (EventView) ViewBindings.findChildViewById(parent, 2131362413);
                    if (eventView != null) {
                        i = 2131362415;
                        ExceptionView exceptionView = (ExceptionView) ViewBindings.findChildViewById(parent, 2131362415);
                        if (exceptionView != null) {
                            i = 2131362589;
                            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(parent, 2131362589);
                            if (detailsLayout != null) {
                                i = 2131362590;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(parent, 2131362590);
                                if (titleText != null) {
                                    i = 2131362653;
                                    LoadingSkeletonView loadingSkeleton = (LoadingSkeletonView) ViewBindings.findChildViewById(parent, 2131362653);
                                    if (loadingSkeleton != null) {
                                        i = 2131362657;
                                        APButton tertiaryButton = (APButton) ViewBindings.findChildViewById(parent, 2131362657);
                                        if (tertiaryButton != null) {
                                            i = 2131362726;
                                            TextView dateText = (TextView) ViewBindings.findChildViewById(parent, 2131362726);
                                            if (dateText != null) {
                                                i = 2131362727;
                                                TextView statusText = (TextView) ViewBindings.findChildViewById(parent, 2131362727);
                                                if (statusText != null) {
                                                    i = 2131362821;
                                                    APButton footerButton = (APButton) ViewBindings.findChildViewById(parent, 2131362821);
                                                    if (footerButton != null) {
                                                        i = 2131362974;
                                                        TextView noteText = (TextView) ViewBindings.findChildViewById(parent, 2131362974);
                                                        if (noteText != null) {
                                                            i = 2131363024;
                                                            APButton closeButton = (APButton) ViewBindings.findChildViewById(parent, 2131363024);
                                                            if (closeButton != null) {
                                                                i = 2131363273;
                                                                ExpandableTrackHistoryView historyView = (ExpandableTrackHistoryView) ViewBindings.findChildViewById(parent, 2131363273);
                                                                if (historyView != null) {
                                                                    i = 2131363320;
                                                                    TextView historyTitleText = (TextView) ViewBindings.findChildViewById(parent, 2131363320);
                                                                    if (historyTitleText != null) {
                                                                        i = 2131363360;
                                                                        // Kept as a plain View with no cast, so any view
                                                                        // type carrying this id satisfies the check.
                                                                        View divider = ViewBindings.findChildViewById(parent, 2131363360);
                                                                        if (divider != null) {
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
        // Reached when any lookup returns null. No binding is built, but parent already holds the
        // inflated children from the first step.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
    }
}
