package au.com.zenroto.android.feature.accountdetails.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CAMManager__Factory implements Factory<au.com.zenroto.android.feature.accountdetails.service.CAMManager> {
  private MemberInjector<au.com.zenroto.android.feature.accountdetails.service.CAMManager> memberInjector = new au.com.zenroto.android.feature.accountdetails.service.CAMManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.accountdetails.service.CAMManager createInstance(Scope scope) {
    // Root scope is used whichever scope asked, so dependencies come from the application-wide
    // bindings.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.accountdetails.service.CAMManager camManager = new au.com.zenroto.android.feature.accountdetails.service.CAMManager();
    // Fields are filled only after the no-arg constructor returns, so the constructor must not
    // read api or the preference store.
    memberInjector.inject(camManager, targetScope);
    return camManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasSingletonAnnotation() {
    // Paired with root-scope targeting, this keeps one shared instance.
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
