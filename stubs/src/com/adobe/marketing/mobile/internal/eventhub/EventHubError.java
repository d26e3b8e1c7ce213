// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The outcomes of registering an extension.
package com.adobe.marketing.mobile.internal.eventhub;

public enum EventHubError {
  None,
  DuplicateExtensionName,
  ExtensionNotRegistered
}
