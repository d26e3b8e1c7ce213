/*
 * Binds intent extras for the verify-mobile navigation model by passing everything to the base
 * model's binder.
 */
package au.com.zenroto.android.feature.verifymobile;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class ProfileVerifyMobileActivityNavigationModel__ExtraBinder {

    public static void bind(final Dart.Finder f, final ProfileVerifyMobileActivityNavigationModel model, Object source) {
        // Nothing is bound after this call, so the model reads only the extras the base declares.
        BaseActivityNavigationModel__ExtraBinder.bind(f, model, source);
    }
}
