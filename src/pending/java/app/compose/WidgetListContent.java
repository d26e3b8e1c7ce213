/*
 * Implements a two-argument function that, when invoked with a Composer and an Integer, draws one
 * of eight composables picked by the kind fixed at construction. It hands that composable the
 * stored argument and flags derived from changedBits. All three fields are set once in the
 * constructor and only read in invoke, so the same instance can be invoked again with identical
 * inputs. Each branch takes the same steps: check the Integer for null, force bit 0 of the flags,
 * pass them through updateChangedFlags, call the composable, and return Unit.
 */
package app.compose;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreenKt;
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsUiContainer;
import au.com.zenroto.android.feature.accountdetails.ui.view.ApcnCardViewKt;
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardKt;
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryCardUiContainer;
import au.com.zenroto.android.feature.base.ui.compose.BulletListKt;
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract;
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewKt;
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract;
import au.com.zenroto.android.feature.intro.whatsnew.ui.view.WhatsNewPageViewKt;
import au.com.zenroto.android.feature.more.ui.screen.MoreScreenKt;
import au.com.zenroto.android.feature.more.ui.screen.MoreUiContainer;
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceUiContainer;
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferencesScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes one screen or card per kind. The argument must be the type that kind casts it to, and
 * any kind outside 0 to 6 is treated as notification preferences.
 */
public final class WidgetListContent implements Function2 {
    /**
     * Held as a plain Object, so a wrong type is only caught by the cast inside invoke, as a
     * ClassCastException at that point and not at construction. A null argument passes every cast
     * and is handed on unchanged.
     */
    public final Object argument;
    /**
     * Never modified, since bit 0 is set on a local copy in each branch, so every invocation
     * starts from the same value.
     */
    public final int changedBits;
    /**
     * Negative values fall through to the default branch as well, not only values above 6.
     */
    public final int kind;
    /**
     * Parameter order is changedBits, kind, argument, which is not the field order, so swapped
     * ints compile silently.
     */
    public WidgetListContent(int changedBits, int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // A p1 that is not a Composer throws ClassCastException before any branch runs.
        Composer composer = (Composer) p1;
        // The Integer from the composer is only null-checked below, and the flags passed on come
        // from changedBits.
        Integer num = (Integer) p2;
        switch (kind) {
            case 0: {
                // getClass() and intValue() both throw NullPointerException on a null p2 before
                // anything is drawn.
                num.getClass();
                // Bit 0 is always set whatever changedBits holds. For example, 4 becomes 5 and 5
                // stays 5.
                int changed = this.changedBits | 1;
                AttemptedDeliveryCardKt.a((AttemptedDeliveryCardUiContainer) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int changed2 = this.changedBits | 1;
                // The raw List cast checks only that the argument is a List, so element types are
                // not verified here.
                BulletListKt.a((List) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed2));
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                int changed3 = this.changedBits | 1;
                PhotoViewKt.g((PhotoViewContract.State) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed3));
                return Unit.INSTANCE;
            }
            case 3: {
                num.intValue();
                int changed4 = this.changedBits | 1;
                WhatsNewPageViewKt.a((WhatsNewContract.WhatsNewDefaultPage) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed4));
                return Unit.INSTANCE;
            }
            case 4: {
                num.getClass();
                int changed5 = this.changedBits | 1;
                AccountDetailsScreenKt.AccountDetailsScreen((AccountDetailsUiContainer) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed5));
                return Unit.INSTANCE;
            }
            case 5: {
                num.intValue();
                int changed6 = this.changedBits | 1;
                // Unlike the other branches, this one passes a platform Bitmap rather than a UI
                // state container.
                ApcnCardViewKt.ApcnImage((Bitmap) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed6));
                return Unit.INSTANCE;
            }
            case 6: {
                num.getClass();
                int changed7 = this.changedBits | 1;
                MoreScreenKt.e((MoreUiContainer) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed7));
                return Unit.INSTANCE;
            }
            // Reached for every kind not matched above, so a mistyped kind silently draws
            // notification preferences and then fails the cast if the argument is of another type.
            default: {
                num.getClass();
                int changed8 = this.changedBits | 1;
                NotificationPreferencesScreenKt.b((NotificationPreferenceUiContainer) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed8));
                return Unit.INSTANCE;
            }
        }
    }

}
