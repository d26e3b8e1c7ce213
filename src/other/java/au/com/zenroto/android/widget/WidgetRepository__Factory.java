/*
 * Creates the single WidgetRepository held by the root scope, passing a CSSOCredentialStore, the
 * Application and an ITrackManager to its constructor. Every dependency is looked up in the root
 * scope, not the caller's, so the repository never picks up bindings from a child scope. The true
 * scope and singleton flags let Toothpick reuse one instance.
 */
package au.com.zenroto.android.widget;

import android.app.Application;

import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;
import au.com.zenroto.android.feature.track.service.ITrackManager;

import toothpick.Factory;
import toothpick.Scope;

public final class WidgetRepository__Factory implements Factory<WidgetRepository> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public WidgetRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CSSOCredentialStore credentialStore = targetScope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore.class);
    Application application = targetScope.getInstance(android.app.Application.class);
    // Looked up by the ITrackManager interface, so the root scope must bind that interface, not
    // only a concrete track manager.
    ITrackManager trackManager = targetScope.getInstance(au.com.zenroto.android.feature.track.service.ITrackManager.class);
    return new WidgetRepository(credentialStore, application, trackManager);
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
