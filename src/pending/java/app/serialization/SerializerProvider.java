/*
 * Computes a value on demand from a stored list: mode 0 returns an iterator over it, and every
 * other mode returns the result of d() on its first element, read as a KType.
 */
package app.serialization;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

public final class SerializerProvider implements Function0 {
    public final int mode;
    public final List list;
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        int mode = this.mode;
        List list = this.list;
        switch(mode) {
            case 0:
                Iterator iterator = list.iterator();
                return iterator;
            case 1:
                SerializerCache<? extends Object> cache = SerializersCacheKt.a;
                // Needs a non-empty list whose first element is a KType; an empty list throws on
                // get(0), and any other element type throws ClassCastException.
                return ((KType) list.get(0)).d();
            default:
                SerializerCache<? extends Object> otherCache = SerializersCacheKt.a;
                return ((KType) list.get(0)).d();
        }
    }
    public SerializerProvider(List list, int i) {
        this.mode = i;
        this.list = list;
    }
}
