/*
 * Fits two static methods of RawWorkInfoDao_Impl into one Function1. The stored selector picks
 * which one invoke calls, passing the stored DAO and the argument cast to HashMap.
 */
package androidx.work.impl.model;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Function1 type-shape adapter.
 */
public final class a_2 implements Function1 {
  public final int e;

  public final RawWorkInfoDao_Impl h;

  public a_2(RawWorkInfoDao_Impl impl, int classId) {
    this.e = classId;
    this.h = impl;
  }

  @Override
  public final Object invoke(Object p1) {
    // A selector of 0 calls b; every other value, not only 1, falls through to a. An argument that
    // is not a HashMap throws ClassCastException.
    switch (this.e) {
      case 0:
        return RawWorkInfoDao_Impl.b(h, (HashMap)p1);
      default:
        return RawWorkInfoDao_Impl.a(h, (HashMap)p1);
    }
  }
}
