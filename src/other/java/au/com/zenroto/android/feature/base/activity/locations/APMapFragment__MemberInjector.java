/*
 * Injects an APMapFragment by running the BaseFragment injector first, so inherited fields are set
 * before the fragment's own playServicesUtil field.
 */
package au.com.zenroto.android.feature.base.activity.locations;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APMapFragment__MemberInjector implements MemberInjector<APMapFragment> {

  private MemberInjector<au.com.zenroto.android.feature.base.activity.BaseFragment> superMemberInjector =
      new au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector();

  @Override
  public void inject(APMapFragment target, Scope scope) {
    // The same scope is passed down, so base and subclass fields all resolve from one scope.
    superMemberInjector.inject(target, scope);
    target.playServicesUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil.class);
  }
}
