/*
 * Toothpick factory that creates a WebBrowserActivity with its no-argument constructor, then fills
 * its injected fields through WebBrowserActivity__MemberInjector using the scope it was asked
 * from.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("MethodParameterNamingConvention")
public final class WebBrowserActivity__Factory implements Factory<WebBrowserActivity> {
  /**
   * One member injector per factory, reused for every instance it creates.
   */
  private MemberInjector<WebBrowserActivity> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity__MemberInjector();

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
    return scope;
  }

  @Override
  public WebBrowserActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WebBrowserActivity webBrowserActivity = new WebBrowserActivity();
    // Injection runs after construction, so the injected fields are still unset inside the
    // constructor.
    memberInjector.inject(webBrowserActivity, targetScope);
    return webBrowserActivity;
  }
}
