/*
 * Fills an OnboardingViewModel's three fields from a Toothpick scope after it has been
 * constructed.
 */
package au.com.zenroto.android.feature.postlogin;

import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.postlogin.service.AsyncWorkManager;
import au.com.zenroto.android.feature.postlogin.service.OnBoardDispatchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingViewModel__MemberInjector implements MemberInjector<OnboardingViewModel> {

  @Override
  public void inject(OnboardingViewModel target, Scope scope) {
    target.onBoardDispatchManager = scope.getInstance(OnBoardDispatchManager.class);
    target.asyncWorkManager = scope.getInstance(AsyncWorkManager.class);
    // The lookup key is the raw StateLiveData class, so whatever the scope binds for that class is
    // used, whatever data type the field is declared to hold.
    target.onBoardingData = scope.getInstance(StateLiveData.class);
  }
}
