/*
 * Runs the collection delegation form screen. onCreateView inflates the binding, and bindViews
 * then uses it to enable the scroll bar after a delay, tint the scribble card and pass the view
 * model's form to DownloadResultCallback. Snackbars report success or failure. onActivityResult
 * restarts the download after a permission request returns. onDestroy deletes the internally
 * stored image through the injected helper.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.dispatch.TaskRunnable
import app.feature.collection.DownloadResultCallback
import au.com.zenroto.android.feature.base.helper.ui.getResourceFromAttribute
import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.collectiondelegation.R
import au.com.zenroto.android.feature.collectiondelegation.databinding.FragmentCollectionDelegationFormBinding
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.launch

public class CollectionDelegationFormFragment : BaseDispatchFragment() {

    /**
     * Assigned in onCreateView; bindViews, the snackbar code and onActivityResult read it, so they
     * must run after inflation.
     */
    var binding by bindingLifecycle<FragmentCollectionDelegationFormBinding>()
    /**
     * Scoped to collection_manage_graph, so other destinations in that graph share this view model
     * while the graph is on the back stack.
     */
    private val viewModel by navGraphViewModels<CollectionDelegationViewModel>(R.id.collection_manage_graph)
    internal val args: CollectionDelegationFormFragmentArgs by navArgs()

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject lateinit var collectionImageHelper: CollectionImageHelper

    /**
     * onActivityResult calls this, so it must be assigned before a permission result arrives, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var onDownloadButtonClickListener: View.OnClickListener

    override val analyticsTrackRes: Int
        get() = R.string.default_screen_name_collection_delegation_level1

    override fun bindViews() {
        super.bindViews()
        // post waits until the scroll view has been attached and laid out; the coroutine runs in
        // lifecycleScope, so it is cancelled if the fragment is destroyed during the delay.
        binding.nsvContent.post {
            lifecycleScope.launch { delegateScrollViewDelay(binding.nsvContent) }
        }
                // Skipped when the fragment has no context.
                context?.let {
            // mutate gives this drawable its own state, so setting colors does not change other
            // views that share the same drawable resource.
            val card = binding.cardScribble.drawable.mutate() as GradientDrawable
            val tintColor = it.getColor(it.theme.getResourceFromAttribute(R.attr.apProgressTintColor))
            // Gradient from the tint colour to its fully transparent form
            card.colors = intArrayOf(
                    tintColor,
                ColorUtils.setAlphaComponent(tintColor, 0)
            )
            binding.cardScribble.setImageDrawable(card)
        }
        // Each form the view model emits is handed to a new DownloadResultCallback bound to this
        // fragment.
        viewModel.collectionForm.observeSingleUseData { form -> DownloadResultCallback(this, 1).invoke(form) }

    }

    internal fun showSubmitSnackbar(isSuccess: Boolean) {
        @StringRes val messageRes =
                if (isSuccess) {
                    R.string.card_less_collection_form_success_snackbar_message
                } else {
                    R.string.card_less_collection_form_failed_snackbar_message
                }

        // The snackbar anchors to the confirm button's parent; if that parent is not a ViewGroup,
        // no snackbar is shown.
        val snackbarParent = binding.btnConfirm.parent as? ViewGroup
        snackbarParent?.let { parent ->
        Snackbar.make(parent, getString(messageRes), Snackbar.LENGTH_SHORT)
            .apply { setAction(getString(R.string.ok)) { } }
            .apply { show() }
        }
    }



    /**
     * Shows the generated form image with its download, share and help link actions.
     */
    internal fun updateForm(form: CollectionDelegationViewModel.CollectionForm) {
        TaskRunnable(25, this, form).run()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For the first request code the download handler runs again whatever the result; for the
        // second it runs only on RESULT_OK, and otherwise the failure snackbar appears.
        when (requestCode) {
            REQUEST_DELEGATION_FORM_GRANT_ANDROID_Q_PERMISSION -> onDownloadButtonClickListener.onClick(binding.btnDownload)
            REQUEST_DELEGATION_FORM_GRANT_WRITE_EXTERNAL_STORAGE_PERMISSION ->
                if (resultCode == Activity.RESULT_OK) {
                    onDownloadButtonClickListener.onClick(binding.btnDownload)
                } else {
                    showSubmitSnackbar(false)
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollectionDelegationFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The stored image is removed before the base class finishes destroying the fragment.
        collectionImageHelper.deleteInternalImage()
        super.onDestroy()
    }

    private companion object {
        /**
         * These codes tell apart which permission flow returned; codes not listed go to super.
         */
        const val REQUEST_DELEGATION_FORM_GRANT_ANDROID_Q_PERMISSION = 1000
        const val REQUEST_DELEGATION_FORM_GRANT_WRITE_EXTERNAL_STORAGE_PERMISSION = 1001
    }
}
