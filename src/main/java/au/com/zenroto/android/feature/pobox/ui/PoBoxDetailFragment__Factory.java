package au.com.zenroto.android.feature.pobox.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used by Toothpick to create new instances of {@link
 * au.com.zenroto.android.feature.pobox.ui.PoBoxDetailFragment}. To install this factory use {@code
 * bind(au.com.zenroto.android.feature.pobox.ui.PoBoxDetailFragment.class).toProvider(new
 * au.com.zenroto.android.feature.pobox.ui.PoBoxDetailFragment__Factory());} in your module.
 *
 * Uses the no-args constructor by default.
 */
public final class PoBoxDetailFragment__Factory implements Factory<PoBoxDetailFragment> {

  private MemberInjector<PoBoxDetailFragment> memberInjector = new PoBoxDetailFragment__MemberInjector();

  @Override
  public PoBoxDetailFragment createInstance(Scope scope) {
    // Uses the caller's scope as it is, unlike the root scoped manager.
    Scope targetScope = getTargetScope(scope);
    PoBoxDetailFragment instance;
    // Each request builds a new fragment, because nothing here is marked singleton or scoped.
    instance = new PoBoxDetailFragment();
    // Injected from that same scope, so the fragment sees bindings from the scope it was requested
    // from.
    memberInjector.inject(instance, targetScope);
    return instance;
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
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
