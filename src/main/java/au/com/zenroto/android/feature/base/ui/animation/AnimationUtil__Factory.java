/*
 * Tells Toothpick how to build an AnimationUtil through its no-argument constructor and in which
 * scope to keep it.
 */
package au.com.zenroto.android.feature.base.ui.animation;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked", "checkstyle:all"})
public final class AnimationUtil__Factory implements Factory<AnimationUtil> {
  @Override
  public AnimationUtil createInstance(Scope scope) {
    return new AnimationUtil();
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With the root scope chosen above, this flag makes Toothpick keep one AnimationUtil for the
    // whole scope tree.
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
