/*
 * Toothpick factory for the tooltip view manager. createInstance moves to the root scope, takes a
 * Context from it for the constructor, then lets the member injector fill the remaining fields.
 * The flags report a scope annotation and a singleton annotation, so Toothpick binds one instance
 * to the root scope.
 */
package au.com.zenroto.android.feature.base.ui.view.tooltip;

import android.content.Context;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class APToolTipViewManager__Factory implements Factory<au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager> {
  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager createInstance(
      Scope scope) {
    // Switching to the root scope first means the Context and the injected members come from the
    // root scope, not from the caller's child scope.
    scope = getTargetScope(scope);
    Context context = (Context) scope.getInstance(Context.class);
    au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager razerbladeInstance = new au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager(context);
    // Field injection needs the constructed object, so it runs only after the constructor returns.
    memberInjector.inject(razerbladeInstance, scope);
    return razerbladeInstance;
  }

  private MemberInjector<au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager> memberInjector = new au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
