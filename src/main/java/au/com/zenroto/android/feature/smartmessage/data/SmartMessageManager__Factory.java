/*
 * Creates SmartMessageManager objects for Toothpick: createInstance uses the no-argument
 * constructor, then asks the member injector to set the credential store, API and context fields
 * from the scope. All five annotation checks return false, so this factory reports the type as
 * neither singleton, releasable nor scoped.
 */
package au.com.zenroto.android.feature.smartmessage.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMessageManager__Factory implements Factory<au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager> {

  private MemberInjector<au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager> memberInjector =
        new au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager createInstance(Scope scope) {
    // getTargetScope returns its argument, so injection uses exactly the scope the caller
    // supplied.
    scope = getTargetScope(scope);
    au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager smartMessageManager = new au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager();
    memberInjector.inject(smartMessageManager, scope);
    return smartMessageManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
  public boolean hasReleasableAnnotation() {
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

}
