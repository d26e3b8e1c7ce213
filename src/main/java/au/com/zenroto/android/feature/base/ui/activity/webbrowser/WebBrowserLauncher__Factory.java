/*
 * Toothpick factory for WebBrowserLauncher that constructs it in the root scope and fills its
 * fields with WebBrowserLauncher__MemberInjector.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("MethodParameterNamingConvention")
public final class WebBrowserLauncher__Factory implements Factory<WebBrowserLauncher> {
  private MemberInjector<WebBrowserLauncher> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher__MemberInjector();

  /**
   * The scope and singleton flags are true, so Toothpick keeps one WebBrowserLauncher rather than
   * creating one per request.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies always come from the root scope, whatever scope asked, so bindings that exist
    // only in child scopes are never seen by the launcher.
    return scope.getRootScope();
  }

  @Override
  public WebBrowserLauncher createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WebBrowserLauncher webBrowserLauncher = new WebBrowserLauncher();
    memberInjector.inject(webBrowserLauncher, targetScope);
    return webBrowserLauncher;
  }
}
