package au.com.zenroto.android.feature.authtoleave.image.service;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class VelveRixImageManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager target, Scope scope) {
    // This runs after construction, so api is still unset while the VelveRixImageManager
    // constructor runs.
    target.api = (PostAPI) scope.getInstance(PostAPI.class);
  }

}
