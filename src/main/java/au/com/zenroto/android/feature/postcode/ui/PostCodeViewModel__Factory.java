/*
 * Creates PostCodeViewModel for Toothpick: it builds the object with the no-argument constructor,
 * then sets mgr and postcodes through PostCodeViewModel__MemberInjector.
 */
package au.com.zenroto.android.feature.postcode.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PostCodeViewModel__Factory implements Factory<PostCodeViewModel> {
  private MemberInjector<PostCodeViewModel> memberInjector = new PostCodeViewModel__MemberInjector();

  @Override
  public PostCodeViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PostCodeViewModel postCodeViewModel = new PostCodeViewModel();
    memberInjector.inject(postCodeViewModel, targetScope);
    return postCodeViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Injection uses the requesting scope as it is, so postcodes comes from that scope, while mgr
    // still resolves through its own factory's root scope.
    return scope;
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
    // No scope or singleton flags are set, so nothing is cached and each request builds a new view
    // model.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
