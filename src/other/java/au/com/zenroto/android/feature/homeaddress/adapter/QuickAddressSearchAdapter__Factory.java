package au.com.zenroto.android.feature.homeaddress.adapter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class QuickAddressSearchAdapter__Factory implements Factory<au.com.zenroto.android.feature.homeaddress.adapter.QuickAddressSearchAdapter> {
  private MemberInjector<au.com.zenroto.android.feature.homeaddress.adapter.QuickAddressSearchAdapter> memberInjector = new au.com.zenroto.android.feature.homeaddress.adapter.QuickAddressSearchAdapter__MemberInjector();

  @Override public au.com.zenroto.android.feature.homeaddress.adapter.QuickAddressSearchAdapter createInstance(Scope scope) {
    // The caller's scope is kept, so the adapter's dependencies resolve from the scope that asked
    // for it.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.homeaddress.adapter.QuickAddressSearchAdapter quickAddressSearchAdapter = new au.com.zenroto.android.feature.homeaddress.adapter.QuickAddressSearchAdapter();
    // Fields are filled only after the no-arg constructor, so it must not use qacManager, apiPrefs
    // or context.
    memberInjector.inject(quickAddressSearchAdapter, targetScope);
    return quickAddressSearchAdapter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    // Each request yields a new adapter; no instance is shared.
    return false;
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
    return false;
  }
}
