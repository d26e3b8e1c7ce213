/*
 * Lets Toothpick build SmartMessageDelegateManager instances: createInstance calls the no-argument
 * constructor, then has the member injector fill its injected field from the scope it was given.
 * Every annotation query returns false and getTargetScope returns the scope unchanged, so nothing
 * marks the type as singleton, releasable or scoped, and objects are built in the scope passed in.
 */
package au.com.zenroto.android.feature.smartmessage.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMessageDelegateManager__Factory implements Factory<au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager> {

  /**
   * One injector instance serves every object this factory creates; it keeps no per-object state.
   */
  private MemberInjector<au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager> memberInjector =
        new au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager createInstance(Scope scope) {
    scope = getTargetScope(scope);
    au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager smartMessageDelegateManager = new au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager();
    memberInjector.inject(smartMessageDelegateManager, scope);
    return smartMessageDelegateManager;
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
