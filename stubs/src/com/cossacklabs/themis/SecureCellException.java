// Stand-in for Themis's SecureCellException (com.cossacklabs.themis, not served here): what a
// Secure Cell decryption may throw; the stand-in's never does.
package com.cossacklabs.themis;

public class SecureCellException extends Exception {

  public SecureCellException(String message) {
    super(message);
  }
}
