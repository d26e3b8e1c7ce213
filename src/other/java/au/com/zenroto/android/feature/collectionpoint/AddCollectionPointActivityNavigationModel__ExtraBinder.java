/*
 * Copies launch extras from a source into an AddCollectionPointActivityNavigationModel. The base
 * model's extras are bound first, then this model's own keys one at a time. Every key except
 * "filter" is optional: when its extra is absent, the field keeps its current value. For example,
 * a source holding only filter and showUpButton=true sets those two fields and leaves the others
 * untouched.
 */
package au.com.zenroto.android.feature.collectionpoint;

import dart.Dart;

public class AddCollectionPointActivityNavigationModel__ExtraBinder  {

  public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivityNavigationModel target, final Object source) {
    // Inherited fields are bound before this model's own fields, so the base binder sees the same
    // source and target.
    au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);

    Object object;
    object = finder.getExtra(source, "fixedCollectionPoint");
    if (object != null) {
      target.fixedCollectionPoint = (au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint) object;
    }
    object = finder.getExtra(source, "filter");
    if (object != null) {
      target.filter = (java.lang.String) object;
    } else {
      throw new IllegalStateException("Required extra with key 'filter' for field 'filter' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    object = finder.getExtra(source, "showContextHelp");
    if (object != null) {
      // The cast unboxes a Boolean extra; an extra of another type under this key would fail the
      // cast.
      target.showContextHelp = (boolean) object;
    }
    object = finder.getExtra(source, "showUpButton");
    if (object != null) {
      target.showUpButton = (boolean) object;
    }
    object = finder.getExtra(source, "showCancelOption");
    if (object != null) {
      target.showCancelOption = (boolean) object;
    }
    object = finder.getExtra(source, "leprechauneProviderClass");
    if (object != null) {
      target.leprechauneProviderClass = (java.lang.String) object;
    }
    object = finder.getExtra(source, "onCollectionPointUpdatedListenerClass");
    if (object != null) {
      target.onCollectionPointUpdatedListenerClass = (java.lang.String) object;
    }
    object = finder.getExtra(source, "isFromRedirect");
    if (object != null) {
      target.isFromRedirect = (boolean) object;
    }
    // The extra key "is_deep_link_flag" differs from the field name isDeepLink, so callers must
    // use the key, not the field name.
    object = finder.getExtra(source, "is_deep_link_flag");
    if (object != null) {
      target.isDeepLink = (boolean) object;
    }
  }
}
