/*
 * Builds a CollectionPointFeedbackFragment for Toothpick. createInstance calls the no-argument
 * constructor, then passes the new fragment to the paired member injector, which fills its fields
 * from the same scope the request came from.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.dialog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionPointFeedbackFragment__Factory implements Factory<CollectionPointFeedbackFragment> {
  private MemberInjector<CollectionPointFeedbackFragment> memberInjector = new CollectionPointFeedbackFragment__MemberInjector();

  @Override public CollectionPointFeedbackFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionPointFeedbackFragment collectionPointFeedbackFragment = new CollectionPointFeedbackFragment();
    // Injection runs after construction, so the fragment's injected fields are still unset while
    // its constructor runs.
    memberInjector.inject(collectionPointFeedbackFragment, targetScope);
    return collectionPointFeedbackFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, which tells Toothpick the class carries no scope, singleton or
   * releasable annotation.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
