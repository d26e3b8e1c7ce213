/*
 * Builds the SecuredCachedResponseSharePreference singleton for Toothpick in the root scope and
 * passes it the Context bound there. Because getTargetScope chooses the scope, the same root scope
 * serves both the Context lookup and the place where the instance is kept.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class SecuredCachedResponseSharePreference__Factory implements Factory<SecuredCachedResponseSharePreference> {
  @Override
  public SecuredCachedResponseSharePreference createInstance(Scope scope) {
    // The Context comes from the root scope, not the asking scope, so a Context bound only in a
    // child scope is never used here.
    Context parentContext = getTargetScope(scope).getInstance(Context.class);
    return
        new SecuredCachedResponseSharePreference(parentContext)
    ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Together with the root target scope, this keeps one shared instance for the whole app.
   */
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
