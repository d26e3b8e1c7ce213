/*
 * Builds TrackListCategoryHelper objects for Toothpick by resolving a Context from the requesting
 * scope and passing it to the constructor. All annotation flags are false, so each request gets a
 * new, unscoped helper.
 */
package au.com.zenroto.android.feature.track.ui.helper;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class TrackListCategoryHelper__Factory implements Factory<TrackListCategoryHelper> {
  @Override
  @SuppressWarnings("unchecked")
  public TrackListCategoryHelper createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The Context is the helper's only dependency, so a scope without a Context binding cannot
    // produce one.
    Context context = parentScope.getInstance(Context.class);
    TrackListCategoryHelper provider0 = new TrackListCategoryHelper(context);
    return provider0;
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
}
