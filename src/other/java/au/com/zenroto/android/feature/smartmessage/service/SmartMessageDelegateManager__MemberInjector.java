/*
 * Sets the one field a SmartMessageDelegateManager needs, its delegate, from the given scope.
 */
package au.com.zenroto.android.feature.smartmessage.service;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SmartMessageDelegateManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager target, Scope scope) {
    // The delegate is looked up by the ISmartMessageDelegate interface, so the concrete delegate
    // is whatever the scope binds to that interface.
    target.smartMessageDelegate = scope.getInstance(au.com.zenroto.android.feature.smartmessagemodel.service.ISmartMessageDelegate.class);
  }
}
