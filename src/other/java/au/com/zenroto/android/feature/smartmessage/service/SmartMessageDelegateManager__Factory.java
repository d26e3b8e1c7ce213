/*
 * Makes SmartMessageDelegateManager objects for Toothpick. createInstance constructs one with the
 * no-argument constructor and injects its smartMessageDelegate field from the scope before
 * returning it.
 */
package au.com.zenroto.android.feature.smartmessage.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SmartMessageDelegateManager__Factory implements Factory<au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager> {
  /**
   * Created once with the factory and shared by every createInstance call.
   */
  private MemberInjector<au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager> memberInjector = new au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager createInstance(Scope scope) {
    // getTargetScope returns the scope it was given, so lookups happen in the caller's scope.
    Scope targetScope = getTargetScope(scope);
    // Each call builds a fresh object, and this factory keeps no cache.
    au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager smartMessageDelegateManager = new au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager();
    memberInjector.inject(smartMessageDelegateManager, targetScope);
    return smartMessageDelegateManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The five annotation flags all return false, so Toothpick treats the class as unscoped and not
   * releasable.
   */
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
