/*
 * Lets a Toothpick scope build RenderDocumentFragment. createInstance calls the no-argument
 * constructor and then fills the fragment's injected fields through its member injector, using the
 * same scope it was asked from. Every flag method reports false, so the fragment is neither cached
 * nor tied to a named scope.
 */
package au.com.zenroto.android.feature.verifydocument.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RenderDocumentFragment__Factory implements Factory<RenderDocumentFragment> {
  private MemberInjector<RenderDocumentFragment> memberInjector = new au.com.zenroto.android.feature.verifydocument.ui.RenderDocumentFragment__MemberInjector();

  @Override
  public RenderDocumentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.verifydocument.ui.RenderDocumentFragment renderDocumentFragment = new au.com.zenroto.android.feature.verifydocument.ui.RenderDocumentFragment();
    // Injection runs after construction, so the injected fields are still null inside the
    // fragment's constructor.
    memberInjector.inject(renderDocumentFragment, targetScope);
    return renderDocumentFragment;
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
  public Scope getTargetScope(Scope scope) {
    // Dependencies resolve in the scope that asked, not in a parent.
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
}
