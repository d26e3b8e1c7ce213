/*
 * Sets the tool tip manager's one injected field, animationUtil, from the scope, after the
 * constructor has already received its Context.
 */
package au.com.zenroto.android.feature.tooltip;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class APToolTipViewManager__MemberInjector implements MemberInjector<APToolTipViewManager> {
  @Override
  public void inject(APToolTipViewManager target, Scope scope) {
    target.animationUtil = (au.com.zenroto.android.feature.base.animation.utils.AnimationUtil) scope.getInstance(au.com.zenroto.android.feature.base.animation.utils.AnimationUtil.class);
  }
}
