/*
 * Lets Toothpick build a WhatsNewViewModel by calling its no-arg constructor and then injecting
 * fields through WhatsNewViewModel__MemberInjector in the same scope. Every annotation query
 * returns false, so the view model is unscoped, and createInstance makes a new one each time with
 * uiContainer already set.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WhatsNewViewModel__Factory implements Factory<WhatsNewViewModel> {

  private MemberInjector<WhatsNewViewModel> memberInjector = new WhatsNewViewModel__MemberInjector();

  @Override
  public WhatsNewViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    WhatsNewViewModel target = new WhatsNewViewModel();
    memberInjector.inject(target, scope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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

}
