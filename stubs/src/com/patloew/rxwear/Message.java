// Stand-in for RxWear's message layer (com.patloew.rxwear, not served here): a data map sent to
// the watch is taken as sent and kept in sent; no watch receives it.
package com.patloew.rxwear;

import com.google.android.gms.wearable.DataMap;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Message {

  /** The data maps sent, in order. */
  public final List<SendDataMap> sent = Collections.synchronizedList(new ArrayList<>());

  /** A data map to send under the path to every connected node. */
  public SendDataMap sendDataMapToAllRemoteNodes(String path) {
    return new SendDataMap(path);
  }

  public class SendDataMap {
    /** The path it is sent under. */
    public final String path;
    /** The data map to send. */
    public final DataMap dataMap = new DataMap();

    SendDataMap(String path) {
      this.path = path;
    }

    /** Sends the data map: keeps it in sent, emits the request id and completes. */
    public Observable<Integer> toObservable() {
      return Observable.fromCallable(() -> {
        sent.add(this);
        // The id is the count sent so far, 1 for the first; one id is emitted, not one per node.
        return sent.size();
      });
    }
  }
}
