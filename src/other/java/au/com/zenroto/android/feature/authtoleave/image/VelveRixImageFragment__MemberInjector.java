/*
 * Fills a VelveRixImageFragment's dependencies from a Toothpick scope. The BaseFragment injector
 * runs first for the inherited fields. Then the image loader, the image helper, the web browser
 * launcher and the date utility are each looked up by class and written straight into the
 * fragment's fields.
 */
package au.com.zenroto.android.feature.authtoleave.image;

import au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageHelper;
import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.base.helper.ui.IImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VelveRixImageFragment__MemberInjector implements MemberInjector<VelveRixImageFragment> {

    private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

    @Override
    public void inject(VelveRixImageFragment target, Scope scope) {
        this.superMemberInjector.inject(target, scope);
        // Each lookup is keyed by class alone, so every one of these four types must be obtainable
        // from the given scope.
        target.imageLoader = scope.getInstance(IImageLoader.class);
        target.velveRixImageHelper = scope.getInstance(VelveRixImageHelper.class);
        target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
        target.dateUtil = scope.getInstance(DateUtil.class);
    }
}
