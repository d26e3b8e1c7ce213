/*
 * Toothpick factory that builds RoomLocalRepository. It always resolves and builds in the root
 * scope, passes the session manager and credential store to the constructor, and then runs the
 * member injector on the new instance. The annotation flags report a scoped singleton that is
 * neither releasable nor a provider-level singleton.
 */
package au.com.zenroto.android.feature.track.database;

import au.com.zenroto.android.feature.authentication.service.ISessionManager;
import au.com.zenroto.android.feature.base.APCredentialStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RoomLocalRepository__Factory implements Factory<RoomLocalRepository> {
  /**
   * One member injector is created with the factory and reused for every instance it builds.
   */
  private MemberInjector<RoomLocalRepository> memberInjector = new RoomLocalRepository__MemberInjector();

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * The constructor dependencies and the member injection both use the root scope. The constructor
   * runs first because injection needs an existing object.
   */
  @Override public RoomLocalRepository createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ISessionManager sessionManager = toothpickParentScope.getInstance(ISessionManager.class);
    APCredentialStore credentialStore = toothpickParentScope.getInstance(APCredentialStore.class);
    RoomLocalRepository roomLocalRepository = new RoomLocalRepository(sessionManager, credentialStore
    );
    memberInjector.inject(roomLocalRepository, toothpickParentScope);
    return roomLocalRepository;
  }

  /**
   * The caller's scope is ignored, so a child scope asking for the repository gets one built from
   * root-scope bindings.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    // Paired with hasScopeAnnotation returning true, this marks the repository as one shared
    // instance in the target scope.
    return true;
  }
}
