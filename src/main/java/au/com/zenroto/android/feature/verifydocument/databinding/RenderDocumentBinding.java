package au.com.zenroto.android.feature.verifydocument.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the root layout and the PDF view so callers reach both without looking them up by id.
 */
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

}
