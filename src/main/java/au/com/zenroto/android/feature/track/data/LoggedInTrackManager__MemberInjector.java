/*
 * Injects a LoggedInTrackManager by running the BaseTrackManager injector first, then setting the
 * subclass's own field.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoggedInTrackManager__MemberInjector
    implements MemberInjector<au.com.zenroto.android.feature.track.data.LoggedInTrackManager> {
  private MemberInjector<BaseTrackManager> superMemberInjector =
      new au.com.zenroto.android.feature.track.data.BaseTrackManager__MemberInjector();

  @Override
  public void inject(LoggedInTrackManager target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // appconfigManager is a separate field from the base appConfigManager; both are resolved from
    // the ILocalAppConfigManager binding.
    target.appconfigManager =
        scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
  }
}
