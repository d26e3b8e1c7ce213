/*
 * Sets the animationUtil field of a PolServiceItemView that already exists by looking up
 * AnimationUtil in the given scope.
 */
package au.com.zenroto.android.feature.locations.view;

import au.com.zenroto.android.feature.base.animation.utils.AnimationUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PolServiceItemView__MemberInjector implements MemberInjector<PolServiceItemView> {
  @Override
  public void inject(PolServiceItemView target, Scope scope) {
    target.animationUtil = scope.getInstance(AnimationUtil.class);
  }
}
