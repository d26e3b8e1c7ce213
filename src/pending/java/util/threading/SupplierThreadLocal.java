/*
 * Gives each thread its own object, created through the supplier on that thread's first get. The
 * supplier is cast to ObjectFactory, so any other Supplier type throws ClassCastException at that
 * point.
 */
package util.threading;

import app.rx.ObjectFactory;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
    // both values create the initial value through the factory
    public final int kind;
    public final Supplier supplier;

    public SupplierThreadLocal(Supplier supplier, int kind) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return ((ObjectFactory) this.supplier).get();
            default:
                return ((ObjectFactory) this.supplier).get();
        }
    }
}
