/*
 * Sets the widget's widgetRepository from the given scope; that repository's own factory keeps a
 * single instance in the root scope.
 */
package au.com.zenroto.android.widget;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APWidget__MemberInjector implements MemberInjector<APWidget> {
  @Override
  public void inject(APWidget target, Scope scope) {
    target.widgetRepository = scope.getInstance(au.com.zenroto.android.widget.WidgetRepository.class);
  }
}
