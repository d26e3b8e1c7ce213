/*
 * Sets both fields of a FragmentDispatchManager directly from the scope. Because they are assigned
 * without setters, they must be visible to this package.
 */
package au.com.zenroto.android.feature.base.activity.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FragmentDispatchManager__MemberInjector implements MemberInjector<FragmentDispatchManager> {

  @Override
  public void inject(FragmentDispatchManager target, Scope scope) {
    target.flowManager = scope.getInstance(au.com.zenroto.android.feature.base.activity.flow.FlowManager.class);
    target.fragmentScreenDispatcher = scope.getInstance(au.com.zenroto.android.feature.base.activity.flow.FragmentScreenDispatcher.class);
  }
}
