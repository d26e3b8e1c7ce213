/*
 * Wires ConsumerDispatchManager to six other managers by resolving each from the given Toothpick
 * scope and assigning it to a field. The factory calls this right after construction, and
 * OnboardingWorker later receives the finished manager through its own injector.
 */
package au.com.zenroto.android.feature.postlogin.data;

import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager;
import au.com.zenroto.android.feature.appconfig.data.LocalAppConfigManager;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager;
import au.com.zenroto.android.feature.geofence.data.GeoFenceManager;
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for ConsumerDispatchManager
public final class ConsumerDispatchManager__MemberInjector implements MemberInjector<ConsumerDispatchManager> {

    @Override
    public void inject(ConsumerDispatchManager target, Scope scope) {
        // OnboardingManager is requested by its concrete class, and its factory needs app config,
        // screen prefs and a Context, so the scope must provide those as well.
        target.onboardingManager = scope.getInstance(OnboardingManager.class);
        target.geoFenceManager = scope.getInstance(GeoFenceManager.class);
        target.smartMessageManager = scope.getInstance(SmartMessageManager.class);
        target.addressBookManager = scope.getInstance(AddressBookManager.class);
        target.consumerDetailsManager = scope.getInstance(ConsumerDetailsManager.class);
        target.localAppConfigManager = scope.getInstance(LocalAppConfigManager.class);
    }

}
