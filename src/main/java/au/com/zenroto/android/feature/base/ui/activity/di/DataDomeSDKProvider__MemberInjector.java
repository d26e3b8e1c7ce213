/*
 * Looks up ApiPrefs and Application in the given scope and writes them straight into the target's
 * fields. Those fields must therefore not be private.
 */
package au.com.zenroto.android.feature.base.ui.activity.di;

import android.app.Application;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "PMD"})
public final class DataDomeSDKProvider__MemberInjector implements MemberInjector<DataDomeSDKProvider> {

    @Override
    public void inject(DataDomeSDKProvider target, Scope scope) {
        target.apiPrefs = scope.getInstance(ApiPrefs.class);
        target.application = scope.getInstance(Application.class);
    }
}
