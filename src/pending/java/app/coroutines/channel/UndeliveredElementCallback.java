/*
 * Unlike the select-based handler, this callback passes on the context it receives with each call
 * and makes no marker check. Every invocation hands the stored element to the stored function, and
 * the cause and second argument are ignored.
 */
package app.coroutines.channel;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/**
 * Hands an element that could not be delivered to the undelivered-element callback.
 */
public final class UndeliveredElementCallback implements Function3<Throwable, Object, CoroutineContext, Unit> {
    public final Function1<Object, Unit> onUndeliveredElement;
    public final Object element;

    public UndeliveredElementCallback(
            Function1<Object, Unit> onUndeliveredElement,
            Object element
    ) {
        this.onUndeliveredElement = onUndeliveredElement;
        this.element = element;
    }

    @Override
    public Unit invoke(Throwable cause, Object ignored, CoroutineContext context) {
        AtomicLongFieldUpdater updater = BufferedChannel.j_3;
        // The element and function are fixed at construction, so one instance always reports the
        // same element.
        OnUndeliveredElementKt.callUndeliveredElement(onUndeliveredElement, element, context);
        return Unit.INSTANCE;
    }
}
