/*
 * Lets the user search postcodes by typing or by voice and shows the matches in a list. Each
 * change to the search text stores searchQuery and asks the nav-graph-scoped view model to load
 * postcodes. The postcodes observer then switches between the list and the no-results text and
 * refills the adapter. Voice input goes through an Rx chain made of the predicate, intent consumer
 * and error consumer. The recognizer's reply returns in onActivityResult and is written into the
 * search field, so it runs through the same text-change path. Tapping a row copies its postcode,
 * and long-pressing opens a map when the row has coordinates.
 */
package au.com.zenroto.android.feature.postcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.postcode.adapter.BranchLocationAdapter
import au.com.zenroto.android.feature.postcode.databinding.FragmentFindPostcodeBinding
import au.com.zenroto.android.feature.postcode.databinding.PostcodeSearchViewBinding
import au.com.zenroto.android.feature.postcode.model.SimpleClusterItem
import au.com.zenroto.android.feature.postcode.service.BranchLocationManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FindPostcodeFragment : KBaseFragment(), BranchLocationAdapter.RecyclerViewClickListeners {

    companion object {

        /**
         * Request code that VoiceRecognitionIntentConsumer passes when launching speech
         * recognition, and that onActivityResult matches to find the recognizer's reply.
         */
        const val speechRequestCode = 111
    }

    override val analyticsTrackRes = R.string.analytics_find_postcode

    @Inject
    lateinit var imm: InputMethodManager
    @Inject
    lateinit var mgr: BranchLocationManager

    /**
     * The mic and close views swap visibility: the mic shows while the search text is empty, and
     * close shows otherwise.
     */
    private lateinit var mic: View
    private lateinit var close: View
    /**
     * Set after a non-empty postcode list is shown, so the map animation plays only when results
     * go from some to none, not on every empty list.
     */
    private var hasResults = false
    /**
     * Scoped to postcode_graph, so every destination in that graph shares this view model
     * instance.
     */
    private val viewModel: PostCodeViewModel by navGraphViewModels(R.id.postcode_graph)
    private var binding: FragmentFindPostcodeBinding by bindingLifecycle()
    private lateinit var listAdapter: BranchLocationAdapter
    /**
     * Last text typed or spoken into the search field, which the postcodes observer reads to
     * decide whether the adapter shows its header.
     */
    private var searchQuery: String = ""
    /**
     * Assigned in onViewCreated from the inflated search view; onActivityResult writes recognized
     * speech into it.
     */
    lateinit var searchText: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFindPostcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing this fragment as the listener routes row taps to onItemClick and onItemLongClick
        // below.
        listAdapter =
            BranchLocationAdapter(this, activity as Context)
        with(binding.listPostcode) {
            adapter = listAdapter
            // Stays hidden until the postcodes observer receives a non-empty list.
            visibility = View.GONE
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            // Hide the keyboard as soon as the list is touched
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    // Both branches return false, so the gesture still reaches the list and
                    // scrolling and row clicks keep working.
                    if (activity?.window?.currentFocus != null) {
                        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
                        return false
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }

        with(binding.textNoResults) {
            visibility = View.GONE
        }

        observeEvent(viewModel.loadingEvents) {
            showProgressOverlay(it)
        }

        // Example: results [A, B] show the list and set hasResults. A following empty list shows
        // the no-results text, plays the animation and clears hasResults. Later empty lists leave
        // the animation alone.
        observeNonNull(viewModel.postcodes) { postcodes ->
            val text = searchQuery

            binding.textNoResults.isVisible = postcodes.isEmpty()
            binding.listPostcode.isVisible = !postcodes.isEmpty()

            if (postcodes.isNotEmpty()) {
                hasResults = true
                listAdapter.showHeader = text.isNotEmpty() && text.isNotEmpty()
                // The adapter's list is changed in place, so it is cleared, refilled and fully
                // redrawn.
                listAdapter.branchLocations.clear()
                listAdapter.branchLocations.addAll(postcodes)
                listAdapter.notifyDataSetChanged()
            } else if (hasResults) {
                playAnimation()
                hasResults = false
            }
        }

        tintToolbarAndStatusBar(R.color.AP_Color_navigationSurface, binding.toolbar, binding.appbarLayout)

        // Inflated without attaching, then added to the toolbar extension by hand, so a binding
        // can be made from the returned view.
        val searchView = layoutInflater.inflate(R.layout.postcode_search_view, binding.contentToolbarExtension, false)
        binding.contentToolbarExtension.addView(searchView)
        val searchViewBinding = PostcodeSearchViewBinding.bind(searchView)
        searchText = searchViewBinding.editTextSearch
        mic = searchViewBinding.mic.also {
            it.setOnClickListener {
                trackAction(R.string.analytics_button, R.string.analytics_postcode_search)
                // Single-intent stream. The predicate drops the intent when no activity can handle
                // speech recognition, so nothing launches. Otherwise the intent consumer starts it
                // for a result, and errors go to the error consumer.
                Observable.just(
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                )
                    .filter(VoiceRecognitionPredicate(this))
                    .subscribe(VoiceRecognitionIntentConsumer(this), VoiceRecognitionErrorConsumer)
            }
        }
        close = searchViewBinding.clear.also {
            it.visibility = View.GONE
            it.setOnClickListener {
                // Clearing the text fires the text-change subscriber below, which reloads with an
                // empty query and brings back the mic.
                searchText.setText("")
            }
        }

        searchText.apply {
            isFocusable = true
            // skip(1) drops the current text that textChanges emits on subscription, so a load
            // runs only after the text actually changes.
            textChanges().skip(1).subscribe {
                searchQuery = it.toString()
                viewModel.loadPostcodes(searchQuery)
                if (TextUtils.isEmpty(searchText.text.toString())) {
                    mic.visibility = View.VISIBLE
                    close.visibility = View.GONE
                } else {
                    mic.visibility = View.GONE
                    close.visibility = View.VISIBLE
                }
            }
        }

        // The map image and the container both go to the edit-boxes destination with the same
        // analytics label.
        binding.imageMap.setOnClickListener {
            trackAction(R.string.analytics_button, R.string.analytics_edit_boxes)
            findNavController().navigate(FindPostcodeFragmentDirections.fromFindPostcodeFragmentToEditBoxes())
        }

        binding.container.setOnClickListener {
            trackAction(R.string.analytics_button, R.string.analytics_edit_boxes)
            findNavController().navigate(FindPostcodeFragmentDirections.fromFindPostcodeFragmentToEditBoxes())
        }

        // Navigating up without a destination falls back to the activity's back handling
        val appBarConfiguration = AppBarConfiguration(emptySet()) {
            activity?.onBackPressed()
            true
        }
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
    }

    /**
     * Does nothing while the map is already animating. Otherwise it waits 300 ms in the fragment's
     * lifecycle scope and plays the animation only if the map image is still visible.
     */
    fun playAnimation() {
        if (!binding.imageMap.isAnimating) {
            lifecycleScope.launch {
                delay(300)
                if (binding.imageMap.isVisible) {
                    binding.imageMap.playAnimation()
                }
            }
        }
    }

    override fun onItemClick(position: Int, v: View) {
        val location = listAdapter.branchLocations[position]
        // The snackbar appears only when the copy reports success.
        val result = CopyUtil.copyTextToClipboard(activity, location.postcode)
        if (result) {
            Snackbar.make(v, resources.getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onItemLongClick(position: Int, v: View) {
        trackAction(R.string.analytics_button, R.string.analytics_find_postcode_select)
        val location = listAdapter.branchLocations[position]
        // A missing or empty coordinate shows a snackbar instead of opening the map.
        if (TextUtils.isEmpty(location.latitude) || TextUtils.isEmpty(location.longitude)) {
            Snackbar.make(v, resources.getString(R.string.postcode_map_not_found), Snackbar.LENGTH_SHORT).show()
        } else {
            val latitude = location.latitude?.toDouble() ?: 0.0
            val longitude = location.longitude?.toDouble() ?: 0.0
            // Example: latitude "-33.86", longitude "151.2", locality "Sydney", state "NSW" give
            // LatLng(-33.86, 151.2) titled "Sydney NSW". The same string is the cluster item title
            // and the navigation argument.
            val locationName = "${location.locality} ${location.state}"
            val clusterItem = SimpleClusterItem(LatLng(latitude, longitude), locationName)

            findNavController().navigate(
                FindPostcodeFragmentDirections.toClusterMapItemFragment(clusterItem, locationName)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the speech request code, and only when data came back. The first recognized
        // phrase replaces the search text, which triggers a new search through the text-change
        // subscriber. The cursor then moves to the end.
        if (requestCode == speechRequestCode && data != null) {
            val text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            searchText.setText(text?.get(0) ?: "")
            searchText.setSelection(searchText.text.length)
        }
    }
}
