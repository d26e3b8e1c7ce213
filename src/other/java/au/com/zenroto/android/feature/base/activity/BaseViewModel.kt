/*
 * Gives each ViewModel its own dependency scope under the root and application scopes, and turns
 * the states of its injected StateLiveData fields into one loading flag. Construction opens the
 * scope, binds fresh live data providers, injects the subclass, then routes every recorded
 * StateLiveData into stateEvents, which in turn drives loadingEvents. Disposables registered
 * through track and the scope are released in onCleared.
 */
package au.com.zenroto.android.feature.base.activity

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind

/**
 * Base ViewModel that opens its own scope below the root and application scopes
 * and merges the states of its injected [StateLiveData] instances into [stateEvents].
 */
open class BaseViewModel : ViewModel() {

    companion object {

        @JvmStatic
        fun <T : Any> track(model: BaseViewModel, observable: Observable<T>, data: StateLiveData<T>) {
            // The subscription is held so onCleared can dispose it if the observable has not
            // ended.
            model.disposables.add(data.postObservable(observable, postError = true))
        }
    }

    val disposables = mutableListOf<Disposable>()

    // StateLiveData instances whose states are forwarded to stateEvents
    var stateLiveDatas = listOf<StateLiveData<Any>>()
    val stateEvents = EventLiveData<StateLiveData.State>()

    val loadingEvents = EventLiveData<Boolean>()

    /**
     * Opening the scope runs the whole setup below, so it happens before any subclass code can use
     * the fields.
     */
    private val scope = KTP.openScopes("rootscope", "appscope", this).apply {
        val context = this.getInstance(Context::class.java)
        val defaultDispatcher = getInstance(CoroutineDispatcher::class.java, "default")
        val stateProvider = StateLiveDataProvider(defaultDispatcher)
        // Only a non-Activity Context may be bound, so the ViewModel cannot hold on to an
        // Activity.
        if (context != null && context is Activity) {
            throw IllegalStateException("Activity context injection is not allowed in ViewModel.")
        }
        val module = toothpick.ktp.binding.module {
            bind<LiveData<*>>().toProviderInstance(Provider<LiveData<*>> { MutableLiveData<Any>() })
            bind<MutableLiveData<*>>().toProviderInstance(Provider<MutableLiveData<*>> { MutableLiveData<Any>() })
            // This goes through stateProvider rather than a plain lambda so that each injected
            // instance is recorded for the merge below.
            bind<StateLiveData<*>>().toProviderInstance(stateProvider)
            bind<EventLiveData<*>>().toProviderInstance(Provider<EventLiveData<*>> { EventLiveData<Any>() })
            // Injected coroutines get the AndroidX viewModelScope, which is cancelled when the
            // ViewModel is cleared.
            bind<CoroutineScope>().withName("ViewModelCoroutineScope").toProviderInstance { viewModelScope } // AndroidX ViewModels scope
        }
        installModules(module)
        // Injection must come before reading stateLiveDataList, because the list only fills as
        // inject calls stateProvider.get().
        inject(this@BaseViewModel)
        // Update live data state
        val currentLiveDatas = this@BaseViewModel.stateLiveDatas
        val latestLiveDatas = stateProvider.stateLiveDataList
        // discard them from the previous list
        // and update with the new list
        for (data in currentLiveDatas) {
            this@BaseViewModel.stateEvents.removeSource(data)
        }
        this@BaseViewModel.stateLiveDatas = latestLiveDatas
        for (data in latestLiveDatas) {
            this@BaseViewModel.stateEvents.addSource(data.events) { event ->
                if (event != null) {
                    this@BaseViewModel.stateEvents.value = event
                }
            }
        }
        // update the loading state for this viewModel
        this@BaseViewModel.loadingEvents.addSource(this@BaseViewModel.stateEvents) {
            // Idle changes nothing; loadingEvents is only written when its value changes, so
            // observers see no repeated true or false.
            if (it != null && it != StateLiveData.State.Idle) {
                if (it is StateLiveData.State.Loading) {
                    if (this@BaseViewModel.loadingEvents.value != true) {
                        this@BaseViewModel.loadingEvents.value = true
                    }
                } else {
                    // if there is at least one loading then discard the event
                    val allHaveStates = this@BaseViewModel.stateLiveDatas.any { event -> event.events.value is StateLiveData.State.Loading }

                    // For example, if A is still Loading when B finishes, the flag stays true, and
                    // it turns false only once no tracked StateLiveData holds Loading.
                    if (allHaveStates) {
                        return@addSource
                    }
                    if (this@BaseViewModel.loadingEvents.value != false) {
                        this@BaseViewModel.loadingEvents.value = false
                    }
                }
            }
        }
    }

    override fun onCleared() {
        Timber.d("onCleared()")
        // Only disposables that are still live are disposed; clearing the list then drops them
        // all.
        disposables.filter { !it.isDisposed }.forEach(Disposable::dispose)
        disposables.clear()
        // The scope is closed here so its bindings do not outlive the ViewModel.
        KTP.closeScope(scope)
        super.onCleared()
    }

    /**
     * A [Provider] that maintains a list of instances of all its created instances
     * of [StateLiveData]
     */
    class StateLiveDataProvider(private val defaultDispatcher: CoroutineDispatcher) : Provider<StateLiveData<Any>> {
        val stateLiveDataList = mutableListOf<StateLiveData<Any>>()
        /**
         * Each get() builds a new StateLiveData on the default dispatcher and records it, so the
         * list grows by one for every injected field.
         */
        override fun get(): StateLiveData<Any> = StateLiveData<Any>(defaultDispatcher).also { instance -> stateLiveDataList.add(instance) }
    }
}
