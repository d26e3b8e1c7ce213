/*
 * Supplies a fresh PostCodesTextViewAdapter each time one is requested: createInstance builds it
 * with the no-argument constructor and then runs PostCodesTextViewAdapter__MemberInjector on it.
 * getTargetScope returns the requesting scope and every flag is false, so nothing is cached. The
 * adapter's dependencies resolve from whichever scope asked.
 */
package au.com.zenroto.android.feature.track.view.adapter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PostCodesTextViewAdapter__Factory implements Factory<PostCodesTextViewAdapter> {
  private MemberInjector<PostCodesTextViewAdapter> memberInjector = new PostCodesTextViewAdapter__MemberInjector();

  @Override
  public PostCodesTextViewAdapter createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    PostCodesTextViewAdapter postCodesTextViewAdapter = new PostCodesTextViewAdapter();
    // Injection follows construction, so the constructor cannot use branchLocationManager.
    memberInjector.inject(postCodesTextViewAdapter, scope);
    return postCodesTextViewAdapter;
  }

  @Override
  public Scope getTargetScope(Scope registry) {
    return registry;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
