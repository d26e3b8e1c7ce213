package au.com.zenroto.android.feature.collectiondelegation.ui;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.helper.ui.IImageLoader;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the details fragment's injected fields from a Toothpick scope. The base fragment injector
 * runs first for the inherited fields, then the input method manager and image loader are fetched
 * from the same scope.
 */
public final class CollectionDelegationDetailsFragment__MemberInjector implements MemberInjector<CollectionDelegationDetailsFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(CollectionDelegationDetailsFragment target, Scope scope) {
    // Runs first so inherited fields are in place before this fragment's own fields are set.
    this.superMemberInjector.inject(target, scope);
    target.inputMethodManager = scope.getInstance(InputMethodManager.class);
    target.imageLoader = scope.getInstance(IImageLoader.class);
  }
}
