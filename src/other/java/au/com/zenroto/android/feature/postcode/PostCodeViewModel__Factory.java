/*
 * Builds PostCodeViewModel instances for Toothpick: createInstance calls the no-argument
 * constructor and then has PostCodeViewModel__MemberInjector set its fields from the scope. Every
 * annotation flag is false and the caller's own scope is the target, so each request gets a fresh
 * view model wired from that scope.
 */
package au.com.zenroto.android.feature.postcode;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class dedicated to class au.com.zenroto.android.feature.postcode.PostCodeViewModel.
 * It allows to create an instance of class au.com.zenroto.android.feature.postcode.PostCodeViewModel
 * with a scope and build its dependencies.
 */
public final class PostCodeViewModel__Factory implements Factory<PostCodeViewModel> {

  private MemberInjector<PostCodeViewModel> memberInjector;

  public PostCodeViewModel__Factory() {
    memberInjector = new PostCodeViewModel__MemberInjector();
  }

  @Override
  public PostCodeViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PostCodeViewModel postCodeViewModel = new PostCodeViewModel();
    // Fields are assigned only after the constructor returns, so the constructor cannot rely on
    // injected values; they are unset until this call finishes.
    memberInjector.inject(postCodeViewModel, targetScope);
    return postCodeViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
