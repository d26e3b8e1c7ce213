/*
 * Tells Toothpick how to build an AttemptedDeliveryImageActivity: create it with its no-argument
 * constructor, then pass it to its member injector, which fills its fields from the given scope.
 */
package au.com.zenroto.android.feature.attempteddelivery.image.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AttemptedDeliveryImageActivity__Factory implements Factory<AttemptedDeliveryImageActivity> {
  private MemberInjector<AttemptedDeliveryImageActivity> memberInjector =
      new AttemptedDeliveryImageActivity__MemberInjector();

  @Override public AttemptedDeliveryImageActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AttemptedDeliveryImageActivity attemptedDeliveryImageActivity = new AttemptedDeliveryImageActivity();
    // Injection runs only after construction, so the constructor cannot rely on any injected
    // field.
    memberInjector.inject(attemptedDeliveryImageActivity, targetScope);
    return attemptedDeliveryImageActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged, so the activity's fields are resolved in whichever
    // scope asked for it, not in the root.
    return scope;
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
