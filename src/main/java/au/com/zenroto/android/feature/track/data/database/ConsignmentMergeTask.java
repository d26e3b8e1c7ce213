package au.com.zenroto.android.feature.track.data.database;

import au.com.zenroto.android.feature.track.model.Consignment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * One entity per input consignment is written in a single saveConsignments call after the loop.
 */
public final class ConsignmentMergeTask implements Runnable {

    public final RoomLocalRepository repository;
    public final List consignments;

    public ConsignmentMergeTask(RoomLocalRepository roomLocalRepository, List list) {
        this.repository = roomLocalRepository;
        // The list is kept by reference, so caller changes made before run are seen.
        this.consignments = list;
    }

    @Override
    public final void run() {
        RoomLocalRepository roomLocalRepository = this.repository;
        List<Consignment> list = this.consignments;
        final TrackDataBase trackDataBase = roomLocalRepository.getTrackDataBase();
        final ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Consignment consignment : list) {
            // getId is called on every element, so a null element throws here.
            Maybe maybeSearchConsignment = roomLocalRepository.searchConsignment(consignment.getId());
            // Merge the stored entry with the incoming consignment, depending on whether its articles are loaded
            if (consignment.isArticleLoaded()) {
                new MaybeMap(maybeSearchConsignment, new MergeConsignmentDetails(consignment)).blockingGet();
            } else {
                new MaybeMap(maybeSearchConsignment, new DeliveredTimestampCopier(consignment)).blockingGet();
            }
            // Added whichever branch ran, so the saved list keeps the input order and count.
            entities.add(DBMapper.INSTANCE.toConsignmentEntity(consignment));
        }
        // An empty input still reaches saveConsignments, with an empty list. Its inserts go in one
        // transaction, as a single save does, so no read sees an article before its details.
        trackDataBase.runInTransaction(() -> RoomDBHelper.INSTANCE.saveConsignments(trackDataBase, entities));
    }
}
