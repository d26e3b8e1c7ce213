/*
 * Copies extras from an Intent or Bundle source onto a ContextualHelpActivityNavigationModel.
 * Base-activity extras are bound first, then the contentType extra, which must be present.
 */
package au.com.zenroto.android.feature.helpandsupport.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

/**
 * Bind extras from Intent and Bundle to the targets.
 */
public class ContextualHelpActivityNavigationModel__ExtraBinder {
    public static void bind(Dart.Finder finder, final ContextualHelpActivityNavigationModel target, Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
        Object extra;
        extra = finder.getExtra(source, "contentType");
        // A missing contentType fails at bind time with IllegalStateException instead of leaving
        // the field null.
        if (extra == null) throw new IllegalStateException("Required extra with key 'contentType' for field 'contentType' was not found. If this extra is optional add '@Nullable' annotation.");
        // The cast assumes the extra holds a ContextualHelp; any other stored type throws
        // ClassCastException here.
        target.contentType = (ContextualHelpFragment.ContextualHelp) extra;
    }
}
