package au.com.zenroto.android.feature.deliveryaddress.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class QacManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.deliveryaddress.service.QacManager> {
  @Override public void inject(au.com.zenroto.android.feature.deliveryaddress.service.QacManager target, Scope scope) {
    // Resolved from the root scope the factory passes, so PostAPI and ApiPrefs must be bound
    // there.
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.apiPrefs = scope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
  }
}
