/*
 * Injects a CollectionDelegationDetailsFragment. BaseFragment's injector runs first for inherited
 * fields, then inputMethodManager and imageLoader are taken from the same scope.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.helper.ui.IImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationDetailsFragment__MemberInjector implements MemberInjector<CollectionDelegationDetailsFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(CollectionDelegationDetailsFragment target, Scope scope) {
    // The base injector runs first; the two lookups below do not depend on its result.
    this.superMemberInjector.inject(target, scope);
    target.inputMethodManager = scope.getInstance(InputMethodManager.class);
    // A scope lacking a binding for either InputMethodManager or IImageLoader makes getInstance
    // fail, leaving the fragment partly injected.
    target.imageLoader = scope.getInstance(IImageLoader.class);
  }
}
