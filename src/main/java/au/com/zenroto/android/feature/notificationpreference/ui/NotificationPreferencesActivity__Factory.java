/*
 * Creates a NotificationPreferencesActivity through its no-argument constructor and then runs its
 * member injector. That injector first fills the base activity's fields and then the web browser
 * launcher. The requesting scope is used unchanged and no caching flag is set, so each call
 * returns a new activity object.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationPreferencesActivity__Factory implements Factory<au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity> {

  /**
   * Built once per factory and reused for every activity this factory creates.
   */
  private MemberInjector<au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity> memberInjector =
      new au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity__MemberInjector();

  @Override public au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity notificationPreferencesActivity = new au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity();
    // Injection must follow construction because the injector writes fields on an existing object.
    // The activity is returned with all injected fields set.
    memberInjector.inject(notificationPreferencesActivity, targetScope);
    return notificationPreferencesActivity;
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
