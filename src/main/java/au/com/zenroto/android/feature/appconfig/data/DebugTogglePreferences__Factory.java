/*
 * Creates DebugTogglePreferences as a root-scoped singleton. Its only dependency, a Context, goes
 * through the constructor, so no member injector is involved. The scope and singleton flags are
 * true and getTargetScope returns the root, so Toothpick can cache one instance there.
 */
package au.com.zenroto.android.feature.appconfig.data;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class DebugTogglePreferences__Factory implements Factory<DebugTogglePreferences> {
  @Override
  public DebugTogglePreferences createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    // The Context comes from the root scope, so it is the root binding rather than any Context
    // bound in a child scope.
    Context context = toothpickParentScope.getInstance(Context.class);
    DebugTogglePreferences debugTogglePreferences = new DebugTogglePreferences(context);
    return debugTogglePreferences;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
