/*
 * Builds Retrofit service implementations on a shared OkHttp setup, leaving subclasses to supply
 * each service's client through createOkHttpClient, typically by extending
 * createHttpClientBuilder. createService wires that client into Retrofit and resolves the base URL
 * from preferences using EndpointAdapter's overrides. It then wraps the result in a dynamic proxy
 * driven by CacheProxyInvocationHandler. Every lateinit field, including those the inner
 * interceptors read, must be injected before either method runs. Request failures carrying a
 * DESCRIPTION header go to analytics through reportRequestError.
 */
package au.com.zenroto.android.feature.base.net.service

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import app.clicks.SwitchCallback
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.exception.NoNetworkException
import au.com.zenroto.android.feature.base.net.exception.SlowNetworkException
import au.com.zenroto.android.feature.base.net.service.cache.CacheProxyInvocationHandler
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable
import au.com.zenroto.android.feature.base.net.service.helper.APLogger
import au.com.zenroto.android.feature.base.net.service.interceptor.ApiKeyHeaderInterceptor
import au.com.zenroto.android.feature.base.net.service.interceptor.CustomTimeoutInterceptor
import au.com.zenroto.android.feature.logging.data.ILogger
import co.datadome.sdk.DataDomeInterceptor
import co.datadome.sdk.DataDomeSDK
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.serialization.json.Json
import me.sianaki.flowretrofitadapter.FlowCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit.converter.guava.GuavaOptionalConverterFactory
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import timber.log.Timber

abstract class BaseAPI {

    /**
     * Shared by every client built from this instance. When true, NetworkCheckInterceptor also
     * rejects requests unless networkMonitor reports a good connection.
     */
    var isSlowNetwork = false

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var cacheResultTransformer: Cacheable.CacheResultTransformer

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var endpointAdapter: EndpointAdapter

    @Inject
    lateinit var dataDomeSDK: DataDomeSDK.Builder

    @Inject
    lateinit var networkMonitor: NetworkChecker

    /**
     * Creates an OkHttpClient.Builder with some default configuration for API use.
     *
     * @return an OkHttpClient.Builder
     */
    @Suppress("MagicNumber")
    fun createHttpClientBuilder(vararg interceptors: Interceptor): OkHttpClient.Builder {
        // Level NONE means this interceptor forwards nothing to APLogger; raise the level to see
        // request and response logs.
        val httpLoggingInterceptor = HttpLoggingInterceptor(APLogger("Retrofit")).apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        // Application interceptors run in the order they are added, first outermost. A request
        // passes logging, DataDome, NoContent, ErrorTracking, UserAgent, ApiKey, CustomTimeout,
        // the caller's interceptors and finally NetworkCheck, and the response comes back in
        // reverse.
        val loggerBuilder = OkHttpClient.Builder()
        Timber.d("HTTP Client Settings")
        // All three timeouts are 10 seconds; the Timber lines only echo these values, so keep them
        // in step when changing one.
        loggerBuilder.connectTimeout(10, TimeUnit.SECONDS)
        Timber.d("connect timeout = 10 seconds")
        loggerBuilder.writeTimeout(10, TimeUnit.SECONDS)
        Timber.d("write timeout = 10 seconds")
        loggerBuilder.readTimeout(10, TimeUnit.SECONDS)
        Timber.d("read timeout = 10 seconds")
        // As a network interceptor, Chucker sees each request after all the application
        // interceptors have run, including any headers they added.
        loggerBuilder.addNetworkInterceptor(ChuckerInterceptor(context))
        loggerBuilder.addInterceptor(httpLoggingInterceptor)
        loggerBuilder.addInterceptor(DataDomeInterceptor(context, dataDomeSDK))
        // NoContent sits outside ErrorTracking, so a 204 passes ErrorTracking as a success and
        // only then becomes NoContentException, which is not reported to analytics.
        loggerBuilder.addInterceptor(NoContentInterceptor())
        loggerBuilder.addInterceptor(ErrorTrackingInterceptor())
        loggerBuilder.addInterceptor(UserAgentInterceptor())
        loggerBuilder.addInterceptor(ApiKeyHeaderInterceptor(apiPrefs))
        loggerBuilder.addInterceptor(CustomTimeoutInterceptor())
        // Caller interceptors run after the built-in ones but before NetworkCheck, so they still
        // see a request that NetworkCheck then rejects as offline.
        for (i in interceptors) {
            loggerBuilder.addInterceptor(i)
        }
        loggerBuilder.addInterceptor(NetworkCheckInterceptor())

        return loggerBuilder
    }

