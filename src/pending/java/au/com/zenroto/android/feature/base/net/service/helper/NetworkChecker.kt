/*
 * Reports whether a validated network exists and whether the active link has usable signal.
 * hasGoodConnection runs checkGoodConnection on a new thread with its own Looper, and each path
 * reports once through a Single emitter: false when offline, a Wi-Fi level check, a cellular
 * listener check, or true for other transports. A one-second timeout or any error counts as true.
 * On success the listener is unregistered and the Looper quit, and the caller blocks until then.
 */
package au.com.zenroto.android.feature.base.net.service.helper

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.internal.Ref

import timber.log.Timber

@Singleton
open class NetworkChecker @Inject constructor() {

    @Inject
    open lateinit var connectivityManager: ConnectivityManager

    /**
     * checkGoodConnection replaces this on N and later with an instance bound to the default data
     * subscription, and the replacement stays on this singleton for later calls.
     */
    @Inject
    open lateinit var telephonyManager: TelephonyManager

    @Inject
    open lateinit var wifiManager: WifiManager

    private fun detectCellularSignal(phoneStateListener: ZenrotoPhoneStateListener?) {
        // With a null listener nothing is registered or emitted, so the Single waits for its
        // timeout and then resolves true.
        if (phoneStateListener != null) {
            telephonyManager.listen(
                phoneStateListener,
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
            )
            // Blocks this worker thread while it dispatches signal callbacks, and returns only
            // after hasGoodConnection quits the Looper.
            Looper.loop()
        }
    }

    private fun detectWifiSignal(emitter: SingleEmitter<Boolean>) {
        // The RSSI is mapped onto five levels, 0 to 4, and only level 0 counts as poor; for
        // example, level 3 emits true and level 0 emits false.
        val level = WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 5)
        emitter.onSuccess(level > 0)
    }

    private fun checkGoodConnection(networkChecker: NetworkChecker, ref: Ref.ObjectRef<ZenrotoPhoneStateListener>, emitter: SingleEmitter<Boolean>) {
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        if (!networkChecker.hasConnection()) {
            emitter.onSuccess(false)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkChecker.telephonyManager = networkChecker.telephonyManager.createForSubscriptionId(
                    SubscriptionManager.getDefaultDataSubscriptionId()
            )
        }

        // The listener is stored before any branch so that doOnSuccess can unregister it, even on
        // paths where it was never registered.
        ref.element = ZenrotoPhoneStateListener(emitter)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = networkChecker.connectivityManager.getNetworkCapabilities(networkChecker.connectivityManager.activeNetwork)
            when {
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> {
                    networkChecker.detectWifiSignal(emitter)
                }

                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> {
                    networkChecker.detectCellularSignal(ref.element)
                }

                else -> {
                    emitter.onSuccess(true)
                }
            }
        } else {
            @Suppress("DEPRECATION")
            when (networkChecker.connectivityManager.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> networkChecker.detectWifiSignal(emitter)
                ConnectivityManager.TYPE_MOBILE -> networkChecker.detectCellularSignal(ref.element)
                else -> emitter.onSuccess(true)
            }
        }
    }

    open fun hasConnection(): Boolean {
        // On M and later only a network the system marks validated counts, and an exception is
        // logged before falling through to false. Older versions accept connected or connecting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.let { return it.isConnectedOrConnecting }
        }
        return false
    }

    /**
     * Checks the signal quality of the active network and blocks the calling
     * thread until the check finishes; a timeout or error counts as a good connection.
     */
    open fun hasGoodConnection(): Boolean {
        // ref and looper carry the listener and the worker's Looper from the worker thread to
        // doOnSuccess, which needs both for cleanup.
        var ref = Ref.ObjectRef<ZenrotoPhoneStateListener>()

        val looper = AtomicReference<Looper>()

        var subscription = Single
            .create<Boolean> { emitter ->
                if (Looper.myLooper() == null) {
                    Looper.prepare()
                }
                looper.set(Looper.myLooper())
                checkGoodConnection(this, ref, emitter)
            }
            .subscribeOn(Schedulers.newThread())
            .timeout(1, TimeUnit.SECONDS, Schedulers.io())
            .onErrorResumeNext {
                // Any error, including the timeout when no signal update arrives within one
                // second, resolves as a good connection.
                Single.just(true)
            }
            .doOnSuccess {
                ref.element?.let { telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE) }
                // The Looper may still be null if the timeout fired before the worker stored it.
                looper.get()?.quit()
            }
            .blockingGet()

        return subscription
    }

    class ZenrotoPhoneStateListener(val emitter: SingleEmitter<Boolean>? = null) :
            PhoneStateListener() {

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
            // Only the first emission settles the Single, so later signal updates have no effect
            // on the result.
            super.onSignalStrengthsChanged(signalStrength)
            if (signalStrength == null) {
                emitter?.onSuccess(false)
                return
            }

            if (Build.VERSION.SDK_INT >= 23) {
                // The level runs from 0 to 4, so level 1 emits false and level 2 emits true.
                val signalStrengthBars = signalStrength.level
                emitter?.onSuccess(signalStrengthBars > 1)
            } else {
                val dBm =
                    if (signalStrength.isGsm) {
                        // Converts with dBm = -113 + 2 × value, so 10 gives -93 and passes the
                        // -100 cut, while 5 gives -103 and fails. A value of 99 maps straight to
                        // -113.
                        when (val gsmSignalStrength = signalStrength.gsmSignalStrength) {
                            99 -> -113
                            else -> {
                                -113 + (2 * signalStrength.gsmSignalStrength)
                            }
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        signalStrength.cdmaDbm
                    }
                emitter?.onSuccess(dBm > -100)
            }


        }
    }

}
