/*
 * Builds the WebBrowserLauncher for Toothpick. createInstance calls the no-argument constructor
 * and then injects its fields through WebBrowserLauncher__MemberInjector, always from the root
 * scope. The scope and singleton flags are both true, so one launcher can be shared across the
 * app's scopes, and all of its dependencies must be bound at the root.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for {@link au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher}.
 */
public final class WebBrowserLauncher__Factory implements Factory<au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher> {
  private MemberInjector<au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher> memberInjector = new WebBrowserLauncher__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    // A request from any child scope is redirected to the root, so bindings that exist only in
    // child scopes never reach the launcher.
    return scope.getRootScope();
  }

  @Override public au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher instance = new au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher();
    // Fields are set only after construction, so the constructor cannot use any of them.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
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
}
