/*
 * Builds PostCodesTextViewAdapter objects for Toothpick in two steps. It calls the no-argument
 * constructor, then passes the new object to PostCodesTextViewAdapter__MemberInjector to fill its
 * fields from the same scope. All annotation flags are false, so each request gets a new adapter.
 */
package au.com.zenroto.android.feature.track.ui.view.adapter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PostCodesTextViewAdapter__Factory implements Factory<PostCodesTextViewAdapter> {
  @Override
  @SuppressWarnings("unchecked")
  public PostCodesTextViewAdapter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);

		// The object is constructed before injection runs, so the constructor cannot rely on any
		// field the injector sets, such as branchLocationManager.
		PostCodesTextViewAdapter targetInstance = new PostCodesTextViewAdapter();
		memberInjectorPostCodesTextViewAdapter.inject(targetInstance, parentScope);
		return targetInstance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * A single injector is created with the factory and reused for every adapter it builds.
   */
  private MemberInjector<PostCodesTextViewAdapter> memberInjectorPostCodesTextViewAdapter = new PostCodesTextViewAdapter__MemberInjector();
}
