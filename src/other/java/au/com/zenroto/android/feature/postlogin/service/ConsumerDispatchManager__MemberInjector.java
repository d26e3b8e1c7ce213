/*
 * Wires a ConsumerDispatchManager to the services it coordinates, each resolved by class from the
 * given scope: onboarding, geofencing, smart messages, the address book, consumer details and
 * local app config.
 */
package au.com.zenroto.android.feature.postlogin.service;

import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager;
import au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager;
import au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager;
import au.com.zenroto.android.feature.smartnotification.service.GeoFenceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsumerDispatchManager__MemberInjector implements MemberInjector<ConsumerDispatchManager> {
    @Override
    public void inject(ConsumerDispatchManager consumerDispatchManager, Scope scope) {
        // Unless the scope binds OnboardingManager differently, its own factory builds it here
        // from the app config manager, screen prefs and Context found in this scope.
        consumerDispatchManager.onboardingManager = scope.getInstance(OnboardingManager.class);
        consumerDispatchManager.geoFenceManager = scope.getInstance(GeoFenceManager.class);
        consumerDispatchManager.smartMessageManager = scope.getInstance(SmartMessageManager.class);
        consumerDispatchManager.addressBookManager = scope.getInstance(AddressBookManager.class);
        consumerDispatchManager.consumerDetailsManager = scope.getInstance(ConsumerDetailsManager.class);
        consumerDispatchManager.localAppConfigManager = scope.getInstance(LocalAppConfigManager.class);
    }
}
