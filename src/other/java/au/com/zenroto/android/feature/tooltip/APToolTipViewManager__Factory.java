/*
 * Builds the APToolTipViewManager singleton in the root scope. Unlike the no-argument factories,
 * it first looks up a Context in that scope and passes it to the constructor. The member injector
 * then sets the remaining field.
 */
package au.com.zenroto.android.feature.tooltip;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class APToolTipViewManager__Factory implements Factory<APToolTipViewManager> {
  private MemberInjector<APToolTipViewManager> memberInjector = new APToolTipViewManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public APToolTipViewManager createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The Context comes from the root scope, since scope was reassigned above. If this lookup
    // fails, the manager is never constructed.
    android.content.Context context = scope.getInstance(android.content.Context.class);
    APToolTipViewManager aPToolTipViewManager = new APToolTipViewManager(context);
    memberInjector.inject(aPToolTipViewManager, scope);
    return aPToolTipViewManager;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
