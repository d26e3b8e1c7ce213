/*
 * Turns clicks on a view of the location-detail fragment into a Flowable. On each subscribe it
 * hooks an observer that wraps the emitter to one view of the fragment's binding, then hands the
 * emitter a ClickDisposable built from that same fragment.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import app.collectionpoint.ClickDisposable;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * Type 0 forwards long clicks on the address, any other type clicks on the add button.
 */
public final class AddCollectionPointClickOnSubscribe implements FlowableOnSubscribe {
    /**
     * Read again on every subscribe, so one instance wires the same view for each subscriber.
     */
    public final int type;
    /**
     * getBinding is called only at subscribe time, so the binding must exist when the Flowable is
     * subscribed, not when this object is built.
     */
    public final AddCollectionPointLocationDetailFragment fragment;

    public AddCollectionPointClickOnSubscribe(AddCollectionPointLocationDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        AddCollectionPointLocationDetailFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                int initMarker = AddCollectionPointLocationDetailFragment.classInitMarker;
                // Only this branch also gives the observer the fragment, alongside the emitter.
                RxView.c(fragment.getBinding().address)
                        .subscribe(new AddCollectionPointLocationDetailFragment$observeLongClickOnAddress$1$1(emitter,
                                fragment));
                // This branch passes 1 to ClickDisposable and the other branch passes 0.
                emitter.a(new ClickDisposable(fragment, 1));
                return;
            }
            default: {
                int initMarker = AddCollectionPointLocationDetailFragment.classInitMarker;
                RxView.a(fragment.getBinding().buttonAdd)
                        .subscribe(new AddCollectionPointLocationDetailFragment$observeClickOnAdd$1$1(emitter));
                emitter.a(new ClickDisposable(fragment, 0));
                return;
            }
        }
    }
}
