/*
 * Fills VerifyDocumentSelectorFragment's injectable fields from a Toothpick scope. The
 * BaseFragment fields go first through the base injector, then four fragment fields are each
 * resolved by a separate getInstance call.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.helper.app.AppUtil;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.ui.animation.AnimationUtil;
import au.com.zenroto.android.feature.ev.data.EVManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDocumentSelectorFragment__MemberInjector implements MemberInjector<VerifyDocumentSelectorFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(VerifyDocumentSelectorFragment target, Scope scope) {
    // Running the base injector first means the inherited fields are set before any of the four
    // below.
    this.superMemberInjector.inject(target, scope);
    // The four fields are assigned in this order; if one lookup throws, the fields after it stay
    // unset.
    target.animationUtil = scope.getInstance(AnimationUtil.class);
    target.evManager = scope.getInstance(EVManager.class);
    target.idFormDownloadHelper = scope.getInstance(IdFormDownloadHelper.class);
    target.appUtil = scope.getInstance(AppUtil.class);
  }
}
