/*
 * Supplies an RxJava source chosen by the variant: camera positions or map updates as Flowables, a
 * Completable built around an OmniTransformer, a fixed Consignment, or a lifecycle scope
 * Completable. The target's fields are read at each get() call, not at construction, so a stream
 * assigned later is seen.
 */
package app.map;

import app.rx.OmniTransformerAction;

import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment;
import au.com.zenroto.android.feature.base.ui.activity.rxjava.OmniTransformer;
import au.com.zenroto.android.feature.locations.ui.LocationAndHoursMapFragment;
import au.com.zenroto.android.feature.track.model.Consignment;

import autodispose2.OutsideScopeException;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

public final class DeferredSourceSupplier implements Supplier {
    // Selects which branch get() takes.
    public final int variant;
    public final Object target;

    public DeferredSourceSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object get() throws Throwable {
        switch (this.variant) {
            case 0: {
                Observable cameraPositions = ((APMapFragment) this.target).cameraPositionSubject;
                // LATEST keeps only the newest camera position while downstream is busy, so a slow
                // consumer gets the last position rather than a backlog. The result is null when
                // the fragment has no subject.
                return cameraPositions != null ? cameraPositions.toFlowable(BackpressureStrategy.LATEST) : null;
            }
            case 1: {
                Completable empty = CompletableEmpty.INSTANCE;
                OmniTransformerAction action = new OmniTransformerAction((OmniTransformer) this.target);
                return empty.c(Functions.e, action);
            }
            case 2:
                return (Consignment) this.target;
            case 3: {
                Observable mapUpdates = ((LocationAndHoursMapFragment) this.target).mapUpdates;
                // Same pattern as case 0, applied to the map-updates observable.
                return mapUpdates != null ? mapUpdates.toFlowable(BackpressureStrategy.LATEST) : null;
            }
            default: {
                AndroidLifecycleScopeProvider scopeProvider = (AndroidLifecycleScopeProvider) this.target;
                Completable completable;
                try {
                    completable = scopeProvider.b();
                } catch (OutsideScopeException e) {
                    completable = Completable.error(e);
                }
                return completable;
            }
        }
    }
}
