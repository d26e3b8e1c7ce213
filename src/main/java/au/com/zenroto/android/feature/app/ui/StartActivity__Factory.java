/*
 * Builds StartActivity objects by plain construction followed by field injection through
 * StartActivity__MemberInjector, resolving against the scope handed in. All annotation flags are
 * false, so each request gives a new activity object and nothing is cached.
 */
package au.com.zenroto.android.feature.app.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StartActivity__Factory implements Factory<au.com.zenroto.android.feature.app.ui.StartActivity> {
  private MemberInjector<au.com.zenroto.android.feature.app.ui.StartActivity> memberInjector = new au.com.zenroto.android.feature.app.ui.StartActivity__MemberInjector();

  public au.com.zenroto.android.feature.app.ui.StartActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.app.ui.StartActivity instance = new au.com.zenroto.android.feature.app.ui.StartActivity();
    // The injector runs only after the constructor returns, so injected fields are null during
    // construction.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
