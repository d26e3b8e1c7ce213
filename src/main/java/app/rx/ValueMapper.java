/*
 * Maps a value in one of two ways chosen at construction: kind 0 wraps it in a one-item
 * Observable, and any other kind builds the ImmutableList.Builder it is given.
 */
package app.rx;

import com.google.common.collect.ImmutableList;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

public final class ValueMapper implements Function {
    public final int kind;
    @Override // java.util.function.Function
    public Object apply(Object value) {
        if (this.kind != 0) {
            // A value that is not an ImmutableList.Builder throws ClassCastException here.
            return ((ImmutableList.Builder) value).build();
        }
        return Observable.just(value);
    }
    public ValueMapper(int kind) {
        this.kind = kind;
    }
}
