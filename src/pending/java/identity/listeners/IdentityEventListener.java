/*
 * Routes Adobe identity extension events to one of four handlers, chosen by kind. Kind 0 passes
 * the event straight to the extension's r. Kind 1 returns early when the privacy status is
 * opt-out; otherwise it calls k and t, then hands q's map to a.b if o accepts the event. Kind 2
 * hands q's map to a.b only when the event data carries updatesharedstate. Any other kind reads an
 * aid from the event data and, at most once per stored collection, sends a new AVID Sync identity
 * request through a.c.
 */
package identity.listeners;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionEventListener;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.adobe.marketing.mobile.VisitorID;
import com.adobe.marketing.mobile.identity.IdentityExtension;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.NamedCollection;
import com.adobe.marketing.mobile.util.DataReader;
import com.adobe.marketing.mobile.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class IdentityEventListener implements ExtensionEventListener {
    // Selects which identity event this listener handles.
    public final int kind;
    public final IdentityExtension extension;

    public IdentityEventListener(IdentityExtension extension, int kind) {
        this.kind = kind;
        this.extension = extension;
    }

    @Override
    public final void hear(Event event) {
        switch (this.kind) {
            case 0:
                this.extension.r(event);
                return;
            case 1:
                IdentityExtension identityExtension = this.extension;
                // With OPT_OUT, the handler logs and stops before k, t, o or a.b run for this
                // event.
                if (identityExtension.m == MobilePrivacyStatus.OPT_OUT) {
                    Log.debug("handleIdentityRequestReset: Privacy is opt-out, ignoring event.");
                    return;
                }
                identityExtension.k();
                identityExtension.t();
                // The result of o gates only the last step. When it is false, the handler ends
                // with k and t already called.
                if (identityExtension.o(event, false)) {
                    Map map = identityExtension.q();
                    identityExtension.a.b(event, map);
                    return;
                }
                return;
            case 2:
                IdentityExtension identityExtension2 = this.extension;
                identityExtension2.getClass();
                Map map2 = event.data;
                // An event with a null data map is ignored. Otherwise DataReader.f, given the
                // updatesharedstate key and the data, decides whether q's map goes to a.b.
                if (map2 != null && DataReader.f("updatesharedstate", map2)) {
                    Map map3 = identityExtension2.q();
                    identityExtension2.a.b(event, map3);
                    return;
                }
                return;
            default:
                IdentityExtension identityExtension3 = this.extension;
                identityExtension3.getClass();
                Map map4 = event.data;
                // Events with no data are ignored outright.
                if (map4 != null) {
                    String aid = DataReader.optString(map4, "aid", null);
                    NamedCollection namedCollection;
                    // Because of short-circuiting, d is read into namedCollection only when aid
                    // passes StringUtils.a. If aid fails that check, or no collection is present,
                    // the handler returns.
                    if (StringUtils.a(aid) || (namedCollection = identityExtension3.d) == null) {
                        return;
                    }
                    if (namedCollection.contains("ADOBEMOBILE_AID_SYNCED")) {
                        return;
                    }
                    // The ADOBEMOBILE_AID_SYNCED key is written before the event is built. As a
                    // result, every later event finds it and returns above, whatever aid that
                    // event carries.
                    namedCollection.a("ADOBEMOBILE_AID_SYNCED", true);
                    // The aid is nested under AVID inside visitoridentifiers. The request is
                    // flagged as a sync event without forcing the sync, and it carries the UNKNOWN
                    // authentication state's e value.
                    HashMap hashMap = new HashMap();
                    hashMap.put("AVID", aid);
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("visitoridentifiers", hashMap);
                    hashMap2.put("authenticationstate", VisitorID.AuthenticationState.UNKNOWN.e);
                    hashMap2.put("forcesync", Boolean.FALSE);
                    hashMap2.put("issyncevent", Boolean.TRUE);
                    Event.Builder builder = new Event.Builder("AVID Sync", "com.adobe.eventType.identity", "com.adobe.eventSource.requestIdentity");
                    builder.setEventData(hashMap2);
                    // The incoming event parameter is reused to hold the new AVID Sync request.
                    // That request goes to a.c, not a.b as in kinds 1 and 2.
                    event = builder.build();
                    identityExtension3.a.c(event);
                    return;
                }
                return;
        }
    }
}
