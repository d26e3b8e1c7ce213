/*
 * Injects an APMapFragment in two steps: it first runs BaseFragment's member injector on it, then
 * sets its PlayServicesUtil from the same scope.
 */
package au.com.zenroto.android.feature.base.ui.activity.locations;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class APMapFragment__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment> {
  /**
   * Reused for the inherited fields, so BaseFragment's injection rules apply unchanged to this
   * subclass.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment target, Scope scope) {
    // Superclass fields are filled first, so BaseFragment's dependencies are already set when
    // playServicesUtil is looked up.
    this.superMemberInjector.inject(target, scope);
    target.playServicesUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil.class);

  }
}
