/*
 * Holds one object that create hands back on every call, ignoring the container, and that test
 * compares candidates against.
 */
package app.firebase.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import io.reactivex.rxjava3.functions.Predicate;

public final class ConstantValueFactory implements ComponentFactory, Predicate {
    public final Object value;

    public ConstantValueFactory(Object value) {
        this.value = value;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        return this.value;
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object t) {
        // Calls equals on the candidate, so a null candidate throws NullPointerException.
        return t.equals(this.value);
    }
}
