package app.compose.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.TransformOrigin;

import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent$LoginButtonClicked;
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference;
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment;
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment$afterItemAnimation$1;

import app.track.TrackListViewAction;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One Function0 class holds several action bodies. kind picks the body, and the types of callback,
 * argument and holder depend on it, because each branch casts them differently.
 */
public final class ActionRunner implements Function0 {
    // Selects which of the shared action bodies runs in invoke().
    public final int kind;
    public final Object callback;
    public final Object argument;
    public final Object holder;

    /**
     * Use this constructor for kinds 0 and 1 and for any other value except 2. The fields must
     * match the casts of the chosen branch, or invoke() throws ClassCastException.
     */
    public ActionRunner(Function function, Object argument, Object holder, int kind) {
        this.kind = kind;
        this.callback = function;
        this.argument = argument;
        this.holder = holder;
    }

    /**
     * Always kind 2. The three states go into holder, callback and argument, which is exactly
     * where case 2 reads them back.
     */
    public ActionRunner(MutableState originState, MutableFloatState floatState, MutableState flagState) {
        this.kind = 2;
        this.holder = originState;
        this.callback = floatState;
        this.argument = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke(new CommonUiEvent$LoginButtonClicked((Integer) this.argument));
                // The helper state may hold null. Then only the login event is sent and no login
                // screen is opened.
                INavigationHelper iNavigationHelper = (INavigationHelper) ((MutableState) this.holder).getValue();
                if (iNavigationHelper != null) {
                    INavigationHelper.gotoLoginWithDefaults$default(iNavigationHelper, "", 0, null, 30);
                }
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.callback).invoke(((DeliveryPreference.VelveRixOption) this.argument).getCode());
                ((MutableState) this.holder).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.holder).setValue(new TransformOrigin(TransformOrigin.b));
                ((MutableFloatState) this.callback).setFloatValue(1.0f);
                ((MutableState) this.argument).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 lands here, so holder, callback and argument must
            // then be the track list types cast below.
            default:
                TrackListViewFragment$afterItemAnimation$1 afterItemAnimation = (TrackListViewFragment$afterItemAnimation$1) this.holder;
                int initialState = TrackListViewFragment$afterItemAnimation$1.INITIAL_STATE;
                ((TrackListViewAction) this.callback).invoke();
                TrackListViewFragment trackListViewFragment = (TrackListViewFragment) this.argument;
                trackListViewFragment.getBinding().listView.o0(afterItemAnimation.touchListener);
                trackListViewFragment.getTrackListController().playOrSkipSmartMessageAnimation(false);
                return Unit.INSTANCE;
        }
    }
}
