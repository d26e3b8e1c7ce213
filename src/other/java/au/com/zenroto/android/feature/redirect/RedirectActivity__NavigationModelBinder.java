/*
 * Attaches a RedirectActivityNavigationModel to a RedirectActivity. assign uses a given model,
 * while bind builds one from the activity's own extras. Either way the same model is then passed
 * to the base activity binder.
 */
package au.com.zenroto.android.feature.redirect;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

/**
 * Stand alone bindings for {@link RedirectActivityNavigationModel }
 */
public class RedirectActivity__NavigationModelBinder {

    public static void assign(RedirectActivity target, RedirectActivityNavigationModel value) {

        target.redirectActivityNavigationModel = value;
        au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, value);

    }

    public static void bind(Dart.Finder finder, RedirectActivity target) {
        RedirectActivityNavigationModel value = new RedirectActivityNavigationModel();
        target.redirectActivityNavigationModel = value;
        // The activity itself is the extra source, and the field already holds the model even if a
        // cast inside this call throws.
        RedirectActivityNavigationModel__ExtraBinder.bind(finder, value, target);
        BaseActivity__NavigationModelBinder.assign(target, value);
    }

}
