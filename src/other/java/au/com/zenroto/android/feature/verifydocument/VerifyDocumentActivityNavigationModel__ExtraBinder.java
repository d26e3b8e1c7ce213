/*
 * Binds extras into a VerifyDocumentActivityNavigationModel by handing the finder, target and
 * source to the BaseActivityNavigationModel binder; no further extras are read here.
 */
package au.com.zenroto.android.feature.verifydocument;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class VerifyDocumentActivityNavigationModel__ExtraBinder {
    public static void bind(Dart.Finder finder, final VerifyDocumentActivityNavigationModel target, Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    }
}
