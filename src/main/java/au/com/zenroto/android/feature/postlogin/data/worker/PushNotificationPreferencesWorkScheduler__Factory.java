/*
 * Builds PushNotificationPreferencesWorkScheduler by calling its no-argument constructor, then
 * running the member injector. The injector supplies preferences, credentials, the notification
 * manager, WorkManager and app config from the same scope. Because every annotation flag returns
 * false, Toothpick neither caches the result as a singleton nor releases anything for it.
 */
package au.com.zenroto.android.feature.postlogin.data.worker;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for PushNotificationPreferencesWorkScheduler
public final class PushNotificationPreferencesWorkScheduler__Factory implements Factory<PushNotificationPreferencesWorkScheduler> {
    /**
     * One injector object serves every instance this factory creates. It has no fields, so it
     * carries no state from one call to the next.
     */
    private MemberInjector<PushNotificationPreferencesWorkScheduler> memberInjector = new PushNotificationPreferencesWorkScheduler__MemberInjector();

    @Override
    public PushNotificationPreferencesWorkScheduler createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        PushNotificationPreferencesWorkScheduler pushNotificationPreferencesWorkScheduler = new PushNotificationPreferencesWorkScheduler();
        memberInjector.inject(pushNotificationPreferencesWorkScheduler, targetScope);
        return pushNotificationPreferencesWorkScheduler;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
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
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

}
