/*
 * Three-argument callback that hands one element to the channel's undelivered-element callback,
 * using the select instance's coroutine context. The element is skipped when it is the channel's
 * marker symbol. The cause, the second argument and the passed context are all ignored.
 */
package app.coroutines.channel;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectUndeliveredHandler implements Function3<Throwable, Object, CoroutineContext, Unit> {
    public final Object element;
    public final BufferedChannel channel;
    public final SelectInstance select;

    public SelectUndeliveredHandler(
            Object element,
            BufferedChannel channel,
            SelectInstance select
    ) {
        this.element = element;
        this.channel = channel;
        this.select = select;
    }

    @Override
    public Unit invoke(Throwable cause, Object ignored, CoroutineContext context) {
        AtomicLongFieldUpdater updater = BufferedChannel.j_3;
        Symbol marker = BufferedChannelKt.l;
        // The comparison is by reference against the marker from BufferedChannelKt, so only that
        // exact object is skipped; every other element is passed to callUndeliveredElement.
        if (element != marker) {
            OnUndeliveredElementKt.callUndeliveredElement(channel.onUndeliveredElement, element, select.getContext());
        }
        return Unit.INSTANCE;
    }
}
