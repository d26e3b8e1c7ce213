/*
 * Copies Intent extras into an AddCollectionPointActivityNavigationModel with Dart. The base
 * model's extras are bound first, then each field is read by key through the Finder. An absent
 * optional extra leaves its field at its current value. The filter extra is required, and if it is
 * absent, binding stops with an IllegalStateException.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint;

import dart.Dart;

// Extra binder for AddCollectionPointActivityNavigationModel.
public class AddCollectionPointActivityNavigationModel__ExtraBinder {
    public static void bind(Dart.Finder finder, AddCollectionPointActivityNavigationModel target, Object source) {
        // Base-class extras go in first, so this class's fields are read only after that call
        // returns.
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);

        // A null result means the key is absent, so the field keeps its default. A present value
        // is cast, which throws ClassCastException if the extra holds another type.
        Object fixedCollectionPoint = finder.getExtra(source, "fixedCollectionPoint");
        if (fixedCollectionPoint != null) {
            target.fixedCollectionPoint = (CollectionPoint) fixedCollectionPoint;
        }

        Object filter = finder.getExtra(source, "filter");
        if (filter != null) {
            target.filter = (String) filter;
        } else {
            // filter is the only required extra here. For example, an Intent with no filter key
            // stops here, after fixedCollectionPoint is set and before showContextHelp or any
            // later key is read.
            throw new IllegalStateException("Required extra with key 'filter' for field 'filter' was not found. If this extra is optional add '@Nullable' annotation.");
        }

        Object showContextHelp = finder.getExtra(source, "showContextHelp");
        if (showContextHelp != null) {
            target.showContextHelp = (Boolean) showContextHelp;
        }

        Object showUpButton = finder.getExtra(source, "showUpButton");
        if (showUpButton != null) {
            target.showUpButton = (Boolean) showUpButton;
        }

        Object showCancelOption = finder.getExtra(source, "showCancelOption");
        if (showCancelOption != null) {
            target.showCancelOption = (Boolean) showCancelOption;
        }

        Object leprechauneProviderClass = finder.getExtra(source, "leprechauneProviderClass");
        if (leprechauneProviderClass != null) {
            target.leprechauneProviderClass = (String) leprechauneProviderClass;
        }

        Object onCollectionPointUpdatedListenerClass = finder.getExtra(source, "onCollectionPointUpdatedListenerClass");
        if (onCollectionPointUpdatedListenerClass != null) {
            target.onCollectionPointUpdatedListenerClass = (String) onCollectionPointUpdatedListenerClass;
        }

        Object isFromRedirect = finder.getExtra(source, "isFromRedirect");
        if (isFromRedirect != null) {
            target.isFromRedirect = (Boolean) isFromRedirect;
        }

        // The Intent key differs from the field name, so callers must put this extra under
        // is_deep_link_flag.
        Object isDeepLink = finder.getExtra(source, "is_deep_link_flag");
        if (isDeepLink != null) {
            target.isDeepLink = (Boolean) isDeepLink;
        }

    }
}
