/*
 * Creates the WorkerManagerProvider singleton with its no-argument constructor, then sets its
 * fields through WorkerManagerProvider__MemberInjector using the root scope. The instance is only
 * returned after injection, so callers never receive it with its context unset.
 */
package au.com.zenroto.android.feature.base.helper.work;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WorkerManagerProvider__Factory implements Factory<WorkerManagerProvider> {
  private MemberInjector<WorkerManagerProvider> memberInjector = new WorkerManagerProvider__MemberInjector();

  @Override
  public WorkerManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WorkerManagerProvider workerManagerProvider = new WorkerManagerProvider();
    // Injecting from the root scope means the context comes from the root binding.
    memberInjector.inject(workerManagerProvider, targetScope);
    return workerManagerProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
