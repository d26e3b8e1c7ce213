/*
 * Builds an APFirebaseMessagingService with its no-argument constructor and then injects its
 * fields through the paired member injector, using the caller's scope as is. With all five
 * annotation flags false, no instance is cached, so every request produces a new service whose
 * dependencies are looked up afresh in that scope.
 */
package au.com.zenroto.android.feature.app.data.push;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class APFirebaseMessagingService__Factory implements Factory<au.com.zenroto.android.feature.app.data.push.APFirebaseMessagingService> {
  private MemberInjector<au.com.zenroto.android.feature.app.data.push.APFirebaseMessagingService> memberInjector = new au.com.zenroto.android.feature.app.data.push.APFirebaseMessagingService__MemberInjector();

  public au.com.zenroto.android.feature.app.data.push.APFirebaseMessagingService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.app.data.push.APFirebaseMessagingService instance = new au.com.zenroto.android.feature.app.data.push.APFirebaseMessagingService();
    // The injected fields are only assigned after the constructor returns, so they are still null
    // while the constructor runs.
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
