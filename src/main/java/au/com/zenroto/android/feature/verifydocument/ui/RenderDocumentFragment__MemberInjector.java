/*
 * Fills RenderDocumentFragment's injected fields from a Toothpick scope: the BaseFragment fields
 * first, then verifyDocumentManager.
 */
package au.com.zenroto.android.feature.verifydocument.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RenderDocumentFragment__MemberInjector implements MemberInjector<RenderDocumentFragment> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.BaseFragment> superMemberInjector = new au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector();

  @Override
  public void inject(RenderDocumentFragment target, Scope scope) {
    // The base fragment's fields are set first, so they are ready before this class's own field is
    // assigned.
    this.superMemberInjector.inject(target, scope);
    target.verifyDocumentManager = scope.getInstance(au.com.zenroto.android.feature.verifydocument.data.VerifyDocumentManager.class);
  }
}
