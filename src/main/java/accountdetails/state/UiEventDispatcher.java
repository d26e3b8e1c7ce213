/*
 * Lets a single callback class stand for many parameterless UI actions across several screens. The
 * constructor fixes an index and a handler, and each invoke sends the one singleton event that
 * index maps to. Indices 0 and 1 map to account details, 2 and 3 to capture mobile, 4 through 18
 * to the more screen, 19 to mobile verified, 20 to the widget, 21 to customer name, 22 through 27
 * to notification preferences and 28 to VelveRixImageContract. Every other value maps to the terms
 * retry event. No state changes between calls, so repeated invokes send the same event each time.
 */
package accountdetails.state;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract;
import au.com.zenroto.android.feature.atl.image.ui.screen.VelveRixImageContract;
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract;
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContract;
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract;
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract;
import au.com.zenroto.android.feature.more.ui.screen.MoreContract;
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract;
import au.com.zenroto.android.feature.widget.ui.screen.WidgetUiContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sends one fixed UI event, selected by index, to the event handler.
 */
public final class UiEventDispatcher implements Function0 {

    /**
     * Matched only against the literal cases below and never range-checked. Any value outside 0
     * through 28, including negatives, reaches the default branch.
     */
    public final int eventIndex;

    /**
     * Receives events from whichever contract the index selects. It is a raw Function1, so pairing
     * an index with a handler for another screen's events is not caught at compile time, and the
     * handler's return value is discarded.
     */
    public final Function1 onEvent;

    /**
     * Both values are stored as given. A null handler is not rejected here and only fails with a
     * NullPointerException once invoke runs.
     */
    public UiEventDispatcher(int eventIndex, Function1 onEvent) {
        this.eventIndex = eventIndex;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        // Each branch passes one singleton event instance and yields Unit, so the Function0 result
        // is never null and equal indices always send the identical object.
        return switch (this.eventIndex) {
            case 0 -> {
                this.onEvent.invoke(AccountDetailsContract.UiEvent.OnUpdateDetailsClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                this.onEvent.invoke(AccountDetailsContract.UiEvent.OnLogoutCanceled.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                this.onEvent.invoke(CaptureMobileUiContract.UiEvent.VerifyButtonClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                this.onEvent.invoke(CaptureMobileUiContract.UiEvent.SkipButtonClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            // Indices 4 through 18 all come from the more screen's contract. Each index is matched
            // explicitly, so reordering these branches does not change which event an index sends.
            case 4 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnScamAlertClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 5 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnHelpSupportClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 6 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnSupportEnquiriesClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 7 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnAppFeedbackClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 8 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnHelpInfoClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 9 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnPayBillClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 10 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnPersonalLinkClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 11 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnBusinessLinkClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 12 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnShopLinkClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 13 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnPostCodeClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 14 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnPostageCalculatorClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 15 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnMailRedirectionClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 16 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnPoBoxClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 17 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnVerifyDocumentClick.INSTANCE);
                yield Unit.INSTANCE;
            }
            // Index 18 reports an image-load failure rather than a click, so this dispatcher also
            // serves as an error callback.
            case 18 -> {
                this.onEvent.invoke(MoreContract.UiEvent.OnPromotionImageLoadError.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 19 -> {
                this.onEvent.invoke(MobileVerifiedUiContract.UiEvent.ContinueClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 20 -> {
                this.onEvent.invoke(WidgetUiContract.UiEvent.OnClickRefresh.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 21 -> {
                this.onEvent.invoke(CustomerNameUiContract.UiEvent.NextClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            // Indices 22 through 27 cover the notification preference screen's toggles and links.
            case 22 -> {
                this.onEvent.invoke(NotificationPreferenceContract.UiEvent.OnParcelLockerNotificationChannelClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 23 -> {
                this.onEvent.invoke(NotificationPreferenceContract.UiEvent.OnLocationPermissionButtonClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 24 -> {
                this.onEvent.invoke(NotificationPreferenceContract.UiEvent.OnMasterNotificationClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 25 -> {
                this.onEvent.invoke(NotificationPreferenceContract.UiEvent.OnPushNotificationClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 26 -> {
                this.onEvent.invoke(NotificationPreferenceContract.UiEvent.OnManageEmailSMSClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 27 -> {
                this.onEvent.invoke(NotificationPreferenceContract.UiEvent.OnLearnMoreNotificationClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 28 -> {
                this.onEvent.invoke(VelveRixImageContract.UiEvent.MissingItemClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
            // Catch-all branch: index 29, 100 or -1 all send the terms retry event. A mistyped
            // index therefore dispatches this event silently instead of failing.
            default -> {
                this.onEvent.invoke(TermsAndConditionsUiContract.UiEvent.RetryClicked.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }
}
