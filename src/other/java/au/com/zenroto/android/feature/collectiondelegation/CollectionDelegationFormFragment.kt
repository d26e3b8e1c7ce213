/*
 * Runs the collection delegation form screen. It inflates the view binding, fades a gradient
 * overlay from the theme surface colour to transparent, and posts a LearnMoreClickListener once
 * the form data arrives from the view model. Download outcomes reported by DownloadResultListener
 * appear as snackbars. The PERMISSION_DENIED and PERMISSION_MODIFY request codes bring results
 * back into onActivityResult, which either repeats the download button click or reports failure.
 * The temporary internal image is deleted when the fragment is destroyed.
 */
package au.com.zenroto.android.feature.collectiondelegation

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.helper.ui.getResourceFromAttribute
import au.com.zenroto.android.feature.collectiondelegation.databinding.FragmentCollectionDelegationFormBinding
import au.com.zenroto.android.feature.collectiondelegation.service.CollectionImageHelper
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import runnables.AutoCompleteRunnable
import unnamed.BindingLifecycles

internal class CollectionDelegationFormFragment : BaseDispatchFragment() {

    /**
     * Scoped to the navigation graph, so every destination in collectiondelegation_nav_graph
     * shares this one instance while the graph is on the back stack.
     */
    private val viewModel by navGraphViewModels<CollectionDelegationViewModel>(R.id.collectiondelegation_nav_graph)
    private val bindingDelegate = BindingLifecycles.bindingLifecycle(this)
    /**
     * Assigned in onCreateView; bindViews and the result handlers read it only through
     * bindingDelegate.
     */
    private var binding: FragmentCollectionDelegationFormBinding by bindingDelegate
    private val args by navArgs<CollectionDelegationFormFragmentArgs>()
    @Inject
    internal lateinit var webBrowserLauncher: WebBrowserLauncher
    @Inject
    internal lateinit var collectionImageHelper: CollectionImageHelper

    /**
     * Must be assigned before either permission request code comes back, because reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    internal lateinit var onDownloadButtonClickListener: DynamicCommsClickListener

    override fun bindViews() {
        super.bindViews()

        // Posting queues the runnable on the toolbar's message queue, so it runs after the current
        // layout pass instead of inside bindViews.
        binding.toolbar.post(AutoCompleteRunnable(this, 17))

        // Overlay gradient fades from the surface colour to transparent
        context?.let { context ->
            val gradientDrawable = binding.gradientOverlayView.drawable.mutate() as GradientDrawable
            // The drawable is mutated first so that setting its colours doesn't change other views
            // sharing the same drawable state; the surface colour comes from resolving the
            // colorSurface theme attribute.
            val startColor = ContextCompat.getColor(context, context.theme.getResourceFromAttribute(R.attr.colorSurface))
            // Keeps the RGB and zeroes only alpha, e.g. 0xFFFAFAFA becomes 0x00FAFAFA, so the fade
            // has no dark fringe that plain transparent black would give.
            val endColor = ColorUtils.setAlphaComponent(startColor, 0)
            gradientDrawable.colors = intArrayOf(startColor, endColor)
            binding.gradientOverlayView.setImageDrawable(gradientDrawable)
        }

        observeSingleUseData(viewModel.collectionForm) {
            binding.delegateFormSection.post(
                LearnMoreClickListener(
                    this,
                    it,
                    0
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectionDelegationFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getAnalyticsTrackRes(): Int = R.string.analytics_collection_delegation_image

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Return from app settings: resultCode is ignored and the download click is replayed,
            // so the save is retried with whatever permission the user now has.
            PERMISSION_DENIED -> onDownloadButtonClickListener.onClick(binding.downloadBtn)

            PERMISSION_MODIFY -> {
                // Only an approved consent dialog retries the save; cancelling shows the failure
                // snackbar.
                if (resultCode == Activity.RESULT_OK) {
                    onDownloadButtonClickListener.onClick(binding.downloadBtn)
                } else {
                    showDownloadResultSnackbar(false)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called by DownloadResultListener; no snackbar appears when rootLayout's parent isn't a
     * ViewGroup.
     */
    internal fun showDownloadResultSnackbar(success: Boolean) {
        val messageRes = if (success) {
            R.string.collection_delegation_download_success
        } else {
            R.string.collection_delegation_download_failure
        }

        (binding.rootLayout.parent as? ViewGroup)?.let { parent ->
            val snackbar = Snackbar.make(
                parent,
                getString(messageRes),
                Snackbar.LENGTH_SHORT
            )

            // The empty action still gives a visible dismiss button, since tapping a Snackbar
            // action closes it.
            snackbar.setAction(getString(R.string.dismiss)) {}.show()
        }
    }

    override fun onDestroy() {
        // Clears the downloaded internal image before the fragment is torn down.
        collectionImageHelper.deleteInternalImage()
        super.onDestroy()
    }
}
