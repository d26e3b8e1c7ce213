/*
 * Passes a map to one of thirty DAO methods, chosen by the captured relation number. invoke casts
 * its argument to ArrayMap, hands it to that method and returns Unit, reading nothing back from
 * the map. The number is fixed at construction, so a given loader always calls the same method.
 */
package app.track.relations;

import androidx.collection.ArrayMap;

import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsignmentRelationLoader implements Function1 {
    // Selects which relation of the DAO gets attached to the given map.
    public final int relation;
    /**
     * The DAO whose method is called. The same instance serves every call.
     */
    public final ConsignmentDao_Impl dao;

    /**
     * The DAO comes first and the relation second, the opposite of the field order.
     */
    public ConsignmentRelationLoader(ConsignmentDao_Impl consignmentDao_Impl, int relation) {
        this.relation = relation;
        this.dao = consignmentDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object map) {
        // Numbers 0 to 28 each map to one method, and any other value reaches the default.
        // Example: relation 3 calls attachConsignmentAddresses, while 30 or -1 calls
        // attachDeliverySummariesByConsignment.
        switch (this.relation) {
            case 0:
                this.dao.attachDynamicComms((ArrayMap) map);
                break;
            case 1:
                this.dao.attachConsignmentPreviousAddresses((ArrayMap) map);
                break;
            // Relations 2 and 19 both handle estimated delivery date ranges, one by consignment
            // and one by article. A wrong number calls the other method without error.
            case 2:
                this.dao.attachEstimatedDeliveryDateRangesByConsignment((ArrayMap) map);
                break;
            case 3:
                this.dao.attachConsignmentAddresses((ArrayMap) map);
                break;
            case 4:
                this.dao.attachArticleInfos((ArrayMap) map);
                break;
            case 5:
                this.dao.attachDetails((ArrayMap) map);
                break;
            case 6:
                this.dao.attachDelegatesByArticle((ArrayMap) map);
                break;
            case 7:
                this.dao.attachStatuses((ArrayMap) map);
                break;
            case 8:
                this.dao.attachAddresses((ArrayMap) map);
                break;
            case 9:
                this.dao.attachEvents((ArrayMap) map);
                break;
            case 10:
                this.dao.attachMilestones((ArrayMap) map);
                break;
            case 11:
                this.dao.attachTimeWindowsByConsignment((ArrayMap) map);
                break;
            case 12:
                this.dao.attachPreviousAddresses((ArrayMap) map);
                break;
            case 13:
                this.dao.attachInternationalTrackings((ArrayMap) map);
                break;
            case 14:
                this.dao.attachArticleMeasurements((ArrayMap) map);
                break;
            case 15:
                this.dao.attachCollectionInstructionsByArticle((ArrayMap) map);
                break;
            // Time windows are split the same way: 11 is by consignment and 16 by article.
            case 16:
                this.dao.attachTimeWindowsByArticle((ArrayMap) map);
                break;
            case 17:
                this.dao.attachDeliverySummariesByArticle((ArrayMap) map);
                break;
            case 18:
                this.dao.attachInstructionsByArticle((ArrayMap) map);
                break;
            case 19:
                this.dao.attachEstimatedDeliveryDateRangesByArticle((ArrayMap) map);
                break;
            case 20:
                this.dao.attachFacilitiesByArticle((ArrayMap) map);
                break;
            case 21:
                this.dao.attachFromAddresses((ArrayMap) map);
                break;
            case 22:
                this.dao.attachMerchants((ArrayMap) map);
                break;
            case 23:
                this.dao.attachSignatureOnDeliveriesByArticle((ArrayMap) map);
                break;
            case 24:
                this.dao.attachAtlStatuses((ArrayMap) map);
                break;
            case 25:
                this.dao.attachSignatureOnDeliveriesByConsignment((ArrayMap) map);
                break;
            case 26:
                this.dao.attachDelegatesByConsignment((ArrayMap) map);
                break;
            case 27:
                this.dao.attachFacilitiesByConsignment((ArrayMap) map);
                break;
            case 28:
                this.dao.attachArticles((ArrayMap) map);
                break;
            // Every number outside 0 to 28 lands here, so an out-of-range relation still calls a
            // DAO method instead of failing.
            default:
                this.dao.attachDeliverySummariesByConsignment((ArrayMap) map);
                break;
        }
        // Each case breaks rather than returning, so all paths end here. The cast throws
        // ClassCastException if the argument is not an ArrayMap.
        return Unit.INSTANCE;
    }
}
