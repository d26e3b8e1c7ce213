/*
 * Builds WhatsNewViewModel instances for Toothpick. createInstance calls the no-argument
 * constructor and then hands the object to WhatsNewViewModel__MemberInjector, which fills its
 * injected fields from the same scope. Every annotation query returns false, so nothing is cached
 * and each request yields a new view model.
 */
package au.com.zenroto.android.feature.intro.whatsnew;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WhatsNewViewModel__Factory implements Factory<WhatsNewViewModel> {
  private MemberInjector<WhatsNewViewModel> memberInjector = new WhatsNewViewModel__MemberInjector();

  @Override public WhatsNewViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WhatsNewViewModel whatsNewViewModel = new WhatsNewViewModel();
    // Injection runs only after the constructor returns, so uiContainer is not yet set while the
    // constructor executes.
    memberInjector.inject(whatsNewViewModel, targetScope);
    return whatsNewViewModel;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
