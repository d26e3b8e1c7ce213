/*
 * Fills a NetworkChecker's connectivity, Wi-Fi and telephony manager fields from the given scope,
 * one lookup per field, by assigning the fields directly.
 */
package au.com.zenroto.android.feature.base.helper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NetworkChecker__MemberInjector implements MemberInjector<NetworkChecker> {
  @Override
  public void inject(NetworkChecker target, Scope scope) {
    target.connectivityManager = scope.getInstance(android.net.ConnectivityManager.class);
    target.wifiManager = scope.getInstance(android.net.wifi.WifiManager.class);
    target.telephonyManager = scope.getInstance(android.telephony.TelephonyManager.class);
  }
}
