/*
 * Creates the single root-scoped WearTrackMapper. It calls the no-argument constructor and then
 * hands the object to WearTrackMapper__MemberInjector to fill its fields. The true scope and
 * singleton flags make Toothpick keep that one instance in the root scope.
 */
package au.com.zenroto.android.feature.track.util;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class WearTrackMapper__Factory implements Factory<WearTrackMapper> {
  private MemberInjector<WearTrackMapper> memberInjector = new WearTrackMapper__MemberInjector();

  @Override
  public Scope getTargetScope(Scope registry) {
    return registry.getRootScope();
  }

  @Override
  public WearTrackMapper createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    WearTrackMapper wearTrackMapper = new WearTrackMapper();
    // Fields are set only after construction, so the constructor itself still sees them as null.
    memberInjector.inject(wearTrackMapper, scope);
    return wearTrackMapper;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
