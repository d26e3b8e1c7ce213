/*
 * Builds ConsignmentHeaderFragment objects for Toothpick. It creates the fragment with its
 * no-argument constructor and then runs ConsignmentHeaderFragment__MemberInjector on it. That
 * injector fills the BaseTrackFragment fields first and then the header's own fields. Because
 * every annotation flag is false, each request returns a new fragment.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsignmentHeaderFragment__Factory implements Factory<ConsignmentHeaderFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public ConsignmentHeaderFragment createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);

		// The fragment's fields are still unset when this line returns and are filled on the next
		// line.
		ConsignmentHeaderFragment targetInstance = new ConsignmentHeaderFragment();
		memberInjectorConsignmentHeaderFragment.inject(targetInstance, parentScope);
		return targetInstance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Injection uses the requesting scope itself, so bindings from that scope and its ancestors
    // are visible.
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
   * This injector also holds the superclass injector, so building the fragment here covers its
   * inherited fields.
   */
  private MemberInjector<ConsignmentHeaderFragment> memberInjectorConsignmentHeaderFragment = new ConsignmentHeaderFragment__MemberInjector();
}
