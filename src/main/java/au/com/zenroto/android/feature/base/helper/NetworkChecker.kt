package au.com.zenroto.android.feature.base.helper

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class NetworkChecker {
  @Inject
  lateinit var connectivityManager: ConnectivityManager

  @Inject
  lateinit var telephonyManager: TelephonyManager

  @Inject
  lateinit var wifiManager: WifiManager

  /**
   * Emits whether the current WiFi signal is above the lowest of five levels.
   */
  private fun detectWifiSignal(emitter: SingleEmitter<Boolean>) {
    val rssi = wifiManager.connectionInfo.rssi
    val rssiLevel = WifiManager.calculateSignalLevel(rssi, 5)
    emitter.onSuccess(rssiLevel > 0)
  }

  /**
   * Listens for cellular signal strength changes and runs the looper until the listener emits.
   */
  private fun detectCellularSignal(phoneStateListener: ZenrotoPhoneStateListener?) {
    phoneStateListener?.let {
      telephonyManager.listen(it, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
      // Blocks this thread so signal callbacks can be delivered. The doOnSuccess in
      // hasGoodConnection quits the looper, which lets this return.
      Looper.loop()
    }
  }

  /**
   * @return whether the active network has a validated connection
   */
  fun hasConnection(): Boolean {
    return try {
      val connectivityManager = connectivityManager
      val network: Network? = connectivityManager.activeNetwork
      val actNw = connectivityManager.getNetworkCapabilities(network)
      // Gives false when there is no active network or no capabilities. VALIDATED means the system
      // confirmed internet access.
      actNw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
    } catch (ex: Exception) {
      // Any exception is logged and treated as no connection.
      Timber.e(ex)
      false
    }
  }

  /**
   * With the default null emitter, signal callbacks emit nothing.
   */
  class ZenrotoPhoneStateListener @JvmOverloads constructor(val emitter: SingleEmitter<Boolean>? = null) : PhoneStateListener() {

    // Emits false without a signal reading, otherwise whether the level is above 1
    override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
      super.onSignalStrengthsChanged(signalStrength)
      if (signalStrength == null) {
        emitter?.onSuccess(false)
        return
      }
      // Levels run from 0 to 4, so 0 and 1 count as poor.
      emitter?.onSuccess(signalStrength.level > 1)
    }
  }

  fun hasGoodConnection(): Boolean {
    var phoneStateListener: ZenrotoPhoneStateListener? = null
    var looper: Looper? = null
    // Runs on a new thread of its own, whose looper no earlier check has quit, and blocks the
    // calling thread for up to five seconds. A timeout or any error counts as a good connection.
    return Single
        .create<Boolean> { emitter ->
          if (Looper.myLooper() == null) Looper.prepare()
          looper = Looper.myLooper()

          // if no connection then no point detecting anything further
          if (!hasConnection()) {
            emitter.onSuccess(false)
            return@create
          }
          // Signal readings now come from the default data subscription. The field keeps this
          // manager after the call.
          telephonyManager = telephonyManager
              .createForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId())

          // Built after the looper is prepared, because the listener delivers its callbacks on the
          // looper of the thread that creates it.
          phoneStateListener = ZenrotoPhoneStateListener(emitter)
          val actWifi = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

          when {
            actWifi?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> {
              detectWifiSignal(emitter)
            }
            actWifi?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> {
              detectCellularSignal(phoneStateListener)
            }
            else -> {
              // Other transports are treated as good without measuring signal.
              emitter.onSuccess(true)
            }
          }
        }
        .subscribeOn(Schedulers.newThread())
        .timeout(5, TimeUnit.SECONDS)
        .onErrorResumeNext(Function<Throwable, SingleSource<out Boolean>> { Single.just(true) })
        .doOnSuccess {
          // Stops updates so the listener does not call the emitter again.
          phoneStateListener?.let { telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE) }
          // Ends Looper.loop in detectCellularSignal.
          looper?.quit()
        }
        .blockingGet()
  }

  fun isVPNConnected(): Boolean {
    val cm = connectivityManager
    val activeNetwork = cm.activeNetwork
    val caps = cm.getNetworkCapabilities(activeNetwork)
    // Gives false when there is no active network.
    return caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
  }
}
