package app.rx;

import com.google.common.collect.ImmutableList;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

public final class ValueMapper implements Function {
    public final int kind;
    @Override // java.util.function.Function
    public Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = obj;
        // Any nonzero kind expects an ImmutableList.Builder and builds it. Kind 0 wraps the input
        // in a one-item Observable.
        if (i != 0) {
            return ((ImmutableList.Builder) obj2).build();
        }
        return Observable.just(obj2);
    }
    public ValueMapper(int i) {
        this.kind = i;
    }
}
