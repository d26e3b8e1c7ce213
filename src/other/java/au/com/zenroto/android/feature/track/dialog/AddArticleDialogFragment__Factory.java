/*
 * Creates AddArticleDialogFragment objects for Toothpick: createInstance builds the fragment with
 * its no-argument constructor, then hands it to the paired member injector, which fills its fields
 * from the same scope. Every annotation query answers false, so the factory asks for no scoping,
 * releasing or singleton handling.
 */
package au.com.zenroto.android.feature.track.dialog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","all"})
public final class AddArticleDialogFragment__Factory implements Factory<au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragment> {
  // Built once per factory and reused by every createInstance call; the injector class keeps no
  // fields of its own.
  private MemberInjector<au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragment> memberInjector = new au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragment__MemberInjector();

  @Override public au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragment createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so the fields are filled from the caller's own
    // bindings.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragment addArticleDialogFragment = new au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragment();
    memberInjector.inject(addArticleDialogFragment, targetScope);
    return addArticleDialogFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
