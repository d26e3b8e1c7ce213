/*
 * Sets the smartMessageDelegate field of a SmartMessageDelegateManager to the
 * ISmartMessageDelegate binding that the given Toothpick scope resolves; the target must exist
 * first.
 */
package au.com.zenroto.android.feature.smartmessage.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMessageDelegateManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager target, Scope scope) {
    target.smartMessageDelegate = scope.getInstance(au.com.zenroto.android.feature.smartmessage.data.ISmartMessageDelegate.class);
  }
}
