/*
 * Fetches a document for the location and barcode passed as navigation arguments and shows the
 * returned stream in a PDF viewer. The view binding is created in onCreateView and must exist
 * before onViewCreated starts the request, whose success handler writes into binding.pdfView.
 * Failures go to genericErrorConsumer, which is set up for the verify-document request type before
 * it handles the error. The only menu action leaves the screen by popping the back stack.
 */
package au.com.zenroto.android.feature.verifydocument.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.verifydocument.R
import au.com.zenroto.android.feature.verifydocument.data.VerifyDocumentManager
import au.com.zenroto.android.feature.verifydocument.databinding.RenderDocumentBinding
import au.com.zenroto.android.feature.verifydocument.model.Barcode
import au.com.zenroto.android.feature.verifydocument.model.DocVerificationResponse
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import javax.inject.Inject

class RenderDocumentFragment : KBaseFragment() {

    @Inject
    lateinit var verifyDocumentManager: VerifyDocumentManager

    private val bindingDelegate = bindingLifecycle<RenderDocumentBinding>()
    private var binding by bindingDelegate

    private val navArgs by navArgs<RenderDocumentFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the menu and its back action would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Hides the up arrow while this screen's menu is shown, so the menu item is the way back.
        setDisplayHomeAsUpEnabled(false)
        inflater.inflate(R.menu.menu_document_verification, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Pops the back stack but still falls through, so the result is always whatever the
            // superclass returns.
            R.id.menu_install -> findNavController().popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.render_document, container, false)
        // Assigned here so binding.pdfView is ready when onViewCreated subscribes.
        binding = RenderDocumentBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The raw barcode string is wrapped in a Barcode; pages load with 10 units of spacing
        // between them.
        verifyDocumentManager
            .getDocument(navArgs.locationURL, Barcode(navArgs.rawBarcode))
            .compose(defaultOptions())
            .autoDisposable()
            .subscribe(
                { docResponse: DocVerificationResponse ->
                    binding.pdfView
                        .fromStream(docResponse.inputStream)
                        .scrollHandle(
                            DefaultScrollHandle(activity)
                        )
                        .spacing(10)
                        .load()
                },
                { throwable: Throwable ->
                    genericErrorConsumer
                        .apply {
                            // apply sets these fields on the consumer object itself before accept
                            // runs, so they stay set on it afterwards.
                            requestType = APConstants.ZenroToAPIType.REQ_VERIFY_DOCUMENT
                            ignoreUnauthorized = true
                            showBlocking = true
                        }
                        .accept(throwable)
                }
            )
    }
}
