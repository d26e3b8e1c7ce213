/*
 * Sets the animationUtil field of a PolServiceItemView from the given scope. It injects no other
 * members and calls no superclass injector, so any inherited fields stay untouched.
 */
package au.com.zenroto.android.feature.locations.ui.view;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for {@link au.com.zenroto.android.feature.locations.ui.view.PolServiceItemView}
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PolServiceItemView__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.locations.ui.view.PolServiceItemView> {

  @Override
  public void inject(au.com.zenroto.android.feature.locations.ui.view.PolServiceItemView target, Scope scope) {
    target.animationUtil = scope.getInstance(au.com.zenroto.android.feature.base.ui.animation.AnimationUtil.class);
  }

}
