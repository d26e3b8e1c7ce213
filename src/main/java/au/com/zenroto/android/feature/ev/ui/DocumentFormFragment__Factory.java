/*
 * Builds DocumentFormFragment instances for Toothpick in two steps: construction, then field
 * injection through DocumentFormFragment__MemberInjector. Both steps use the scope passed in,
 * since getTargetScope returns it unchanged. The five has…Annotation methods all report false, so
 * the factory marks no binding as scoped, singleton or releasable, and each call gives a new
 * fragment.
 */
package au.com.zenroto.android.feature.ev.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DocumentFormFragment__Factory implements Factory<DocumentFormFragment> {
  private MemberInjector<DocumentFormFragment> memberInjector = new DocumentFormFragment__MemberInjector();

  @Override
  public DocumentFormFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DocumentFormFragment documentFormFragment = new DocumentFormFragment();
    memberInjector.inject(documentFormFragment, targetScope);
    return documentFormFragment;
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
