/*
 * Click handler bound to one PayBillFragment. On a click it logs an analytics action, opens a
 * BillInfoDialogFragment on the fragment's parent fragment manager under the tag billInfoDialog,
 * and then logs the information screen state.
 */
package au.com.zenroto.android.feature.paybill.ui;

import android.view.View;
import au.com.zenroto.android.R;

public final class InformationClickListener implements View.OnClickListener {
  public final PayBillFragment fragment;

  public InformationClickListener(PayBillFragment fragment) {
    this.fragment = fragment;
  }

  // Shows the bill information dialog and tracks the interaction.
  @Override
  public final void onClick(View it) {
    PayBillFragment payBillFragment = fragment;
    payBillFragment.trackAction(new int[]{R.string.analytics_button, R.string.analytics_paybill_information});
    BillInfoDialogFragment billInfoDialogFragment = new BillInfoDialogFragment();
    InformationConsumer onInformation = new InformationConsumer(payBillFragment);
    // The InformationConsumer is subscribed to the dialog's events before show is called, so it is
    // attached from the moment the dialog is shown.
    billInfoDialogFragment.getEvents().subscribe(onInformation);
    billInfoDialogFragment.show(payBillFragment.getParentFragmentManager(), "billInfoDialog");
    payBillFragment.trackState(R.string.analytics_paybill_information_screen);
  }
}
