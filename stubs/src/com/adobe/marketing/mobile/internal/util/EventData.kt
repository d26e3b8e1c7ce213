// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The event history's hash of an event's data, as the decompiled code imports it.
package com.adobe.marketing.mobile.internal.util

fun a(data: Map<String, Any?>?, mask: Array<String>?): Long = MapUtilsKt.a(data, mask)
