package au.com.zenroto.android.feature.collectiondelegation.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the form fragment's injected fields from a Toothpick scope. The base fragment injector
 * runs first, then the image helper and web browser launcher are fetched from the same scope.
 */
public final class CollectionDelegationFormFragment__MemberInjector implements MemberInjector<CollectionDelegationFormFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(CollectionDelegationFormFragment target, Scope scope) {
    // Base fields are injected before this fragment's own fields, keeping the same order as the
    // other injectors here.
    this.superMemberInjector.inject(target, scope);
    target.collectionImageHelper = scope.getInstance(CollectionImageHelper.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
