/*
 * Injects a CollectionDelegationFormFragment from a Toothpick scope. BaseFragment's fields are
 * filled first through its own injector, then collectionImageHelper and webBrowserLauncher are
 * resolved from the same scope.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.collectiondelegation.service.CollectionImageHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationFormFragment__MemberInjector implements MemberInjector<CollectionDelegationFormFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(CollectionDelegationFormFragment target, Scope scope) {
    // Runs before the lookups below, so inherited fields are already set when this class's fields
    // are assigned.
    this.superMemberInjector.inject(target, scope);
    target.collectionImageHelper = scope.getInstance(CollectionImageHelper.class);
    // If either CollectionImageHelper or WebBrowserLauncher has no binding in the scope,
    // getInstance fails and the fragment is left partly injected.
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
