/*
 * Sets the provider's ApiPrefs and Application fields from the scope. These are plain assignments
 * made once, so later changes to the bindings do not reach this object.
 */
package au.com.zenroto.android.feature.base.activity.injection;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DataDomeSDKProvider__MemberInjector implements MemberInjector<DataDomeSDKProvider> {

  @Override
  public void inject(DataDomeSDKProvider target, Scope scope) {
    target.apiPrefs = scope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
    target.application = scope.getInstance(android.app.Application.class);
  }
}
