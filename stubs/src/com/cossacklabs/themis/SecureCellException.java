// Stand-in for Themis's SecureCellException (com.cossacklabs.themis, not served here): what a
// Secure Cell stand-in throws on every decryption.
package com.cossacklabs.themis;

public class SecureCellException extends Exception {

  public SecureCellException(String message) {
    super(message);
  }
}
