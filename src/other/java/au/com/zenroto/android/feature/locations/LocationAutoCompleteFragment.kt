/*
 * Hosts a search field that suggests addresses as the user types and turns a chosen text into a
 * geocoded address. Text changes toggle the clear and microphone buttons, and while offline they
 * push a NoNetworkException to noNetworkSubject. The adapter installed in onStart supplies the
 * suggestions. observeLocationSelected takes strings from TextChangeEmitter, hides the keyboard
 * and looks each one up through addressAutoCompleteManager. The microphone button launches speech
 * recognition, or a store listing when that is unavailable, and onActivityResult writes the first
 * recognised phrase back into the field.
 */
package au.com.zenroto.android.feature.locations

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.helper.NoNetworkException
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeocodeAddress
import au.com.zenroto.android.feature.locations.adapter.GoogleAddressSearchListAdapter
import au.com.zenroto.android.feature.locations.databinding.FragmentLocationAutoCompleteBinding
import au.com.zenroto.android.feature.locations.service.GooglePlacesAddressAutoCompleteManager
import callbacks.EmptyResult
import callbacks.FocusChangeListener
import callbacks.ItemClickListener
import callbacks.TextChangeEmitter
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import unnamed.BindingLifecycles

/**
 * A fragment for the use of an autocomplete text view for the purposes of selecting
 * an address from the Google address search.
 * Also allows for voice search (Google Specific)
 *
 */
internal class LocationAutoCompleteFragment : KBaseFragment() {

  /**
   * Hot subject: observers only receive errors raised after they subscribe, and one is emitted on
   * every non-empty text change while there is no connection.
   */
  val noNetworkSubject: PublishSubject<NoNetworkException> = PublishSubject.create()
  private var binding: FragmentLocationAutoCompleteBinding by BindingLifecycles.bind(this)
  @Inject
  lateinit var imm: InputMethodManager
  @Inject
  lateinit var addressAutoCompleteManager: GooglePlacesAddressAutoCompleteManager
  @Inject
  lateinit var networkMonitor: NetworkChecker

  /**
   * Read once in onViewCreated, so it must be assigned before the view is created; later
   * assignments do not reach the search field.
   */
  var itemClickListener: ItemClickListener? = null

  private fun hideKeyboard() {
    imm.hideSoftInputFromWindow(binding.editTextSearch.windowToken, 0)
  }

  /**
   * Each string from TextChangeEmitter becomes one lookup, and BUFFER keeps every string if the
   * consumer falls behind. Because flatMap runs lookups concurrently, results can arrive in a
   * different order than the strings that caused them.
   */
  fun observeLocationSelected(): Flowable<GeocodeAddress> {

    return Flowable.create(TextChangeEmitter(this), BackpressureStrategy.BUFFER)

        // Hide the keyboard once a string is emitted
        .doOnNext { hideKeyboard() }
        // perform the address lookup on the emitted text
        .flatMap {
          addressAutoCompleteManager.fetchAddressDetails(it)
            .compose(defaultOptions(false))
            .toFlowable()
            // fall back to an empty result when the lookup fails
            .onErrorResumeNext { EmptyResult<GeocodeAddress>() }
        }

  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_VOICE_SEARCH) {
      // Returns without changes when no intent data or no result list came back; only the first
      // phrase of the list is used.
      val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return
      val text = result[0]
      // Setting the text fires the text-change subscription, so the clear button replaces the
      // microphone.
      binding.editTextSearch.setText(text.toString())
      // Moves the cursor to the end so further typing appends to the recognised phrase.
      binding.editTextSearch.setSelection(binding.editTextSearch.text.length)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentLocationAutoCompleteBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    binding.editTextSearch.apply {

      // A new adapter is installed on every onStart, starting with no suggestions and given the
      // field and the manager it needs to fetch them.
      setAdapter(GoogleAddressSearchListAdapter().also { adapter ->
        adapter.context = context
        adapter.searchTextView = this
        adapter.autoCompleteManager = addressAutoCompleteManager
        adapter.data = emptyList()
      })

      // The field only asks the adapter for suggestions once at least two characters are typed.
      threshold = 2
    }
  }

  @SuppressLint("AutoDispose")
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      // textChanges emits the current text on subscribe, so the buttons start in the right state:
      // empty text shows only the microphone.
      editTextSearch.textChanges()
          .autoDisposable()
          .subscribe {
            val length = it.length

            if (length > 0) {
              if (!networkMonitor.hasConnection()) {
                noNetworkSubject.onNext(NoNetworkException())
              }
              binding.clear.visibility = View.VISIBLE
              binding.mic.visibility = View.GONE
            } else {
              binding.mic.visibility = View.VISIBLE
              binding.clear.visibility = View.GONE
            }
          }

      // Only the search key is consumed; other editor actions keep their default handling.
      editTextSearch.editorActions { actionId -> actionId == EditorInfo.IME_ACTION_SEARCH }
          .autoDisposable()
          .subscribe {

            hideKeyboard()
          }

      editTextSearch.onItemClickListener = itemClickListener

      editTextSearch.onFocusChangeListener = FocusChangeListener(this@LocationAutoCompleteFragment)

      with(clear) {
        // Clearing fires the text-change handler, which swaps back to the microphone, and the
        // keyboard is reopened for new input.
        clicks().subscribe {
          binding.editTextSearch.text.clear()
          imm.showSoftInput(binding.editTextSearch, 0)
        }
      }

      with(mic) {
        clicks().subscribe {
          val evt = intArrayOf(R.string.analytics_button, R.string.analytics_microphone)
          trackAction(*evt)

          // Candidates are checked in order against installed activities; if none resolves,
          // firstElement completes empty and nothing is launched. For example, a device without a
          // speech recogniser but with the store app opens the market link.
          binding.editTextSearch.requestFocus()
          // Use the first intent that can be handled: voice search, else the store listing
          Observable.just(
              Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                  .putExtra(
                      RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                      RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                  .putExtra(RecognizerIntent.EXTRA_PROMPT,
                      getString(R.string.location_hint_search_address)),
              Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + GOOGLE_APP)),
              Intent(Intent.ACTION_VIEW).setData(
                  Uri.parse("https://play.google.com/store/apps/details?id=" + GOOGLE_APP)))
              .filter {
                (activity?.packageManager?.queryIntentActivities(it, 0)?.isNotEmpty() == true)
              }
              .firstElement()
              .subscribe(Consumer { startActivityForResult(it, REQUEST_VOICE_SEARCH) },
                  Consumer { it.printStackTrace() })
        }
      }
    }
  }

  companion object {
    /**
     * Matched in onActivityResult to pick out the voice search result.
     */
    private const val REQUEST_VOICE_SEARCH: Int = 111
    /**
     * Package id opened in the store when speech recognition cannot be handled.
     */
    const val GOOGLE_APP = "com.google.android.googlequicksearchbox"
  }
}
