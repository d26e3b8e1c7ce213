/*
 * Toothpick factory that builds AnimationUtil with its no-argument constructor and injects no
 * members. Its flags report scope and singleton annotations, and getTargetScope returns the root
 * scope, so the instance is tied to the root rather than to the requesting scope.
 */
package au.com.zenroto.android.feature.base.animation.utils;

import toothpick.Factory;
import toothpick.Scope;

public final class AnimationUtil__Factory
    implements Factory<AnimationUtil>
{
  @Override
  public AnimationUtil createInstance(Scope scope) {
    AnimationUtil target = new AnimationUtil();
    return target;
  }
  @Override public boolean hasScopeAnnotation() { return true; }
  @Override public boolean hasSingletonAnnotation() { return true; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
