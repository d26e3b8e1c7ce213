/*
 * Builds AddArticleDialogFragment instances for Toothpick: createInstance calls the no-argument
 * constructor, then fills the fragment's fields through AddArticleDialogFragment__MemberInjector
 * using the scope from getTargetScope, which is the caller's scope unchanged.
 */
package au.com.zenroto.android.feature.track.ui.dialog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddArticleDialogFragment__Factory implements Factory<au.com.zenroto.android.feature.track.ui.dialog.AddArticleDialogFragment> {

  private MemberInjector<AddArticleDialogFragment> memberInjector = new AddArticleDialogFragment__MemberInjector();

  @Override
  public AddArticleDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddArticleDialogFragment addArticleDialogFragment = new AddArticleDialogFragment();
    memberInjector.inject(addArticleDialogFragment, targetScope);
    return addArticleDialogFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags return false, so Toothpick treats the type as neither scoped nor
   * singleton, and createInstance builds a new fragment each time it is called.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
