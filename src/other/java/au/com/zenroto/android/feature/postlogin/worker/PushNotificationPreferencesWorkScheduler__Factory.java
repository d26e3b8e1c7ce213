/*
 * Creates a PushNotificationPreferencesWorkScheduler with its no-argument constructor, then has
 * PushNotificationPreferencesWorkScheduler__MemberInjector set its five fields from the same
 * scope. The scope used is the one passed in. All flag methods return false, so no scope or
 * singleton annotation is reported for this class.
 */
package au.com.zenroto.android.feature.postlogin.worker;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PushNotificationPreferencesWorkScheduler__Factory implements Factory<PushNotificationPreferencesWorkScheduler> {
    private MemberInjector<PushNotificationPreferencesWorkScheduler> memberInjector = new PushNotificationPreferencesWorkScheduler__MemberInjector();

    @Override
    public PushNotificationPreferencesWorkScheduler createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        PushNotificationPreferencesWorkScheduler pushNotificationPreferencesWorkScheduler = new PushNotificationPreferencesWorkScheduler();
        // Fields such as workManager and notificationManagerCompat stay unset until this line, so
        // the object must not be returned or used before it.
        this.memberInjector.inject(pushNotificationPreferencesWorkScheduler, targetScope);
        return pushNotificationPreferencesWorkScheduler;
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
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
