/*
 * Shows a PDF document tied to a scanned barcode. When the view is created, the fragment wraps the
 * raw barcode string from the navigation arguments in a Barcode and asks verifyDocumentManager for
 * the document at locationURL. It then streams the response into the PDF view. The subscription
 * goes through autoDisposable, and failures go to genericErrorConsumer. A menu item pops the back
 * stack to leave the screen.
 */
package au.com.zenroto.android.feature.verifydocument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.verifydocument.databinding.RenderDocumentBinding
import au.com.zenroto.android.feature.verifydocument.model.Barcode
import au.com.zenroto.android.feature.verifydocument.model.DocVerificationResponse
import au.com.zenroto.android.feature.verifydocument.service.VerifyDocumentManager

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle

import javax.inject.Inject

import unnamed.bindingLifecycle

class RenderDocumentFragment : KBaseFragment() {

	@Inject
	lateinit var verifyDocumentManager: VerifyDocumentManager

	private var binding by bindingLifecycle<RenderDocumentBinding>()

	private val navArgs by navArgs<RenderDocumentFragmentArgs>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onCreateOptionsMenu is never called for this fragment, so the menu item
		// that pops back would not appear.
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// Hides the up arrow, so the inflated menu item is the toolbar's only way back.
		setDisplayHomeAsUpEnabled(false)
		inflater.inflate(R.menu.render_document_menu, menu)
	}

	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.render_document, group, false)
		// The binding must be set here, before onViewCreated subscribes, because the success
		// callback reads binding.pdfView.
		binding = RenderDocumentBinding.bind(view)
		return binding.root
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		// After popping, control still falls through to super, so the returned value comes from
		// the base class.
		if (item.itemId == R.id.verifyDocumentFragment) {
			findNavController().popBackStack()
		}

		return super.onOptionsItemSelected(item)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val barcode = Barcode(navArgs.rawBarcode)

		// The request runs only once subscribe is called. On success, the response's input stream
		// is fed straight into the PDF view, with 10 dp spacing and a scroll handle bound to the
		// hosting activity.
		autoDisposable(
			verifyDocumentManager
				.getDocument2(navArgs.locationURL, barcode)
				.d(defaultOptions())
		).subscribe({ response : DocVerificationResponse ->
			binding.pdfView
				.fromStream(response.inputStream)
				.scrollHandle(DefaultScrollHandle(activity))
				.spacing(10) // in dp
				.load()
		}, { throwable : Throwable ->
			genericErrorConsumer.apply {
				// These fields are set on genericErrorConsumer itself, not per call, before the
				// throwable is handed to accept.
				APConstants.ZenroToAPIType.REQ_VERIFY_DOCUMENT.let { type = it }
				isError = true
				isSimple = true
			}.accept(throwable)
		})
	}
}
