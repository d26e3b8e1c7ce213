/*
 * Turns a parameterless callback into one fixed UI event: each instance stores a mode and a
 * one-argument event sink, and invoke sends the singleton event picked by that mode to the sink,
 * then returns Unit. Because the mode is final, a given instance delivers the same event on every
 * call. This lets one class serve the click and dismiss handlers of many screens, such as
 * attempted delivery, email and mobile verification, permissions, photo view, top app bar, parcel
 * locker, what's new and account details. Instances share no state, and the only order needed is
 * construction before invoke.
 */
package app.state.reducer;

import androidx.compose.runtime.ProvidableCompositionLocal;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract;
import au.com.zenroto.android.feature.attempteddelivery.image.ui.screen.AttemptedDeliveryImageContract;
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContract;
import au.com.zenroto.android.feature.base.ui.compose.BaseContentKt;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent;
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract.UiEvent.CancelClicked;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContract;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract.UiEvent.ErrorDialogDismissed;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract;
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract;
import au.com.zenroto.android.feature.postlogin.permissions.ui.PermissionScreenUIEvent;
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatcher implements Function0 {

    // Selects which fixed UI event is sent to onEvent.
    public final int mode;
    /**
     * Receives the chosen event on every invoke, so it must accept each event type its mode can
     * produce, including a plain String for mode 15.
     */
    public final Function1 onEvent;

    /**
     * No range check is made on mode here; a value outside 0 to 28 is only resolved at invoke
     * time, by the default branch.
     */
    public EventDispatcher(int mode, Function1 onEvent) {
        this.mode = mode;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Each branch calls onEvent exactly once and returns Unit, discarding whatever the sink
        // returns. Several modes yield the same event: 8, 9 and 10 all send ErrorDialogDismissed,
        // 14 and 16 both send CommonStateHandled, and 22 and 23 both send CancelClicked.
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 target the attempted delivery image contract, and modes 2 to 4
                // target the attempted delivery card contract.
                this.onEvent.invoke(AttemptedDeliveryImageContract.UiEvent.LearnMoreClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(AttemptedDeliveryImageContract.UiEvent.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onEvent.invoke(AttemptedDeliveryCardUiContract.UiEvent.OnLocationDetailsClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onEvent.invoke(AttemptedDeliveryCardUiContract.UiEvent.OnAttemptedDeliveryPhotoClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onEvent.invoke(AttemptedDeliveryCardUiContract.UiEvent.OnAttemptedDeliveryLearnMoreClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onEvent.invoke(VerifyEmailUiContract.VerifyEmailUiEvent.OnSignUpClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.onEvent.invoke(VerifyEmailUiContract.VerifyEmailUiEvent.OpenEmailClientClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onEvent.invoke(VerifyEmailUiContract.VerifyEmailUiEvent.OnResendClicked.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onEvent.invoke(VerifyMobileUiContract.UiEvent.ErrorDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onEvent.invoke(VerifyMobileUiContract.UiEvent.ErrorDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onEvent.invoke(VerifyMobileUiContract.UiEvent.ErrorDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onEvent.invoke(VerifyMobileUiContract.UiEvent.SkipClicked.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.onEvent.invoke(VerifyMobileUiContract.UiEvent.ResendClicked.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onEvent.invoke(PermissionScreenUIEvent.Skip.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ProvidableCompositionLocal compositionLocal = BaseContentKt.getLocalSnackbarHostState();
                this.onEvent.invoke(CommonUiEvent.CommonStateHandled.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                // Unlike every other branch, this one hands the sink a String rather than an event
                // object, so a sink built for mode 15 must be typed to accept it.
                this.onEvent.invoke("");
                return Unit.INSTANCE;
            case 16:
                this.onEvent.invoke(CommonUiEvent.CommonStateHandled.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onEvent.invoke(VelveRixPreferenceContract.UiEvent.EnableConfirmed.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onEvent.invoke(VelveRixPreferenceContract.UiEvent.EnableCanceled.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.onEvent.invoke(PhotoViewContract.UiEvent.OnDownloadClicked.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.onEvent.invoke(PhotoViewContract.UiEvent.OpenPermissionSettings.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.onEvent.invoke(PhotoViewContract.UiEvent.OnDismissPermissionSettingDialog.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                // Modes 22 to 26 all target the top app bar contract, so one sink can take the
                // bar's back, cancel and cancel confirmation events.
                this.onEvent.invoke(TopAppBarUiContract.UiEvent.CancelClicked.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.onEvent.invoke(TopAppBarUiContract.UiEvent.CancelClicked.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.onEvent.invoke(TopAppBarUiContract.UiEvent.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.onEvent.invoke(TopAppBarUiContract.UiEvent.CancelConfirmed.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.onEvent.invoke(TopAppBarUiContract.UiEvent.CancelDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.onEvent.invoke(ParcelLockerPinContract.UiEvent.CloseHelpDialog.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.onEvent.invoke(WhatsNewContract.UiEvent.OnFinishClick.INSTANCE);
                return Unit.INSTANCE;
            // Any mode not matched above ends here, including negative values and anything above
            // 28; for example, mode 29 and mode -1 both send OnDeleteAccountClicked.
            default:
                this.onEvent.invoke(AccountDetailsContract.UiEvent.OnDeleteAccountClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
