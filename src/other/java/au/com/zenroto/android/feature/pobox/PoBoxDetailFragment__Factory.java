/*
 * Creates PoBoxDetailFragment instances for Toothpick. Each createInstance call builds a new
 * fragment with the no-argument constructor and has PoBoxDetailFragment__MemberInjector fill its
 * fields from the resolved scope.
 */
package au.com.zenroto.android.feature.pobox;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PoBoxDetailFragment__Factory implements Factory<au.com.zenroto.android.feature.pobox.PoBoxDetailFragment> {
  private MemberInjector<au.com.zenroto.android.feature.pobox.PoBoxDetailFragment> memberInjector = new PoBoxDetailFragment__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.pobox.PoBoxDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.pobox.PoBoxDetailFragment poboxdetailfragment = new au.com.zenroto.android.feature.pobox.PoBoxDetailFragment();
    memberInjector.inject(poboxdetailfragment, targetScope);
    return poboxdetailfragment;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
