/*
 * One event callback and a changed mask are stored here. When invoked with a Composer and an
 * Integer, this draws one of fifteen screens or sections chosen by classId, and each receives the
 * same callback. The callback is passed through untouched, so events raised by the drawn
 * composable reach whoever built this object. The Integer is unboxed before the switch, and its
 * value is never used.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreenKt;
import au.com.zenroto.android.feature.atl.ui.view.VelveRixRequestViewKt;
import au.com.zenroto.android.feature.base.ui.compose.BaseContentKt;
import au.com.zenroto.android.feature.base.ui.compose.MaterialTextFieldKt;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAlertKt;
import au.com.zenroto.android.feature.solriria.capturemobile.ui.view.PhoneNumberHintKt;
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsScreenKt;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.LinkExpiredScreenKt;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailScreenKt;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view.VelveRixPreferenceKt;
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewScreenKt;
import au.com.zenroto.android.feature.more.ui.screen.MoreScreenKt;
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferencesScreenKt;
import au.com.zenroto.android.feature.postlogin.permissions.ui.screen.PushPermissionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRouteContent implements Function2 {
    public final int $changed;
    // Selects which composable this shared lambda class renders.
    public final int classId;
    /**
     * This event sink is shared by every case, and each composable takes it as its only argument
     * besides the Composer and the flags.
     */
    public final Function1 $onEvent;

    /**
     * The argument order differs from the sibling classes: the changed mask comes first, classId
     * second and the callback last. For example, ScreenRouteContent(0, 8, cb) draws
     * AccountDetailsScreen with cb.
     */
    public ScreenRouteContent(int i2, int i3, Function1 function1) {
        this.classId = i3;
        this.$onEvent = function1;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are checked before the switch. A null or non-Integer second argument
        // throws while being unboxed, and a first argument that is not a Composer fails its cast,
        // so no screen is ever reached with bad input.
        Function1 function1 = this.$onEvent;
        int i2 = this.$changed;
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Every case passes updateChangedFlags($changed | 1). For example, a stored mask of 2
        // reaches updateChangedFlags as 3, so the lowest bit is set no matter what the caller
        // stored.
        switch (this.classId) {
            case 0:
                LinkExpiredScreenKt.LinkExpiredScreen(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                VerifyEmailScreenKt.VerifyEmailActionContent(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                PushPermissionScreenKt.PushPermissionScreen(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 3:
                BaseContentKt.BaseContentActions(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 4:
                MaterialTextFieldKt.MaterialTextFieldAction(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 5:
                ErrorAlertKt.ErrorAlertContent(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 6:
                VelveRixPreferenceKt.VelveRixPreference(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 7:
                WhatsNewScreenKt.WhatsNewScreen(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 8:
                AccountDetailsScreenKt.AccountDetailsScreen(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 9:
                PhoneNumberHintKt.PhoneNumberHint(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 10:
                // Cases 10 and 11 both draw from the More screen, one its content and one its item
                // list, with the same callback.
                MoreScreenKt.MoreScreenContent(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 11:
                MoreScreenKt.MoreScreenItems(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 12:
                NotificationPreferencesScreenKt.NotificationPreferencesScreen(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 13:
                TermsAndConditionsScreenKt.TermsAndConditionsScreen(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // classId 14, and any value outside 0 to 13, renders VelveRixRequestView.
            default:
                VelveRixRequestViewKt.VelveRixRequestView(function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
