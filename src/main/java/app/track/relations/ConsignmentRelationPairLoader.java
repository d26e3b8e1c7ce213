/*
 * Picks one of two consignment instruction methods on the DAO by the captured relation number, and
 * passes it the argument cast to ArrayMap.
 */
package app.track.relations;

import androidx.collection.ArrayMap;

import au.com.zenroto.android.feature.track.data.database.dao.ConsignmentDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsignmentRelationPairLoader implements Function1 {
    public final int relation;
    public final ConsignmentDao_Impl dao;

    public ConsignmentRelationPairLoader(ConsignmentDao_Impl consignmentDao_Impl, int relation) {
        this.relation = relation;
        this.dao = consignmentDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object map) {
        // Only 0 selects attachInstructionsByConsignment. 1, -1 or any other value selects the
        // collection instructions method.
        switch (this.relation) {
            case 0:
                this.dao.attachInstructionsByConsignment((ArrayMap) map);
                return Unit.INSTANCE;
            default:
                this.dao.attachCollectionInstructionsByConsignment((ArrayMap) map);
                return Unit.INSTANCE;
        }
    }
}
