/*
 * Builds FindLocationDetailsActivity for Toothpick. createInstance calls the no-argument
 * constructor and then applies FindLocationDetailsActivity__MemberInjector with the caller's
 * scope. Every annotation flag returns false, so each request produces a separate, uncached
 * activity instance.
 */
package au.com.zenroto.android.feature.locations;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FindLocationDetailsActivity__Factory implements Factory<FindLocationDetailsActivity> {
  private MemberInjector<FindLocationDetailsActivity> memberInjector = new FindLocationDetailsActivity__MemberInjector();

  @Override public FindLocationDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FindLocationDetailsActivity findLocationDetailsActivity = new FindLocationDetailsActivity();
    // Injection happens after construction, so the injected fields are not yet set inside the
    // activity's constructor.
    memberInjector.inject(findLocationDetailsActivity, targetScope);
    return findLocationDetailsActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
