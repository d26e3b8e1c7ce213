/*
 * Supplies one of many unrelated values on demand, chosen by the kind given at construction, as a
 * Kotlin no-argument function. Some kinds build a new object on each call, such as a Bundle, an
 * OkHttpClient or a LinkedHashMap. Others return values held in static fields, such as JSON
 * serializers, return Unit or the constant 2, or return null. Kinds 2 and 14 always throw
 * IllegalStateException instead of returning.
 */
package suppliers;

import android.os.Bundle;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreenKt;
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum;
import au.com.zenroto.android.feature.base.net.service.EndpointAdapter;
import au.com.zenroto.android.feature.base.ui.compose.BaseContentKt;
import au.com.zenroto.android.feature.base.ui.view.pulseprogressbar.PulseProgressBar;
import au.com.zenroto.android.feature.track.ui.epoxy.controller.TrackListController;
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListGap;
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import okhttp3.OkHttpClient;

public final class LazyValueSupplier implements Function0 {
    // Selects which value this supplier produces.
    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Lazy<Map<String, AppSettingsEnum>> lazy = EndpointAdapter.endpointOverrides;
                // Pairs six service name strings with the AppSettingsEnum entries that the map
                // links them to. MapsKt.h builds the map from the Pair arguments in the order
                // listed.
                return MapsKt.h(new Pair("GooglePlacesService", AppSettingsEnum.GOOGLE_PLACES_URL), new Pair("GoogleTimeZoneService", AppSettingsEnum.GOOGLE_TIMEZONE_URL), new Pair("NewVerifyDocumentService", AppSettingsEnum.NEW_VERIFY_DOC_URL), new Pair("PayBillService", AppSettingsEnum.POSTBILLPAY_URL), new Pair("POBoxService", AppSettingsEnum.PO_BOX_LEASE_URL), new Pair("TermsAndConditionsContentService", AppSettingsEnum.STATIC_CONTENT_URL));
            case 1:
                return new Bundle();
            case 2:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = BaseContentKt.LocalSnackbarHostState;
                // Calling this kind always throws. It never produces a value, and the same is true
                // of kind 14.
                throw new IllegalStateException("No SnackbarHostState provided");
            case 3:
                // Kinds 3, 4, 7, 8, 9, 13 and 21 all end by returning Unit.
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                EnumEntries entries = CharDirectionality.j;
                // Capacity is whatever MapsKt.f returns for CollectionsKt.q(entries, 10), raised
                // to at least 16. A result of 12 becomes 16, while 24 stays 24.
                int f = MapsKt.f(CollectionsKt.q(entries, 10));
                if (f < 16) {
                    f = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(f);
                // Each entry is keyed by its integer e. If two entries share a value, the later
                // one replaces the earlier, but LinkedHashMap keeps the key's first insertion
                // position.
                for (Object entry : (AbstractList) entries) {
                    CharDirectionality charDirectionality = (CharDirectionality) entry;
                    linkedHashMap.put(Integer.valueOf(charDirectionality.e), charDirectionality);
                }
                return linkedHashMap;
            case 6:
                return EpoxyListGap.noOpFooterClick();
            case 7:
                int i4 = PulseProgressBar.ZERO;
                return Unit.INSTANCE;
            case 8:
                int i5 = PulseProgressBar.ZERO;
                return Unit.INSTANCE;
            case 9:
                int i6 = PulseProgressBar.ZERO;
                return Unit.INSTANCE;
            case 10:
                return TrackListController.noOpFooterClick();
            case 11:
                // Kinds 11 and 12 differ only in the initial value handed to SnapshotStateKt.g:
                // false for kind 11, 0 for kind 12.
                return SnapshotStateKt.g(Boolean.FALSE);
            case 12:
                return SnapshotStateKt.g(0);
            case 13:
                ConsignmentFragment.Companion companion = ConsignmentFragment.companion;
                return Unit.INSTANCE;
            case 14:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = AccountDetailsScreenKt.LocalSnackbarHostState;
                throw new IllegalStateException("No SnackbarHostState provided");
            case 15:
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.a;
                // Kinds 15 to 18 each return the serializer stored in a static field of its own
                // class, so which one is returned depends only on kind.
                return JsonPrimitiveSerializer.b_2;
            case 16:
                JsonElementSerializer jsonElementSerializer2 = JsonElementSerializer.a;
                return JsonNullSerializer.b;
            case 17:
                JsonElementSerializer jsonElementSerializer3 = JsonElementSerializer.a;
                return JsonObjectSerializer.b;
            case 18:
                JsonElementSerializer jsonElementSerializer4 = JsonElementSerializer.a;
                return JsonArraySerializer.b;
            case 19:
                // Each call builds a separate OkHttpClient with default configuration.
                return new OkHttpClient();
            case 20:
                // Kind 20 supplies null, so callers of this kind have to accept a null result.
                return null;
            case 21:
                return Unit.INSTANCE;
            default:
                // Any kind above 21 or below 0 returns the boxed Integer 2.
                return 2;
        }
    }
}
