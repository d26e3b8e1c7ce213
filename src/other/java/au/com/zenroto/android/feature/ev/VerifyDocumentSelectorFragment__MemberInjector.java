/*
 * Fills a VerifyDocumentSelectorFragment's injected fields from a Toothpick scope. BaseFragment's
 * injector runs first for the inherited fields. Then animationUtil, evManager,
 * idFormDownloadHelper and appUtil are each looked up from the same scope.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.animation.utils.AnimationUtil;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;
import au.com.zenroto.android.feature.ev.service.EVManager;
import au.com.zenroto.android.feature.ev.service.IdFormDownloadHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDocumentSelectorFragment__MemberInjector implements MemberInjector<VerifyDocumentSelectorFragment> {

  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(VerifyDocumentSelectorFragment target, Scope scope) {
    // The four own fields are set only after all base fields, one after another in the order
    // shown.
    this.superMemberInjector.inject(target, scope);
    target.animationUtil = scope.getInstance(AnimationUtil.class);
    target.evManager = scope.getInstance(EVManager.class);
    target.idFormDownloadHelper = scope.getInstance(IdFormDownloadHelper.class);
    target.appUtil = scope.getInstance(AppUtil.class);
  }

}
