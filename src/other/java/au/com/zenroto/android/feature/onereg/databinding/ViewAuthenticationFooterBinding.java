/*
 * Holds the views of an inflated footer layout: the root view, which getRoot returns, and a nested
 * binding for the email resend section. The constructor sets both once.
 */
package au.com.zenroto.android.feature.onereg.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewAuthenticationFooterBinding implements ViewBinding {
  public final View rootView;

  public final ViewAuthenticationEmailResendBinding emailResend;

  public ViewAuthenticationFooterBinding(View rootView,
      ViewAuthenticationEmailResendBinding emailResend) {
    this.rootView = rootView;
    this.emailResend = emailResend;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
