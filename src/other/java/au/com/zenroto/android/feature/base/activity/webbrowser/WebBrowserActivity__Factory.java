/*
 * Builds WebBrowserActivity objects for Toothpick. createInstance calls the no-argument
 * constructor and then runs WebBrowserActivity__MemberInjector against the target scope. With no
 * scope or singleton flags set, each call returns a new object.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for {@link au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity}.
 */
public final class WebBrowserActivity__Factory implements Factory<au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity> {
  /**
   * Shared across calls; the member injector is what also triggers the base activity's injection.
   */
  private MemberInjector<au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity> memberInjector = new WebBrowserActivity__MemberInjector();

  @Override public au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity instance = new au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivity();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Unlike the ScreenLogicPrefs and WebBrowserLauncher factories, this uses the requesting scope
    // as it is, so child-scope bindings reach the injected fields.
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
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
}
