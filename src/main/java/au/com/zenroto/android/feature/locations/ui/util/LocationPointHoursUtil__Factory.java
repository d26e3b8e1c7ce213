/*
 * Tells Toothpick how to build a LocationPointHoursUtil. createInstance calls the no-argument
 * constructor, then hands the object to the member injector, which fills its fields from the root
 * scope. The flags mark it as a scoped singleton, so Toothpick keeps one instance instead of
 * building one per request.
 */
package au.com.zenroto.android.feature.locations.ui.util;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocationPointHoursUtil__Factory implements Factory<au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil> {
  private MemberInjector<au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil> memberInjector = new au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil__MemberInjector();

  public au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil createInstance(Scope scope) {
    // Resolving from the root scope, not the caller's scope, means the shared instance depends
    // only on bindings that outlive any child scope.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil locationPointHoursUtil = new au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil();
    memberInjector.inject(locationPointHoursUtil, targetScope);
    return locationPointHoursUtil;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
