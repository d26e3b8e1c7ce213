/*
 * Creates LocationResultController instances for Toothpick: createInstance builds one through the
 * no-argument constructor, then has the member injector fill its injected fields from the
 * requesting scope. Every annotation flag reports false, so the factory declares no scope,
 * singleton or releasable binding and resolves dependencies in whichever scope asks.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})

public final class LocationResultController__Factory implements Factory<au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController> {
	// One injector per factory, reused for every instance it creates.
	private MemberInjector<au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController> memberInjector = new LocationResultController__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController locationResultController = new au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController();
    // Injection runs after construction, so the injected fields are not yet set inside the
    // constructor.
    memberInjector.inject(locationResultController, targetScope);
    return locationResultController;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
