/*
 * Deep-link registry that passes its encoded URI trie and parameter names unchanged to
 * BaseRegistry.
 */
package au.com.zenroto.android.feature.education.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EducationDeepLinkModuleRegistry extends BaseRegistry {
  public EducationDeepLinkModuleRegistry(byte[] uriTrieBytes, String[] parameters) {
    super(uriTrieBytes, parameters);
  }
}
