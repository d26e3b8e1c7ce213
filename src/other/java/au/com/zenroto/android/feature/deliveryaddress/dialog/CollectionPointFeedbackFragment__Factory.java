/*
 * Builds a CollectionPointFeedbackFragment for Toothpick. createInstance calls the no-argument
 * constructor and then passes the new object to its member injector, which fills its fields from
 * the scope. Each call yields a fresh fragment, because none of the annotation flags is set.
 */
package au.com.zenroto.android.feature.deliveryaddress.dialog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionPointFeedbackFragment__Factory implements Factory<CollectionPointFeedbackFragment> {
  private MemberInjector<CollectionPointFeedbackFragment> memberInjector = new CollectionPointFeedbackFragment__MemberInjector();

  @Override
  public CollectionPointFeedbackFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionPointFeedbackFragment collectionPointFeedbackFragment = new CollectionPointFeedbackFragment();
    // Injection runs after construction, so the fragment's injected fields are still null inside
    // its constructor.
    memberInjector.inject(collectionPointFeedbackFragment, targetScope);
    return collectionPointFeedbackFragment;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
