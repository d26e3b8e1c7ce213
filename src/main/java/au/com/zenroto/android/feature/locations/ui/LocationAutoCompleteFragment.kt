/*
 * Hosts an address search field that suggests places through
 * GooglePlacesAddressAutoCompleteManager and turns a picked suggestion into a GeocodeAddress.
 * onStart attaches a fresh suggestion adapter, onViewCreated wires the text, keyboard, clear and
 * microphone controls, and onActivityResult writes a recognized phrase back into the field.
 * Callers get selections through observeLocationSelected, which installs onItemClickListener.
 * onViewCreated hands that listener to the field only once, so the subscription has to exist
 * before the view is created or clicks reach no stream. Typing while offline is reported on
 * noNetworkSubject.
 */
package au.com.zenroto.android.feature.locations.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import app.ui.listeners.ItemClickHandler
import app.futures.util.EmptyResult

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.net.exception.NoNetworkException
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.deliveryaddress.model.GeocodeAddress
import au.com.zenroto.android.feature.locations.data.GooglePlacesAddressAutoCompleteManager
import au.com.zenroto.android.feature.locations.ui.adapter.GoogleAddressSearchListAdapter
import au.com.zenroto.android.feature.locations.ui.databinding.FragmentLocationAutoCompleteBinding

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class LocationAutoCompleteFragment : KBaseFragment() {

    @Inject
    lateinit var addressAutoCompleteManager: GooglePlacesAddressAutoCompleteManager

    @Inject
    lateinit var imm: InputMethodManager

    @Inject
    lateinit var networkMonitor: NetworkChecker

    var onItemClickListener: ItemClickHandler? = null

    /**
     * Gets a NoNetworkException for each text change that leaves the field non-empty while there
     * is no connection. As a PublishSubject, it reaches only observers subscribed at that moment.
     */
    val noNetworkSubject = PublishSubject.create<NoNetworkException>()

    var binding by bindingLifecycle<FragmentLocationAutoCompleteBinding>()
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentLocationAutoCompleteBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    /**
     * A new adapter with an empty address list is attached on every start, so suggestions from
     * before the fragment stopped are not kept.
     */
    override fun onStart() {
        super.onStart()
        binding.searchInput.run {
            setAdapter(
                GoogleAddressSearchListAdapter().apply {
                    this.context = this@run.context
                    this.autoCompleteView = this@run
                    this.placesManager = addressAutoCompleteManager
                    this.addresses = emptyList()
                }
            )
            // Suggestions are requested only once at least two characters are in the field; a
            // single character shows nothing.
            threshold = 2
        }
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // With no such key, getInt returns 0, and setBackgroundResource(0) clears the
            // background instead of failing.
            val searchViewBackground = it.getInt("serchview_background")
            binding.searchInput.setBackgroundResource(searchViewBackground)
        }


        binding.searchInput.run {
            // RxBinding emits the current text on subscribe, so the clear and microphone icons
            // match the field straight away. Exactly one of the two is visible at any time.
            textChanges().autoDisposable().subscribe {
                if (it.isNotEmpty()) {
                    if (!networkMonitor.hasConnection()) {
                        noNetworkSubject.onNext(NoNetworkException())
                    }
                    binding.searchVoiceClear.visibility = View.VISIBLE
                    binding.searchVoiceMic.visibility = View.GONE
                } else {
                    binding.searchVoiceMic.visibility = View.VISIBLE
                    binding.searchVoiceClear.visibility = View.GONE
                }
            }

            // Returning true for every editor action consumes it, so Done, Search or Enter only
            // hides the keyboard.
            editorActions { true }.autoDisposable()
                .subscribe {
                    hideKeyboard()
                }

            setOnItemClickListener(this@LocationAutoCompleteFragment.onItemClickListener)

            // on focus change open keyboard
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            binding.searchVoiceClear.clicks().subscribe {
                binding.searchInput.text.clear()
                imm.showSoftInput(binding.searchInput, 0)
            }
            binding.searchVoiceMic.clicks().subscribe {
                val analyticsAction = intArrayOf(
                    R.string.analytics_button,
                    R.string.analytics_microphone
                )
                trackAction(*analyticsAction)
                binding.searchInput.requestFocus()
                // The three intents are tried in order: speech recognition, then the Play Store
                // app listing, then the web listing. The filter keeps only those an installed
                // activity can handle, and firstElement launches the first of them. If none
                // resolves, or the activity is gone, nothing is started.
                io.reactivex.rxjava3.core.Observable.just(
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        .putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.location_hint_search_address)),
                    Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id=com.google.android.googlequicksearchbox")),
                    Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox"))
                ).filter { intent ->
                    activity?.packageManager?.queryIntentActivities(intent, 0 /* no flags */)?.isNotEmpty() == true
                }.firstElement()
                    .subscribe(
                        {
                            startActivityForResult(it, VOICE_SEARCH_REQUEST_CODE)
                        }, {
                            it.printStackTrace()
                        })
            }
        }
    }

    /**
     * Each click's string goes to fetchAddressDetails. Errors from that lookup are replaced with
     * EmptyResult() inside flatMap, so one failed lookup does not end the outer stream. BUFFER
     * keeps clicks that arrive faster than they are consumed.
     */
    fun observeLocationSelected() : Flowable<GeocodeAddress> {
        return Flowable
            .create<String>({ emitter ->
                onItemClickListener = ItemClickHandler(emitter, 3)
            }, BackpressureStrategy.BUFFER)
            .doOnNext {
                hideKeyboard()
            }.flatMap {
                addressAutoCompleteManager.fetchAddressDetails(it)
                    .compose(defaultOptions(false))
                    .toFlowable()
                    .onErrorResumeNext { EmptyResult() }
            }

    }


    fun hideKeyboard() {
        imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            // Only the first recognition result is used, and the cursor is moved to its end.
            // Setting the text also fires the textChanges handler above.
            VOICE_SEARCH_REQUEST_CODE -> intent?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let { voiceResults ->
                binding.searchInput.setText(voiceResults[0].toString())
                binding.searchInput.setSelection(binding.searchInput.text.length)
            }
        }
    }

    companion object {
        /**
         * Links the speech-recognition launch to its result in onActivityResult.
         */
        const val VOICE_SEARCH_REQUEST_CODE = 111
    }
}
