/*
 * Creates a new ConsignmentHeaderFragment for every request through its no-argument constructor.
 * It then runs ConsignmentHeaderFragment__MemberInjector, which also fills the fields declared in
 * BaseTrackFragment. The fragment is not scoped or cached, and its dependencies resolve from the
 * scope that asked.
 */
package au.com.zenroto.android.feature.track.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConsignmentHeaderFragment__Factory implements Factory<ConsignmentHeaderFragment> {
  private MemberInjector<ConsignmentHeaderFragment> memberInjector = new ConsignmentHeaderFragment__MemberInjector();

  @Override
  public ConsignmentHeaderFragment createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    ConsignmentHeaderFragment consignmentHeaderFragment = new ConsignmentHeaderFragment();
    memberInjector.inject(consignmentHeaderFragment, scope);
    // By this point the logger and input manager are set, and so are the base class fields.
    return consignmentHeaderFragment;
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
