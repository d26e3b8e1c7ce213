// Stand-in for RxWear's data layer (com.patloew.rxwear, not served here): a put is accepted
// at once, kept in items and emits the item as stored; no watch receives it.
package com.patloew.rxwear;

import android.net.Uri;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Data {

  /** The items put, in order. */
  public final List<DataItem> items = Collections.synchronizedList(new ArrayList<>());

  /** A DataMap put under a path, urgent or not. */
  public class RxFitPutDataMapRequest {

    /** The request whose data map the caller fills. */
    public final PutDataMapRequest request;

    public RxFitPutDataMapRequest(String path, boolean urgent) {
      request = PutDataMapRequest.create(path);
      if (urgent) {
        request.setUrgent();
      }
    }

    /** Puts the data map: emits the stored item and completes. */
    public Observable<DataItem> toObservable() {
      return Observable.fromCallable(() -> {
        // The item holds the request's own DataMap, not a copy, so later changes to the map show
        // in it; a real put serializes the map when it is sent.
        DataItem item = new StoredItem(request.getUri(), request.getDataMap());
        items.add(item);
        return item;
      });
    }
  }

  private static final class StoredItem implements DataItem {
    private final Uri uri;
    private final DataMap dataMap;

    StoredItem(Uri uri, DataMap dataMap) {
      this.uri = uri;
      this.dataMap = dataMap;
    }

    @Override
    public Uri getUri() {
      return uri;
    }

    @Override
    public byte[] getData() {
      return dataMap.toByteArray();
    }

    @Override
    public DataItem setData(byte[] data) {
      throw new UnsupportedOperationException("A stored item is not changed");
    }

    @Override
    public Map<String, DataItemAsset> getAssets() {
      return Collections.emptyMap();
    }

    @Override
    public DataItem freeze() {
      return this;
    }

    @Override
    public boolean isDataValid() {
      return true;
    }

    @Override
    public String toString() {
      return "DataItem(" + uri + ", " + dataMap + ")";
    }
  }
}
