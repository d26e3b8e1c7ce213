package au.com.zenroto.android.feature.base.helper;

import android.app.Activity;
import android.content.Context;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NavigationHelper__Factory implements Factory<au.com.zenroto.android.feature.base.helper.NavigationHelper> {
  private MemberInjector<au.com.zenroto.android.feature.base.helper.NavigationHelper> memberInjector = new au.com.zenroto.android.feature.base.helper.NavigationHelper__MemberInjector();

  @Override public au.com.zenroto.android.feature.base.helper.NavigationHelper createInstance(Scope scope) {
    // The caller's own scope is kept, not the root, so Activity and Context must be bound there or
    // in an ancestor.
    Scope targetScope = getTargetScope(scope);
    Activity activity = targetScope.getInstance(Activity.class);
    au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore cssoCredentialStore = targetScope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore.class);
    Context context = targetScope.getInstance(Context.class);
    // Constructor arguments are resolved first and fields only afterwards, so the constructor
    // cannot use mdRegChecker or appUtil.
    au.com.zenroto.android.feature.base.helper.NavigationHelper navigationHelper = new au.com.zenroto.android.feature.base.helper.NavigationHelper(activity, cssoCredentialStore, context);
    memberInjector.inject(navigationHelper, targetScope);
    return navigationHelper;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    // Neither singleton nor scoped, so every request builds a fresh helper tied to the current
    // Activity.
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
