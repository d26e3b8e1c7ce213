/*
 * Sets DigitalIdViewModel's six injected fields from a Toothpick scope by writing them directly,
 * so those fields must be visible to this package. An exception from any getInstance call leaves
 * the fields after it unset. The three StateLiveData fields are requested by the same raw class,
 * so whether they share one object depends on how the scope binds StateLiveData.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData;
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData;
import au.com.zenroto.android.feature.ev.data.EVManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DigitalIdViewModel__MemberInjector implements MemberInjector<DigitalIdViewModel> {

  @Override
  public void inject(DigitalIdViewModel target, Scope scope) {
    target.evManager = (EVManager) scope.getInstance(EVManager.class);
    target.verifyResultLiveData = scope.getInstance(StateLiveData.class);
    target.cardNumberRequiredLiveData = scope.getInstance(StateLiveData.class);
    target.tooltipDialogLiveData = scope.getInstance(EventLiveData.class);
    target.licenceTooltipLiveData = scope.getInstance(StateLiveData.class);
    target.appConfigManager = (ILocalAppConfigManager) scope.getInstance(ILocalAppConfigManager.class);
  }
}
