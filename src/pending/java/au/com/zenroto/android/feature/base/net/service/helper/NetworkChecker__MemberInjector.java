package au.com.zenroto.android.feature.base.net.service.helper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NetworkChecker__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.net.service.helper.NetworkChecker> {
  @Override public void inject(au.com.zenroto.android.feature.base.net.service.helper.NetworkChecker target, Scope scope) {
    // All three system service types must be bound in the root scope, since the factory always
    // injects from there.
    target.connectivityManager = scope.getInstance(android.net.ConnectivityManager.class);
    target.wifiManager = scope.getInstance(android.net.wifi.WifiManager.class);
    target.telephonyManager = scope.getInstance(android.telephony.TelephonyManager.class);
  }
}
