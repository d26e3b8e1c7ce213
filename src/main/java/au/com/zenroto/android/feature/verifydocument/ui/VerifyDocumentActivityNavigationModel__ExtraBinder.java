/*
 * Binds Intent extras into a VerifyDocumentActivityNavigationModel by handing all work to the
 * BaseActivityNavigationModel binder, and adds no binding of its own.
 */
package au.com.zenroto.android.feature.verifydocument.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

@SuppressWarnings("ALL")
public class VerifyDocumentActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, VerifyDocumentActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
