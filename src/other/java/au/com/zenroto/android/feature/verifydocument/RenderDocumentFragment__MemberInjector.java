/*
 * Injects a RenderDocumentFragment by running the BaseFragment injector and then setting
 * verifyDocumentManager from the same scope.
 */
package au.com.zenroto.android.feature.verifydocument;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RenderDocumentFragment__MemberInjector implements MemberInjector<RenderDocumentFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(RenderDocumentFragment target, Scope scope) {
    // Fills the inherited fields before the subclass field.
    superMemberInjector.inject(target, scope);
    target.verifyDocumentManager = scope.getInstance(au.com.zenroto.android.feature.verifydocument.service.VerifyDocumentManager.class);
  }
}
