/*
 * Creates FragmentDispatchManager objects for Toothpick. The scope is first moved to the nearest
 * parent tied to FragmentDispatchScopeAnnotation. A bare instance is then built, and
 * FragmentDispatchManager__MemberInjector fills its FlowManager and FragmentScreenDispatcher from
 * that ancestor. Unlike the root-bound factories here, it also reports a releasable annotation.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FragmentDispatchManager__Factory implements Factory<au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager__MemberInjector();

  @Override
  public boolean hasReleasableAnnotation() {
    // True here, unlike the other factories, marking the singleton as one the container may drop
    // when the scope is released.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager createInstance(Scope scope) {
    // Retargeting happens before construction, so the member injector below resolves dependencies
    // from the annotated ancestor.
    scope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager fragmentDispatchManager = new au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager();
    memberInjector.inject(fragmentDispatchManager, scope);
    return fragmentDispatchManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      // The instance and its dependencies belong to the nearest ancestor bound to this annotation,
      // not to the requesting child scope.
      return scope.getParentScope(au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchScopeAnnotation.class);
    }

}
