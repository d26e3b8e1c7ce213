// Stand-in for DeepLinkDispatch's DeepLinkUri (DeepLinkDispatch 6 is not served here): a URI of
// any scheme split into scheme, host, path segments and query parameters. Unlike java.net.URI it
// also takes hosts with underscores and the {name} parts of the URI templates.
package com.airbnb.deeplinkdispatch;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeepLinkUri {

  private final String uri;
  private final String scheme;
  private final String host;
  private final List<String> encodedPathSegments;
  private final Map<String, List<String>> query;

  private DeepLinkUri(String uri, String scheme, String host, List<String> encodedPathSegments,
      Map<String, List<String>> query) {
    this.uri = uri;
    this.scheme = scheme;
    this.host = host;
    this.encodedPathSegments = encodedPathSegments;
    this.query = query;
  }

  /** The parsed URI, or null when the text has no "scheme://". */
  public static DeepLinkUri parse(String uri) {
    int schemeEnd = uri.indexOf("://");
    if (schemeEnd <= 0) {
      return null;
    }
    String scheme = uri.substring(0, schemeEnd);
    String rest = uri.substring(schemeEnd + 3);
    int cut = rest.indexOf('#');
    if (cut >= 0) {
      rest = rest.substring(0, cut);
    }
    String queryText = null;
    cut = rest.indexOf('?');
    if (cut >= 0) {
      queryText = rest.substring(cut + 1);
      rest = rest.substring(0, cut);
    }
    cut = rest.indexOf('/');
    String authority = cut >= 0 ? rest.substring(0, cut) : rest;
    String path = cut >= 0 ? rest.substring(cut + 1) : "";
    String host = authority.substring(authority.lastIndexOf('@') + 1);
    int colon = host.lastIndexOf(':');
    if (colon >= 0 && host.indexOf(']') < colon) {
      host = host.substring(0, colon);
    }
    List<String> segments = new ArrayList<>();
    for (String segment : path.split("/")) {
      if (!segment.isEmpty()) {
        segments.add(segment);
      }
    }
    Map<String, List<String>> query = new LinkedHashMap<>();
    if (queryText != null) {
      for (String pair : queryText.split("&")) {
        if (pair.isEmpty()) {
          continue;
        }
        int eq = pair.indexOf('=');
        String name = decode(eq >= 0 ? pair.substring(0, eq) : pair, true);
        String value = eq >= 0 ? decode(pair.substring(eq + 1), true) : "";
        List<String> values = query.get(name);
        if (values == null) {
          values = new ArrayList<>();
          query.put(name, values);
        }
        values.add(value);
      }
    }
    return new DeepLinkUri(uri, scheme, host, Collections.unmodifiableList(segments), query);
  }

  public String scheme() {
    return scheme;
  }

  public String host() {
    return host;
  }

  /** The path segments as written, escapes kept; empty segments are left out. */
  public List<String> encodedPathSegments() {
    return encodedPathSegments;
  }

  /** The path segments with their %-escapes decoded. */
  public List<String> pathSegments() {
    List<String> segments = new ArrayList<>();
    for (String segment : encodedPathSegments) {
      segments.add(decode(segment, false));
    }
    return segments;
  }

  public Set<String> queryParameterNames() {
    return Collections.unmodifiableSet(query.keySet());
  }

  /** Every value given for the name, in order; empty when the name is absent. */
  public List<String> queryParameterValues(String name) {
    List<String> values = query.get(name);
    return values == null ? Collections.<String>emptyList() : Collections.unmodifiableList(values);
  }

  @Override
  public String toString() {
    return uri;
  }

  private static String decode(String text, boolean plusIsSpace) {
    if (text.indexOf('%') < 0 && !(plusIsSpace && text.indexOf('+') >= 0)) {
      return text;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '%' && i + 2 < text.length()
          && Character.digit(text.charAt(i + 1), 16) >= 0
          && Character.digit(text.charAt(i + 2), 16) >= 0) {
        out.write(Character.digit(text.charAt(i + 1), 16) * 16 + Character.digit(text.charAt(i + 2), 16));
        i += 2;
      } else if (c == '+' && plusIsSpace) {
        out.write(' ');
      } else {
        int end = i + Character.charCount(text.codePointAt(i));
        byte[] bytes = text.substring(i, end).getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
        i = end - 1;
      }
    }
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }
}
