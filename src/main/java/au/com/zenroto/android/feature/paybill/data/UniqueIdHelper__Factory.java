/*
 * Toothpick factory that builds UniqueIdHelper by constructor injection, passing in a Context
 * resolved from the root scope. The singleton and scope flags are true, so the helper is shared
 * across the scope tree.
 */
package au.com.zenroto.android.feature.paybill.data;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of 'au.com.zenroto.android.feature.paybill.data.UniqueIdHelper'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UniqueIdHelper__Factory implements Factory<UniqueIdHelper> {
  @Override
  public UniqueIdHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is resolved in the root scope, so the root scope must hold a Context binding. A
    // Context bound only in a child scope is not seen.
    Context context = targetScope.getInstance(Context.class);
    return new UniqueIdHelper(
      context
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
