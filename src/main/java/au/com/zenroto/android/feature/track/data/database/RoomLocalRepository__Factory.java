/*
 * Toothpick factory that builds the RoomLocalRepository in the root scope rather than the caller's
 * scope. It resolves ISessionManager and APCredentialStore from that scope as constructor
 * arguments, then runs RoomLocalRepository__MemberInjector, which sets the database provider and
 * calls init.
 */
package au.com.zenroto.android.feature.track.data.database;

import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RoomLocalRepository__Factory implements Factory<RoomLocalRepository> {
  private MemberInjector<RoomLocalRepository> memberInjector = new au.com.zenroto.android.feature.track.data.database.RoomLocalRepository__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public RoomLocalRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ISessionManager iSessionManager = scope.getInstance(ISessionManager.class);
    APCredentialStore aPCredentialStore = scope.getInstance(APCredentialStore.class);
    RoomLocalRepository roomLocalRepository = new RoomLocalRepository(iSessionManager, aPCredentialStore);
    memberInjector.inject(roomLocalRepository, scope);
    return roomLocalRepository;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
   * The scope and singleton flags are true, unlike the other factories here, so Toothpick keeps
   * one repository bound to the root scope instead of building a new one for each lookup.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
