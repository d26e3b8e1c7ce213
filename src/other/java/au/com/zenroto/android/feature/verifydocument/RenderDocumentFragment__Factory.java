/*
 * Creates RenderDocumentFragment objects for Toothpick. It calls the no-argument constructor and
 * passes the result to the paired member injector, which fills the BaseFragment fields and then
 * verifyDocumentManager, before returning the fragment.
 */
package au.com.zenroto.android.feature.verifydocument;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RenderDocumentFragment__Factory implements Factory<RenderDocumentFragment> {
  private MemberInjector<RenderDocumentFragment> memberInjector = new RenderDocumentFragment__MemberInjector();

  /**
   * The resolved target scope is the scope passed in, so injection reads from the caller's
   * bindings.
   */
  @Override public RenderDocumentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RenderDocumentFragment renderDocumentFragment = new RenderDocumentFragment();
    memberInjector.inject(renderDocumentFragment, targetScope);
    return renderDocumentFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so Toothpick never caches or scopes this fragment and each request builds
   * a new one.
   */
  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
