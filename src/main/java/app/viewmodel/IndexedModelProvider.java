/*
 * A javax.inject Provider whose fixed index picks what each get call builds: one of three Epoxy
 * list models, a MutableLiveData or an EventLiveData. Every call constructs a fresh instance, so
 * nothing is cached or shared between calls.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData;
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListGap_;
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListHeader_;
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxySmartMessageModel_;

import javax.inject.Provider;

public final class IndexedModelProvider implements Provider {
    public final int index;

    public IndexedModelProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return new EpoxyListGap_();
            case 1:
                return new EpoxyListHeader_();
            case 2:
                return new EpoxySmartMessageModel_();
            case 3:
                return new MutableLiveData();
            case 4:
                return new MutableLiveData();
            // Any index outside 0 to 4, negative ones included, falls through to EventLiveData.
            default:
                return new EventLiveData();
        }
    }
}
