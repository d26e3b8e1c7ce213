// Stand-in for Themis Secure Cell (com.cossacklabs.themis, not served here). It decodes nothing:
// the settings the app hides stay hidden; a decryption yields an empty result, so a hidden setting reads as
// empty and the code that sends it runs on (the backend stand-in asks for no key).
package com.cossacklabs.themis;

public final class SecureCell {

  private SecureCell() {
  }

  /** A cell in seal mode for the given key. */
  public static Seal SealWithKey(byte[] key) {
    return new Seal();
  }

  public static final class Seal {

    private Seal() {
    }

    /** Decryption of data sealed with a context: an empty result. */
    public byte[] decrypt(byte[] data, byte[] context) throws SecureCellException {
      // Always empty; Themis returns the plaintext or throws SecureCellException.
      return new byte[0];
    }
  }
}
