/*
 * Sets mgr and postcodes on a PostCodeViewModel from the scope. postcodes is looked up by the raw
 * StateLiveData class, with no type argument or name, so its binding applies to any field resolved
 * the same way.
 */
package au.com.zenroto.android.feature.postcode.ui;

import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData;
import au.com.zenroto.android.feature.postcode.data.BranchLocationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PostCodeViewModel__MemberInjector implements MemberInjector<PostCodeViewModel> {

  @Override
  public void inject(PostCodeViewModel target, Scope scope) {
    target.mgr = scope.getInstance(BranchLocationManager.class);
    target.postcodes = scope.getInstance(StateLiveData.class);
  }

}
