/*
 * Injects digitalIdFlow before calling init, so init can rely on that field being set.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DigitalIdFlowManager__MemberInjector implements MemberInjector<DigitalIdFlowManager> {
  @Override public void inject(DigitalIdFlowManager target, Scope scope) {
    target.digitalIdFlow = scope.getInstance(DigitalIdFlow.class);
    target.init();
  }
}
