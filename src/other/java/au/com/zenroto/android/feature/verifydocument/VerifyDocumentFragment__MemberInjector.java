/*
 * Injects a VerifyDocumentFragment. The BaseFragment injector runs first, then the fragment
 * receives the same VerifyDocumentManager type as RenderDocumentFragment plus an app config
 * manager, all from the scope it was given.
 */
package au.com.zenroto.android.feature.verifydocument;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDocumentFragment__MemberInjector implements MemberInjector<VerifyDocumentFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(VerifyDocumentFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.verifyDocumentManager = scope.getInstance(au.com.zenroto.android.feature.verifydocument.service.VerifyDocumentManager.class);
    // Asks for IAppConfigManager, not the ILocalAppConfigManager that the track list classes use,
    // so any change to the config bindings must keep both types bound.
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.IAppConfigManager.class);
  }
}
