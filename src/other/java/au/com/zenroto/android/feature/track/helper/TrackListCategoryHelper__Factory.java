/*
 * Supplies TrackListCategoryHelper instances to Toothpick, constructing each one with the Context
 * resolved from the requesting scope.
 */
package au.com.zenroto.android.feature.track.helper;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TrackListCategoryHelper__Factory implements Factory<TrackListCategoryHelper> {

  @Override
  @SuppressWarnings("unchecked")
  public TrackListCategoryHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context must be bound in that scope or an ancestor, since getTargetScope returns it
    // unchanged; with all flags false, every request builds a fresh helper.
    Context context = ((Context) targetScope.getInstance(Context.class));
    return new TrackListCategoryHelper(context);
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
