/*
 * Sets the DispatchActivityViewModel's three dependency fields by looking each type up in the
 * given Toothpick scope.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DispatchActivityViewModel__MemberInjector implements MemberInjector<DispatchActivityViewModel> {

  @Override
  public  void inject(DispatchActivityViewModel target, Scope scope) {
        target.consumerDispatchManager = scope.getInstance(au.com.zenroto.android.feature.postlogin.data.ConsumerDispatchManager.class);
    target.asyncWorkManager = scope.getInstance(au.com.zenroto.android.feature.postlogin.data.AsyncWorkManager.class);
    // The raw StateLiveData class is the lookup key, so whatever the scope binds to that class is
    // assigned, whatever its type parameter.
    target.onBoardingData = scope.getInstance(au.com.zenroto.android.feature.base.ui.livedata.StateLiveData.class);
  }
}
