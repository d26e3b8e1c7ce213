/*
 * Produces NotificationPreferencesViewModel objects for Toothpick. It calls the no-argument
 * constructor, then lets the member injector set uiContainer from the scope. The scope is used as
 * passed in and no annotation flag is set, so Toothpick neither caches the view model nor moves it
 * to another scope. Each call returns a distinct object.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationPreferencesViewModel__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesViewModel> {

  /**
   * The injector has no fields, so one instance is shared by every createInstance call.
   */
  private MemberInjector<au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesViewModel> memberInjector =
      new au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesViewModel__MemberInjector();

  @Override public au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesViewModel notificationPreferencesViewModel = new au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesViewModel();
    // uiContainer is unset until this call returns, so callers only receive the injected object.
    memberInjector.inject(notificationPreferencesViewModel, targetScope);
    return notificationPreferencesViewModel;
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
  public boolean hasSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
