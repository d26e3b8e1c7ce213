/*
 * Wraps a WorkSpecDao_Impl and a selector so that one Function1 can call either of two static
 * methods on that class with a HashMap argument.
 */
package androidx.work.impl.model;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Function1 type-shape adapter.
 */
public final class b implements Function1 {
  public final int e;

  public final WorkSpecDao_Impl h;

  public b(WorkSpecDao_Impl impl, int classId) {
    this.e = classId;
    this.h = impl;
  }

  @Override
  public final Object invoke(Object p1) {
    // A selector of 0 calls b and every other value calls a. A non-HashMap argument fails the cast
    // with ClassCastException.
    switch (this.e) {
      case 0:
        return WorkSpecDao_Impl.b(h, (HashMap)p1);
      default:
        return WorkSpecDao_Impl.a(h, (HashMap)p1);
    }
  }
}
