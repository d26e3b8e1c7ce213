/*
 * Builds PasswordManagementManager objects for a Toothpick scope. createInstance calls the
 * no-argument constructor, then hands the new object to PasswordManagementManager__MemberInjector,
 * which fills its fields from the same scope. Every annotation query returns false, so the object
 * is not kept as a singleton or tied to a scope, and each request gets a new one.
 */
package au.com.zenroto.android.feature.passwordmanagement.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PasswordManagementManager__Factory implements Factory<au.com.zenroto.android.feature.passwordmanagement.service.PasswordManagementManager> {
  private MemberInjector<au.com.zenroto.android.feature.passwordmanagement.service.PasswordManagementManager> memberInjector = new PasswordManagementManager__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.passwordmanagement.service.PasswordManagementManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.passwordmanagement.service.PasswordManagementManager passwordmanagementmanager = new au.com.zenroto.android.feature.passwordmanagement.service.PasswordManagementManager();
    // Injection runs only after construction, so the constructor cannot yet use the api field.
    memberInjector.inject(passwordmanagementmanager, targetScope);
    return passwordmanagementmanager;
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
