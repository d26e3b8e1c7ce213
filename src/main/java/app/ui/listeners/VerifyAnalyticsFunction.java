package app.ui.listeners;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.analytics.AnalyticsUtil;
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFragment;

import kotlin.jvm.functions.Function1;

/**
 * Function that turns an Integer into a formatted string for the fragment.
 */
public final class VerifyAnalyticsFunction implements Function1<Integer, String> {
    public final int kind;
    public final VerifyDetailsFragment fragment;

    /**
     * The kind is stored, but the result is identical whichever value is given.
     */
    public VerifyAnalyticsFunction(VerifyDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(Integer boxedResId) {
        // getContext() is null while the fragment is not attached, so an early call passes a null
        // context on.
        // The argument must be a non-null Integer. Anything else throws on the cast or when
        // unboxed.
        int resId = boxedResId.intValue();
        // Every kind joins the same string resource and the given one into a tracking state.
        switch (this.kind) {
            case 0: {
                VerifyDetailsFragment.Companion companion = VerifyDetailsFragment.Companion;
                return AnalyticsUtil.buildStateFromResIds(this.fragment.getContext(), R.string.analytics_day_format, resId);
            }
            case 1: {
                VerifyDetailsFragment.Companion companion = VerifyDetailsFragment.Companion;
                return AnalyticsUtil.buildStateFromResIds(this.fragment.getContext(), R.string.analytics_day_format, resId);
            }
            case 2: {
                VerifyDetailsFragment.Companion companion = VerifyDetailsFragment.Companion;
                return AnalyticsUtil.buildStateFromResIds(this.fragment.getContext(), R.string.analytics_day_format, resId);
            }
            case 3: {
                VerifyDetailsFragment.Companion companion = VerifyDetailsFragment.Companion;
                return AnalyticsUtil.buildStateFromResIds(this.fragment.getContext(), R.string.analytics_day_format, resId);
            }
            case 4: {
                VerifyDetailsFragment.Companion companion = VerifyDetailsFragment.Companion;
                return AnalyticsUtil.buildStateFromResIds(this.fragment.getContext(), R.string.analytics_day_format, resId);
            }
            default: {
                VerifyDetailsFragment.Companion companion = VerifyDetailsFragment.Companion;
                return AnalyticsUtil.buildStateFromResIds(this.fragment.getContext(), R.string.analytics_day_format, resId);
            }
        }
    }
}
