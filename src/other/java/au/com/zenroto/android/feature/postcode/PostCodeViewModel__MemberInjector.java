package au.com.zenroto.android.feature.postcode;

import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.postcode.service.BranchLocationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector dedicated to class au.com.zenroto.android.feature.postcode.PostCodeViewModel.
 * It allows to inject members of an already created instance of
 * class au.com.zenroto.android.feature.postcode.PostCodeViewModel.
 */
public final class PostCodeViewModel__MemberInjector implements MemberInjector<PostCodeViewModel> {

  @Override
  public void inject(PostCodeViewModel target, Scope scope) {
    // There is no base injector here, so only these two fields are set.
    target.mgr = scope.getInstance(BranchLocationManager.class);
    // The raw StateLiveData class is requested, so its type argument is not checked. The scope's
    // binding decides what it holds.
    target.postcodes = scope.getInstance(StateLiveData.class);
  }
}
