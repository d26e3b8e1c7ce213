/*
 * Supplies ConsumerDetailsManager to the Toothpick container: createInstance calls the no-argument
 * constructor, then sets the injected fields through the member injector. The flags mark the type
 * as scoped and singleton, and getTargetScope always answers the root scope.
 */
package au.com.zenroto.android.feature.accountdetails.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsumerDetailsManager__Factory implements Factory<ConsumerDetailsManager> {
  private MemberInjector<ConsumerDetailsManager> memberInjector = new ConsumerDetailsManager__MemberInjector();

  @Override
  public ConsumerDetailsManager createInstance(Scope scope) {
    // The object is built and injected in the root scope, whichever child scope made the request.
    Scope targetScope = getTargetScope(scope);
    ConsumerDetailsManager consumerDetailsManager = new ConsumerDetailsManager();
    memberInjector.inject(consumerDetailsManager, targetScope);
    return consumerDetailsManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
