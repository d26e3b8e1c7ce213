/*
 * Supplies a fresh object on each call, chosen by kind. Kind 0 gives an empty Observable and kinds
 * 1 to 3 give new Guava list, range-set and set builders. Kind 4 gives an 8192-byte array, and any
 * other kind an 8192-char array.
 */
package app.rx;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableListIterator;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;

public final class ObjectFactory implements Supplier {
    public final int kind;
    @Override // java.util.function.Supplier
    public Object get() {
        int i = this.kind;
        switch (i) {
            // Kinds 1 and up allocate on every call, so a caller can fill the returned builder or
            // array without affecting what another call returned.
            case 0:
                return Observable.empty();
            case 1:
                UnmodifiableListIterator<Object> emptyIterator = ImmutableList.h;
                return new ImmutableList.Builder<>();
            case 2:
                ImmutableRangeSet rangeSet = ImmutableRangeSet.h;
                return new ImmutableRangeSet.Builder<>();
            case 3:
                int setConstant = ImmutableSet.i;
                return new ImmutableSet.Builder<>();
            case 4:
                int i1 = IOUtils.a;
                return new byte[8192];
            default:
                int i2 = IOUtils.a;
                return new char[8192];
        }
    }
    public ObjectFactory(int i) {
        this.kind = i;
    }
}
