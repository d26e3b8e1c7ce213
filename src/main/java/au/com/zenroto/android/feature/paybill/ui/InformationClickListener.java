package au.com.zenroto.android.feature.paybill.ui;

import android.view.View;

public final class InformationClickListener implements View.OnClickListener {
  public final PayBillFragment fragment;

  public InformationClickListener(PayBillFragment fragment) {
    this.fragment = fragment;
  }

  // Shows the bill information dialog and tracks the interaction.
  @Override
  public final void onClick(View it) {
    PayBillFragment payBillFragment = fragment;
    // The action is tracked before the dialog opens; the state is tracked only after show has been
    // called.
    payBillFragment.trackAction(new int[]{2132017250, 2132017451});
    BillInfoDialogFragment billInfoDialogFragment = new BillInfoDialogFragment();
    InformationConsumer onInformation = new InformationConsumer(payBillFragment);
    // Subscribed before show, so the fragment's handler is attached before the dialog can emit.
    billInfoDialogFragment.getEvents().subscribe(onInformation);
    // Shown in the parent fragment manager, where the tag "billInfoDialog" identifies it.
    billInfoDialogFragment.show(payBillFragment.getParentFragmentManager(), "billInfoDialog");
    payBillFragment.trackState(2132017453);
  }
}
