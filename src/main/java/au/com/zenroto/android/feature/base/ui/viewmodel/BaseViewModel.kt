/*
 * Gives every view model its own Toothpick scope under the root and app scopes, binds LiveData
 * types and a coroutine scope into it, then injects itself. The StateLiveData instances created
 * during injection are collected by StateLiveDataProvider, and each one's states are merged into
 * stateEvent, which feeds flagEvent. The wiring in stateEventObserver must run after inject, or
 * there would be no StateLiveData to subscribe to. onCleared disposes the Rx subscriptions and
 * closes the scope.
 */
package au.com.zenroto.android.feature.base.ui.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData.State
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.KTP
import app.viewmodel.IndexedModelProvider
import javax.inject.Provider

open class BaseViewModel : ViewModel() {

	val disposables = arrayListOf<Disposable>()
	internal val stateEvent = EventLiveData<State>()
	val flagEvent = EventLiveData<Boolean>()
	internal var stateLiveDatas: List<StateLiveData<*>> = emptyList()
	private val scope: Scope

	init {
		// The view model instance itself is the scope name, so each view model gets a separate
		// child scope of the app scope.
		scope = KTP.openScopes("rootscope", "appscope", this)

		val context: Context = scope.getInstance(Context::class.java, null)
		val default = scope.getInstance(CoroutineDispatcher::class.java, "default")

		val stateLiveDataProvider = StateLiveDataProvider(default)
		@Suppress("UNCHECKED_CAST")
		scope.installModules(object : Module() {
			init {
				// An Activity context would be held past the Activity's lifetime by this view
				// model, so it fails fast instead.
				if (context is Activity) {
					throw IllegalStateException("Activity context injection is not allowed in ViewModel.")
				} else {
					bind(LiveData::class.java).toProviderInstance(IndexedModelProvider(3) as Provider<LiveData<*>>)
					bind(MutableLiveData::class.java).toProviderInstance(IndexedModelProvider(4) as Provider<MutableLiveData<*>>)
					bind(StateLiveData::class.java).toProviderInstance(stateLiveDataProvider)
					bind(EventLiveData::class.java).toProviderInstance(IndexedModelProvider(5) as Provider<EventLiveData<*>>)
					// Each request returns viewModelScope, which is cancelled when this view model
					// is cleared.
					bind(CoroutineScope::class.java).withName("ViewModelCoroutineScope").toProviderInstance { viewModelScope }
				}
			}
		})
		scope.inject(this)

		// On this first call stateLiveDatas is still empty, so the removeSource loop does nothing
		// and only the freshly provided instances are wired.
		stateEventObserver(stateLiveDataProvider)
	}

	private fun stateEventObserver(stateLiveDataProvider: StateLiveDataProvider) {
		stateLiveDatas.forEach {
			stateEvent.removeSource(it)
		}

		stateLiveDatas = stateLiveDataProvider.providedLiveDatas

		// Every StateLiveData injected into this view model feeds its states into stateEvent.
		stateLiveDatas.forEach { stateLiveData ->
			stateEvent.addSource(stateLiveData.stateEvents) { state ->
				stateEvent.value = state
			}
		}

		// true for Idle and Success; false for Error and Loading.
		flagEvent.addSource(stateEvent) { result ->
			when (result) {
				is State.Error -> flagEvent.value = false
				is State.Loading -> flagEvent.value = false
				// Idle is matched by equality, not by type, unlike the other states.
				State.Idle -> flagEvent.value = true
				is State.Success -> flagEvent.value = true
			}
		}
	}

	final override fun onCleared() {
		Timber.d("onCleared()")
		// Already-disposed subscriptions are skipped, and the list is then emptied so it keeps no
		// references.
		disposables.filter { !it.isDisposed }.forEach { it.dispose() }
		disposables.clear()
		// Closing the scope releases its bindings and its reference to this view model.
		KTP.closeScope(scope)
		super.onCleared()
	}

	/**
	 * Every get builds a new StateLiveData on the default dispatcher and records it, so the owner
	 * can subscribe to all of them after injection.
	 */
	class StateLiveDataProvider(private val dispatcher: CoroutineDispatcher) : Provider<StateLiveData<*>> {

		val providedLiveDatas = arrayListOf<StateLiveData<*>>()

		override fun get(): StateLiveData<*> {
			return StateLiveData<Any?>(dispatcher).also {
				providedLiveDatas.add(it)
			}
		}
	}
}
