/*
 * Fills the three dependency fields of a DispatchActivityViewModel by asking the given toothpick
 * Scope for each type in turn.
 */
package au.com.zenroto.android.feature.postlogin;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispatchActivityViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.postlogin.DispatchActivityViewModel> {

  @Override
  public void inject(au.com.zenroto.android.feature.postlogin.DispatchActivityViewModel target, Scope scope) {
    target.consumerDispatchManager = scope.getInstance(au.com.zenroto.android.feature.postlogin.service.ConsumerDispatchManager.class);
    target.asyncWorkManager = scope.getInstance(au.com.zenroto.android.feature.postlogin.service.AsyncWorkManager.class);
    // The raw StateLiveData class is the lookup key, so whatever the scope binds to StateLiveData
    // becomes the onboarding data.
    target.onBoardingData = scope.getInstance(au.com.zenroto.android.feature.base.activity.livedata.StateLiveData.class);
  }
}