    /**
     * Creates an OkHttpClient for the given service class.
     * @see [.createHttpClientBuilder]
     *
     * @return an OkHttpClient
     */
    abstract fun createOkHttpClient(serviceClass: Class<*>): OkHttpClient

    @Suppress("MagicNumber")
    fun <T> createService(serviceClass: Class<T>): T {
        val builder = Retrofit.Builder()
            .client(createOkHttpClient(serviceClass))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addConverterFactory(GuavaOptionalConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))

        //read the base url for each env specifically.
        val url = EndpointAdapter.endpointOverrides.value.getOrDefault(
            serviceClass.simpleName,
            AppSettingsEnum.BASE_URL
        ).let {
            // Lookup is by simple name: a service class named PayBillService reads the
            // POSTBILLPAY_URL setting, and any unlisted name reads BASE_URL.
            ApiPrefs(context).getString(it)
        }

        Timber.d("service: %s, url: %s", serviceClass.simpleName, url)

        val service = builder.baseUrl(url)
            .addConverterFactory(
                Json.Default.asConverterFactory(
                    "application/json".toMediaType()
                )
            ).build()
            .create(serviceClass)

        // The real Retrofit implementation is handed only to CacheProxyInvocationHandler, together
        // with the injected transformer. Callers receive just the proxy.
        val cacheProxyInvocationHandler =
            CacheProxyInvocationHandler(
                service,
                cacheResultTransformer,
                SwitchCallback(this, 2)
            )
        // The unchecked cast holds because the proxy implements exactly serviceClass, which must
        // be an interface.
        return Proxy.newProxyInstance(
            serviceClass.classLoader,
            arrayOf(serviceClass),
            cacheProxyInvocationHandler
        ) as T
    }

    /**
     * Fails before the network is touched. No connection yields NoNetworkException, filled with
     * the active network's state and description. A poor connection while isSlowNetwork is set
     * yields SlowNetworkException.
     */
    inner class NetworkCheckInterceptor :
        Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            if (!networkMonitor.hasConnection()) {
                var noNetworkException: NoNetworkException? = NoNetworkException()
                reportRequestError(this@BaseAPI, request, noNetworkException!!)
                noNetworkException = NoNetworkException()
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when no network is active. Then only networkState is
                // set, giving the message "no internet connection no active network connection "
                // with networkInfo left empty.
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null) {
                    noNetworkException.networkState = networkInfo.state.toString()
                    noNetworkException.networkInfo = networkInfo.toString()
                } else {
                    noNetworkException.networkState = "no active network connection"
                }
                throw noNetworkException
            }
            if (isSlowNetwork && !networkMonitor.hasGoodConnection()) {
                throw SlowNetworkException()
            }

            return chain.proceed(request)
        }
    }

    /**
     * Turns any 204 response into NoContentException, so callers get an exception rather than an
     * empty success.
     */
    class NoContentInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            if (response.code == 204) {
                throw NoContentException()
            }
            return response
        }
    }

    inner class UserAgentInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request()
            )
        }
    }

    /**
     * Non-2xx responses are reported as HttpCodeException but still returned to the caller.
     * Exceptions from the later interceptors or the network are reported and rethrown, except
     * those whose message is Canceled, ignoring case, which are rethrown unreported.
     */
    inner class ErrorTrackingInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            try {
                val response = chain.proceed(chain.request())
                if (!response.isSuccessful) {
                    val httpCodeException = HttpCodeException(response.code, response.message)

                    reportRequestError(this@BaseAPI, chain.request(), httpCodeException)
                }
                return response
            } catch (e: Exception) {
                if (!"Canceled".equals(e.message, ignoreCase = true)) {
                    reportRequestError(this@BaseAPI, chain.request(), e)
                }
                throw e
            }
        }
    }

    companion object {

        /**
         * Try and find a description for we could send to Analytics on the "DESCRIPTION"
         * custom header
         */
        private fun reportRequestError(
            api: BaseAPI,
            request: Request,
            e: Exception
        ) {
            // Nothing is sent unless the request has a non-empty DESCRIPTION header. The status
            // comes from HttpException or HttpCodeException and is -1 otherwise: a 503 response
            // reports 503, and a NoNetworkException reports -1.
            val description = request.header("DESCRIPTION")
            if (!TextUtils.isEmpty(description)) {
                val statusCode: Int = if (e is HttpException) {
                    e.code()
                } else if (e is HttpCodeException) {
                    e.statusCode
                } else {
                    -1
                }
                api.analyticsManager.trackError(statusCode, e, description!!)
            }
        }
    }
}
