package au.com.zenroto.android.feature.homeaddress.adapter;

import android.app.Application;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class QuickAddressSearchAdapter__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.homeaddress.adapter.QuickAddressSearchAdapter> {
  @Override public void inject(au.com.zenroto.android.feature.homeaddress.adapter.QuickAddressSearchAdapter target, Scope scope) {
    target.qacManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.QacManager.class);
    target.apiPrefs = scope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
    // context is filled with the Application binding, not an Activity, so it outlives any single
    // screen using this adapter.
    target.context = scope.getInstance(Application.class);
  }
}
