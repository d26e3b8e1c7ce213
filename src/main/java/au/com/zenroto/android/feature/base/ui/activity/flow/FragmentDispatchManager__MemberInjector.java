/*
 * Sets the flow manager and screen dispatcher fields on a built FragmentDispatchManager, each
 * taken from the given scope.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FragmentDispatchManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager target, Scope scope) {
    // Fields are written directly, so they cannot be private in the target class.
    target.flowManager = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager.class);
    target.fragmentScreenDispatcher = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher.class);

  }
}
