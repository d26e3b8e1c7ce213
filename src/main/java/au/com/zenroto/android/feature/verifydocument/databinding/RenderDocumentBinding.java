/*
 * Wraps a layout whose root is a LinearLayout holding a PDFView, and gives typed access to both
 * views. The bind method looks up the child view and the constructor only stores the two
 * references.
 */
package au.com.zenroto.android.feature.verifydocument.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

public final class RenderDocumentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  public RenderDocumentBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderDocumentBinding bind(@NonNull View rootView) {
    PDFView pdfView = ViewBindings.findChildViewById(rootView, au.com.zenroto.android.R.id.pdfView);
    // A layout without a pdfView child fails here at once, so the @NonNull field is never left
    // null.
    if (pdfView == null) throw new NullPointerException("Missing required view with ID: pdfView");
    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new RenderDocumentBinding((LinearLayout) rootView, pdfView);
  }
}
