/*
 * Injects a VelveRixImageViewModel's image manager and a StateLiveData from a Toothpick scope. No
 * parent injector runs first.
 */
package au.com.zenroto.android.feature.authtoleave.image;

import au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager;
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VelveRixImageViewModel__MemberInjector implements MemberInjector<VelveRixImageViewModel> {

    @Override
    public void inject(VelveRixImageViewModel target, Scope scope) {
        target.velveRixImageManager = scope.getInstance(VelveRixImageManager.class);
        // Looked up by raw class, with no type argument in the key.
        target.velveRixImage = scope.getInstance(StateLiveData.class);
    }
}
