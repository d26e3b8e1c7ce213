/*
 * Builds AnonymousTrackManager instances for Toothpick. createInstance calls the no-argument
 * constructor, then fills the inherited fields through the BaseTrackManager member injector,
 * resolving them from the root scope. The scope and singleton flags tell Toothpick to keep one
 * instance in the root scope.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnonymousTrackManager__Factory implements Factory<au.com.zenroto.android.feature.track.data.AnonymousTrackManager> {
  /**
   * This injector is typed to BaseTrackManager, so only the fields declared there are injected
   * into the new instance.
   */
  private MemberInjector<au.com.zenroto.android.feature.track.data.BaseTrackManager> memberInjector = new au.com.zenroto.android.feature.track.data.BaseTrackManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public au.com.zenroto.android.feature.track.data.AnonymousTrackManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AnonymousTrackManager anonymousTrackManager = new AnonymousTrackManager();
    memberInjector.inject(anonymousTrackManager, targetScope);
    return anonymousTrackManager;
  }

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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
