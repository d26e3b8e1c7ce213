/*
 * Assigns the view model's four injected fields from one scope: the DateUtil, the Application, the
 * screen's UI container and the top app bar container.
 */
package au.com.zenroto.android.feature.atl.image.ui;

import android.app.Application;

import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageUiContainer;
import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VelveRixImageViewModel__MemberInjector implements MemberInjector<VelveRixImageViewModel> {
  @Override
  public void inject(VelveRixImageViewModel target, Scope scope) {
    target.dateUtil = scope.getInstance(DateUtil.class);
    target.application = scope.getInstance(Application.class);
    // Resolving the UI container runs its factory, which needs a CoroutineScope bound under the
    // name ViewModelCoroutineScope, so that binding must be reachable from this scope.
    target.screenUiContainer = scope.getInstance(VelveRixImageUiContainer.class);
    target.topAppBarContainer = scope.getInstance(TopAppBarUiContainer.class);
  }
}
