/*
 * Toothpick member injector that fills the tooltip view manager's animationUtil field from the
 * scope passed in.
 */
package au.com.zenroto.android.feature.base.ui.view.tooltip;

import au.com.zenroto.android.feature.base.ui.animation.AnimationUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APToolTipViewManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager target,
      Scope scope) {
    // Any existing value is overwritten on each injection.
    target.animationUtil = scope.getInstance(AnimationUtil.class);
  }
}
