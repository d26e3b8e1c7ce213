package au.com.zenroto.android.feature.notificationpreference;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates a NotificationPreferencesActivity through its no-argument constructor, then runs
 * NotificationPreferencesActivity__MemberInjector. That injector sets the BaseActivity fields and
 * then the web browser launcher. Every annotation flag is false, so this factory ties the activity
 * to no scope.
 */
public final class NotificationPreferencesActivity__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity> {
  /**
   * Created once with the factory and reused for each instance built.
   */
  private MemberInjector<au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity> memberInjector = new au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity__MemberInjector();

  @Override public au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity notificationPreferencesActivity = new au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity();
    // Injection completes before the activity is returned, so the caller gets an activity whose
    // injected fields are all set.
    memberInjector.inject(notificationPreferencesActivity, toothpick_scope);
    return notificationPreferencesActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The given scope is used unchanged.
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
