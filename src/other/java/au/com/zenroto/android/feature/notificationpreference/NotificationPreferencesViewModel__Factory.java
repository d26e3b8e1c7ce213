/*
 * Creates a NotificationPreferencesViewModel through its no-argument constructor, then fills it
 * with NotificationPreferencesViewModel__MemberInjector. That injector sets uiContainer to a
 * NotificationPreferenceUiContainer resolved from the scope. Every annotation flag is false, so no
 * scoping is declared here.
 */
package au.com.zenroto.android.feature.notificationpreference;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationPreferencesViewModel__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesViewModel> {
  /**
   * Built once when the factory is created and shared by every createInstance call.
   */
  private MemberInjector<au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesViewModel> memberInjector = new au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesViewModel__MemberInjector();

  @Override public au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesViewModel createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesViewModel notificationPreferencesViewModel = new au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesViewModel();
    // uiContainer is set before the view model is returned; without this step the field would stay
    // at its default.
    memberInjector.inject(notificationPreferencesViewModel, toothpick_scope);
    return notificationPreferencesViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The view model's dependencies come from the scope as passed, with no change of scope.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
