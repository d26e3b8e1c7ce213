/*
 * Creates SmartMessageDelegate objects for the Toothpick container: construction with no
 * arguments, then field injection by SmartMessageDelegate__MemberInjector against the scope the
 * request came from. Because getTargetScope does not climb to the root, the requesting scope has
 * to be one that can resolve an Activity, which the injector asks for. No annotation flag is set,
 * so each request yields a new, uncached delegate.
 */
package au.com.zenroto.android.feature.app.data.smartmessage;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMessageDelegate__Factory implements Factory<au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate> {
  private MemberInjector<au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate> memberInjector = new au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate__MemberInjector();

  public au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate instance = new au.com.zenroto.android.feature.app.data.smartmessage.SmartMessageDelegate();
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
