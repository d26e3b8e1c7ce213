/*
 * Sets a WorkerManagerProvider's context field from the Context bound in the scope it is given.
 */
package au.com.zenroto.android.feature.base.helper.work;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WorkerManagerProvider__MemberInjector implements MemberInjector<WorkerManagerProvider> {
  @Override
  public void inject(WorkerManagerProvider target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class);
  }
}
