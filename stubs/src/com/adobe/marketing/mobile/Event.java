// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// An event sent through MobileCore: name, type, source and its data.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Event {

  private final String name;
  private final String type;
  private final String source;
  /** The unique id. */
  public final String uniqueIdentifier;
  /** The event data. */
  public final Map<String, Object> data;
  /** The time it was built, in milliseconds. */
  public final long timestamp;
  /** The data keys that identify the event in the event history; null for all. */
  public final String[] mask;

  private Event(String name, String type, String source, Map<String, Object> data) {
    this.name = name;
    this.type = type;
    this.source = source;
    this.uniqueIdentifier = UUID.randomUUID().toString();
    this.data = data;
    this.timestamp = System.currentTimeMillis();
    this.mask = null;
  }

  @Override
  public String toString() {
    return "Event(" + name + ", " + type + ", " + source + ", " + data + ")";
  }

  public static final class Builder {
    private final String name;
    private final String type;
    private final String source;
    private Map<String, Object> data = Collections.emptyMap();

    public Builder(String name, String type, String source) {
      this.name = name;
      this.type = type;
      this.source = source;
    }

    public Builder setEventData(Map<String, ?> data) {
      this.data = data == null ? Collections.<String, Object>emptyMap()
          : Collections.unmodifiableMap(new HashMap<String, Object>(data));
      return this;
    }

    public Event build() {
      return new Event(name, type, source, data);
    }
  }
}
