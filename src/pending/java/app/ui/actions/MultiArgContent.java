/*
 * Three untyped values and a changed mask are stored here. When invoked with a Composer and an
 * Integer, they are forwarded to one of thirteen composables chosen by classId. The three values
 * become the chosen composable's first, second and third arguments, each cast to the type that
 * composable takes, so the field names do not reliably say what each holds. Nothing checks the
 * types at construction. If classId and the stored values don't match, a ClassCastException
 * appears only when invoke runs.
 */
package app.ui.actions;

import android.graphics.Bitmap;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.DpSize;

import au.com.zenroto.android.feature.accountdetails.ui.view.ApcnCardViewKt;
import au.com.zenroto.android.feature.base.ui.compose.LeprechaunKt;
import au.com.zenroto.android.feature.base.ui.compose.LeprechaunState;
import au.com.zenroto.android.feature.base.ui.compose.MaterialTextFieldKt;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAlertKt;
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract;
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewKt;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.CancelDialogKt;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract;
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract;
import au.com.zenroto.android.feature.solriria.name.ui.view.CustomerNameCardKt;
import au.com.zenroto.android.feature.solriria.ui.view.SolriRiaCardKt;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailScreenKt;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContainer;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.view.ErrorDialogsKt;
import au.com.zenroto.android.feature.nps.ui.screen.NPSSurveyExperienceScreenKt;
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract;
import au.com.zenroto.android.feature.widget.ui.screen.WidgetTrackListKt;
import au.com.zenroto.android.feature.widget.ui.screen.WidgetUiContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiArgContent implements Function2 {
    public final int $changed;
    // Selects which composable this shared lambda class renders.
    public final int classId;
    /**
     * This is the first positional value. Depending on the case it holds a verify-email container,
     * a String, a Modifier, an Integer, a Function0, a photo State, dialog resources, a widget
     * State or a Function1.
     */
    public final Object $state$delegate;
    /**
     * This is the second positional value, always passed as the chosen composable's second
     * parameter.
     */
    public final Object $style$delegate;
    /**
     * This is the third positional value. Despite its name, no case passes it as a String; it goes
     * on as a composable lambda, a Function0 or Function1, a MutableFloatState or an NPS State.
     */
    public final Object text;

    /**
     * obj, obj2 and obj3 fill the three positional fields in that order, followed by the changed
     * mask and then classId. For example, MultiArgContent(a, b, c, 0, 4) makes invoke call
     * ErrorAlert(a, b, c, composer, flags), casting a and b to Function0 and c to Function1.
     */
    public MultiArgContent(Object obj, Object obj2, Object obj3, int i2, int i3) {
        this.classId = i3;
        this.$state$delegate = obj;
        this.$style$delegate = obj2;
        this.text = obj3;
        this.$changed = i2;
    }

    /**
     * Each branch passes updateChangedFlags($changed | 1), so the lowest bit is set whatever the
     * caller stored; a stored 0 reaches updateChangedFlags as 1. Every branch returns
     * Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.$style$delegate;
        Object obj4 = this.text;
        int i2 = this.$changed;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.classId) {
            case 0:
                // Some cases call getClass on the Integer and others call intValue, but both only
                // dereference it. A null second argument throws NullPointerException, and the
                // value never reaches the composable.
                num.getClass();
                VerifyEmailScreenKt.VerifyEmailScaffold((VerifyEmailUiContainer) this.$state$delegate, (TopAppBarUiContainer) obj3, (ComposableLambdaImpl) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                ErrorDialogsKt.AnimatedDialog((String) this.$state$delegate, (String) obj3, (Function0) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                Modifier modifier = (Modifier) this.$state$delegate;
                LeprechaunState leprechaunState = (LeprechaunState) obj3;
                Function0 function0 = (Function0) obj4;
                int iA = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                LeprechaunKt.Leprechaun(modifier, leprechaunState, function0, composer, iA);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                // Here the first value is cast to Integer, so the constructor must have received a
                // boxed Integer or null. A Long or any other number type fails this cast.
                MaterialTextFieldKt.MaterialTextField((Integer) this.$state$delegate, (String) obj3, (Function1) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                ErrorAlertKt.ErrorAlert((Function0) this.$state$delegate, (Function0) obj3, (Function1) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                Modifier modifier2 = (Modifier) this.$state$delegate;
                PhotoViewContract.State state = (PhotoViewContract.State) obj3;
                Function1 function1 = (Function1) obj4;
                int iA2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                PhotoViewKt.PhotoView(modifier2, state, function1, composer, iA2);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                PhotoViewKt.PhotoViewContent((PhotoViewContract.State) this.$state$delegate, (Function1) obj3, (MutableFloatState) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                CancelDialogKt.CancelDialog((TopAppBarUiContract.DialogResources) this.$state$delegate, (Function0) obj3, (Function0) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                ApcnCardViewKt.ApcnCard((String) this.$state$delegate, (Bitmap) obj3, (Function1) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                WidgetTrackListKt.WidgetTrackList((WidgetUiContract.State) this.$state$delegate, (DpSize) obj3, (Function1) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                // Case 10 uses the same Modifier, State, callback order as cases 2 and 5, but it
                // draws the customer name card.
                CustomerNameCardKt.CustomerNameCard((Modifier) this.$state$delegate, (CustomerNameUiContract.State) obj3, (Function1) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                // Unlike most cases, the callback comes first here and the state last.
                NPSSurveyExperienceScreenKt.NPSSurveyPager((Function1) this.$state$delegate, (PagerState) obj3, (NPSUiContract.State) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // classId 12, and any value not listed above, renders SolriRiaCard. The second
            // value must be a Float, and a null passes the cast unchanged.
            default:
                num.getClass();
                Modifier modifier3 = (Modifier) this.$state$delegate;
                Float f2 = (Float) obj3;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj4;
                int iA3 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                SolriRiaCardKt.SolriRiaCard(modifier3, f2, composableLambdaImpl, composer, iA3);
                return Unit.INSTANCE;
        }
    }
}
