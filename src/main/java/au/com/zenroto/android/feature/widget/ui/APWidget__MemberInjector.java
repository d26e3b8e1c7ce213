/*
 * Sets the widget's widgetRepository field from the given scope. The repository's own factory
 * resolves it as a root-scope singleton.
 */
package au.com.zenroto.android.feature.widget.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APWidget__MemberInjector implements MemberInjector<APWidget> {
  @Override
  public void inject(APWidget target, Scope scope) {
    target.widgetRepository = scope.getInstance(au.com.zenroto.android.feature.widget.data.WidgetRepository.class);
  }
}
