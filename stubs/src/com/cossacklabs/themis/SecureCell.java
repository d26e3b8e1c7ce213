// Stand-in for Themis Secure Cell (com.cossacklabs.themis, not served here). It decodes nothing:
// the settings the app hides stay hidden, so every decryption fails with SecureCellException.
package com.cossacklabs.themis;

public final class SecureCell {

  private SecureCell() {
  }

  /** A cell in seal mode for the given key, under the name the app calls. */
  public static Seal a(byte[] key) {
    return new Seal();
  }

  public static final class Seal {

    private Seal() {
    }

    /** Decryption of data sealed with a context, under the name the app calls: always fails. */
    public byte[] a(byte[] data, byte[] context) throws SecureCellException {
      throw new SecureCellException("Secure Cell is not available: nothing can be decrypted");
    }
  }
}
