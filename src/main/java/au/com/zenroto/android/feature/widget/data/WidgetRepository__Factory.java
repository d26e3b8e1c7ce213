/*
 * Builds WidgetRepository by constructor injection, resolving a credential store, the Application
 * and an ITrackManager from the root scope no matter which scope the call starts in. The singleton
 * and scope flags are true, so Toothpick keeps a single repository in the root scope.
 */
package au.com.zenroto.android.feature.widget.data;

import toothpick.Factory;
import toothpick.Scope;

public final class WidgetRepository__Factory implements Factory<WidgetRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public WidgetRepository createInstance(Scope scope) {
    // All three lookups go through targetScope, so they see the root scope's bindings, not those
    // of a child scope.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.data.APCredentialStore apCredentialStore = (au.com.zenroto.android.feature.base.data.APCredentialStore) targetScope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    android.app.Application application = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    // The track manager is requested by its interface type, ITrackManager.
    au.com.zenroto.android.feature.track.data.ITrackManager iTrackManager = (au.com.zenroto.android.feature.track.data.ITrackManager) targetScope.getInstance(au.com.zenroto.android.feature.track.data.ITrackManager.class);
    return new WidgetRepository(apCredentialStore, application, iTrackManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
