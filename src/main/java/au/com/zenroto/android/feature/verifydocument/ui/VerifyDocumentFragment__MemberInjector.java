/*
 * Fills VerifyDocumentFragment's injected fields from a scope: the BaseFragment fields first, then
 * verifyDocumentManager and appConfigManager.
 */
package au.com.zenroto.android.feature.verifydocument.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDocumentFragment__MemberInjector implements MemberInjector<VerifyDocumentFragment> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.BaseFragment> superMemberInjector = new au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector();

  @Override
  public void inject(VerifyDocumentFragment target, Scope scope) {
    // The base fields go first. Each later getInstance call fails if the scope cannot supply that
    // type, which leaves the fragment only partly filled.
    this.superMemberInjector.inject(target, scope);
    target.verifyDocumentManager = scope.getInstance(au.com.zenroto.android.feature.verifydocument.data.VerifyDocumentManager.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.IAppConfigManager.class);
  }
}
