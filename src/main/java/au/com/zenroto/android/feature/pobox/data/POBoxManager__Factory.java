package au.com.zenroto.android.feature.pobox.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used by Toothpick to create new instances of {@link
 * au.com.zenroto.android.feature.pobox.data.POBoxManager}. To install this factory use {@code
 * bind(au.com.zenroto.android.feature.pobox.data.POBoxManager.class).toProvider(new
 * au.com.zenroto.android.feature.pobox.data.POBoxManager__Factory());} in your module.
 *
 * Uses the no-args constructor by default.
 */
public final class POBoxManager__Factory implements Factory<POBoxManager> {

  private MemberInjector<POBoxManager> memberInjector = new POBoxManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves against the root scope, so one instance is shared by every scope under that root
    // and outlives the child scope that first asked for it.
    return scope.getRootScope();
  }

  @Override
  public POBoxManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    POBoxManager instance;
    instance = new POBoxManager();
    // Fields are filled from the root scope too, so bindings that exist only in a child scope are
    // not seen here.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Reports singleton and scoped, matching the root scope target above.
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
