/*
 * Renders one of nine Compose preview or view functions, picked by kind, as a two-argument lambda
 * that Compose calls with a composer and a changed value. An instance holds only the parent's
 * changed word and the kind; each call ignores the incoming changed value, sets bit 0 of the held
 * word, converts it with updateChangedFlags and passes the result with the composer to the chosen
 * function. invoke only casts its arguments and delegates to render, so adding a screen means
 * adding a case to render.
 */
package app.compose.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.ui.view.ApcnCardViewKt;
import au.com.zenroto.android.feature.accountdetails.ui.view.DetailsViewKt;
import au.com.zenroto.android.feature.solriria.mobileverified.ui.view.AnimatedTickImageKt;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceScreenKt;
import au.com.zenroto.android.feature.notificationpreference.ui.view.DeliveryNotificationsListKt;
import au.com.zenroto.android.feature.track.parcellocker.ui.view.ParcelLockerPinViewsKt;
import au.com.zenroto.android.feature.widget.ui.screen.WidgetTrackListKt;
import au.com.zenroto.android.feature.widget.ui.screen.WidgetTracklistHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenPreviewContent implements Function2 {
    /**
     * Changed word captured from the enclosing call; it is reused on every invoke in place of the
     * value Compose passes in.
     */
    public final int changed;
    // Selects which composable is rendered.
    public final int kind;

    /**
     * Values 0 to 7 select specific functions; any other value renders the notification list items
     * preview.
     */
    public ScreenPreviewContent(int changed, int kind) {this.kind = kind;
        this.changed = changed;
    }

    /**
     * number is the changed value Compose supplies; render only unboxes or null-checks it, so a
     * null argument fails here with a NullPointerException.
     */
    private final Object render(Composer composer, Number number) {
        switch (this.kind) {
            case 0:
                number.intValue();
                int velveRixFlags = this.changed;
                // For example a captured changed of 0 becomes 1 before updateChangedFlags, setting
                // the bit Compose's generated code uses to force the call instead of skipping it.
                VelveRixPreferenceScreenKt.VelveRixPreferenceScreenPreview(RecomposeScopeImplKt.updateChangedFlags(velveRixFlags | 1), (Composer) composer);
                return Unit.INSTANCE;
            case 1:
                number.intValue();
                int pinViewFlags = this.changed;
                ParcelLockerPinViewsKt.ParcelLockerPinViewsPreview(RecomposeScopeImplKt.updateChangedFlags(pinViewFlags | 1), (Composer) composer);
                return Unit.INSTANCE;
            case 2:
                number.intValue();
                int apcnCardFlags = this.changed;
                ApcnCardViewKt.ApcnCardViewPreview(RecomposeScopeImplKt.updateChangedFlags(apcnCardFlags | 1), (Composer) composer);
                return Unit.INSTANCE;
            case 3:
                number.intValue();
                int detailsFlags = this.changed;
                DetailsViewKt.DetailsViewPreview(RecomposeScopeImplKt.updateChangedFlags(detailsFlags | 1), (Composer) composer);
                return Unit.INSTANCE;
            case 4:
                number.intValue();
                int trackListFlags = this.changed;
                WidgetTrackListKt.WidgetTrackListPreview(RecomposeScopeImplKt.updateChangedFlags(trackListFlags | 1), (Composer) composer);
                return Unit.INSTANCE;
            case 5:
                number.intValue();
                int headerFlags = this.changed;
                WidgetTracklistHeaderKt.WidgetTracklistHeaderPreview(RecomposeScopeImplKt.updateChangedFlags(headerFlags | 1), (Composer) composer);
                return Unit.INSTANCE;
            // Case 6 calls AnimatedTickImage directly rather than a preview function, and
            // null-checks the number with getClass instead of unboxing it.
            case 6:
                number.getClass();
                int tickFlags = this.changed;
                AnimatedTickImageKt.AnimatedTickImage(RecomposeScopeImplKt.updateChangedFlags(tickFlags | 1), (Composer) composer);
                return Unit.INSTANCE;
            case 7:
                number.intValue();
                int notificationsFlags = this.changed;
                DeliveryNotificationsListKt.DeliveryNotificationsListPreview(RecomposeScopeImplKt.updateChangedFlags(notificationsFlags | 1), (Composer) composer);
                return Unit.INSTANCE;
            // Catches every kind outside 0 to 7, negative values included.
            default:
                number.intValue();
                int notificationItemsFlags = this.changed;
                DeliveryNotificationsListKt.DeliveryNotificationsListItemsPreview(RecomposeScopeImplKt.updateChangedFlags(notificationItemsFlags | 1), (Composer) composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * Each case makes the same casts, so a composerArg that is not a Composer or a changedArg that
     * is not an Integer fails with ClassCastException before render runs.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                return render((Composer) composerArg, (Integer) changedArg);
            case 1:
                return render((Composer) composerArg, (Integer) changedArg);
            case 2:
                return render((Composer) composerArg, (Integer) changedArg);
            case 3:
                return render((Composer) composerArg, (Integer) changedArg);
            case 4:
                return render((Composer) composerArg, (Integer) changedArg);
            case 5:
                return render((Composer) composerArg, (Integer) changedArg);
            case 6:
                return render((Composer) composerArg, (Integer) changedArg);
            case 7:
                return render((Composer) composerArg, (Integer) changedArg);
            default:
                return render((Composer) composerArg, (Integer) changedArg);
        }
    }
}
