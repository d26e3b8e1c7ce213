/*
 * Re-invokes one of 29 two-argument composables so that the Compose runtime can restart it with
 * the arguments captured when this object was built. Both constructors fill the same four fields,
 * and switchId picks the branch. When called, invoke casts the two stored Objects to the types the
 * chosen composable expects, derives a fresh changed mask from the stored one and calls the
 * composable with the supplied Composer. The Integer argument to invoke only has to be non-null,
 * because its value is never used.
 */
package app.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreenKt;
import au.com.zenroto.android.feature.accountdetails.ui.view.DetailsViewKt;
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardKt;
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContract;
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper;
import au.com.zenroto.android.feature.base.ui.compose.CommonState;
import au.com.zenroto.android.feature.base.ui.compose.alert.UiAlertUiContainer;
import au.com.zenroto.android.feature.base.ui.compose.alert.UiAlertViewKt;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.UiErrorHandlerKt;
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract;
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewKt;
import au.com.zenroto.android.feature.base.ui.compose.photo.StoragePermissionDialogKt;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBarKt;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TobAppBarNavigationCallback;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigationKt;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract;
import au.com.zenroto.android.feature.solriria.bootstrap.ui.screen.SolriRiaBootstrapScreenKt;
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileScreenKt;
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContainer;
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedScreenKt;
import au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContainer;
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer;
import au.com.zenroto.android.feature.solriria.name.ui.view.CustomerNameCardKt;
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsScreenKt;
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContainer;
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailScreenKt;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContainer;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileScreenKt;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContainer;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.view.ErrorDialogsKt;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceScreenKt;
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceUiContainer;
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.DeliveryPreferencesScreenKt;
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.DeliveryPreferencesUiContainer;
import au.com.zenroto.android.feature.more.ui.screen.MoreContract;
import au.com.zenroto.android.feature.more.ui.screen.MoreScreenKt;
import au.com.zenroto.android.feature.nps.ui.screen.NPSSurveyExperienceScreenKt;
import au.com.zenroto.android.feature.nps.ui.screen.NPSSurveyScoreScreenKt;
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract;
import au.com.zenroto.android.feature.track.model.Consignment;
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinScreenKt;
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinUiContainer;
import au.com.zenroto.android.feature.track.parcellocker.ui.view.ParcelLockerPinViewsKt;
import au.com.zenroto.android.feature.track.ui.view.details.RestrictedConsignmentViewKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.CustomersNameScreenKt;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Cases 0 to 27 each name one composable; every other value, including negatives and anything
     * above 27, reaches the NPS score screen in the default branch.
     */
    public final int switchId;
    /**
     * Stored untyped; its real type depends on switchId, and a mismatch only shows up as a
     * ClassCastException inside invoke.
     */
    public final Object firstArg;
    /**
     * Usually the callback or the second state object for the chosen composable, but in cases 10
     * and 22 it is passed as the first argument.
     */
    public final Object secondArg;
    /**
     * This is never passed on unchanged; each branch ORs it with 1 and runs it through
     * updateChangedFlags first.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from the field order, so callers must pass the mask second and
     * switchId third.
     */
    public ComposeScreenLambda(Object firstArg, int changedFlags, int switchId, Object secondArg) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The composable is called on every invocation and its effects come through the Composer; the
     * return value is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        int switchId = this.switchId;
        Composer composer = (Composer) o;
        // Kept boxed so that each branch can dereference it. Some branches call intValue and
        // others call getClass, but either way a null throws NullPointerException and the value
        // itself is dropped.
        Integer changedObj = (Integer) o2;
        switch (switchId) {
            case 0: {
                changedObj.intValue();
                // For example, a stored mask of 4 becomes 5 here before the runtime helper adjusts
                // it. Every branch repeats this step the same way.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Function1 is handed over as the composable's event callback without being
                // called here.
                AttemptedDeliveryCardKt.AttemptedDeliveryCard((AttemptedDeliveryCardUiContract.State) firstArg, (Function1) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Screen-level branches such as this one pass two containers whose order matches
                // the target's signature, not a fixed order for the fields.
                VerifyEmailScreenKt.VerifyEmailScreen((VerifyEmailUiContainer) firstArg, (TopAppBarUiContainer) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CustomersNameScreenKt.CustomersNameScreen((CustomerNameUiContainer) firstArg, (TopAppBarUiContainer) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Here the top app bar container is the first field and the screen container is
                // the second, the reverse of cases 1, 2 and 20.
                VerifyMobileScreenKt.VerifyMobileScreen((TopAppBarUiContainer) firstArg, (VerifyMobileUiContainer) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Both fields must be Strings; a null in either field is passed through as is,
                // since the cast does not reject null.
                ErrorDialogsKt.ErrorDialogContent((String) firstArg, (String) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Modifier comes second here, so whoever builds this case must store the alert
                // container as firstArg.
                UiAlertViewKt.UiAlertView((UiAlertUiContainer) firstArg, (Modifier) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Function0 stored as secondArg is handed over as a no-argument callback
                // rather than a Function1.
                VelveRixPreferenceScreenKt.VelveRixPreferenceScreen((VelveRixPreferenceUiContainer) firstArg, (Function0) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VelveRixPreferenceScreenKt.VelveRixPreferenceContent((VelveRixPreferenceContract.State) firstArg, (Function1) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                UiErrorHandlerKt.UiErrorHandler((ErrorState) firstArg, (Function1) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PhotoViewKt.PhotoView((PhotoViewContract.State) firstArg, (Function1) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The arguments are swapped relative to the fields: secondArg, the callback, goes
                // first and firstArg, the download result state, goes second.
                StoragePermissionDialogKt.StoragePermissionDialog((Function1) secondArg, (ImageDownloadHelper.DownLoadResultState) firstArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DeliveryPreferencesScreenKt.DeliveryPreferencesScreen((DeliveryPreferencesUiContainer) firstArg, (Function0) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // A NavBackStackEntry stored in firstArg means this branch depends on the
                // navigation back stack entry captured at construction, not on the current one.
                APTopAppBarKt.APTopAppBar((NavBackStackEntry) firstArg, (TopAppBarUiContract.State) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TopAppBarNavigationKt.TopAppBarNavigation((TopAppBarUiContainer) firstArg, (TobAppBarNavigationCallback) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ParcelLockerPinScreenKt.ParcelLockerPinScreen((ParcelLockerPinUiContainer) firstArg, (UiAlertUiContainer) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Pair is passed whole; its element types are not checked here, so a mismatch
                // would surface only inside the view.
                ParcelLockerPinViewsKt.ParcelLockerPinView((Pair) firstArg, (Function1) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Context is captured in secondArg, so this object holds a reference to it for
                // as long as the object itself is kept.
                RestrictedConsignmentViewKt.RestrictedConsignmentView((Consignment) firstArg, (Context) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SolriRiaBootstrapScreenKt.SolriRiaBootstrapScreen((CommonState) firstArg, (Function1) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The content lambda must be a ComposableLambdaImpl specifically, not just any
                // Function2, or the cast fails.
                ComposableLambdaImpl content = (ComposableLambdaImpl) secondArg; // content lambda
                // This is the only branch that passes a fifth argument. The trailing 0 is a
                // defaults mask with no bits set, so every parameter is taken as explicitly
                // supplied.
                AccountDetailsScreenKt.ScreenBackground((Modifier) firstArg, content, composer, updatedFlags, 0);
                return Unit.INSTANCE;
            }
            case 19: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The List is passed as a raw type, so its element type is checked only where
                // DetailsView reads it.
                DetailsViewKt.DetailsView((String) firstArg, (List) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CaptureMobileScreenKt.CaptureMobileScreen((CaptureMobileUiContainer) firstArg, (TopAppBarUiContainer) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The header text and its Modifier are both taken from the fields unchanged; no
                // default Modifier is substituted when one is null.
                MoreScreenKt.MoreHeader((String) firstArg, (Modifier) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // As in case 10, the callback in secondArg is placed first and the state in
                // firstArg second.
                MoreScreenKt.MoreScreenContent((Function1) secondArg, (MoreContract.State) firstArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The top app bar container again comes first, matching the order used in cases 3
                // and 25.
                MobileVerifiedScreenKt.MobileVerifiedScreen((TopAppBarUiContainer) firstArg, (MobileVerifiedUiContainer) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Modifier is in firstArg and the callback in secondArg, the opposite of the
                // Modifier's position in cases 5 and 21.
                CustomerNameCardKt.CustomerNameCard((Modifier) firstArg, (Function1) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                changedObj.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TermsAndConditionsScreenKt.TermsAndConditionsScreen((TopAppBarUiContainer) firstArg, (TermsAndConditionsUiContainer) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // This is the content variant of the terms screen: it takes the contract state and
                // a callback rather than the containers used in case 25.
                TermsAndConditionsScreenKt.TermsAndConditionsContent((TermsAndConditionsUiContract.State) firstArg, (Function1) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The MutableState is shared with the caller, so writes made by the screen are
                // visible to whoever created this object.
                NPSSurveyExperienceScreenKt.NPSSurveyExperienceScreen((Modifier) firstArg, (MutableState) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Because this is a default branch and not case 28, a wrong switchId is not rejected:
            // it reaches this branch and fails only if the casts do not fit.
            default: {
                changedObj.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Here the MutableState is the first field and the contract state the second, the
                // reverse of the Modifier and state pairing in case 27.
                NPSSurveyScoreScreenKt.NPSSurveyScoreScreen((MutableState) firstArg, (NPSUiContract.State) secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor takes the function first and stores it in secondArg, so both constructors
     * yield the same field layout. The mask comes third and switchId last.
     */
    public ComposeScreenLambda(Function1 function, Object firstArg, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.secondArg = function;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }
}
