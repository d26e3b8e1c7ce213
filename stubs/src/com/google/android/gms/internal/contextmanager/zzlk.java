// Stand-in for Google Play services Awareness (play-services-awareness, not served here). The
// device's context sensing is not rebuilt:
// the message-size helper of its protocol buffers, under the name the decompiled code calls.
package com.google.android.gms.internal.contextmanager;

public final class zzlk {

  private zzlk() {
  }

  /** The number of bytes of value as an unsigned base-128 varint (1 to 5). */
  public static int zzD(int value) {
    int bytes = 1;
    while ((value & ~0x7F) != 0) {
      value >>>= 7;
      bytes++;
    }
    return bytes;
  }
}
