/*
 * Runs a postcode search screen: each edit of a search field, placed in a custom toolbar row, is
 * stored in searchQuery and passed to PostCodeViewModel.loadList, and the view model's flagEvent
 * and postcodes are observed through FindPostcodeResultListener. Clicks on the animation, the
 * background layout and the clear button go through FindPostcodeClickListener, told apart by
 * integer ids, while the mic goes through MicClickListener. A spoken result comes back through
 * onActivityResult and is written into the field, so it follows the same edit path as typing. The
 * view model is scoped to the nav_post_code graph, so destinations in that graph share one
 * instance.
 */
package au.com.zenroto.android.feature.postcode.ui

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
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.postcode.data.BranchLocationManager
import au.com.zenroto.android.feature.postcode.ui.databinding.FragmentFindPostcodeBinding
import app.postcode.listener.FindPostcodeClickListener
import app.postcode.listener.FindPostcodeResultListener
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.widget.textChanges
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FindPostcodeFragment : KBaseFragment() {

    @Inject
    lateinit var mgr: BranchLocationManager

    @Inject
    lateinit var imm: InputMethodManager

    var binding by bindingLifecycle<FragmentFindPostcodeBinding>()

    internal lateinit var listAdapter: BranchLocationAdapter
    private lateinit var close: ImageView
    internal lateinit var searchText: TextInputEditText
    private lateinit var mic: ImageView
    internal var hasShownResults: Boolean = false
    private val viewModel: PostCodeViewModel by navGraphViewModels(R.id.nav_post_code)
    /**
     * Latest text of the search field, set just before each loadList call.
     */
    internal var searchQuery: String = ""

    override val analyticsTrackRes: Int
        get() = R.string.analytics_find_postcode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFindPostcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is given this fragment and its activity.
        listAdapter = BranchLocationAdapter(this, requireActivity())
        binding.recyclerView.apply {
            adapter = listAdapter
            // The list starts hidden; nothing in this method shows it again.
            visibility = View.GONE
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Hides the keyboard as soon as the list is touched.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // The let guard skips hiding when no view has focus, so there is no window
                    // token to pass.
                    activity?.window?.currentFocus?.let {
                        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
                    }
                    // Returning false leaves the touch with the list, so rows still scroll and
                    // take clicks.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
        binding.group.isVisible = false
        // Both observers use one listener class and are told apart by the id passed in; these ids
        // form their own set, separate from the click ids.
        viewModel.flagEvent.observeEvent(FindPostcodeResultListener(this, FLAG_EVENT_ID))
        viewModel.postcodes.observeNonNull(FindPostcodeResultListener(this, POSTCODES_ID))

        tintToolbarAndStatusBar(R.color.colorPrimaryDark, binding.toolbar, binding.appBarLayout)

        val layout = layoutInflater
            .inflate(
                R.layout.row_custom_toolbar,
                binding.frameLayout,
                false
            )
        binding.frameLayout.addView(layout)

        // A missing id in row_custom_toolbar makes findViewById return null; throwing with the
        // resource name fails at once instead of at first use.
        close = layout.findViewById<ImageView>(R.id.close)
            ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.close)))
        searchText = layout.findViewById<TextInputEditText>(R.id.search)
            ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.search)))
        mic = layout.findViewById<ImageView>(R.id.mic)
            ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.mic)))
        mic.setOnClickListener(MicClickListener(this))

        close.setOnClickListener(FindPostcodeClickListener(this, CLOSE_ID))

        close.isVisible = false

        searchText.apply {
            isFocusable = true

            // skip(1) drops the value textChanges emits as soon as it is subscribed, so the empty
            // starting text does not trigger a load.
            searchText.textChanges()
                .skip(1)
                .subscribe {
                    searchQuery = it.toString()
                    viewModel.loadList(searchQuery)

                    // An empty field shows the mic and hides the clear button; typing "2000" hides
                    // the mic and shows the clear button.
                    if (TextUtils.isEmpty(searchText.text.toString())) {
                        mic.visibility = View.VISIBLE
                        close.visibility = View.GONE
                    } else {
                        mic.visibility = View.GONE
                        close.visibility = View.VISIBLE
                    }
                }
        }

        binding.lottieView.setOnClickListener(FindPostcodeClickListener(this, LOTTIE_ID))
        binding.constraintLayout.setOnClickListener(FindPostcodeClickListener(this, CONSTRAINT_ID))

        // Used when the nav controller has no destination to navigate up to.
        val setUpNavBar = AppBarConfiguration(emptySet<Int>()) {
            activity?.finish()
            true
        }

        binding.toolbar.setupWithNavController(
            navController = findNavController(),
            configuration = setUpNavBar
        )
    }

    fun playAnimation() {
        // A call made while the animation is already playing does nothing.
        if (binding.lottieView.isAnimating) return

        // lifecycleScope cancels the delayed start if the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            delay(300L)
            // The visibility is checked after the 300 ms delay, so a view hidden in the meantime
            // is not animated.
            if (binding.lottieView.isVisible) {
                binding.lottieView.playAnimation()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; any return under this code that carries data is handled.
        if (requestCode == SPEECH_REQUEST_CODE && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognizer result is used, and a null entry gives an empty field;
            // setting the text triggers a search through the textChanges subscription.
            searchText.setText(
                if (results != null && results[0] != null) {
                    results[0]
                } else {
                    ""
                }
            )
            // Puts the cursor at the end of the inserted text.
            searchText.setSelection(searchText.text?.length ?: 0)
        }
    }

    companion object {
        /**
         * Public and read by VoiceRecognitionConsumer when it starts recognition, so the result is
         * matched here.
         */
        val SPEECH_REQUEST_CODE = 111
        private const val LOTTIE_ID = 0
        private const val CONSTRAINT_ID = 1
        private const val CLOSE_ID = 2
        private const val FLAG_EVENT_ID = 0
        private const val POSTCODES_ID = 1
    }
}
