// Stand-in for room-rxjava3's androidx.room.rxjava3.EmptyResultSetException (not served here):
// what a Room query for a Single throws when it finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {

  public EmptyResultSetException(String message) {
    super(message);
  }
}
