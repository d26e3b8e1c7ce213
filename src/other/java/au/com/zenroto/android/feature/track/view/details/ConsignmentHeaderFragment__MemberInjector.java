/*
 * Fills a ConsignmentHeaderFragment's fields in two passes: first those declared on
 * BaseTrackFragment, then its own logger and input manager.
 */
package au.com.zenroto.android.feature.track.view.details;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.logging.service.ILogger;
import au.com.zenroto.android.feature.track.BaseTrackFragment;
import au.com.zenroto.android.feature.track.BaseTrackFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConsignmentHeaderFragment__MemberInjector implements MemberInjector<ConsignmentHeaderFragment> {
  private MemberInjector<BaseTrackFragment> superMemberInjector = new BaseTrackFragment__MemberInjector();

  @Override
  public void inject(ConsignmentHeaderFragment target, Scope registry) {
    // Base class fields go first, using the same scope. Without this call every field declared on
    // BaseTrackFragment would stay unset.
    superMemberInjector.inject(target, registry);
    target.logger = registry.getInstance(ILogger.class);
    target.inputManager = registry.getInstance(InputMethodManager.class);
  }
}
