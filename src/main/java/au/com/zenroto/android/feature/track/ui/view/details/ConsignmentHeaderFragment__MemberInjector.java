/*
 * Injects a ConsignmentHeaderFragment by delegating to BaseTrackFragment's injector first, then
 * setting the fragment's own ILogger and InputMethodManager fields from the same scope.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.logging.data.ILogger;
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment;
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsignmentHeaderFragment__MemberInjector implements MemberInjector<ConsignmentHeaderFragment> {
  /**
   * The superclass injector is created once per injector instance and reused for every fragment
   * this injector handles.
   */
  private MemberInjector<BaseTrackFragment> superMemberInjector = new BaseTrackFragment__MemberInjector();

  @Override
  public void inject(ConsignmentHeaderFragment target, Scope scope) {
    // Inherited fields go first, so a missing binding in the base class stops injection before
    // logger or inputManager are set.
    this.superMemberInjector.inject(target, scope);
    target.logger = scope.getInstance(ILogger.class);
    target.inputManager = scope.getInstance(InputMethodManager.class);
  }
}
