/*
 * Reads and writes the Consignment table through Room: a 39-column INSERT OR REPLACE saves
 * ConsignmentEntity rows, two DELETE statements remove them by apcn or by consignmentId, and two
 * readers return ConsignmentWithArticles graphs. A read queries Consignment, collects each row's
 * consignmentId into fourteen maps, fills them through the consignment-level attach methods, then
 * walks the cursor again to build each result. attachArticles repeats this one level down with
 * eighteen maps keyed by articleId. Each attach method runs one IN query over its map's keys, or
 * loads in chunks through RelationUtil once the keys exceed Room's bind-parameter limit.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import app.lifecycle.observers.MultiCallback;

import app.util.helpers.UtilityHelpers;

import app.track.relations.ConsignmentRelationLoader;

import app.track.relations.ConsignmentRelationPairLoader;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.track.data.database.RoomConverters;
import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity;
import au.com.zenroto.android.feature.track.data.database.entity.ArticleEntity;
import au.com.zenroto.android.feature.track.data.database.entity.ArticleInfoEntity;
import au.com.zenroto.android.feature.track.data.database.entity.ArticleMeasurementEntity;
import au.com.zenroto.android.feature.track.data.database.entity.AtlStatusEntity;
import au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity;
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentAddressEntity;
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity;
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentPreviousAddressEntity;
import au.com.zenroto.android.feature.track.data.database.entity.DelegateEntity;
import au.com.zenroto.android.feature.track.data.database.entity.DeliverySummaryEntity;
import au.com.zenroto.android.feature.track.data.database.entity.DetailEntity;
import au.com.zenroto.android.feature.track.data.database.entity.DynamicCommsEntity;
import au.com.zenroto.android.feature.track.data.database.entity.EstimatedDeliveryDateRangeEntity;
import au.com.zenroto.android.feature.track.data.database.entity.EventEntity;
import au.com.zenroto.android.feature.track.data.database.entity.FacilityEntity;
import au.com.zenroto.android.feature.track.data.database.entity.FromAddressEntity;
import au.com.zenroto.android.feature.track.data.database.entity.InstructionEntity;
import au.com.zenroto.android.feature.track.data.database.entity.InternationalTrackingEntity;
import au.com.zenroto.android.feature.track.data.database.entity.MeasurementEntity;
import au.com.zenroto.android.feature.track.data.database.entity.MerchantEntity;
import au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity;
import au.com.zenroto.android.feature.track.data.database.entity.PreviousAddressEntity;
import au.com.zenroto.android.feature.track.data.database.entity.RedirectIneligibilityEntity;
import au.com.zenroto.android.feature.track.data.database.entity.VelveRixIneligibilityEntity;
import au.com.zenroto.android.feature.track.data.database.entity.SignatureOnDeliveryEntity;
import au.com.zenroto.android.feature.track.data.database.entity.StatusEntity;
import au.com.zenroto.android.feature.track.data.database.entity.TimeWindowEntity;
import au.com.zenroto.android.feature.track.data.database.entity.relation.ArticleWithDetails;
import au.com.zenroto.android.feature.track.data.database.entity.relation.ConsignmentWithArticles;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

public final class ConsignmentDao_Impl implements ConsignmentDao {
    /**
     * Room database that every statement, query and transaction in this DAO runs on. The three
     * statements built in the constructor are tied to it, and each attach method passes it to
     * DBUtil.query.
     */
    public final TrackDataBase_Impl database;
    /**
     * Converters used only on the write path: dateToTimestamp for deliveredByDate and booleanToInt
     * for the five nullable Boolean columns. The read paths never call them. They decode those
     * columns inline and turn the stored date back into a Date through DateUtil instead.
     */
    public final RoomConverters roomConverters = new RoomConverters();
    /**
     * Shared compiled INSERT OR REPLACE for one Consignment row, used by both insert and
     * insertAll. Its bind method must set parameters in the same order as the column list its
     * createQuery returns.
     */
    public final EntityInsertionAdapter<ConsignmentEntity> __insertionAdapterOfConsignmentEntity_1;
    /**
     * Holds DELETE FROM Consignment WHERE apcn = ?. Its only user is countConsignments, which
     * returns the number of rows this statement removes.
     */
    public final SharedSQLiteStatement deleteStatement;
    /**
     * Holds DELETE FROM Consignment WHERE consignmentId = ?. Its only user is deleteConsignment.
     */
    public final SharedSQLiteStatement clearStatement;

    /**
     * Builds the three statements once, so every call shares the same statement objects. The
     * delete statements are taken with acquire and handed back with release around each use. The
     * insertion adapter manages its own statement inside insert.
     */
    public ConsignmentDao_Impl(TrackDataBase_Impl database) {
        this.database = database;
        // Anonymous adapter that supplies both the SQL and the per-entity binding. Room calls
        // createQuery to compile the statement and calls bind for each entity before executing it.
        this.__insertionAdapterOfConsignmentEntity_1 = new EntityInsertionAdapter<ConsignmentEntity>(database) {
            @Override
            protected String createQuery() {
                // Thirty-nine columns and thirty-nine placeholders, where placeholder n takes
                // column n. Adding a column therefore needs a matching bind at the new index and a
                // shift of every later index in bind. OR REPLACE makes a row that collides with a
                // stored row's unique key replace that row instead of failing the insert.
                return "INSERT OR REPLACE INTO `Consignment` (`consignmentId`,`apcn`,`redirectId`,`trackStatus`,`atlStatus`,`redirectStatus`,`statusColour`,`nickname`,`milestonearticleId`,`milestonename`,`milestonedescription`,`milestonecolour`,`milestonestatus`,`milestoneprogressPercentage`,`milestonepreviousProgressPercentage`,`milestoneeventCode`,`deliveredByDate`,`deliveredByDateISO`,`collectByDateISO`,`location`,`sender`,`dateTime`,`localeDateTime`,`articleRedirect`,`userOwnership`,`atlEligible`,`markAsDeleted`,`redirectIneligibilityuid`,`redirectIneligibilityredirectInEligibility_code`,`redirectIneligibilityredirectInEligibility_reason`,`velveRixIneligibilityuid`,`velveRixIneligibilitycode`,`velveRixIneligibilityreason`,`awaitingCollectionWorkCentreId`,`awaitingCollectionDeliveryPointId`,`size`,`pending`,`markedAsDeliveredTimestamp`,`carbonNeutral`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ConsignmentEntity entity) {
                // Columns 1 to 8 are plain strings. A null getter result goes in as SQL NULL and
                // any other value as text, empty strings included.
                if(entity.getConsignmentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getConsignmentId());
                }
                if(entity.getApcn() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getApcn());
                }
                if(entity.getRedirectId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getRedirectId());
                }
                if(entity.getTrackStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getTrackStatus());
                }
                if(entity.getAtlStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getAtlStatus());
                }
                if(entity.getRedirectStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getRedirectStatus());
                }
                if(entity.getStatusColour() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getStatusColour());
                }
                if(entity.getNickname() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getNickname());
                }
                // The embedded milestone fills columns 9 to 16. A null milestone writes NULL to
                // all eight. The reader turns a row whose eight columns are all NULL back into a
                // null milestone, so a milestone whose every field is null also reads back as null
                // rather than as an empty object.
                MilestoneEntity milestoneEntity = entity.getMilestone();
                if(milestoneEntity != null) {
                    if(milestoneEntity.getArticleId() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, milestoneEntity.getArticleId());
                    }
                    if(milestoneEntity.getName() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, milestoneEntity.getName());
                    }
                    if(milestoneEntity.getDescription() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, milestoneEntity.getDescription());
                    }
                    if(milestoneEntity.getColour() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, milestoneEntity.getColour());
                    }
                    if(milestoneEntity.getStatus() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, milestoneEntity.getStatus());
                    }
                    if(milestoneEntity.getProgressPercentage() == null) {
                        stmt.bindNull(14);
                    } else {
                        // The Float percentage is widened to double for bindDouble, and the
                        // readers narrow it again with getFloat. For example, 42.5f is stored as
                        // 42.5 and comes back as 42.5f. The previous percentage at column 15
                        // follows the same path.
                        stmt.bindDouble(14, milestoneEntity.getProgressPercentage().floatValue());
                    }
                    if(milestoneEntity.getPreviousProgressPercentage() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindDouble(15, milestoneEntity.getPreviousProgressPercentage().floatValue());
                    }
                    if(milestoneEntity.getEventCode() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, milestoneEntity.getEventCode());
                    }
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                // deliveredByDate becomes a Long through roomConverters.dateToTimestamp. Whenever
                // the converter returns null, column 17 gets NULL; otherwise the long is stored as
                // an integer.
                Date deliveredByDate = entity.getDeliveredByDate();
                Long deliveredByDateLong = roomConverters.dateToTimestamp(deliveredByDate);
                if(deliveredByDateLong == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, deliveredByDateLong);
                }
                // The two ISO date fields are stored as text exactly as the entity holds them.
                // Unlike deliveredByDate, they pass through no converter on either the write or
                // the read side.
                if(entity.getDeliveredByDateISO() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getDeliveredByDateISO());
                }
                if(entity.getCollectByDateISO() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, entity.getCollectByDateISO());
                }
                if(entity.getLocation() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getLocation());
                }
                if(entity.getSender() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getSender());
                }
                // dateTime is a nullable Long stored unchanged in column 22. The readers restore
                // it with getLong only when the column is not NULL.
                if(entity.getDateTime() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, entity.getDateTime().longValue());
                }
                if(entity.getLocaleDateTime() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, entity.getLocaleDateTime());
                }
                // The nullable Boolean fields at columns 24 to 27 and 37 go through booleanToInt.
                // A null Integer from it stores NULL; otherwise the integer is stored. On reading,
                // NULL gives null, 0 gives false and any other integer gives true.
                Integer articleRedirection = roomConverters.booleanToInt(entity.getArticleRedirect());
                if(articleRedirection == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, articleRedirection.longValue());
                }
                Integer userOwnership = roomConverters.booleanToInt(entity.getUserOwnership());
                if(userOwnership == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, userOwnership.longValue());
                }
                Integer atlEligibility = roomConverters.booleanToInt(entity.getAtlEligible());
                if(atlEligibility == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, atlEligibility.longValue());
                }
                Integer markedAsDeleted = roomConverters.booleanToInt(entity.getMarkAsDeleted());
                if(markedAsDeleted == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, markedAsDeleted.longValue());
                }
                // Redirect ineligibility fills columns 28 to 30. When the object exists, its uid
                // is bound as a number with no null branch. An object with uid 0 and null code and
                // reason therefore still reads back as an object. Only a null object writes three
                // NULLs, which the reader turns back into null.
                RedirectIneligibilityEntity redirectIneligibilityEntity = entity.getRedirectIneligibility();
                if(redirectIneligibilityEntity != null) {
                    stmt.bindLong(28, redirectIneligibilityEntity.getUid());
                    if(redirectIneligibilityEntity.getCode() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, redirectIneligibilityEntity.getCode());
                    }
                    if(redirectIneligibilityEntity.getReason() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, redirectIneligibilityEntity.getReason());
                    }
                } else {
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                }
                // The second ineligibility object uses columns 31 to 33 with the same rule: uid
                // always bound when the object exists, three NULLs when it does not.
                VelveRixIneligibilityEntity velveRixIneligibilityEntity = entity.getVelveRixIneligibility();
                if(velveRixIneligibilityEntity != null) {
                    stmt.bindLong(31, velveRixIneligibilityEntity.getUid());
                    if(velveRixIneligibilityEntity.getCode() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, velveRixIneligibilityEntity.getCode());
                    }
                    if(velveRixIneligibilityEntity.getReason() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, velveRixIneligibilityEntity.getReason());
                    }
                } else {
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                }
                // The two awaiting-collection ids are plain text columns 34 and 35, with NULL for
                // null.
                if(entity.getAwaitingCollectionWorkCentreId() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, entity.getAwaitingCollectionWorkCentreId());
                }
                if(entity.getAwaitingCollectionDeliveryPointId() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, entity.getAwaitingCollectionDeliveryPointId());
                }
                // size is a nullable Integer stored in column 36 through bindLong of its int
                // value.
                if(entity.getSize() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, entity.getSize().intValue());
                }
                // pending is the fifth Boolean converted by booleanToInt. It sits at column 37,
                // after size, rather than next to the other four.
                Integer pending = roomConverters.booleanToInt(entity.getPending());
                if(pending == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, pending.longValue());
                }
                // markedAsDeliveredTimestamp is a nullable Long in column 38, stored without
                // conversion.
                if(entity.getMarkedAsDeliveredTimestamp() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, entity.getMarkedAsDeliveredTimestamp().longValue());
                }
                // carbonNeutral is never NULL in the row: true is written as 1 and false as 0. The
                // readers take it with getInt and no null check.
                int carbonNeutralTmp = (entity.getCarbonNeutral() ? 1 : 0);
                stmt.bindLong(39, carbonNeutralTmp);
            }
        };
        // Deletes by apcn, so one execution can remove many consignments that share that value.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM Consignment WHERE apcn = ?";
                return query;
            }
        };
        // Deletes by consignmentId. Whether a call removes one row or several depends only on how
        // many rows carry that id.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM Consignment WHERE consignmentId = ?";
                return query;
            }
        };
    }

    /**
     * Inserts or replaces one consignment row in its own transaction. Only the Consignment table
     * is written; the tables the attach methods read are not touched by this call.
     */
    @Override
    public final void insert(ConsignmentEntity consignment) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        // It runs before beginTransaction, so a failed check leaves no transaction open.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // The insert and setTransactionSuccessful() share the try, so setTransactionSuccessful() runs only when the insert returns normally. endTransaction()
        // in the finally runs on every path, including a throw from the insert.
        try {
            this.__insertionAdapterOfConsignmentEntity_1.insert(consignment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts or replaces every entity of the list inside one transaction.
     * setTransactionSuccessful is reached only after the last element, so a failure on the third
     * of five entities also rolls back the first two. An empty list commits a transaction that
     * wrote nothing.
     */
    @Override
    public final void insertAll(final ArrayList<ConsignmentEntity> consignment) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter's iterable insert reuses its one compiled statement for each element in
            // list order.
            this.__insertionAdapterOfConsignmentEntity_1.insert(consignment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes the Consignment rows whose consignmentId equals the argument, inside a transaction.
     * The statement is acquired before the transaction and released in the outer finally. It
     * therefore goes back to its owner even when the delete or the transaction throws.
     */
    @Override
    public final void deleteConsignment(final String consignmentId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        // Index 1 is the statement's only placeholder, so this single bind is the whole filter.
        _stmt.bindString(1, consignmentId);
        try {
            this.database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of removed rows, but this method discards
                // it.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement.release(_stmt);
        }
    }

    /**
     * Runs the apcn DELETE held in deleteStatement, not a SELECT, and returns the value of
     * executeUpdateDelete: the number of rows it removed. For example, three stored consignments
     * for the apcn give 3 and leave none behind, and a second call with the same apcn then returns
     * 0.
     */
    @Override
    public final int countConsignments(final String apcn) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        _stmt.bindString(1, apcn);
        // result is assigned only inside the inner try. If the delete throws, both finally blocks
        // still run and the exception propagates, so the return is reached only with a real row
        // count.
        int result;
        try {
            this.database.beginTransaction();
            try {
                result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The statement goes back to deleteStatement after the transaction has ended, on every
            // path.
            this.deleteStatement.release(_stmt);
        }
        return result;
    }

    /**
     * Returns the consignment that matches both consignmentId and apcn, complete with its
     * relations, or null when none matches. runInTransaction commits when
     * readConsignmentWithArticles returns normally and ends without committing when it throws.
     */
    @Override
    public final ConsignmentWithArticles findConsignmentWithArticles(final String consignmentId,
            final String extractedApcn) {
        // @Transaction in ConsignmentDao: the consignment query and its attach queries read one state of the
        // database, as in findConsignments, so a save in between can't leave an article without its details.
        return this.database.runInTransaction(() -> readConsignmentWithArticles(consignmentId, extractedApcn));
    }

    /**
     * Does the reading for findConsignmentWithArticles and leaves the transaction to that caller.
     * Called on its own, its main query and its fourteen attach queries would each see the
     * database as it stood at that moment.
     */
    private ConsignmentWithArticles readConsignmentWithArticles(final String consignmentId,
            final String extractedApcn) {
        // Both conditions must hold, so an id stored under a different apcn returns nothing.
        final String _sql = "Select * FROM Consignment Where consignmentId = ? and apcn = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null consignmentId is bound as NULL. In SQL, consignmentId = NULL is never true, so
        // the query matches no row and the method returns null.
        if(consignmentId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, consignmentId);
        }
        _statement.bindString(2, extractedApcn);
        // The query runs here, after both parameters are bound. The cursor and the pooled
        // RoomSQLiteQuery are both released in the finally at the end.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            // Column positions are looked up by name, and getColumnIndexOrThrow throws if a column
            // is missing. A schema that drops or renames a Consignment column therefore fails here
            // instead of quietly filling the wrong fields. Embedded milestone and ineligibility
            // fields appear under their prefixed column names.
            final int _cursorIndexOfConsignId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
            final int _cursorIndexOfApcn = CursorUtil.getColumnIndexOrThrow(_cursor, "apcn");
            final int _cursorIndexOfRedirectId = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectId");
            final int _cursorIndexOfTrackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trackStatus");
            final int _cursorIndexOfAtlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "atlStatus");
            final int _cursorIndexOfRedirectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectStatus");
            final int _cursorIndexOfStatusColour = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColour");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfDeliveredByDate = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "deliveredByDate");
            final int _cursorIndexOfDeliveredByDateISO = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "deliveredByDateISO");
            final int _cursorIndexOfCollectByDateISO = CursorUtil.getColumnIndexOrThrow(_cursor, "collectByDateISO");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfLocaleDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localeDateTime");
            final int _cursorIndexOfArticleRedirection = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "articleRedirect");
            final int _cursorIndexOfUserOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "userOwnership");
            final int _cursorIndexOfAtlEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "atlEligible");
            final int _cursorIndexOfMarkedAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markAsDeleted");
            final int _cursorIndexOfAwaitingCollectionWorkCentreId = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "awaitingCollectionWorkCentreId");
            final int _cursorIndexOfAwaitingCollectionDeliveryPointId =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "awaitingCollectionDeliveryPointId");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
            final int _cursorIndexOfMarkedAsDeliveredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "markedAsDeliveredTimestamp");
            final int _cursorIndexOfCarbonNeutral = CursorUtil.getColumnIndexOrThrow(_cursor, "carbonNeutral");
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "milestonearticleId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "milestonename");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "milestonedescription");
            final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "milestonecolour");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "milestonestatus");
            final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "milestoneprogressPercentage");
            final int _cursorIndexOfPreviousProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "milestonepreviousProgressPercentage");
            final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "milestoneeventCode");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectIneligibilityuid");
            final int _cursorIndexOfRedirectInEligibilityCode = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "redirectIneligibilityredirectInEligibility_code");
            final int _cursorIndexOfRedirectInEligibilityReason = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "redirectIneligibilityredirectInEligibility_reason");
            final int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "velveRixIneligibilityuid");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "velveRixIneligibilitycode");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "velveRixIneligibilityreason");
            // One map per relation, all keyed by consignmentId. List relations are seeded with
            // empty lists and single relations with null. After the attach calls every key
            // therefore has an entry: an empty list or null when nothing matched.
            final ArrayMap<String, ArrayList<ArticleWithDetails>> _collectionArticles = new ArrayMap<>();
            final ArrayMap<String, ArrayList<ArticleInfoEntity>> _collectionArticleInfoEntity = new ArrayMap<>();
            final ArrayMap<String, ConsignmentAddressEntity> _collectionConsignmentAddressEntity = new ArrayMap<>();
            final ArrayMap<String, ConsignmentPreviousAddressEntity> _collectionConsignmentPreviousAddressEntity = new ArrayMap<>();
            final ArrayMap<String, EstimatedDeliveryDateRangeEntity> _collectionEstimatedDeliveryDateRangeEntity = new ArrayMap<>();
            final ArrayMap<String, DynamicCommsEntity> _collectionDynamicCommsEntity = new ArrayMap<>();
            final ArrayMap<String, MerchantEntity> _collectionMerchantEntity = new ArrayMap<>();
            final ArrayMap<String, SignatureOnDeliveryEntity> _collectionSignatureOnDeliveryEntity = new ArrayMap<>();
            final ArrayMap<String, DeliverySummaryEntity> _collectionDeliverySummaryEntity = new ArrayMap<>();
            final ArrayMap<String, TimeWindowEntity> _collectionTimeWindowEntity = new ArrayMap<>();
            final ArrayMap<String, InstructionEntity> _collectionInstructionEntity = new ArrayMap<>();
            final ArrayMap<String, CollectionInstructionEntity> _collectionCollectionInstructionEntity = new ArrayMap<>();
            final ArrayMap<String, DelegateEntity> _collectionDelegateEntity = new ArrayMap<>();
            final ArrayMap<String, FacilityEntity> _collectionFacilityEntity = new ArrayMap<>();
            // First pass: collect keys only, without decoding rows. containsKey means an id seen
            // on several rows gets one list, while the single-value maps simply put null again for
            // that id.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfConsignId);
                if(!_collectionArticles.containsKey(_tmpKey)) {
                    _collectionArticles.put(_tmpKey, new ArrayList<ArticleWithDetails>());
                }
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfConsignId);
                if(!_collectionArticleInfoEntity.containsKey(_tmpKey_1)) {
                    _collectionArticleInfoEntity.put(_tmpKey_1, new ArrayList<ArticleInfoEntity>());
                }
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfConsignId);
                // The single-relation maps get a null placeholder per key. Each attach method uses
                // the key set to build its IN list and replaces the null only where a related row
                // exists.
                _collectionConsignmentAddressEntity.put(_tmpKey_2, null);
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionConsignmentPreviousAddressEntity.put(_tmpKey_3, null);
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionEstimatedDeliveryDateRangeEntity.put(_tmpKey_4, null);
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionDynamicCommsEntity.put(_tmpKey_5, null);
                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionMerchantEntity.put(_tmpKey_6, null);
                final String _tmpKey_7 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionSignatureOnDeliveryEntity.put(_tmpKey_7, null);
                final String _tmpKey_8 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionDeliverySummaryEntity.put(_tmpKey_8, null);
                final String _tmpKey_9 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionTimeWindowEntity.put(_tmpKey_9, null);
                final String _tmpKey_10 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionInstructionEntity.put(_tmpKey_10, null);
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionCollectionInstructionEntity.put(_tmpKey_11, null);
                final String _tmpKey_12 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionDelegateEntity.put(_tmpKey_12, null);
                final String _tmpKey_13 = _cursor.getString(_cursorIndexOfConsignId);
                _collectionFacilityEntity.put(_tmpKey_13, null);
            }
            // Resets the cursor to before the first row once the key pass is done. The attach
            // methods open their own cursors and never move this one.
            _cursor.moveToPosition(-1);
            // Each attach call runs at least one query and fills its map in place. Each reads a
            // different table into a different map, so their order does not change the result. All
            // of them must finish before the build step reads the maps.
            this.attachArticles(_collectionArticles);
            this.attachArticleInfos(_collectionArticleInfoEntity);
            this.attachConsignmentAddresses(_collectionConsignmentAddressEntity);
            this.attachConsignmentPreviousAddresses(_collectionConsignmentPreviousAddressEntity);
            this.attachEstimatedDeliveryDateRangesByConsignment(_collectionEstimatedDeliveryDateRangeEntity);
            this.attachDynamicComms(_collectionDynamicCommsEntity);
            this.attachMerchants(_collectionMerchantEntity);
            this.attachSignatureOnDeliveriesByConsignment(_collectionSignatureOnDeliveryEntity);
            this.attachDeliverySummariesByConsignment(_collectionDeliverySummaryEntity);
            this.attachTimeWindowsByConsignment(_collectionTimeWindowEntity);
            this.attachInstructionsByConsignment(_collectionInstructionEntity);
            this.attachCollectionInstructionsByConsignment(_collectionCollectionInstructionEntity);
            this.attachDelegatesByConsignment(_collectionDelegateEntity);
            this.attachFacilitiesByConsignment(_collectionFacilityEntity);
            ConsignmentWithArticles _result;
            // Only the first matching row becomes a result. If the query found none, moveToFirst
            // fails and null is returned; any further rows with the same id and apcn would be
            // ignored.
            if(_cursor.moveToFirst()) {
                ConsignmentEntity _tmpConsignment;
                // consignmentId and apcn are read without null checks. The other columns test
                // isNull first, so nullable fields, numeric ones included, come back as null
                // rather than as a default value.
                final String _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                final String _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                final String _tmpRedirectId;
                if(_cursor.isNull(_cursorIndexOfRedirectId)) {
                    _tmpRedirectId = null;
                } else {
                    _tmpRedirectId = _cursor.getString(_cursorIndexOfRedirectId);
                }
                final String _tmpTrackStatus;
                if(_cursor.isNull(_cursorIndexOfTrackStatus)) {
                    _tmpTrackStatus = null;
                } else {
                    _tmpTrackStatus = _cursor.getString(_cursorIndexOfTrackStatus);
                }
                final String _tmpAtlStatus;
                if(_cursor.isNull(_cursorIndexOfAtlStatus)) {
                    _tmpAtlStatus = null;
                } else {
                    _tmpAtlStatus = _cursor.getString(_cursorIndexOfAtlStatus);
                }
                final String _tmpRedirectStatus;
                if(_cursor.isNull(_cursorIndexOfRedirectStatus)) {
                    _tmpRedirectStatus = null;
                } else {
                    _tmpRedirectStatus = _cursor.getString(_cursorIndexOfRedirectStatus);
                }
                final String _tmpStatusColour;
                if(_cursor.isNull(_cursorIndexOfStatusColour)) {
                    _tmpStatusColour = null;
                } else {
                    _tmpStatusColour = _cursor.getString(_cursorIndexOfStatusColour);
                }
                final String _tmpNickname;
                if(_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                final MilestoneEntity _tmpMilestone;
                // The milestone is rebuilt only when at least one of its eight columns is
                // non-NULL. For example, a row with only milestonename set gives a MilestoneEntity
                // whose other seven fields are null, and a row with all eight NULL gives a null
                // milestone.
                if(!(_cursor.isNull(_cursorIndexOfArticleId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfColour) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfProgressPercentage) && _cursor.isNull(_cursorIndexOfPreviousProgressPercentage) && _cursor.isNull(_cursorIndexOfEventCode))) {
                    final String _tmpArticleId;
                    _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    final String _tmpName;
                    if(_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpDescription;
                    if(_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpColour;
                    if(_cursor.isNull(_cursorIndexOfColour)) {
                        _tmpColour = null;
                    } else {
                        _tmpColour = _cursor.getString(_cursorIndexOfColour);
                    }
                    final String _tmpStatus;
                    if(_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    final Float _tmpProgressPercentage;
                    if(_cursor.isNull(_cursorIndexOfProgressPercentage)) {
                        _tmpProgressPercentage = null;
                    } else {
                        _tmpProgressPercentage = _cursor.getFloat(_cursorIndexOfProgressPercentage);
                    }
                    final Float _tmpPreviousProgressPercentage;
                    if(_cursor.isNull(_cursorIndexOfPreviousProgressPercentage)) {
                        _tmpPreviousProgressPercentage = null;
                    } else {
                        _tmpPreviousProgressPercentage = _cursor.getFloat(_cursorIndexOfPreviousProgressPercentage);
                    }
                    final String _tmpEventCode;
                    if(_cursor.isNull(_cursorIndexOfEventCode)) {
                        _tmpEventCode = null;
                    } else {
                        _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
                    }
                    _tmpMilestone = new MilestoneEntity(_tmpArticleId,_tmpName,_tmpDescription,_tmpColour,_tmpStatus,_tmpProgressPercentage,_tmpPreviousProgressPercentage,_tmpEventCode);
                } else  {
                    _tmpMilestone = null;
                }
                // deliveredByDate is stored as a long at column 17 of the insert. On reading, a
                // non-NULL value goes through DateUtil.convertAEDTDate rather than a
                // roomConverters method, so the write and read helpers must agree on what the
                // number means.
                final Date _tmpDeliveredByDate;
                final Long _tmp;
                if(_cursor.isNull(_cursorIndexOfDeliveredByDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDeliveredByDate);
                }
                if(_tmp != null) {
                    // A new DateUtil is created for each row that has a date, and none for rows
                    // without one.
                    _tmpDeliveredByDate = new DateUtil().convertAEDTDate(_tmp.longValue());
                } else {
                    _tmpDeliveredByDate = null;
                }
                final String _tmpDeliveredByDateISO;
                if(_cursor.isNull(_cursorIndexOfDeliveredByDateISO)) {
                    _tmpDeliveredByDateISO = null;
                } else {
                    _tmpDeliveredByDateISO = _cursor.getString(_cursorIndexOfDeliveredByDateISO);
                }
                final String _tmpCollectByDateISO;
                if(_cursor.isNull(_cursorIndexOfCollectByDateISO)) {
                    _tmpCollectByDateISO = null;
                } else {
                    _tmpCollectByDateISO = _cursor.getString(_cursorIndexOfCollectByDateISO);
                }
                final String _tmpLocation;
                if(_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final String _tmpSender;
                if(_cursor.isNull(_cursorIndexOfSender)) {
                    _tmpSender = null;
                } else {
                    _tmpSender = _cursor.getString(_cursorIndexOfSender);
                }
                final Long _tmpDateTime;
                if(_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                }
                final String _tmpLocaleDateTime;
                if(_cursor.isNull(_cursorIndexOfLocaleDateTime)) {
                    _tmpLocaleDateTime = null;
                } else {
                    _tmpLocaleDateTime = _cursor.getString(_cursorIndexOfLocaleDateTime);
                }
                // Nullable Boolean columns come back in three states: NULL gives null, 0 gives
                // false and any other integer gives true. A stored 1 and a stored 2 therefore both
                // read as true.
                final Boolean _tmpArticleRedirection;
                final Integer _tmp_1;
                if(_cursor.isNull(_cursorIndexOfArticleRedirection)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfArticleRedirection);
                }
                _tmpArticleRedirection = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                final Boolean _tmpUserOwnership;
                final Integer _tmp_2;
                if(_cursor.isNull(_cursorIndexOfUserOwnership)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfUserOwnership);
                }
                _tmpUserOwnership = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                final Boolean _tmpAtlEligibility;
                final Integer _tmp_3;
                if(_cursor.isNull(_cursorIndexOfAtlEligibility)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfAtlEligibility);
                }
                _tmpAtlEligibility = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0);
                final Boolean _tmpMarkedAsDeleted;
                final Integer _tmp_4;
                if(_cursor.isNull(_cursorIndexOfMarkedAsDeleted)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfMarkedAsDeleted);
                }
                _tmpMarkedAsDeleted = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0);
                final RedirectIneligibilityEntity _tmpRedirectIneligibility;
                // Redirect ineligibility is rebuilt when any of uid, code or reason is non-NULL. A
                // stored uid of 0 with NULL code and reason still yields an object, because 0 is
                // not NULL.
                if(!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfRedirectInEligibilityCode) && _cursor.isNull(_cursorIndexOfRedirectInEligibilityReason))) {
                    final int _tmpUid;
                    _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                    final String _tmpRedirectin_eligibility_code;
                    if(_cursor.isNull(_cursorIndexOfRedirectInEligibilityCode)) {
                        _tmpRedirectin_eligibility_code = null;
                    } else {
                        _tmpRedirectin_eligibility_code = _cursor.getString(_cursorIndexOfRedirectInEligibilityCode);
                    }
                    final String _tmpRedirectin_eligibility_reason;
                    if(_cursor.isNull(_cursorIndexOfRedirectInEligibilityReason)) {
                        _tmpRedirectin_eligibility_reason = null;
                    } else {
                        _tmpRedirectin_eligibility_reason = _cursor.getString(_cursorIndexOfRedirectInEligibilityReason);
                    }
                    _tmpRedirectIneligibility = new RedirectIneligibilityEntity(_tmpUid,_tmpRedirectin_eligibility_code,_tmpRedirectin_eligibility_reason);
                } else  {
                    _tmpRedirectIneligibility = null;
                }
                // The second ineligibility object follows the same any-non-NULL rule over its own
                // three columns, 31 to 33 of the insert.
                final VelveRixIneligibilityEntity _tmpVelveRixIneligibility;
                if(!(_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfReason))) {
                    final int _tmpUid_1;
                    _tmpUid_1 = _cursor.getInt(_cursorIndexOfUid_1);
                    final String _tmpCode;
                    if(_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    }
                    final String _tmpReason;
                    if(_cursor.isNull(_cursorIndexOfReason)) {
                        _tmpReason = null;
                    } else {
                        _tmpReason = _cursor.getString(_cursorIndexOfReason);
                    }
                    _tmpVelveRixIneligibility = new VelveRixIneligibilityEntity(_tmpUid_1,_tmpCode,_tmpReason);
                } else  {
                    _tmpVelveRixIneligibility = null;
                }
                final String _tmpAwaitingCollectionWorkCentreId;
                if(_cursor.isNull(_cursorIndexOfAwaitingCollectionWorkCentreId)) {
                    _tmpAwaitingCollectionWorkCentreId = null;
                } else {
                    _tmpAwaitingCollectionWorkCentreId = _cursor.getString(_cursorIndexOfAwaitingCollectionWorkCentreId);
                }
                final String _tmpAwaitingCollectionDeliveryPointId;
                if(_cursor.isNull(_cursorIndexOfAwaitingCollectionDeliveryPointId)) {
                    _tmpAwaitingCollectionDeliveryPointId = null;
                } else {
                    _tmpAwaitingCollectionDeliveryPointId = _cursor.getString(_cursorIndexOfAwaitingCollectionDeliveryPointId);
                }
                // size stays a nullable Integer, so a missing size is null rather than 0.
                final Integer _tmpSize;
                if(_cursor.isNull(_cursorIndexOfSize)) {
                    _tmpSize = null;
                } else {
                    _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                }
                final Boolean _tmpPending;
                final Integer _tmp_5;
                if(_cursor.isNull(_cursorIndexOfPending)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
                }
                _tmpPending = _tmp_5 == null ? null : Boolean.valueOf(_tmp_5.intValue() != 0);
                final Long _tmpMarkedAsDeliveredTimestamp;
                if(_cursor.isNull(_cursorIndexOfMarkedAsDeliveredTimestamp)) {
                    _tmpMarkedAsDeliveredTimestamp = null;
                } else {
                    _tmpMarkedAsDeliveredTimestamp = _cursor.getLong(_cursorIndexOfMarkedAsDeliveredTimestamp);
                }
                // carbonNeutral has no NULL branch, matching the write path, which always binds 1
                // or 0.
                final boolean _tmpCarbonNeutral;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfCarbonNeutral);
                _tmpCarbonNeutral = (_tmp_6 != 0);
                // The ConsignmentEntity constructor takes 28 positional arguments. Swapping two of
                // the same type, such as the String status fields, would compile and silently mix
                // values. The milestone and both ineligibility objects go in as whole objects, not
                // as their columns.
                _tmpConsignment = new ConsignmentEntity(_tmpConsignId,_tmpApcn,_tmpRedirectId,_tmpTrackStatus,_tmpAtlStatus,_tmpRedirectStatus,_tmpStatusColour,_tmpNickname,_tmpMilestone,_tmpDeliveredByDate,_tmpDeliveredByDateISO,_tmpCollectByDateISO,_tmpLocation,_tmpSender,_tmpDateTime,_tmpLocaleDateTime,_tmpArticleRedirection,_tmpUserOwnership,_tmpAtlEligibility,_tmpMarkedAsDeleted,_tmpRedirectIneligibility,_tmpVelveRixIneligibility,_tmpAwaitingCollectionWorkCentreId,_tmpAwaitingCollectionDeliveryPointId,_tmpSize,_tmpPending,_tmpMarkedAsDeliveredTimestamp,_tmpCarbonNeutral);
                final ArrayList<ArticleWithDetails> _tmpArticlesCollection;
                // Each relation is looked up by this row's consignmentId in the maps filled above.
                // The list lookups are not null, since the first pass seeded an empty list for
                // every key. The single lookups return null when no related row exists.
                final String _tmpKey_14 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpArticlesCollection = _collectionArticles.get(_tmpKey_14);
                final ArrayList<ArticleInfoEntity> _tmpArticleInfoEntityCollection;
                final String _tmpKey_15 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpArticleInfoEntityCollection = _collectionArticleInfoEntity.get(_tmpKey_15);
                final ConsignmentAddressEntity _tmpConsignmentAddressEntity;
                final String _tmpKey_16 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpConsignmentAddressEntity = _collectionConsignmentAddressEntity.get(_tmpKey_16);
                final ConsignmentPreviousAddressEntity _tmpConsignmentPreviousAddressEntity;
                final String _tmpKey_17 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpConsignmentPreviousAddressEntity = _collectionConsignmentPreviousAddressEntity.get(_tmpKey_17);
                final EstimatedDeliveryDateRangeEntity _tmpEstimatedDeliveryDateRangeEntity;
                final String _tmpKey_18 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpEstimatedDeliveryDateRangeEntity = _collectionEstimatedDeliveryDateRangeEntity.get(_tmpKey_18);
                final DynamicCommsEntity _tmpDynamicCommsEntity;
                final String _tmpKey_19 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpDynamicCommsEntity = _collectionDynamicCommsEntity.get(_tmpKey_19);
                final MerchantEntity _tmpMerchantEntity;
                final String _tmpKey_20 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpMerchantEntity = _collectionMerchantEntity.get(_tmpKey_20);
                final SignatureOnDeliveryEntity _tmpSignatureOnDeliveryEntity;
                final String _tmpKey_21 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpSignatureOnDeliveryEntity = _collectionSignatureOnDeliveryEntity.get(_tmpKey_21);
                final DeliverySummaryEntity _tmpDeliverySummaryEntity;
                final String _tmpKey_22 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpDeliverySummaryEntity = _collectionDeliverySummaryEntity.get(_tmpKey_22);
                final TimeWindowEntity _tmpTimeWindowEntity;
                final String _tmpKey_23 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpTimeWindowEntity = _collectionTimeWindowEntity.get(_tmpKey_23);
                final InstructionEntity _tmpInstructionEntity;
                final String _tmpKey_24 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpInstructionEntity = _collectionInstructionEntity.get(_tmpKey_24);
                final CollectionInstructionEntity _tmpCollectionInstructionEntity;
                final String _tmpKey_25 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpCollectionInstructionEntity = _collectionCollectionInstructionEntity.get(_tmpKey_25);
                final DelegateEntity _tmpDelegateEntity;
                final String _tmpKey_26 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpDelegateEntity = _collectionDelegateEntity.get(_tmpKey_26);
                final FacilityEntity _tmpFacilityEntity;
                final String _tmpKey_27 = _cursor.getString(_cursorIndexOfConsignId);
                _tmpFacilityEntity = _collectionFacilityEntity.get(_tmpKey_27);
                // ConsignmentWithArticles takes fifteen positional arguments: the entity, the two
                // lists, then twelve single relations in the same order as the maps were declared.
                _result = new ConsignmentWithArticles(_tmpConsignment,_tmpArticlesCollection,_tmpArticleInfoEntityCollection,_tmpConsignmentAddressEntity,_tmpConsignmentPreviousAddressEntity,_tmpEstimatedDeliveryDateRangeEntity,_tmpDynamicCommsEntity,_tmpMerchantEntity,_tmpSignatureOnDeliveryEntity,_tmpDeliverySummaryEntity,_tmpTimeWindowEntity,_tmpInstructionEntity,_tmpCollectionInstructionEntity,_tmpDelegateEntity,_tmpFacilityEntity);
            } else  {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and returns the RoomSQLiteQuery to Room's pool on every path,
            // including the null result and exceptions from any attach query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every stored consignment for an apcn, each with its full relation graph, in the
     * order the cursor yields rows. An apcn with no rows gives an empty list, not null. Unlike
     * findConsignmentWithArticles, it drives the transaction itself with explicit begin and end
     * calls.
     */
    @Override
    public final ArrayList<ConsignmentWithArticles> findConsignments(final String extractedApcn) {
        // Filters only on apcn, so every consignment stored under that value is returned whatever
        // its other fields hold.
        final String _sql = "SELECT * FROM Consignment Where apcn = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The apcn is bound before the transaction opens. The statement is released in the inner
        // finally after the cursor closes.
        _statement.bindString(1, extractedApcn);
        this.database.assertNotSuspendingTransaction();
        // The main query, every attach query and the build step all run between beginTransaction() and endTransaction(). setTransactionSuccessful()
        // is reached only after the whole list is built, and a throw anywhere skips it.
        this.database.beginTransaction();
        try {
            // The cursor is opened inside the outer try, so endTransaction still runs if the query
            // itself throws.
            final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
            try {
                // Same name-based column lookups as readConsignmentWithArticles. A missing column
                // throws before any row is read, and the transaction then ends without committing.
                final int _cursorIndexOfConsignId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
                final int _cursorIndexOfApcn = CursorUtil.getColumnIndexOrThrow(_cursor, "apcn");
                final int _cursorIndexOfRedirectId = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectId");
                final int _cursorIndexOfTrackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "trackStatus");
                final int _cursorIndexOfAtlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "atlStatus");
                final int _cursorIndexOfRedirectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectStatus");
                final int _cursorIndexOfStatusColour = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColour");
                final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                final int _cursorIndexOfDeliveredByDate = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "deliveredByDate");
                final int _cursorIndexOfDeliveredByDateISO = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "deliveredByDateISO");
                final int _cursorIndexOfCollectByDateISO = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "collectByDateISO");
                final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                final int _cursorIndexOfLocaleDateTime = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "localeDateTime");
                final int _cursorIndexOfArticleRedirection = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "articleRedirect");
                final int _cursorIndexOfUserOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "userOwnership");
                final int _cursorIndexOfAtlEligibility = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "atlEligible");
                final int _cursorIndexOfMarkedAsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "markAsDeleted");
                final int _cursorIndexOfAwaitingCollectionWorkCentreId = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "awaitingCollectionWorkCentreId");
                final int _cursorIndexOfAwaitingCollectionDeliveryPointId =
                        CursorUtil.getColumnIndexOrThrow(_cursor, "awaitingCollectionDeliveryPointId");
                final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
                final int _cursorIndexOfMarkedAsDeliveredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "markedAsDeliveredTimestamp");
                final int _cursorIndexOfCarbonNeutral = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "carbonNeutral");
                final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "milestonearticleId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "milestonename");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "milestonedescription");
                final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "milestonecolour");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "milestonestatus");
                final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "milestoneprogressPercentage");
                final int _cursorIndexOfPreviousProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "milestonepreviousProgressPercentage");
                final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "milestoneeventCode");
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "redirectIneligibilityuid");
                final int _cursorIndexOfRedirectInEligibilityCode = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "redirectIneligibilityredirectInEligibility_code");
                final int _cursorIndexOfRedirectInEligibilityReason = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "redirectIneligibilityredirectInEligibility_reason");
                final int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "velveRixIneligibilityuid");
                final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "velveRixIneligibilitycode");
                final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "velveRixIneligibilityreason");
                // These fourteen maps mirror those in readConsignmentWithArticles. N rows with N
                // distinct ids give N entries per map and one IN query per attach method with N
                // parameters. Above Room's limit of 999 parameters, each attach method switches to
                // chunked loading instead.
                final ArrayMap<String, ArrayList<ArticleWithDetails>> _collectionArticles = new ArrayMap<>();
                final ArrayMap<String, ArrayList<ArticleInfoEntity>> _collectionArticleInfoEntity = new ArrayMap<>();
                final ArrayMap<String, ConsignmentAddressEntity> _collectionConsignmentAddressEntity = new ArrayMap<>();
                final ArrayMap<String, ConsignmentPreviousAddressEntity> _collectionConsignmentPreviousAddressEntity = new ArrayMap<>();
                final ArrayMap<String, EstimatedDeliveryDateRangeEntity> _collectionEstimatedDeliveryDateRangeEntity = new ArrayMap<>();
                final ArrayMap<String, DynamicCommsEntity> _collectionDynamicCommsEntity = new ArrayMap<>();
                final ArrayMap<String, MerchantEntity> _collectionMerchantEntity = new ArrayMap<>();
                final ArrayMap<String, SignatureOnDeliveryEntity> _collectionSignatureOnDeliveryEntity = new ArrayMap<>();
                final ArrayMap<String, DeliverySummaryEntity> _collectionDeliverySummaryEntity = new ArrayMap<>();
                final ArrayMap<String, TimeWindowEntity> _collectionTimeWindowEntity = new ArrayMap<>();
                final ArrayMap<String, InstructionEntity> _collectionInstructionEntity = new ArrayMap<>();
                final ArrayMap<String, CollectionInstructionEntity> _collectionCollectionInstructionEntity = new ArrayMap<>();
                final ArrayMap<String, DelegateEntity> _collectionDelegateEntity = new ArrayMap<>();
                final ArrayMap<String, FacilityEntity> _collectionFacilityEntity = new ArrayMap<>();
                // First pass: keys only. If two rows ever carried the same consignmentId, the
                // build pass would give both of them the same list objects.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfConsignId);
                    if(!_collectionArticles.containsKey(_tmpKey)) {
                        _collectionArticles.put(_tmpKey, new ArrayList<ArticleWithDetails>());
                    }
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfConsignId);
                    if(!_collectionArticleInfoEntity.containsKey(_tmpKey_1)) {
                        _collectionArticleInfoEntity.put(_tmpKey_1, new ArrayList<ArticleInfoEntity>());
                    }
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionConsignmentAddressEntity.put(_tmpKey_2, null);
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionConsignmentPreviousAddressEntity.put(_tmpKey_3, null);
                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionEstimatedDeliveryDateRangeEntity.put(_tmpKey_4, null);
                    final String _tmpKey_5 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionDynamicCommsEntity.put(_tmpKey_5, null);
                    final String _tmpKey_6 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionMerchantEntity.put(_tmpKey_6, null);
                    final String _tmpKey_7 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionSignatureOnDeliveryEntity.put(_tmpKey_7, null);
                    final String _tmpKey_8 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionDeliverySummaryEntity.put(_tmpKey_8, null);
                    final String _tmpKey_9 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionTimeWindowEntity.put(_tmpKey_9, null);
                    final String _tmpKey_10 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionInstructionEntity.put(_tmpKey_10, null);
                    final String _tmpKey_11 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionCollectionInstructionEntity.put(_tmpKey_11, null);
                    final String _tmpKey_12 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionDelegateEntity.put(_tmpKey_12, null);
                    final String _tmpKey_13 = _cursor.getString(_cursorIndexOfConsignId);
                    _collectionFacilityEntity.put(_tmpKey_13, null);
                }
                // Rewinds the cursor so the build loop's moveToNext starts again at row one.
                // Without it the second loop would find the cursor already past the last row and
                // return an empty list.
                _cursor.moveToPosition(-1);
                // All fourteen attach queries run once for the whole result, not once per
                // consignment. While the keys fit one query, the number of queries depends on the
                // relation tables, not on how many consignments the apcn has.
                this.attachArticles(_collectionArticles);
                this.attachArticleInfos(_collectionArticleInfoEntity);
                this.attachConsignmentAddresses(_collectionConsignmentAddressEntity);
                this.attachConsignmentPreviousAddresses(_collectionConsignmentPreviousAddressEntity);
                this.attachEstimatedDeliveryDateRangesByConsignment(_collectionEstimatedDeliveryDateRangeEntity);
                this.attachDynamicComms(_collectionDynamicCommsEntity);
                this.attachMerchants(_collectionMerchantEntity);
                this.attachSignatureOnDeliveriesByConsignment(_collectionSignatureOnDeliveryEntity);
                this.attachDeliverySummariesByConsignment(_collectionDeliverySummaryEntity);
                this.attachTimeWindowsByConsignment(_collectionTimeWindowEntity);
                this.attachInstructionsByConsignment(_collectionInstructionEntity);
                this.attachCollectionInstructionsByConsignment(_collectionCollectionInstructionEntity);
                this.attachDelegatesByConsignment(_collectionDelegateEntity);
                this.attachFacilitiesByConsignment(_collectionFacilityEntity);
                // Sized to the row count, since the build pass adds exactly one item per row.
                final ArrayList<ConsignmentWithArticles> _result = new ArrayList<ConsignmentWithArticles>(_cursor.getCount());
                // Each row is decoded exactly as in readConsignmentWithArticles. The two copies
                // must be changed together when a Consignment column is added or renamed.
                while (_cursor.moveToNext()) {
                    final ConsignmentWithArticles _item;
                    final ConsignmentEntity _tmpConsignment;
                    final String _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    final String _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    final String _tmpRedirectId;
                    if(_cursor.isNull(_cursorIndexOfRedirectId)) {
                        _tmpRedirectId = null;
                    } else {
                        _tmpRedirectId = _cursor.getString(_cursorIndexOfRedirectId);
                    }
                    final String _tmpTrackStatus;
                    if(_cursor.isNull(_cursorIndexOfTrackStatus)) {
                        _tmpTrackStatus = null;
                    } else {
                        _tmpTrackStatus = _cursor.getString(_cursorIndexOfTrackStatus);
                    }
                    final String _tmpAtlStatus;
                    if(_cursor.isNull(_cursorIndexOfAtlStatus)) {
                        _tmpAtlStatus = null;
                    } else {
                        _tmpAtlStatus = _cursor.getString(_cursorIndexOfAtlStatus);
                    }
                    final String _tmpRedirectStatus;
                    if(_cursor.isNull(_cursorIndexOfRedirectStatus)) {
                        _tmpRedirectStatus = null;
                    } else {
                        _tmpRedirectStatus = _cursor.getString(_cursorIndexOfRedirectStatus);
                    }
                    final String _tmpStatusColour;
                    if(_cursor.isNull(_cursorIndexOfStatusColour)) {
                        _tmpStatusColour = null;
                    } else {
                        _tmpStatusColour = _cursor.getString(_cursorIndexOfStatusColour);
                    }
                    final String _tmpNickname;
                    if(_cursor.isNull(_cursorIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                    }
                    final MilestoneEntity _tmpMilestone;
                    // The milestone rule here matches the single-consignment reader: the object is
                    // null only when all eight milestone columns are NULL.
                    if(!(_cursor.isNull(_cursorIndexOfArticleId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfColour) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfProgressPercentage) && _cursor.isNull(_cursorIndexOfPreviousProgressPercentage) && _cursor.isNull(_cursorIndexOfEventCode))) {
                        final String _tmpArticleId;
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        final String _tmpName;
                        if(_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpDescription;
                        if(_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpColour;
                        if(_cursor.isNull(_cursorIndexOfColour)) {
                            _tmpColour = null;
                        } else {
                            _tmpColour = _cursor.getString(_cursorIndexOfColour);
                        }
                        final String _tmpStatus;
                        if(_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Float _tmpProgressPercentage;
                        if(_cursor.isNull(_cursorIndexOfProgressPercentage)) {
                            _tmpProgressPercentage = null;
                        } else {
                            _tmpProgressPercentage = _cursor.getFloat(_cursorIndexOfProgressPercentage);
                        }
                        final Float _tmpPreviousProgressPercentage;
                        if(_cursor.isNull(_cursorIndexOfPreviousProgressPercentage)) {
                            _tmpPreviousProgressPercentage = null;
                        } else {
                            _tmpPreviousProgressPercentage = _cursor.getFloat(_cursorIndexOfPreviousProgressPercentage);
                        }
                        final String _tmpEventCode;
                        if(_cursor.isNull(_cursorIndexOfEventCode)) {
                            _tmpEventCode = null;
                        } else {
                            _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
                        }
                        _tmpMilestone = new MilestoneEntity(_tmpArticleId,_tmpName,_tmpDescription,_tmpColour,_tmpStatus,_tmpProgressPercentage,_tmpPreviousProgressPercentage,_tmpEventCode);
                    } else  {
                        _tmpMilestone = null;
                    }
                    final Date _tmpDeliveredByDate;
                    final Long _tmp;
                    if(_cursor.isNull(_cursorIndexOfDeliveredByDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDeliveredByDate);
                    }
                    if(_tmp != null) {
                        // The same DateUtil conversion as the single reader, applied only to
                        // non-NULL stored longs.
                        _tmpDeliveredByDate = new DateUtil().convertAEDTDate(_tmp.longValue());
                    } else {
                        _tmpDeliveredByDate = null;
                    }
                    final String _tmpDeliveredByDateISO;
                    if(_cursor.isNull(_cursorIndexOfDeliveredByDateISO)) {
                        _tmpDeliveredByDateISO = null;
                    } else {
                        _tmpDeliveredByDateISO = _cursor.getString(_cursorIndexOfDeliveredByDateISO);
                    }
                    final String _tmpCollectByDateISO;
                    if(_cursor.isNull(_cursorIndexOfCollectByDateISO)) {
                        _tmpCollectByDateISO = null;
                    } else {
                        _tmpCollectByDateISO = _cursor.getString(_cursorIndexOfCollectByDateISO);
                    }
                    final String _tmpLocation;
                    if(_cursor.isNull(_cursorIndexOfLocation)) {
                        _tmpLocation = null;
                    } else {
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                    }
                    final String _tmpSender;
                    if(_cursor.isNull(_cursorIndexOfSender)) {
                        _tmpSender = null;
                    } else {
                        _tmpSender = _cursor.getString(_cursorIndexOfSender);
                    }
                    final Long _tmpDateTime;
                    if(_cursor.isNull(_cursorIndexOfDateTime)) {
                        _tmpDateTime = null;
                    } else {
                        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                    }
                    final String _tmpLocaleDateTime;
                    if(_cursor.isNull(_cursorIndexOfLocaleDateTime)) {
                        _tmpLocaleDateTime = null;
                    } else {
                        _tmpLocaleDateTime = _cursor.getString(_cursorIndexOfLocaleDateTime);
                    }
                    final Boolean _tmpArticleRedirection;
                    final Integer _tmp_1;
                    if(_cursor.isNull(_cursorIndexOfArticleRedirection)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfArticleRedirection);
                    }
                    // Tri-state decoding again: NULL gives null, 0 gives false, any other integer
                    // gives true.
                    _tmpArticleRedirection = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    final Boolean _tmpUserOwnership;
                    final Integer _tmp_2;
                    if(_cursor.isNull(_cursorIndexOfUserOwnership)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUserOwnership);
                    }
                    _tmpUserOwnership = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                    final Boolean _tmpAtlEligibility;
                    final Integer _tmp_3;
                    if(_cursor.isNull(_cursorIndexOfAtlEligibility)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfAtlEligibility);
                    }
                    _tmpAtlEligibility = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0);
                    final Boolean _tmpMarkedAsDeleted;
                    final Integer _tmp_4;
                    if(_cursor.isNull(_cursorIndexOfMarkedAsDeleted)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfMarkedAsDeleted);
                    }
                    _tmpMarkedAsDeleted = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0);
                    final RedirectIneligibilityEntity _tmpRedirectIneligibility;
                    // Built when any of uid, code or reason is non-NULL. A uid of 0 alone still
                    // produces an object.
                    if(!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfRedirectInEligibilityCode) && _cursor.isNull(_cursorIndexOfRedirectInEligibilityReason))) {
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        final String _tmpRedirectin_eligibility_code;
                        if(_cursor.isNull(_cursorIndexOfRedirectInEligibilityCode)) {
                            _tmpRedirectin_eligibility_code = null;
                        } else {
                            _tmpRedirectin_eligibility_code = _cursor.getString(_cursorIndexOfRedirectInEligibilityCode);
                        }
                        final String _tmpRedirectin_eligibility_reason;
                        if(_cursor.isNull(_cursorIndexOfRedirectInEligibilityReason)) {
                            _tmpRedirectin_eligibility_reason = null;
                        } else {
                            _tmpRedirectin_eligibility_reason = _cursor.getString(_cursorIndexOfRedirectInEligibilityReason);
                        }
                        _tmpRedirectIneligibility = new RedirectIneligibilityEntity(_tmpUid,_tmpRedirectin_eligibility_code,_tmpRedirectin_eligibility_reason);
                    } else  {
                        _tmpRedirectIneligibility = null;
                    }
                    final VelveRixIneligibilityEntity _tmpVelveRixIneligibility;
                    if(!(_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfReason))) {
                        final int _tmpUid_1;
                        _tmpUid_1 = _cursor.getInt(_cursorIndexOfUid_1);
                        final String _tmpCode;
                        if(_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        final String _tmpReason;
                        if(_cursor.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null;
                        } else {
                            _tmpReason = _cursor.getString(_cursorIndexOfReason);
                        }
                        _tmpVelveRixIneligibility = new VelveRixIneligibilityEntity(_tmpUid_1,_tmpCode,_tmpReason);
                    } else  {
                        _tmpVelveRixIneligibility = null;
                    }
                    final String _tmpAwaitingCollectionWorkCentreId;
                    if(_cursor.isNull(_cursorIndexOfAwaitingCollectionWorkCentreId)) {
                        _tmpAwaitingCollectionWorkCentreId = null;
                    } else {
                        _tmpAwaitingCollectionWorkCentreId = _cursor.getString(_cursorIndexOfAwaitingCollectionWorkCentreId);
                    }
                    final String _tmpAwaitingCollectionDeliveryPointId;
                    if(_cursor.isNull(_cursorIndexOfAwaitingCollectionDeliveryPointId)) {
                        _tmpAwaitingCollectionDeliveryPointId = null;
                    } else {
                        _tmpAwaitingCollectionDeliveryPointId = _cursor.getString(_cursorIndexOfAwaitingCollectionDeliveryPointId);
                    }
                    final Integer _tmpSize;
                    if(_cursor.isNull(_cursorIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                    }
                    final Boolean _tmpPending;
                    final Integer _tmp_5;
                    if(_cursor.isNull(_cursorIndexOfPending)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfPending);
                    }
                    _tmpPending = _tmp_5 == null ? null : Boolean.valueOf(_tmp_5.intValue() != 0);
                    final Long _tmpMarkedAsDeliveredTimestamp;
                    if(_cursor.isNull(_cursorIndexOfMarkedAsDeliveredTimestamp)) {
                        _tmpMarkedAsDeliveredTimestamp = null;
                    } else {
                        _tmpMarkedAsDeliveredTimestamp = _cursor.getLong(_cursorIndexOfMarkedAsDeliveredTimestamp);
                    }
                    final boolean _tmpCarbonNeutral;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfCarbonNeutral);
                    _tmpCarbonNeutral = (_tmp_6 != 0);
                    // Same 28-argument constructor call as in readConsignmentWithArticles, with
                    // the argument order unchanged.
                    _tmpConsignment = new ConsignmentEntity(_tmpConsignId,_tmpApcn,_tmpRedirectId,_tmpTrackStatus,_tmpAtlStatus,_tmpRedirectStatus,_tmpStatusColour,_tmpNickname,_tmpMilestone,_tmpDeliveredByDate,_tmpDeliveredByDateISO,_tmpCollectByDateISO,_tmpLocation,_tmpSender,_tmpDateTime,_tmpLocaleDateTime,_tmpArticleRedirection,_tmpUserOwnership,_tmpAtlEligibility,_tmpMarkedAsDeleted,_tmpRedirectIneligibility,_tmpVelveRixIneligibility,_tmpAwaitingCollectionWorkCentreId,_tmpAwaitingCollectionDeliveryPointId,_tmpSize,_tmpPending,_tmpMarkedAsDeliveredTimestamp,_tmpCarbonNeutral);
                    final ArrayList<ArticleWithDetails> _tmpArticlesCollection;
                    // Lookups use this row's own consignmentId, so each item gets only the related
                    // rows whose key matched its id.
                    final String _tmpKey_14 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpArticlesCollection = _collectionArticles.get(_tmpKey_14);
                    final ArrayList<ArticleInfoEntity> _tmpArticleInfoEntityCollection;
                    final String _tmpKey_15 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpArticleInfoEntityCollection = _collectionArticleInfoEntity.get(_tmpKey_15);
                    final ConsignmentAddressEntity _tmpConsignmentAddressEntity;
                    final String _tmpKey_16 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpConsignmentAddressEntity = _collectionConsignmentAddressEntity.get(_tmpKey_16);
                    final ConsignmentPreviousAddressEntity _tmpConsignmentPreviousAddressEntity;
                    final String _tmpKey_17 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpConsignmentPreviousAddressEntity = _collectionConsignmentPreviousAddressEntity.get(_tmpKey_17);
                    final EstimatedDeliveryDateRangeEntity _tmpEstimatedDeliveryDateRangeEntity;
                    final String _tmpKey_18 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpEstimatedDeliveryDateRangeEntity = _collectionEstimatedDeliveryDateRangeEntity.get(_tmpKey_18);
                    final DynamicCommsEntity _tmpDynamicCommsEntity;
                    final String _tmpKey_19 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpDynamicCommsEntity = _collectionDynamicCommsEntity.get(_tmpKey_19);
                    final MerchantEntity _tmpMerchantEntity;
                    final String _tmpKey_20 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpMerchantEntity = _collectionMerchantEntity.get(_tmpKey_20);
                    final SignatureOnDeliveryEntity _tmpSignatureOnDeliveryEntity;
                    final String _tmpKey_21 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpSignatureOnDeliveryEntity = _collectionSignatureOnDeliveryEntity.get(_tmpKey_21);
                    final DeliverySummaryEntity _tmpDeliverySummaryEntity;
                    final String _tmpKey_22 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpDeliverySummaryEntity = _collectionDeliverySummaryEntity.get(_tmpKey_22);
                    final TimeWindowEntity _tmpTimeWindowEntity;
                    final String _tmpKey_23 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpTimeWindowEntity = _collectionTimeWindowEntity.get(_tmpKey_23);
                    final InstructionEntity _tmpInstructionEntity;
                    final String _tmpKey_24 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpInstructionEntity = _collectionInstructionEntity.get(_tmpKey_24);
                    final CollectionInstructionEntity _tmpCollectionInstructionEntity;
                    final String _tmpKey_25 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpCollectionInstructionEntity = _collectionCollectionInstructionEntity.get(_tmpKey_25);
                    final DelegateEntity _tmpDelegateEntity;
                    final String _tmpKey_26 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpDelegateEntity = _collectionDelegateEntity.get(_tmpKey_26);
                    final FacilityEntity _tmpFacilityEntity;
                    final String _tmpKey_27 = _cursor.getString(_cursorIndexOfConsignId);
                    _tmpFacilityEntity = _collectionFacilityEntity.get(_tmpKey_27);
                    _item = new ConsignmentWithArticles(_tmpConsignment,_tmpArticlesCollection,_tmpArticleInfoEntityCollection,_tmpConsignmentAddressEntity,_tmpConsignmentPreviousAddressEntity,_tmpEstimatedDeliveryDateRangeEntity,_tmpDynamicCommsEntity,_tmpMerchantEntity,_tmpSignatureOnDeliveryEntity,_tmpDeliverySummaryEntity,_tmpTimeWindowEntity,_tmpInstructionEntity,_tmpCollectionInstructionEntity,_tmpDelegateEntity,_tmpFacilityEntity);
                    // Results keep cursor order. The query has no ORDER BY, so that order is
                    // whatever SQLite returns.
                    _result.add(_item);
                }
                // Marked successful only after every item is built. The return then runs the inner
                // finally, which closes the cursor and releases the query, and then the outer
                // finally, whose endTransaction commits.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Fills each consignmentId key's list with one ArticleWithDetails per Article row carrying
     * that consignmentId, each with its eighteen article-level relations. The lists must already
     * exist in map. The method only adds to them and never clears them, so calling it twice on the
     * same map lists every article twice.
     */
    public final void attachArticles(final ArrayMap<String, ArrayList<ArticleWithDetails>> map) {
        Set<String> __mapKeySet = map.keySet();
        // No keys means no consignments were found, so no query runs. Returning here also avoids
        // building an IN list with no parameters.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation7 = false;
        // When map.size() is above Room's bind-parameter limit, the whole load goes through
        // RelationUtil with a loader. The flag then skips the single-query path below, which would
        // otherwise append every list row a second time.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, true, new ConsignmentRelationLoader(this, 28));
            __fetchedRelation7 = true;
        }
        if (__fetchedRelation7) {
            return;
        }
        // Selects the 21 Article columns in a fixed order. The index constants below are positions
        // in this list, so reordering the SELECT without updating them would read the wrong
        // columns.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `articleId`,`consignmentId`,`apcn`,`trackStatusOfArticle`,`statusColour`,`serviceCode`,`nickname`,`articleRedirect`,`userOwnership`,`attemptedDeliveryImageExists`,`atlEligible`,`atlLocation`,`barcode`,`awaitingCollectionWorkCentreId`,`awaitingCollectionDeliveryPointId`,`redirectIneligibilityuid`,`redirectIneligibilityredirectInEligibility_code`,`redirectIneligibilityredirectInEligibility_reason`,`velveRixIneligibilityuid`,`velveRixIneligibilitycode`,`velveRixIneligibilityreason` FROM `Article` WHERE `consignmentId` IN (");
        // The returned count sizes the RoomSQLiteQuery. The loop below binds one key per index
        // from 1 upward, so the count has to equal the number of keys. For example, three
        // consignment ids need three parameters, bound in key-set iteration order.
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // Passes true as DBUtil.query's copy flag, as the two consignment readers do. Every other
        // attach method in this class passes false.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // -1 means the cursor has no consignmentId column. The method then returns with every
            // list left as the caller seeded it, and the finally still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions instead of name lookups. They follow the SELECT list above, from 0
            // for articleId to 20 for velveRixIneligibilityreason.
            final int _cursorIndexOfArticleId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfApcn = 2;
            final int _cursorIndexOfTrackStatus = 3;
            final int _cursorIndexOfStatusColour = 4;
            final int _cursorIndexOfServiceCode = 5;
            final int _cursorIndexOfNickname = 6;
            final int _cursorIndexOfArticleRedirection = 7;
            final int _cursorIndexOfUserOwnership = 8;
            final int _cursorIndexOfImageExists = 9;
            final int _cursorIndexOfAtlEligibility = 10;
            final int _cursorIndexOfAtlLocation = 11;
            final int _cursorIndexOfBarcode = 12;
            final int _cursorIndexOfAwaitingCollectionWorkCentreId = 13;
            final int _cursorIndexOfAwaitingCollectionDeliveryPointId = 14;
            final int _cursorIndexOfUid = 15;
            final int _cursorIndexOfRedirectInEligibilityCode = 16;
            final int _cursorIndexOfRedirectInEligibilityReason = 17;
            final int _cursorIndexOfUid_1 = 18;
            final int _cursorIndexOfCode = 19;
            final int _cursorIndexOfReason = 20;
            // Eighteen maps keyed by articleId, seeded as in the consignment readers. Details,
            // milestones and events get empty lists, and the fifteen single relations get null
            // placeholders.
            final ArrayMap<String, ArrayList<DetailEntity>> _collectionDetails = new ArrayMap<String, ArrayList<DetailEntity>>();
            final ArrayMap<String, ArrayList<MilestoneEntity>> _collectionMilestones = new ArrayMap<String, ArrayList<MilestoneEntity>>();
            final ArrayMap<String, ArrayList<EventEntity>> _collectionEvents = new ArrayMap<String, ArrayList<EventEntity>>();
            final ArrayMap<String, AddressEntity> _collectionAddress = new ArrayMap<String, AddressEntity>();
            final ArrayMap<String, StatusEntity> _collectionStatus = new ArrayMap<String, StatusEntity>();
            final ArrayMap<String, AtlStatusEntity> _collectionAtlStatus = new ArrayMap<String, AtlStatusEntity>();
            final ArrayMap<String, FromAddressEntity> _collectionFromAddress = new ArrayMap<String, FromAddressEntity>();
            final ArrayMap<String, PreviousAddressEntity> _collectionPreviousAddress = new ArrayMap<String, PreviousAddressEntity>();
            final ArrayMap<String, ArticleMeasurementEntity> _collectionArticleMeasurement = new ArrayMap<String, ArticleMeasurementEntity>();
            final ArrayMap<String, EstimatedDeliveryDateRangeEntity> _collectionEstimatedDeliveryDateRangeEntity = new ArrayMap<String, EstimatedDeliveryDateRangeEntity>();
            final ArrayMap<String, SignatureOnDeliveryEntity> _collectionSignatureOnDeliveryEntity = new ArrayMap<String, SignatureOnDeliveryEntity>();
            final ArrayMap<String, DeliverySummaryEntity> _collectionDeliverySummaryEntity = new ArrayMap<String, DeliverySummaryEntity>();
            final ArrayMap<String, TimeWindowEntity> _collectionTimeWindowEntity = new ArrayMap<String, TimeWindowEntity>();
            final ArrayMap<String, InstructionEntity> _collectionInstructionEntity = new ArrayMap<String, InstructionEntity>();
            final ArrayMap<String, InternationalTrackingEntity> _collectionInternationalTrackingEntity = new ArrayMap<String, InternationalTrackingEntity>();
            final ArrayMap<String, CollectionInstructionEntity> _collectionCollectionInstructionEntity = new ArrayMap<String, CollectionInstructionEntity>();
            final ArrayMap<String, DelegateEntity> _collectionDelegateEntity = new ArrayMap<String, DelegateEntity>();
            final ArrayMap<String, FacilityEntity> _collectionFacilityEntity = new ArrayMap<String, FacilityEntity>();
            // Pass one only collects article ids. Decoding waits until all eighteen article
            // relations have been loaded for the whole batch.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfArticleId);
                if(!_collectionDetails.containsKey(_tmpKey)) {
                    _collectionDetails.put(_tmpKey, new ArrayList<DetailEntity>());
                }
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfArticleId);
                if(!_collectionMilestones.containsKey(_tmpKey_1)) {
                    _collectionMilestones.put(_tmpKey_1, new ArrayList<MilestoneEntity>());
                }
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfArticleId);
                if(!_collectionEvents.containsKey(_tmpKey_2)) {
                    _collectionEvents.put(_tmpKey_2, new ArrayList<EventEntity>());
                }
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionAddress.put(_tmpKey_3, null);
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionStatus.put(_tmpKey_4, null);
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionAtlStatus.put(_tmpKey_5, null);
                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionFromAddress.put(_tmpKey_6, null);
                final String _tmpKey_7 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionPreviousAddress.put(_tmpKey_7, null);
                final String _tmpKey_8 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionArticleMeasurement.put(_tmpKey_8, null);
                final String _tmpKey_9 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionEstimatedDeliveryDateRangeEntity.put(_tmpKey_9, null);
                final String _tmpKey_10 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionSignatureOnDeliveryEntity.put(_tmpKey_10, null);
                final String _tmpKey_11 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionDeliverySummaryEntity.put(_tmpKey_11, null);
                final String _tmpKey_12 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionTimeWindowEntity.put(_tmpKey_12, null);
                final String _tmpKey_13 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionInstructionEntity.put(_tmpKey_13, null);
                final String _tmpKey_14 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionInternationalTrackingEntity.put(_tmpKey_14, null);
                final String _tmpKey_15 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionCollectionInstructionEntity.put(_tmpKey_15, null);
                final String _tmpKey_16 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionDelegateEntity.put(_tmpKey_16, null);
                final String _tmpKey_17 = _cursor.getString(_cursorIndexOfArticleId);
                _collectionFacilityEntity.put(_tmpKey_17, null);
            }
            // Rewinds so pass two sees every row again. The nested attach calls use their own
            // cursors.
            _cursor.moveToPosition(-1);
            // Article-level attach calls. Each may switch to its own chunked load when more than
            // 999 article ids were collected, independently of how the consignment keys were
            // loaded.
            this.attachDetails(_collectionDetails);
            this.attachMilestones(_collectionMilestones);
            this.attachEvents(_collectionEvents);
            this.attachAddresses(_collectionAddress);
            this.attachStatuses(_collectionStatus);
            this.attachAtlStatuses(_collectionAtlStatus);
            this.attachFromAddresses(_collectionFromAddress);
            this.attachPreviousAddresses(_collectionPreviousAddress);
            this.attachArticleMeasurements(_collectionArticleMeasurement);
            this.attachEstimatedDeliveryDateRangesByArticle(_collectionEstimatedDeliveryDateRangeEntity);
            this.attachSignatureOnDeliveriesByArticle(_collectionSignatureOnDeliveryEntity);
            this.attachDeliverySummariesByArticle(_collectionDeliverySummaryEntity);
            this.attachTimeWindowsByArticle(_collectionTimeWindowEntity);
            this.attachInstructionsByArticle(_collectionInstructionEntity);
            this.attachInternationalTrackings(_collectionInternationalTrackingEntity);
            this.attachCollectionInstructionsByArticle(_collectionCollectionInstructionEntity);
            this.attachDelegatesByArticle(_collectionDelegateEntity);
            this.attachFacilitiesByArticle(_collectionFacilityEntity);
            // Pass two builds one ArticleWithDetails per row and appends it to the list of that
            // row's consignment. For example, consignment C1 with articles A1 and A2 ends with a
            // two-element list in cursor order.
            while (_cursor.moveToNext()) {
                // The outer key is read at the looked-up index, not at the fixed constant,
                // although both point at the consignmentId column.
                final String _tmpKey_18 = _cursor.getString(_itemKeyIndex);
                final ArrayList<ArticleWithDetails> _tmpRelation = map.get(_tmpKey_18);
                // A null list means the row's consignmentId is not a key of map. The row is then
                // skipped rather than added under a new key.
                if (_tmpRelation != null) {
                    final String _tmpArticleId;
                    // articleId, consignmentId and apcn are read without isNull checks. The
                    // remaining columns keep SQL NULL as Java null.
                    _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    final String _tmpConsignId;
                    _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    final String _tmpApcn;
                    _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    final String _tmpTrackStatus;
                    if(_cursor.isNull(_cursorIndexOfTrackStatus)) {
                        _tmpTrackStatus = null;
                    } else {
                        _tmpTrackStatus = _cursor.getString(_cursorIndexOfTrackStatus);
                    }
                    final String _tmpStatusColour;
                    if(_cursor.isNull(_cursorIndexOfStatusColour)) {
                        _tmpStatusColour = null;
                    } else {
                        _tmpStatusColour = _cursor.getString(_cursorIndexOfStatusColour);
                    }
                    final String _tmpServiceCode;
                    if(_cursor.isNull(_cursorIndexOfServiceCode)) {
                        _tmpServiceCode = null;
                    } else {
                        _tmpServiceCode = _cursor.getString(_cursorIndexOfServiceCode);
                    }
                    final String _tmpNickname;
                    if(_cursor.isNull(_cursorIndexOfNickname)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                    }
                    final Boolean _tmpArticleRedirection;
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfArticleRedirection)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfArticleRedirection);
                    }
                    _tmpArticleRedirection = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    final Boolean _tmpUserOwnership;
                    final Integer _tmp_1;
                    if(_cursor.isNull(_cursorIndexOfUserOwnership)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUserOwnership);
                    }
                    _tmpUserOwnership = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    final Boolean _tmpImageExists;
                    final Integer _tmp_2;
                    if(_cursor.isNull(_cursorIndexOfImageExists)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfImageExists);
                    }
                    _tmpImageExists = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                    final Boolean _tmpAtlEligibility;
                    final Integer _tmp_3;
                    if(_cursor.isNull(_cursorIndexOfAtlEligibility)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfAtlEligibility);
                    }
                    _tmpAtlEligibility = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0);
                    final String _tmpAtlLocation;
                    if(_cursor.isNull(_cursorIndexOfAtlLocation)) {
                        _tmpAtlLocation = null;
                    } else {
                        _tmpAtlLocation = _cursor.getString(_cursorIndexOfAtlLocation);
                    }
                    final String _tmpBarcode;
                    if(_cursor.isNull(_cursorIndexOfBarcode)) {
                        _tmpBarcode = null;
                    } else {
                        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                    }
                    final String _tmpAwaitingCollectionWorkCentreId;
                    if(_cursor.isNull(_cursorIndexOfAwaitingCollectionWorkCentreId)) {
                        _tmpAwaitingCollectionWorkCentreId = null;
                    } else {
                        _tmpAwaitingCollectionWorkCentreId = _cursor.getString(_cursorIndexOfAwaitingCollectionWorkCentreId);
                    }
                    final String _tmpAwaitingCollectionDeliveryPointId;
                    if(_cursor.isNull(_cursorIndexOfAwaitingCollectionDeliveryPointId)) {
                        _tmpAwaitingCollectionDeliveryPointId = null;
                    } else {
                        _tmpAwaitingCollectionDeliveryPointId = _cursor.getString(_cursorIndexOfAwaitingCollectionDeliveryPointId);
                    }
                    final RedirectIneligibilityEntity _tmpRedirectIneligibility;
                    // Redirect ineligibility is rebuilt when any of its three columns is non-NULL,
                    // as for the consignment row.
                    if(!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfRedirectInEligibilityCode) && _cursor.isNull(_cursorIndexOfRedirectInEligibilityReason))) {
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        final String _tmpRedirectin_eligibility_code;
                        if(_cursor.isNull(_cursorIndexOfRedirectInEligibilityCode)) {
                            _tmpRedirectin_eligibility_code = null;
                        } else {
                            _tmpRedirectin_eligibility_code = _cursor.getString(_cursorIndexOfRedirectInEligibilityCode);
                        }
                        final String _tmpRedirectin_eligibility_reason;
                        if(_cursor.isNull(_cursorIndexOfRedirectInEligibilityReason)) {
                            _tmpRedirectin_eligibility_reason = null;
                        } else {
                            _tmpRedirectin_eligibility_reason = _cursor.getString(_cursorIndexOfRedirectInEligibilityReason);
                        }
                        _tmpRedirectIneligibility = new RedirectIneligibilityEntity(_tmpUid,_tmpRedirectin_eligibility_code,_tmpRedirectin_eligibility_reason);
                    } else  {
                        _tmpRedirectIneligibility = null;
                    }
                    final VelveRixIneligibilityEntity _tmpVelveRixIneligibility;
                    // Same any-non-NULL rule for the second ineligibility, over columns 18 to 20.
                    if(!(_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfReason))) {
                        final int _tmpUid_1;
                        _tmpUid_1 = _cursor.getInt(_cursorIndexOfUid_1);
                        final String _tmpCode;
                        if(_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        final String _tmpReason;
                        if(_cursor.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null;
                        } else {
                            _tmpReason = _cursor.getString(_cursorIndexOfReason);
                        }
                        _tmpVelveRixIneligibility = new VelveRixIneligibilityEntity(_tmpUid_1,_tmpCode,_tmpReason);
                    } else  {
                        _tmpVelveRixIneligibility = null;
                    }
                    final ArticleEntity _tmpArticle;
                    // ArticleEntity takes 17 positional arguments. The two awaiting-collection ids
                    // come after the ineligibility objects here, although they precede them in the
                    // SELECT list.
                    _tmpArticle = new ArticleEntity(_tmpArticleId,_tmpConsignId,_tmpApcn,_tmpTrackStatus,_tmpStatusColour,_tmpServiceCode,_tmpNickname,_tmpArticleRedirection,_tmpUserOwnership,_tmpImageExists,_tmpAtlEligibility,_tmpAtlLocation,_tmpBarcode,_tmpRedirectIneligibility,_tmpVelveRixIneligibility,_tmpAwaitingCollectionWorkCentreId,_tmpAwaitingCollectionDeliveryPointId);
                    final ArrayList<DetailEntity> _tmpDetailsCollection;
                    // Every per-article lookup uses this row's articleId. The list relations are
                    // not null here because pass one seeded one for each id.
                    final String _tmpKey_19 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpDetailsCollection = _collectionDetails.get(_tmpKey_19);
                    final ArrayList<MilestoneEntity> _tmpMilestonesCollection;
                    final String _tmpKey_20 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpMilestonesCollection = _collectionMilestones.get(_tmpKey_20);
                    final ArrayList<EventEntity> _tmpEventsCollection;
                    final String _tmpKey_21 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpEventsCollection = _collectionEvents.get(_tmpKey_21);
                    final AddressEntity _tmpAddressEntity;
                    final String _tmpKey_22 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpAddressEntity = _collectionAddress.get(_tmpKey_22);
                    final StatusEntity _tmpStatusEntity;
                    final String _tmpKey_23 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpStatusEntity = _collectionStatus.get(_tmpKey_23);
                    final AtlStatusEntity _tmpAtlStatusEntity;
                    final String _tmpKey_24 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpAtlStatusEntity = _collectionAtlStatus.get(_tmpKey_24);
                    final FromAddressEntity _tmpFromAddressEntity;
                    final String _tmpKey_25 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpFromAddressEntity = _collectionFromAddress.get(_tmpKey_25);
                    final PreviousAddressEntity _tmpPreviousAddressEntity;
                    final String _tmpKey_26 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpPreviousAddressEntity = _collectionPreviousAddress.get(_tmpKey_26);
                    final ArticleMeasurementEntity _tmpArticleMeasurement;
                    final String _tmpKey_27 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpArticleMeasurement = _collectionArticleMeasurement.get(_tmpKey_27);
                    final EstimatedDeliveryDateRangeEntity _tmpEstimatedDeliveryDateRangeEntity;
                    final String _tmpKey_28 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpEstimatedDeliveryDateRangeEntity = _collectionEstimatedDeliveryDateRangeEntity.get(_tmpKey_28);
                    final SignatureOnDeliveryEntity _tmpSignatureOnDeliveryEntity;
                    final String _tmpKey_29 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpSignatureOnDeliveryEntity = _collectionSignatureOnDeliveryEntity.get(_tmpKey_29);
                    final DeliverySummaryEntity _tmpDeliverySummaryEntity;
                    final String _tmpKey_30 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpDeliverySummaryEntity = _collectionDeliverySummaryEntity.get(_tmpKey_30);
                    final TimeWindowEntity _tmpTimeWindowEntity;
                    final String _tmpKey_31 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpTimeWindowEntity = _collectionTimeWindowEntity.get(_tmpKey_31);
                    final InstructionEntity _tmpInstructionEntity;
                    final String _tmpKey_32 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpInstructionEntity = _collectionInstructionEntity.get(_tmpKey_32);
                    final InternationalTrackingEntity _tmpInternationalTrackingEntity;
                    final String _tmpKey_33 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpInternationalTrackingEntity = _collectionInternationalTrackingEntity.get(_tmpKey_33);
                    final CollectionInstructionEntity _tmpCollectionInstructionEntity;
                    final String _tmpKey_34 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpCollectionInstructionEntity = _collectionCollectionInstructionEntity.get(_tmpKey_34);
                    final DelegateEntity _tmpDelegateEntity;
                    final String _tmpKey_35 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpDelegateEntity = _collectionDelegateEntity.get(_tmpKey_35);
                    final FacilityEntity _tmpFacilityEntity;
                    final String _tmpKey_36 = _cursor.getString(_cursorIndexOfArticleId);
                    _tmpFacilityEntity = _collectionFacilityEntity.get(_tmpKey_36);
                    // ArticleWithDetails receives 19 positional arguments: the article, three
                    // lists and fifteen single relations, in the order the maps were declared.
                    _tmpRelation.add(new ArticleWithDetails(_tmpArticle,_tmpDetailsCollection,_tmpMilestonesCollection,_tmpEventsCollection,_tmpAddressEntity,_tmpStatusEntity,_tmpAtlStatusEntity,_tmpFromAddressEntity,_tmpPreviousAddressEntity,_tmpArticleMeasurement,_tmpEstimatedDeliveryDateRangeEntity,_tmpSignatureOnDeliveryEntity,_tmpDeliverySummaryEntity,_tmpTimeWindowEntity,_tmpInstructionEntity,_tmpInternationalTrackingEntity,_tmpCollectionInstructionEntity,_tmpDelegateEntity,_tmpFacilityEntity));
                }
            }
        } finally {
            // Closes the Article cursor on every path. Unlike the consignment readers, this method
            // does not release its RoomSQLiteQuery.
            _cursor.close();
        }
    }

    /**
     * Appends ArticleInfoEntity rows to the list of the consignmentId they carry. The lists must
     * be seeded by the caller, and existing content is kept, so each call adds rather than
     * replaces.
     */
    public final void attachArticleInfos(final ArrayMap<String, ArrayList<ArticleInfoEntity>> map) {
        Set<String> __mapKeySet = map.keySet();
        // An empty map returns at once and runs no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation7 = false;
        // true is passed because the map's values are lists, as in every list-valued attach method
        // here.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, true, new ConsignmentRelationLoader(this, 4));
            __fetchedRelation7 = true;
        }
        if (__fetchedRelation7) {
            return;
        }
        // Three columns in fixed order: articleId at 0, accessCode at 1 and consignmentId at 2.
        // The key column looked up below is that same consignmentId column.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `articleId`,`accessCode`,`consignmentId` FROM `ArticleInfo` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // Reads through DBUtil.query with the copy flag false, like every attach method except
        // attachArticles.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // When the key column is missing, the method returns with the lists left empty, and
            // the finally still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfArticleId = 0;
            final int _cursorIndexOfAccessCode = 1;
            final int _cursorIndexOfConsignId = 2;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // The key is tested for NULL first, and a null key is skipped before any map
                // lookup.
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // A key not present in map gives a null list, and that row is ignored.
                    final ArrayList<ArticleInfoEntity> _tmpRelation = map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final String _tmpArticleId;
                        // articleId is read without a null check. accessCode and consignmentId
                        // keep NULL as null.
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        final String _tmpAccessCode;
                        if(_cursor.isNull(_cursorIndexOfAccessCode)) {
                            _tmpAccessCode = null;
                        } else {
                            _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
                        }
                        final String _tmpConsignId;
                        if(_cursor.isNull(_cursorIndexOfConsignId)) {
                            _tmpConsignId = null;
                        } else {
                            _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                        }
                        final ArticleInfoEntity _item_1;
                        _item_1 = new ArticleInfoEntity(_tmpArticleId,_tmpAccessCode,_tmpConsignId);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each key's null placeholder with the ConsignmentAddress row whose externalId equals
     * that key. The caller's keys are consignment ids, so this table is matched on the
     * consignment's own id. A key with no address row keeps its null.
     */
    public final void attachConsignmentAddresses(
            final ArrayMap<String, ConsignmentAddressEntity> map) {
        // Keys come straight from the caller's map. An empty map returns without a query.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // false is passed for single-object maps throughout this class, and true only for the
        // list-valued ones.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 3));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Nineteen address columns in fixed order. The positions 0 to 18 below must follow this
        // list.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `ConsignmentAddress` WHERE `externalId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing externalId column leaves every placeholder null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "externalId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfExternalId = 0;
            final int _cursorIndexOfApcn = 1;
            final int _cursorIndexOfAddressee = 2;
            final int _cursorIndexOfAddressLine1 = 3;
            final int _cursorIndexOfAddressLine2 = 4;
            final int _cursorIndexOfAddressLine3 = 5;
            final int _cursorIndexOfSuburb = 6;
            final int _cursorIndexOfState = 7;
            final int _cursorIndexOfPostCode = 8;
            final int _cursorIndexOfCountry = 9;
            final int _cursorIndexOfCountryName = 10;
            final int _cursorIndexOfDeliveryPointId = 11;
            final int _cursorIndexOfArticleAddressType = 12;
            final int _cursorIndexOfInternationalAddress = 13;
            final int _cursorIndexOfPostalAddress = 14;
            final int _cursorIndexOfCustomerPickupAddress = 15;
            final int _cursorIndexOfEmail = 16;
            final int _cursorIndexOfMobile = 17;
            final int _cursorIndexOfPhone = 18;
            while (_cursor.moveToNext()) {
                // The key is read without a null check and tested with containsKey. A matching row
                // replaces the key's value; if two rows shared an externalId, the one the cursor
                // returned last would win.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                if(map.containsKey(_tmpKey)) {
                    final ConsignmentAddressEntity _item_1;
                    final Boolean _tmpCustomerPickupAddress;
                    final Boolean _tmpPostalAddress;
                    final Boolean _tmpInternationalAddress;
                    // The entity is built empty and filled through setters, unlike most entities
                    // in this class, which take constructor arguments. externalId and apcn are
                    // assigned as fields without null checks.
                    _item_1 = new ConsignmentAddressEntity();
                    _item_1.externalId = _cursor.getString(_cursorIndexOfExternalId);
                    _item_1.apcn = _cursor.getString(_cursorIndexOfApcn);
                    if(_cursor.isNull(_cursorIndexOfAddressee)) {
                        _item_1.setAddressee(null);
                    } else {
                        _item_1.setAddressee(_cursor.getString(_cursorIndexOfAddressee));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine1)) {
                        _item_1.setAddressLine1(null);
                    } else {
                        _item_1.setAddressLine1(_cursor.getString(_cursorIndexOfAddressLine1));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine2)) {
                        _item_1.setAddressLine2(null);
                    } else {
                        _item_1.setAddressLine2(_cursor.getString(_cursorIndexOfAddressLine2));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine3)) {
                        _item_1.setAddressLine3(null);
                    } else {
                        _item_1.setAddressLine3(_cursor.getString(_cursorIndexOfAddressLine3));
                    }
                    if(_cursor.isNull(_cursorIndexOfSuburb)) {
                        _item_1.setSuburb(null);
                    } else {
                        _item_1.setSuburb(_cursor.getString(_cursorIndexOfSuburb));
                    }
                    if(_cursor.isNull(_cursorIndexOfState)) {
                        _item_1.setState(null);
                    } else {
                        _item_1.setState(_cursor.getString(_cursorIndexOfState));
                    }
                    if(_cursor.isNull(_cursorIndexOfPostCode)) {
                        _item_1.setPostCode(null);
                    } else {
                        _item_1.setPostCode(_cursor.getString(_cursorIndexOfPostCode));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountry)) {
                        _item_1.setCountry(null);
                    } else {
                        _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountryName)) {
                        _item_1.setCountryName(null);
                    } else {
                        _item_1.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
                    }
                    if(_cursor.isNull(_cursorIndexOfDeliveryPointId)) {
                        _item_1.setDeliveryPointId(null);
                    } else {
                        _item_1.setDeliveryPointId(_cursor.getString(_cursorIndexOfDeliveryPointId));
                    }
                    if(_cursor.isNull(_cursorIndexOfArticleAddressType)) {
                        _item_1.setArticleAddressType(null);
                    } else {
                        _item_1.setArticleAddressType(_cursor.getString(_cursorIndexOfArticleAddressType));
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfInternationalAddress)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfInternationalAddress);
                    }
                    // The three address flags are tri-state: NULL gives null, 0 gives false, any
                    // other integer gives true.
                    _tmpInternationalAddress = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    _item_1.setInternationalAddress(_tmpInternationalAddress);
                    final Integer _tmp_1;
                    if(_cursor.isNull(_cursorIndexOfPostalAddress)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPostalAddress);
                    }
                    _tmpPostalAddress = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    _item_1.setPostalAddress(_tmpPostalAddress);
                    final Integer _tmp_2;
                    if(_cursor.isNull(_cursorIndexOfCustomerPickupAddress)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPickupAddress);
                    }
                    _tmpCustomerPickupAddress = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                    _item_1.setCustomerPickupAddress(_tmpCustomerPickupAddress);
                    if(_cursor.isNull(_cursorIndexOfEmail)) {
                        _item_1.setEmail(null);
                    } else {
                        _item_1.setEmail(_cursor.getString(_cursorIndexOfEmail));
                    }
                    if(_cursor.isNull(_cursorIndexOfMobile)) {
                        _item_1.setMobile(null);
                    } else {
                        _item_1.setMobile(_cursor.getString(_cursorIndexOfMobile));
                    }
                    if(_cursor.isNull(_cursorIndexOfPhone)) {
                        _item_1.setPhone(null);
                    } else {
                        _item_1.setPhone(_cursor.getString(_cursorIndexOfPhone));
                    }
                    // Replaces the null placeholder. Keys never found keep null, which the readers
                    // pass on unchanged.
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same shape as attachConsignmentAddresses over the ConsignmentPreviousAddress table. Each
     * consignmentId key gets the row whose externalId equals it, or keeps null.
     */
    public final void attachConsignmentPreviousAddresses(
            final ArrayMap<String, ConsignmentPreviousAddressEntity> map) {
        // Returns without querying when the caller has no keys.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked load for more than 999 keys, again with false because each key maps to one
        // address.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 1));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Same nineteen columns as the current-address query. Only the table name differs.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `ConsignmentPreviousAddress` WHERE `externalId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Returns with every placeholder still null if the cursor lacks an externalId column.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "externalId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfExternalId = 0;
            final int _cursorIndexOfApcn = 1;
            final int _cursorIndexOfAddressee = 2;
            final int _cursorIndexOfAddressLine1 = 3;
            final int _cursorIndexOfAddressLine2 = 4;
            final int _cursorIndexOfAddressLine3 = 5;
            final int _cursorIndexOfSuburb = 6;
            final int _cursorIndexOfState = 7;
            final int _cursorIndexOfPostCode = 8;
            final int _cursorIndexOfCountry = 9;
            final int _cursorIndexOfCountryName = 10;
            final int _cursorIndexOfDeliveryPointId = 11;
            final int _cursorIndexOfArticleAddressType = 12;
            final int _cursorIndexOfInternationalAddress = 13;
            final int _cursorIndexOfPostalAddress = 14;
            final int _cursorIndexOfCustomerPickupAddress = 15;
            final int _cursorIndexOfEmail = 16;
            final int _cursorIndexOfMobile = 17;
            final int _cursorIndexOfPhone = 18;
            while (_cursor.moveToNext()) {
                // No null check on the key. Every returned row's externalId is matched against the
                // map, and the last row per key wins.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                if(map.containsKey(_tmpKey)) {
                    final ConsignmentPreviousAddressEntity _item_1;
                    final Boolean _tmpCustomerPickupAddress;
                    final Boolean _tmpPostalAddress;
                    final Boolean _tmpInternationalAddress;
                    // Filled through setters like the current address, with externalId and apcn as
                    // direct field assignments.
                    _item_1 = new ConsignmentPreviousAddressEntity();
                    _item_1.externalId = _cursor.getString(_cursorIndexOfExternalId);
                    _item_1.apcn = _cursor.getString(_cursorIndexOfApcn);
                    if(_cursor.isNull(_cursorIndexOfAddressee)) {
                        _item_1.setAddressee(null);
                    } else {
                        _item_1.setAddressee(_cursor.getString(_cursorIndexOfAddressee));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine1)) {
                        _item_1.setAddressLine1(null);
                    } else {
                        _item_1.setAddressLine1(_cursor.getString(_cursorIndexOfAddressLine1));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine2)) {
                        _item_1.setAddressLine2(null);
                    } else {
                        _item_1.setAddressLine2(_cursor.getString(_cursorIndexOfAddressLine2));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine3)) {
                        _item_1.setAddressLine3(null);
                    } else {
                        _item_1.setAddressLine3(_cursor.getString(_cursorIndexOfAddressLine3));
                    }
                    if(_cursor.isNull(_cursorIndexOfSuburb)) {
                        _item_1.setSuburb(null);
                    } else {
                        _item_1.setSuburb(_cursor.getString(_cursorIndexOfSuburb));
                    }
                    if(_cursor.isNull(_cursorIndexOfState)) {
                        _item_1.setState(null);
                    } else {
                        _item_1.setState(_cursor.getString(_cursorIndexOfState));
                    }
                    if(_cursor.isNull(_cursorIndexOfPostCode)) {
                        _item_1.setPostCode(null);
                    } else {
                        _item_1.setPostCode(_cursor.getString(_cursorIndexOfPostCode));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountry)) {
                        _item_1.setCountry(null);
                    } else {
                        _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountryName)) {
                        _item_1.setCountryName(null);
                    } else {
                        _item_1.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
                    }
                    if(_cursor.isNull(_cursorIndexOfDeliveryPointId)) {
                        _item_1.setDeliveryPointId(null);
                    } else {
                        _item_1.setDeliveryPointId(_cursor.getString(_cursorIndexOfDeliveryPointId));
                    }
                    if(_cursor.isNull(_cursorIndexOfArticleAddressType)) {
                        _item_1.setArticleAddressType(null);
                    } else {
                        _item_1.setArticleAddressType(_cursor.getString(_cursorIndexOfArticleAddressType));
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfInternationalAddress)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfInternationalAddress);
                    }
                    // The address flags use the same NULL, 0 and non-zero decoding as the other
                    // address tables.
                    _tmpInternationalAddress = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    _item_1.setInternationalAddress(_tmpInternationalAddress);
                    final Integer _tmp_1;
                    if(_cursor.isNull(_cursorIndexOfPostalAddress)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPostalAddress);
                    }
                    _tmpPostalAddress = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    _item_1.setPostalAddress(_tmpPostalAddress);
                    final Integer _tmp_2;
                    if(_cursor.isNull(_cursorIndexOfCustomerPickupAddress)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPickupAddress);
                    }
                    _tmpCustomerPickupAddress = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                    _item_1.setCustomerPickupAddress(_tmpCustomerPickupAddress);
                    if(_cursor.isNull(_cursorIndexOfEmail)) {
                        _item_1.setEmail(null);
                    } else {
                        _item_1.setEmail(_cursor.getString(_cursorIndexOfEmail));
                    }
                    if(_cursor.isNull(_cursorIndexOfMobile)) {
                        _item_1.setMobile(null);
                    } else {
                        _item_1.setMobile(_cursor.getString(_cursorIndexOfMobile));
                    }
                    if(_cursor.isNull(_cursorIndexOfPhone)) {
                        _item_1.setPhone(null);
                    } else {
                        _item_1.setPhone(_cursor.getString(_cursorIndexOfPhone));
                    }
                    // One address per key. A later row with the same externalId would overwrite
                    // this one.
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Puts into each consignmentId key the EstimatedDeliveryDateRange row carrying that
     * consignmentId, whatever its articleId holds. attachEstimatedDeliveryDateRangesByArticle
     * reads the same table keyed by articleId. With several matching rows, the last in cursor
     * order is kept.
     */
    public final void attachEstimatedDeliveryDateRangesByConsignment(
            final ArrayMap<String, EstimatedDeliveryDateRangeEntity> map) {
        // Empty key set: nothing to look up, so no SQL runs.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation6 = false;
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 2));
            __fetchedRelation6 = true;
        }
        if (__fetchedRelation6) {
            return;
        }
        // Six columns: id, consignmentId, articleId, apcn, fromDate, toDate, at positions 0 to 5.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`fromDate`,`toDate` FROM `EstimatedDeliveryDateRange` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Missing key column: placeholders stay null and the cursor is closed by the finally.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfArticleId = 2;
            final int _cursorIndexOfApcn = 3;
            final int _cursorIndexOfFromDate = 4;
            final int _cursorIndexOfToDate = 5;
            while (_cursor.moveToNext()) {
                // A NULL key becomes null and is skipped by the test below before containsKey is
                // asked.
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    // fromDate and toDate stay strings; no date parsing happens here.
                    final String _tmpFromDate;
                    if(_cursor.isNull(_cursorIndexOfFromDate)) {
                        _tmpFromDate = null;
                    } else {
                        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                    }
                    final String _tmpToDate;
                    if(_cursor.isNull(_cursorIndexOfToDate)) {
                        _tmpToDate = null;
                    } else {
                        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                    }
                    // The new entity replaces the placeholder, or a previous row for the same
                    // consignment.
                    map.put(_tmpKey, new EstimatedDeliveryDateRangeEntity(_tmpId,_tmpConsignId,_tmpArticleId,_tmpApcn,_tmpFromDate,_tmpToDate));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each consignmentId key the DynamicComms row carrying that id, or leaves null when none
     * exists. If several rows match one consignment, the last one the cursor returns is kept.
     */
    public final void attachDynamicComms(final ArrayMap<String, DynamicCommsEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // No keys, no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation6 = false;
        // Switches to chunked loading above 999 keys.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 0));
            __fetchedRelation6 = true;
        }
        if (__fetchedRelation6) {
            return;
        }
        // Seven columns in fixed order: id, consignmentId, apcn, content, messageId, buttonText,
        // buttonLink.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`apcn`,`content`,`messageId`,`buttonText`,`buttonLink` FROM `DynamicComms` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Returns with placeholders intact when the key column is absent.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfApcn = 2;
            final int _cursorIndexOfContent = 3;
            final int _cursorIndexOfMessageId = 4;
            final int _cursorIndexOfButtonText = 5;
            final int _cursorIndexOfButtonLink = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Null keys and keys not in the map are both skipped.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    // content, messageId and the button text and link are all nullable strings
                    // copied as stored.
                    final String _tmpContent;
                    if(_cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                    }
                    final String _tmpMessageId;
                    if(_cursor.isNull(_cursorIndexOfMessageId)) {
                        _tmpMessageId = null;
                    } else {
                        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                    }
                    final String _tmpButtonText;
                    if(_cursor.isNull(_cursorIndexOfButtonText)) {
                        _tmpButtonText = null;
                    } else {
                        _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
                    }
                    final String _tmpButtonLink;
                    if(_cursor.isNull(_cursorIndexOfButtonLink)) {
                        _tmpButtonLink = null;
                    } else {
                        _tmpButtonLink = _cursor.getString(_cursorIndexOfButtonLink);
                    }
                    // Last row wins per consignment, as in every single-object attach method.
                    map.put(_tmpKey, new DynamicCommsEntity(_tmpId,_tmpConsignId,_tmpApcn,_tmpContent,_tmpMessageId,_tmpButtonText,_tmpButtonLink));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each consignmentId key the Merchant row carrying that id. Merchant rows also hold an
     * articleId, but only consignmentId is matched here, so an article-level merchant row with the
     * same consignmentId is also a candidate.
     */
    public final void attachMerchants(final ArrayMap<String, MerchantEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // Returns early on an empty map.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked path for key sets over Room's parameter limit.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 22));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Six columns: id, articleId, consignmentId, apcn, logoUrl, displayName. The key column
        // consignmentId sits at position 2, not 1.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`articleId`,`consignmentId`,`apcn`,`logoUrl`,`displayName` FROM `Merchant` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing consignmentId column leaves every merchant null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfArticleId = 1;
            final int _cursorIndexOfConsignId = 2;
            final int _cursorIndexOfApcn = 3;
            final int _cursorIndexOfLogoUrl = 4;
            final int _cursorIndexOfDisplayName = 5;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Only non-null keys present in the map produce an entity.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    // logoUrl and displayName are nullable strings, stored and returned unchanged.
                    final String _tmpLogoUrl;
                    if(_cursor.isNull(_cursorIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                    }
                    final String _tmpDisplayName;
                    if(_cursor.isNull(_cursorIndexOfDisplayName)) {
                        _tmpDisplayName = null;
                    } else {
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                    }
                    // One merchant per consignment. A later matching row replaces an earlier one.
                    map.put(_tmpKey, new MerchantEntity(_tmpId,_tmpArticleId,_tmpConsignId,_tmpApcn,_tmpLogoUrl,_tmpDisplayName));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each consignmentId key the SignatureOnDelivery row carrying that id, or null.
     * attachSignatureOnDeliveriesByArticle reads the same table by articleId instead.
     */
    public final void attachSignatureOnDeliveriesByConsignment(
            final ArrayMap<String, SignatureOnDeliveryEntity> map) {
        // No keys means no query.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation6 = false;
        // Above 999 keys the load is chunked.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 25));
            __fetchedRelation6 = true;
        }
        if (__fetchedRelation6) {
            return;
        }
        // Five columns: id, consignmentId, apcn, articleId, required.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`required` FROM `SignatureOnDelivery` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Missing key column: placeholders stay null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfApcn = 2;
            final int _cursorIndexOfArticleId = 3;
            final int _cursorIndexOfRequired = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Rows with a null or unknown key are skipped.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Boolean _tmpRequired;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfRequired)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfRequired);
                    }
                    // required is tri-state: NULL gives null, 0 gives false, any other integer
                    // gives true.
                    _tmpRequired = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    // The last matching row in cursor order is the one kept.
                    map.put(_tmpKey, new SignatureOnDeliveryEntity(_tmpId,_tmpConsignId,_tmpApcn,_tmpArticleId,_tmpRequired));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each consignmentId key the DeliverySummary row carrying that id, or leaves null. The
     * article-level variant of this method reads the same table by articleId.
     */
    public final void attachDeliverySummariesByConsignment(
            final ArrayMap<String, DeliverySummaryEntity> map) {
        // Empty map: return without querying.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation6 = false;
        // Chunked loading once the keys exceed the parameter limit.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 29));
            __fetchedRelation6 = true;
        }
        if (__fetchedRelation6) {
            return;
        }
        // Columns id, consignmentId, apcn, articleId, imageExists at positions 0 to 4.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`imageExists` FROM `DeliverySummary` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without a consignmentId column, every summary stays null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfApcn = 2;
            final int _cursorIndexOfArticleId = 3;
            final int _cursorIndexOfImageExists = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // A null key is skipped before the containsKey test.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Boolean _tmpImageExists;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfImageExists)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfImageExists);
                    }
                    // imageExists decodes NULL to null and any non-zero integer to true.
                    _tmpImageExists = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    // Replaces the placeholder. Several rows for one consignment leave only the
                    // last.
                    map.put(_tmpKey, new DeliverySummaryEntity(_tmpId,_tmpConsignId,_tmpApcn,_tmpArticleId,_tmpImageExists));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each consignmentId key the TimeWindow row carrying that id, or null. start and end
     * stay strings, and stopsAway and minutesAway are nullable Integers, so a missing count stays
     * null rather than 0.
     */
    public final void attachTimeWindowsByConsignment(final ArrayMap<String, TimeWindowEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // Returns without a query for an empty map.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation8 = false;
        // Chunked path when more than 999 keys are given.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 11));
            __fetchedRelation8 = true;
        }
        if (__fetchedRelation8) {
            return;
        }
        // Eleven columns: id, articleId, consignmentId, apcn, start, end, stopsAway, minutesAway,
        // timeZone, onTimeStatus, passedWindow. The key is at position 2.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`articleId`,`consignmentId`,`apcn`,`start`,`end`,`stopsAway`,`minutesAway`,`timeZone`,`onTimeStatus`,`passedWindow` FROM `TimeWindow` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing key column leaves every window null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfArticleId = 1;
            final int _cursorIndexOfConsignId = 2;
            final int _cursorIndexOfApcn = 3;
            final int _cursorIndexOfStart = 4;
            final int _cursorIndexOfEnd = 5;
            final int _cursorIndexOfStopsAway = 6;
            final int _cursorIndexOfMinutesAway = 7;
            final int _cursorIndexOfTimeZone = 8;
            final int _cursorIndexOfOnTimeStatus = 9;
            final int _cursorIndexOfPassedWindow = 10;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Only rows with a non-null key present in the map are decoded.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Boolean _tmpPassedWindow;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpStart;
                    if(_cursor.isNull(_cursorIndexOfStart)) {
                        _tmpStart = null;
                    } else {
                        _tmpStart = _cursor.getString(_cursorIndexOfStart);
                    }
                    final String _tmpEnd;
                    if(_cursor.isNull(_cursorIndexOfEnd)) {
                        _tmpEnd = null;
                    } else {
                        _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
                    }
                    // The counts use isNull before getInt, so NULL becomes null, not 0.
                    final Integer _tmpStopsAway;
                    if(_cursor.isNull(_cursorIndexOfStopsAway)) {
                        _tmpStopsAway = null;
                    } else {
                        _tmpStopsAway = _cursor.getInt(_cursorIndexOfStopsAway);
                    }
                    final Integer _tmpMinutesAway;
                    if(_cursor.isNull(_cursorIndexOfMinutesAway)) {
                        _tmpMinutesAway = null;
                    } else {
                        _tmpMinutesAway = _cursor.getInt(_cursorIndexOfMinutesAway);
                    }
                    final String _tmpTimeZone;
                    if(_cursor.isNull(_cursorIndexOfTimeZone)) {
                        _tmpTimeZone = null;
                    } else {
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                    }
                    final String _tmpOnTimeStatus;
                    if(_cursor.isNull(_cursorIndexOfOnTimeStatus)) {
                        _tmpOnTimeStatus = null;
                    } else {
                        _tmpOnTimeStatus = _cursor.getString(_cursorIndexOfOnTimeStatus);
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfPassedWindow)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfPassedWindow);
                    }
                    // passedWindow is tri-state: NULL gives null, 0 gives false, other values give
                    // true.
                    _tmpPassedWindow = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    // The last matching row per consignment is kept.
                    map.put(_tmpKey, new TimeWindowEntity(_tmpId,_tmpArticleId,_tmpConsignId,_tmpApcn,_tmpStart,_tmpEnd,_tmpStopsAway,_tmpMinutesAway,_tmpTimeZone,_tmpOnTimeStatus,_tmpPassedWindow));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each consignmentId key the Instruction row carrying that id, or null. Its chunked path
     * uses ConsignmentRelationPairLoader, while attachInstructionsByArticle uses
     * ConsignmentRelationLoader.
     */
    public final void attachInstructionsByConsignment(final ArrayMap<String, InstructionEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // No keys: nothing queried.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation1 = false;
        // Chunked load above 999 keys.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationPairLoader(this, 0));
            __fetchedRelation1 = true;
        }
        if (__fetchedRelation1) {
            return;
        }
        // Six columns: id, consignmentId, apcn, articleId, code, description.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`code`,`description` FROM `Instruction` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Missing key column: all instructions stay null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfApcn = 2;
            final int _cursorIndexOfArticleId = 3;
            final int _cursorIndexOfCode = 4;
            final int _cursorIndexOfDescription = 5;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Null and unknown keys are skipped.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    // code and description are copied as nullable strings.
                    final String _tmpCode;
                    if(_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    }
                    final String _tmpDescription;
                    if(_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    // One instruction per consignment. A later row replaces an earlier one.
                    map.put(_tmpKey, new InstructionEntity(_tmpId,_tmpConsignId,_tmpApcn,_tmpArticleId,_tmpCode,_tmpDescription));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each consignmentId key the CollectionInstruction row carrying that id, or null. The
     * entity holds only the four id columns.
     */
    public final void attachCollectionInstructionsByConsignment(
            final ArrayMap<String, CollectionInstructionEntity> map) {
        // Empty map returns at once.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation1 = false;
        // The chunked path uses ConsignmentRelationPairLoader here too.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationPairLoader(this, 1));
            __fetchedRelation1 = true;
        }
        if (__fetchedRelation1) {
            return;
        }
        // Four columns: id, consignmentId, articleId, apcn.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`articleId`,`apcn` FROM `CollectionInstruction` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Placeholders stay null without a consignmentId column.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfArticleId = 2;
            final int _cursorIndexOfApcn = 3;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Skips rows whose key is null or not in the map.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    // Last matching row wins.
                    map.put(_tmpKey, new CollectionInstructionEntity(_tmpId,_tmpConsignId,_tmpArticleId,_tmpApcn));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each consignmentId key the Delegate row carrying that id, or null. allowed is a
     * tri-state Boolean and reason a nullable string.
     */
    public final void attachDelegatesByConsignment(final ArrayMap<String, DelegateEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // No keys, no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation6 = false;
        // Chunked loading for oversized key sets.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 26));
            __fetchedRelation6 = true;
        }
        if (__fetchedRelation6) {
            return;
        }
        // Six columns: id, consignmentId, articleId, apcn, allowed, reason.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`allowed`,`reason` FROM `Delegate` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing key column leaves every delegate null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfArticleId = 2;
            final int _cursorIndexOfApcn = 3;
            final int _cursorIndexOfAllowed = 4;
            final int _cursorIndexOfReason = 5;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Null and unknown keys are skipped.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Boolean _tmpAllowed;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfAllowed)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfAllowed);
                    }
                    // NULL gives null, 0 gives false, any other integer gives true.
                    _tmpAllowed = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    final String _tmpReason;
                    if(_cursor.isNull(_cursorIndexOfReason)) {
                        _tmpReason = null;
                    } else {
                        _tmpReason = _cursor.getString(_cursorIndexOfReason);
                    }
                    // One delegate per consignment. Several matching rows leave the last.
                    map.put(_tmpKey, new DelegateEntity(_tmpId,_tmpConsignId,_tmpArticleId,_tmpApcn,_tmpAllowed,_tmpReason));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each consignmentId key the Facility row carrying that id, or null. The article-level
     * variant reads the same table by articleId.
     */
    public final void attachFacilitiesByConsignment(final ArrayMap<String, FacilityEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // Empty map: return early.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation6 = false;
        // Chunked path above the parameter limit.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 27));
            __fetchedRelation6 = true;
        }
        if (__fetchedRelation6) {
            return;
        }
        // Seven columns: id, consignmentId, articleId, apcn, type, workCentreId, deliveryPointId.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`type`,`workCentreId`,`deliveryPointId` FROM `Facility` WHERE `consignmentId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without the key column, placeholders remain null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "consignmentId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfArticleId = 2;
            final int _cursorIndexOfApcn = 3;
            final int _cursorIndexOfType = 4;
            final int _cursorIndexOfWorkCentreId = 5;
            final int _cursorIndexOfDeliveryPointId = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Only non-null keys found in the map are decoded.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    // type and the two location ids are nullable strings copied as stored.
                    final String _tmpType;
                    if(_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpWorkCentreId;
                    if(_cursor.isNull(_cursorIndexOfWorkCentreId)) {
                        _tmpWorkCentreId = null;
                    } else {
                        _tmpWorkCentreId = _cursor.getString(_cursorIndexOfWorkCentreId);
                    }
                    final String _tmpDeliveryPointId;
                    if(_cursor.isNull(_cursorIndexOfDeliveryPointId)) {
                        _tmpDeliveryPointId = null;
                    } else {
                        _tmpDeliveryPointId = _cursor.getString(_cursorIndexOfDeliveryPointId);
                    }
                    // The last matching facility per consignment is kept.
                    map.put(_tmpKey, new FacilityEntity(_tmpId,_tmpConsignId,_tmpArticleId,_tmpApcn,_tmpType,_tmpWorkCentreId,_tmpDeliveryPointId));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends DetailEntity rows to the list of the articleId they carry. The lists come seeded
     * from attachArticles and are only added to. Several detail rows for one article all end up in
     * its list, in cursor order.
     */
    public final void attachDetails(final ArrayMap<String, ArrayList<DetailEntity>> map) {
        Set<String> __mapKeySet = map.keySet();
        // No article ids, no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation4 = false;
        // true again because these map values are lists.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, true, new ConsignmentRelationLoader(this, 5));
            __fetchedRelation4 = true;
        }
        if (__fetchedRelation4) {
            return;
        }
        // Sixteen columns, from detailId at 0 to hasNotification at 15. The key articleId is at
        // position 1.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `detailId`,`articleId`,`consignmentId`,`articleType`,`sender`,`accessCode`,`deliveredByDate`,`deliveredByDateISO`,`estimatedDeliveryDateEligible`,`collectByDateISO`,`dateRevised`,`redirectStatus`,`displayEstimatorLink`,`extendedDescription`,`toolTipText`,`hasNotification` FROM `Detail` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing articleId column leaves every list empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfDetailId = 0;
            final int _cursorIndexOfArticleId = 1;
            final int _cursorIndexOfConsignId = 2;
            final int _cursorIndexOfArticleType = 3;
            final int _cursorIndexOfSender = 4;
            final int _cursorIndexOfAccessCode = 5;
            final int _cursorIndexOfDeliveredByDate = 6;
            final int _cursorIndexOfDeliveredByDateISO = 7;
            final int _cursorIndexOfEstimatedDeliveryDateEligible = 8;
            final int _cursorIndexOfCollectByDateISO = 9;
            final int _cursorIndexOfDateRevised = 10;
            final int _cursorIndexOfRedirectStatus = 11;
            final int _cursorIndexOfDisplayEstimatorLink = 12;
            final int _cursorIndexOfExtendedDescription = 13;
            final int _cursorIndexOfToolTipText = 14;
            final int _cursorIndexOfHasNotification = 15;
            while (_cursor.moveToNext()) {
                // The key is read without a null check. map.get returns null for an id not in the
                // map, and that row is skipped.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<DetailEntity> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final long _tmpDetailId;
                    // detailId is a primitive long read without an isNull check.
                    _tmpDetailId = _cursor.getLong(_cursorIndexOfDetailId);
                    final String _tmpArticleId;
                    _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpArticleType;
                    if(_cursor.isNull(_cursorIndexOfArticleType)) {
                        _tmpArticleType = null;
                    } else {
                        _tmpArticleType = _cursor.getString(_cursorIndexOfArticleType);
                    }
                    final String _tmpSender;
                    if(_cursor.isNull(_cursorIndexOfSender)) {
                        _tmpSender = null;
                    } else {
                        _tmpSender = _cursor.getString(_cursorIndexOfSender);
                    }
                    final String _tmpAccessCode;
                    if(_cursor.isNull(_cursorIndexOfAccessCode)) {
                        _tmpAccessCode = null;
                    } else {
                        _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
                    }
                    // deliveredByDate is decoded like the consignment's: DateUtil.convertAEDTDate
                    // for a stored long, null for NULL.
                    final Date _tmpDeliveredByDate;
                    final Long _tmp;
                    if(_cursor.isNull(_cursorIndexOfDeliveredByDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDeliveredByDate);
                    }
                    if(_tmp != null) {
                        _tmpDeliveredByDate = new DateUtil().convertAEDTDate(_tmp.longValue());
                    } else {
                        _tmpDeliveredByDate = null;
                    }
                    final String _tmpDeliveredByDateISO;
                    if(_cursor.isNull(_cursorIndexOfDeliveredByDateISO)) {
                        _tmpDeliveredByDateISO = null;
                    } else {
                        _tmpDeliveredByDateISO = _cursor.getString(_cursorIndexOfDeliveredByDateISO);
                    }
                    final Boolean _tmpEstimatedDeliveryDateEligible;
                    final Integer _tmp_1;
                    if(_cursor.isNull(_cursorIndexOfEstimatedDeliveryDateEligible)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEstimatedDeliveryDateEligible);
                    }
                    // estimatedDeliveryDateEligible is tri-state, like the other nullable flags.
                    _tmpEstimatedDeliveryDateEligible = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    final String _tmpCollectByDateISO;
                    if(_cursor.isNull(_cursorIndexOfCollectByDateISO)) {
                        _tmpCollectByDateISO = null;
                    } else {
                        _tmpCollectByDateISO = _cursor.getString(_cursorIndexOfCollectByDateISO);
                    }
                    // dateRevised is a primitive boolean read with no NULL branch: 0 gives false
                    // and any other value true.
                    final boolean _tmpDateRevised;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDateRevised);
                    _tmpDateRevised = (_tmp_2 != 0);
                    final String _tmpRedirectStatus;
                    if(_cursor.isNull(_cursorIndexOfRedirectStatus)) {
                        _tmpRedirectStatus = null;
                    } else {
                        _tmpRedirectStatus = _cursor.getString(_cursorIndexOfRedirectStatus);
                    }
                    final Boolean _tmpDisplayEstimatorLink;
                    final Integer _tmp_3;
                    if(_cursor.isNull(_cursorIndexOfDisplayEstimatorLink)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfDisplayEstimatorLink);
                    }
                    // displayEstimatorLink and hasNotification decode NULL to null, 0 to false and
                    // any other value to true.
                    _tmpDisplayEstimatorLink = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0);
                    final String _tmpExtendedDescription;
                    if(_cursor.isNull(_cursorIndexOfExtendedDescription)) {
                        _tmpExtendedDescription = null;
                    } else {
                        _tmpExtendedDescription = _cursor.getString(_cursorIndexOfExtendedDescription);
                    }
                    final String _tmpToolTipText;
                    if(_cursor.isNull(_cursorIndexOfToolTipText)) {
                        _tmpToolTipText = null;
                    } else {
                        _tmpToolTipText = _cursor.getString(_cursorIndexOfToolTipText);
                    }
                    final Boolean _tmpHasNotification;
                    final Integer _tmp_4;
                    if(_cursor.isNull(_cursorIndexOfHasNotification)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getInt(_cursorIndexOfHasNotification);
                    }
                    _tmpHasNotification = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0);
                    final DetailEntity _item_1;
                    // DetailEntity takes 16 positional arguments in SELECT order.
                    _item_1 = new DetailEntity(_tmpDetailId,_tmpArticleId,_tmpConsignId,_tmpArticleType,_tmpSender,_tmpAccessCode,_tmpDeliveredByDate,_tmpDeliveredByDateISO,_tmpEstimatedDeliveryDateEligible,_tmpCollectByDateISO,_tmpDateRevised,_tmpRedirectStatus,_tmpDisplayEstimatorLink,_tmpExtendedDescription,_tmpToolTipText,_tmpHasNotification);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends MilestoneEntity rows from the Milestone table to the list of the articleId they
     * carry. These are per-article milestones, separate from the milestone columns embedded in the
     * Consignment row.
     */
    public final void attachMilestones(final ArrayMap<String, ArrayList<MilestoneEntity>> map) {
        Set<String> __mapKeySet = map.keySet();
        // Empty key set: return with no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation4 = false;
        // List-valued map, so true is passed for chunked loading.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, true, new ConsignmentRelationLoader(this, 10));
            __fetchedRelation4 = true;
        }
        if (__fetchedRelation4) {
            return;
        }
        // Eight columns: articleId, name, description, colour, status, progressPercentage,
        // previousProgressPercentage, eventCode.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `articleId`,`name`,`description`,`colour`,`status`,`progressPercentage`,`previousProgressPercentage`,`eventCode` FROM `Milestone` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing articleId column leaves every milestone list empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfArticleId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfDescription = 2;
            final int _cursorIndexOfColour = 3;
            final int _cursorIndexOfStatus = 4;
            final int _cursorIndexOfProgressPercentage = 5;
            final int _cursorIndexOfPreviousProgressPercentage = 6;
            final int _cursorIndexOfEventCode = 7;
            while (_cursor.moveToNext()) {
                // Unknown ids get a null list and are skipped.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<MilestoneEntity> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final String _tmpArticleId;
                    _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    final String _tmpName;
                    if(_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpDescription;
                    if(_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpColour;
                    if(_cursor.isNull(_cursorIndexOfColour)) {
                        _tmpColour = null;
                    } else {
                        _tmpColour = _cursor.getString(_cursorIndexOfColour);
                    }
                    final String _tmpStatus;
                    if(_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    // Both percentages are nullable Floats read with getFloat only when present.
                    final Float _tmpProgressPercentage;
                    if(_cursor.isNull(_cursorIndexOfProgressPercentage)) {
                        _tmpProgressPercentage = null;
                    } else {
                        _tmpProgressPercentage = _cursor.getFloat(_cursorIndexOfProgressPercentage);
                    }
                    final Float _tmpPreviousProgressPercentage;
                    if(_cursor.isNull(_cursorIndexOfPreviousProgressPercentage)) {
                        _tmpPreviousProgressPercentage = null;
                    } else {
                        _tmpPreviousProgressPercentage = _cursor.getFloat(_cursorIndexOfPreviousProgressPercentage);
                    }
                    final String _tmpEventCode;
                    if(_cursor.isNull(_cursorIndexOfEventCode)) {
                        _tmpEventCode = null;
                    } else {
                        _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
                    }
                    final MilestoneEntity _item_1;
                    // Every matching row adds one milestone. Nothing is deduplicated.
                    _item_1 = new MilestoneEntity(_tmpArticleId,_tmpName,_tmpDescription,_tmpColour,_tmpStatus,_tmpProgressPercentage,_tmpPreviousProgressPercentage,_tmpEventCode);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends EventEntity rows to the list of the articleId they carry, one element per Event row,
     * in cursor order.
     */
    public final void attachEvents(final ArrayMap<String, ArrayList<EventEntity>> map) {
        Set<String> __mapKeySet = map.keySet();
        // No ids, no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation4 = false;
        // true because the values are event lists.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, true, new ConsignmentRelationLoader(this, 9));
            __fetchedRelation4 = true;
        }
        if (__fetchedRelation4) {
            return;
        }
        // Twelve columns, id at 0 through eventCode at 11. articleId is the key at position 1.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`articleId`,`dateTime`,`localeDateTime`,`description`,`wcid`,`toWcid`,`milestone`,`hasLocationDualName`,`readyToCollectDateTime`,`location`,`eventCode` FROM `Event` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing key column leaves the event lists empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfArticleId = 1;
            final int _cursorIndexOfDateTime = 2;
            final int _cursorIndexOfLocaleDateTime = 3;
            final int _cursorIndexOfDescription = 4;
            final int _cursorIndexOfWcid = 5;
            final int _cursorIndexOfToWcid = 6;
            final int _cursorIndexOfMilestone = 7;
            final int _cursorIndexOfHasLocationDualName = 8;
            final int _cursorIndexOfReadyToCollectDateTime = 9;
            final int _cursorIndexOfLocation = 10;
            final int _cursorIndexOfEventCode = 11;
            while (_cursor.moveToNext()) {
                // A row whose articleId is not a key gets a null list and is skipped.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<EventEntity> _tmpRelation = map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Long _tmpDateTime;
                    final Boolean _tmpHasLocationDualName;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpArticleId;
                    _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    // dateTime is a nullable Long, kept as a number rather than converted to a
                    // Date.
                    if(_cursor.isNull(_cursorIndexOfDateTime)) {
                        _tmpDateTime = null;
                    } else {
                        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                    }
                    final String _tmpLocaleDateTime;
                    if(_cursor.isNull(_cursorIndexOfLocaleDateTime)) {
                        _tmpLocaleDateTime = null;
                    } else {
                        _tmpLocaleDateTime = _cursor.getString(_cursorIndexOfLocaleDateTime);
                    }
                    final String _tmpDescription;
                    if(_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpWcid;
                    if(_cursor.isNull(_cursorIndexOfWcid)) {
                        _tmpWcid = null;
                    } else {
                        _tmpWcid = _cursor.getString(_cursorIndexOfWcid);
                    }
                    final String _tmpToWcid;
                    if(_cursor.isNull(_cursorIndexOfToWcid)) {
                        _tmpToWcid = null;
                    } else {
                        _tmpToWcid = _cursor.getString(_cursorIndexOfToWcid);
                    }
                    final String _tmpMilestone;
                    if(_cursor.isNull(_cursorIndexOfMilestone)) {
                        _tmpMilestone = null;
                    } else {
                        _tmpMilestone = _cursor.getString(_cursorIndexOfMilestone);
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfHasLocationDualName)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfHasLocationDualName);
                    }
                    // hasLocationDualName: NULL gives null, 0 gives false, other values give true.
                    _tmpHasLocationDualName = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    final String _tmpReadyToCollectDateTime;
                    if(_cursor.isNull(_cursorIndexOfReadyToCollectDateTime)) {
                        _tmpReadyToCollectDateTime = null;
                    } else {
                        _tmpReadyToCollectDateTime = _cursor.getString(_cursorIndexOfReadyToCollectDateTime);
                    }
                    final String _tmpLocation;
                    if(_cursor.isNull(_cursorIndexOfLocation)) {
                        _tmpLocation = null;
                    } else {
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                    }
                    final String _tmpEventCode;
                    if(_cursor.isNull(_cursorIndexOfEventCode)) {
                        _tmpEventCode = null;
                    } else {
                        _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
                    }
                    final EventEntity _item_1;
                    // EventEntity takes 12 positional arguments in SELECT order.
                    _item_1 = new EventEntity(_tmpId,_tmpArticleId,_tmpDateTime,_tmpLocaleDateTime,_tmpDescription,_tmpWcid,_tmpToWcid,_tmpMilestone,_tmpHasLocationDualName,_tmpReadyToCollectDateTime,_tmpLocation,_tmpEventCode);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the Address row whose externalId equals it, or leaves null. The
     * same nineteen-column address layout as the consignment address tables is matched here
     * against article ids.
     */
    public final void attachAddresses(final ArrayMap<String, AddressEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // Empty map: return without a query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked loading above 999 article ids.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 8));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Nineteen columns in fixed order, identical to the other address queries.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `Address` WHERE `externalId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing externalId column leaves every address null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "externalId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfExternalId = 0;
            final int _cursorIndexOfApcn = 1;
            final int _cursorIndexOfAddressee = 2;
            final int _cursorIndexOfAddressLine1 = 3;
            final int _cursorIndexOfAddressLine2 = 4;
            final int _cursorIndexOfAddressLine3 = 5;
            final int _cursorIndexOfSuburb = 6;
            final int _cursorIndexOfState = 7;
            final int _cursorIndexOfPostCode = 8;
            final int _cursorIndexOfCountry = 9;
            final int _cursorIndexOfCountryName = 10;
            final int _cursorIndexOfDeliveryPointId = 11;
            final int _cursorIndexOfArticleAddressType = 12;
            final int _cursorIndexOfInternationalAddress = 13;
            final int _cursorIndexOfPostalAddress = 14;
            final int _cursorIndexOfCustomerPickupAddress = 15;
            final int _cursorIndexOfEmail = 16;
            final int _cursorIndexOfMobile = 17;
            final int _cursorIndexOfPhone = 18;
            while (_cursor.moveToNext()) {
                // The key is read without a null check. The last row per externalId wins.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                if(map.containsKey(_tmpKey)) {
                    final AddressEntity _item_1;
                    final Boolean _tmpCustomerPickupAddress;
                    final Boolean _tmpPostalAddress;
                    final Boolean _tmpInternationalAddress;
                    // Built empty and filled through setters, with externalId and apcn set as
                    // fields.
                    _item_1 = new AddressEntity();
                    _item_1.externalId = _cursor.getString(_cursorIndexOfExternalId);
                    _item_1.apcn = _cursor.getString(_cursorIndexOfApcn);
                    if(_cursor.isNull(_cursorIndexOfAddressee)) {
                        _item_1.setAddressee(null);
                    } else {
                        _item_1.setAddressee(_cursor.getString(_cursorIndexOfAddressee));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine1)) {
                        _item_1.setAddressLine1(null);
                    } else {
                        _item_1.setAddressLine1(_cursor.getString(_cursorIndexOfAddressLine1));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine2)) {
                        _item_1.setAddressLine2(null);
                    } else {
                        _item_1.setAddressLine2(_cursor.getString(_cursorIndexOfAddressLine2));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine3)) {
                        _item_1.setAddressLine3(null);
                    } else {
                        _item_1.setAddressLine3(_cursor.getString(_cursorIndexOfAddressLine3));
                    }
                    if(_cursor.isNull(_cursorIndexOfSuburb)) {
                        _item_1.setSuburb(null);
                    } else {
                        _item_1.setSuburb(_cursor.getString(_cursorIndexOfSuburb));
                    }
                    if(_cursor.isNull(_cursorIndexOfState)) {
                        _item_1.setState(null);
                    } else {
                        _item_1.setState(_cursor.getString(_cursorIndexOfState));
                    }
                    if(_cursor.isNull(_cursorIndexOfPostCode)) {
                        _item_1.setPostCode(null);
                    } else {
                        _item_1.setPostCode(_cursor.getString(_cursorIndexOfPostCode));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountry)) {
                        _item_1.setCountry(null);
                    } else {
                        _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountryName)) {
                        _item_1.setCountryName(null);
                    } else {
                        _item_1.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
                    }
                    if(_cursor.isNull(_cursorIndexOfDeliveryPointId)) {
                        _item_1.setDeliveryPointId(null);
                    } else {
                        _item_1.setDeliveryPointId(_cursor.getString(_cursorIndexOfDeliveryPointId));
                    }
                    if(_cursor.isNull(_cursorIndexOfArticleAddressType)) {
                        _item_1.setArticleAddressType(null);
                    } else {
                        _item_1.setArticleAddressType(_cursor.getString(_cursorIndexOfArticleAddressType));
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfInternationalAddress)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfInternationalAddress);
                    }
                    // Address flags: NULL gives null, 0 gives false, any other integer gives true.
                    _tmpInternationalAddress = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    _item_1.setInternationalAddress(_tmpInternationalAddress);
                    final Integer _tmp_1;
                    if(_cursor.isNull(_cursorIndexOfPostalAddress)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPostalAddress);
                    }
                    _tmpPostalAddress = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    _item_1.setPostalAddress(_tmpPostalAddress);
                    final Integer _tmp_2;
                    if(_cursor.isNull(_cursorIndexOfCustomerPickupAddress)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPickupAddress);
                    }
                    _tmpCustomerPickupAddress = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                    _item_1.setCustomerPickupAddress(_tmpCustomerPickupAddress);
                    if(_cursor.isNull(_cursorIndexOfEmail)) {
                        _item_1.setEmail(null);
                    } else {
                        _item_1.setEmail(_cursor.getString(_cursorIndexOfEmail));
                    }
                    if(_cursor.isNull(_cursorIndexOfMobile)) {
                        _item_1.setMobile(null);
                    } else {
                        _item_1.setMobile(_cursor.getString(_cursorIndexOfMobile));
                    }
                    if(_cursor.isNull(_cursorIndexOfPhone)) {
                        _item_1.setPhone(null);
                    } else {
                        _item_1.setPhone(_cursor.getString(_cursorIndexOfPhone));
                    }
                    // Replaces the article's null placeholder.
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the Status row carrying that id, or null. The columns
     * statusAttributeName, statusAttributeValue and statusModificationDateTime become
     * StatusEntity's name, value and datetime.
     */
    public final void attachStatuses(final ArrayMap<String, StatusEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // No article ids, no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked path for oversized key sets.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 7));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Five columns: uid, articleId and the three status attributes.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `uid`,`articleId`,`statusAttributeName`,`statusAttributeValue`,`statusModificationDateTime` FROM `Status` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without an articleId column, every status stays null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfArticleId = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfValue = 3;
            final int _cursorIndexOfDatetime = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only keys present in the map are decoded. Several rows per article leave the
                // last.
                if(map.containsKey(_tmpKey)) {
                    final StatusEntity _item_1;
                    final int _tmpUid;
                    _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                    final String _tmpArticleId;
                    _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    final String _tmpName;
                    if(_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpValue;
                    if(_cursor.isNull(_cursorIndexOfValue)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfValue);
                    }
                    // The modification time is a nullable Long, not converted to a Date.
                    final Long _tmpDatetime;
                    if(_cursor.isNull(_cursorIndexOfDatetime)) {
                        _tmpDatetime = null;
                    } else {
                        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                    }
                    // StatusEntity takes uid, articleId, name, value and datetime in that order.
                    _item_1 = new StatusEntity(_tmpUid,_tmpArticleId,_tmpName,_tmpValue,_tmpDatetime);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same shape as attachStatuses over the AtlStatus table: one AtlStatusEntity per articleId
     * key, or null.
     */
    public final void attachAtlStatuses(final ArrayMap<String, AtlStatusEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // Empty map returns early.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked load above 999 keys.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 24));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Same five status columns as the Status query.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `uid`,`articleId`,`statusAttributeName`,`statusAttributeValue`,`statusModificationDateTime` FROM `AtlStatus` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing key column leaves the placeholders null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfArticleId = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfValue = 3;
            final int _cursorIndexOfDatetime = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // The last row per article is kept.
                if(map.containsKey(_tmpKey)) {
                    final AtlStatusEntity _item_1;
                    final int _tmpUid;
                    _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                    final String _tmpArticleId;
                    _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    final String _tmpName;
                    if(_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpValue;
                    if(_cursor.isNull(_cursorIndexOfValue)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfValue);
                    }
                    final Long _tmpDatetime;
                    if(_cursor.isNull(_cursorIndexOfDatetime)) {
                        _tmpDatetime = null;
                    } else {
                        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                    }
                    // AtlStatusEntity takes the same five arguments as StatusEntity.
                    _item_1 = new AtlStatusEntity(_tmpUid,_tmpArticleId,_tmpName,_tmpValue,_tmpDatetime);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the FromAddress row whose externalId equals it, or null, using the
     * shared address layout.
     */
    public final void attachFromAddresses(final ArrayMap<String, FromAddressEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // No keys, no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked loading for large key sets.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 21));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Nineteen columns, the same as the other address tables.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `FromAddress` WHERE `externalId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Placeholders stay null without an externalId column.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "externalId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfExternalId = 0;
            final int _cursorIndexOfApcn = 1;
            final int _cursorIndexOfAddressee = 2;
            final int _cursorIndexOfAddressLine1 = 3;
            final int _cursorIndexOfAddressLine2 = 4;
            final int _cursorIndexOfAddressLine3 = 5;
            final int _cursorIndexOfSuburb = 6;
            final int _cursorIndexOfState = 7;
            final int _cursorIndexOfPostCode = 8;
            final int _cursorIndexOfCountry = 9;
            final int _cursorIndexOfCountryName = 10;
            final int _cursorIndexOfDeliveryPointId = 11;
            final int _cursorIndexOfArticleAddressType = 12;
            final int _cursorIndexOfInternationalAddress = 13;
            final int _cursorIndexOfPostalAddress = 14;
            final int _cursorIndexOfCustomerPickupAddress = 15;
            final int _cursorIndexOfEmail = 16;
            final int _cursorIndexOfMobile = 17;
            final int _cursorIndexOfPhone = 18;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // The key is read without a null check, and the last matching row wins.
                if(map.containsKey(_tmpKey)) {
                    final FromAddressEntity _item_1;
                    final Boolean _tmpCustomerPickupAddress;
                    final Boolean _tmpPostalAddress;
                    final Boolean _tmpInternationalAddress;
                    // Built empty and filled through setters.
                    _item_1 = new FromAddressEntity();
                    _item_1.externalId = _cursor.getString(_cursorIndexOfExternalId);
                    _item_1.apcn = _cursor.getString(_cursorIndexOfApcn);
                    if(_cursor.isNull(_cursorIndexOfAddressee)) {
                        _item_1.setAddressee(null);
                    } else {
                        _item_1.setAddressee(_cursor.getString(_cursorIndexOfAddressee));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine1)) {
                        _item_1.setAddressLine1(null);
                    } else {
                        _item_1.setAddressLine1(_cursor.getString(_cursorIndexOfAddressLine1));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine2)) {
                        _item_1.setAddressLine2(null);
                    } else {
                        _item_1.setAddressLine2(_cursor.getString(_cursorIndexOfAddressLine2));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine3)) {
                        _item_1.setAddressLine3(null);
                    } else {
                        _item_1.setAddressLine3(_cursor.getString(_cursorIndexOfAddressLine3));
                    }
                    if(_cursor.isNull(_cursorIndexOfSuburb)) {
                        _item_1.setSuburb(null);
                    } else {
                        _item_1.setSuburb(_cursor.getString(_cursorIndexOfSuburb));
                    }
                    if(_cursor.isNull(_cursorIndexOfState)) {
                        _item_1.setState(null);
                    } else {
                        _item_1.setState(_cursor.getString(_cursorIndexOfState));
                    }
                    if(_cursor.isNull(_cursorIndexOfPostCode)) {
                        _item_1.setPostCode(null);
                    } else {
                        _item_1.setPostCode(_cursor.getString(_cursorIndexOfPostCode));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountry)) {
                        _item_1.setCountry(null);
                    } else {
                        _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountryName)) {
                        _item_1.setCountryName(null);
                    } else {
                        _item_1.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
                    }
                    if(_cursor.isNull(_cursorIndexOfDeliveryPointId)) {
                        _item_1.setDeliveryPointId(null);
                    } else {
                        _item_1.setDeliveryPointId(_cursor.getString(_cursorIndexOfDeliveryPointId));
                    }
                    if(_cursor.isNull(_cursorIndexOfArticleAddressType)) {
                        _item_1.setArticleAddressType(null);
                    } else {
                        _item_1.setArticleAddressType(_cursor.getString(_cursorIndexOfArticleAddressType));
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfInternationalAddress)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfInternationalAddress);
                    }
                    // The three flags decode NULL to null and non-zero to true.
                    _tmpInternationalAddress = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    _item_1.setInternationalAddress(_tmpInternationalAddress);
                    final Integer _tmp_1;
                    if(_cursor.isNull(_cursorIndexOfPostalAddress)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPostalAddress);
                    }
                    _tmpPostalAddress = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    _item_1.setPostalAddress(_tmpPostalAddress);
                    final Integer _tmp_2;
                    if(_cursor.isNull(_cursorIndexOfCustomerPickupAddress)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPickupAddress);
                    }
                    _tmpCustomerPickupAddress = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                    _item_1.setCustomerPickupAddress(_tmpCustomerPickupAddress);
                    if(_cursor.isNull(_cursorIndexOfEmail)) {
                        _item_1.setEmail(null);
                    } else {
                        _item_1.setEmail(_cursor.getString(_cursorIndexOfEmail));
                    }
                    if(_cursor.isNull(_cursorIndexOfMobile)) {
                        _item_1.setMobile(null);
                    } else {
                        _item_1.setMobile(_cursor.getString(_cursorIndexOfMobile));
                    }
                    if(_cursor.isNull(_cursorIndexOfPhone)) {
                        _item_1.setPhone(null);
                    } else {
                        _item_1.setPhone(_cursor.getString(_cursorIndexOfPhone));
                    }
                    // Replaces the placeholder for this article.
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the PreviousAddress row whose externalId equals it, or null. It is
     * the article-level counterpart of attachConsignmentPreviousAddresses.
     */
    public final void attachPreviousAddresses(final ArrayMap<String, PreviousAddressEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // Returns at once on an empty map.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked path above the parameter limit.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 12));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // The shared nineteen-column address layout.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `PreviousAddress` WHERE `externalId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without the key column every previous address stays null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "externalId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfExternalId = 0;
            final int _cursorIndexOfApcn = 1;
            final int _cursorIndexOfAddressee = 2;
            final int _cursorIndexOfAddressLine1 = 3;
            final int _cursorIndexOfAddressLine2 = 4;
            final int _cursorIndexOfAddressLine3 = 5;
            final int _cursorIndexOfSuburb = 6;
            final int _cursorIndexOfState = 7;
            final int _cursorIndexOfPostCode = 8;
            final int _cursorIndexOfCountry = 9;
            final int _cursorIndexOfCountryName = 10;
            final int _cursorIndexOfDeliveryPointId = 11;
            final int _cursorIndexOfArticleAddressType = 12;
            final int _cursorIndexOfInternationalAddress = 13;
            final int _cursorIndexOfPostalAddress = 14;
            final int _cursorIndexOfCustomerPickupAddress = 15;
            final int _cursorIndexOfEmail = 16;
            final int _cursorIndexOfMobile = 17;
            final int _cursorIndexOfPhone = 18;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Unknown keys are skipped. The last row per key is kept.
                if(map.containsKey(_tmpKey)) {
                    final PreviousAddressEntity _item_1;
                    final Boolean _tmpCustomerPickupAddress;
                    final Boolean _tmpPostalAddress;
                    final Boolean _tmpInternationalAddress;
                    // Filled through setters like the other address entities.
                    _item_1 = new PreviousAddressEntity();
                    _item_1.externalId = _cursor.getString(_cursorIndexOfExternalId);
                    _item_1.apcn = _cursor.getString(_cursorIndexOfApcn);
                    if(_cursor.isNull(_cursorIndexOfAddressee)) {
                        _item_1.setAddressee(null);
                    } else {
                        _item_1.setAddressee(_cursor.getString(_cursorIndexOfAddressee));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine1)) {
                        _item_1.setAddressLine1(null);
                    } else {
                        _item_1.setAddressLine1(_cursor.getString(_cursorIndexOfAddressLine1));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine2)) {
                        _item_1.setAddressLine2(null);
                    } else {
                        _item_1.setAddressLine2(_cursor.getString(_cursorIndexOfAddressLine2));
                    }
                    if(_cursor.isNull(_cursorIndexOfAddressLine3)) {
                        _item_1.setAddressLine3(null);
                    } else {
                        _item_1.setAddressLine3(_cursor.getString(_cursorIndexOfAddressLine3));
                    }
                    if(_cursor.isNull(_cursorIndexOfSuburb)) {
                        _item_1.setSuburb(null);
                    } else {
                        _item_1.setSuburb(_cursor.getString(_cursorIndexOfSuburb));
                    }
                    if(_cursor.isNull(_cursorIndexOfState)) {
                        _item_1.setState(null);
                    } else {
                        _item_1.setState(_cursor.getString(_cursorIndexOfState));
                    }
                    if(_cursor.isNull(_cursorIndexOfPostCode)) {
                        _item_1.setPostCode(null);
                    } else {
                        _item_1.setPostCode(_cursor.getString(_cursorIndexOfPostCode));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountry)) {
                        _item_1.setCountry(null);
                    } else {
                        _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
                    }
                    if(_cursor.isNull(_cursorIndexOfCountryName)) {
                        _item_1.setCountryName(null);
                    } else {
                        _item_1.setCountryName(_cursor.getString(_cursorIndexOfCountryName));
                    }
                    if(_cursor.isNull(_cursorIndexOfDeliveryPointId)) {
                        _item_1.setDeliveryPointId(null);
                    } else {
                        _item_1.setDeliveryPointId(_cursor.getString(_cursorIndexOfDeliveryPointId));
                    }
                    if(_cursor.isNull(_cursorIndexOfArticleAddressType)) {
                        _item_1.setArticleAddressType(null);
                    } else {
                        _item_1.setArticleAddressType(_cursor.getString(_cursorIndexOfArticleAddressType));
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfInternationalAddress)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfInternationalAddress);
                    }
                    // Tri-state decoding of the address flags.
                    _tmpInternationalAddress = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    _item_1.setInternationalAddress(_tmpInternationalAddress);
                    final Integer _tmp_1;
                    if(_cursor.isNull(_cursorIndexOfPostalAddress)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPostalAddress);
                    }
                    _tmpPostalAddress = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    _item_1.setPostalAddress(_tmpPostalAddress);
                    final Integer _tmp_2;
                    if(_cursor.isNull(_cursorIndexOfCustomerPickupAddress)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCustomerPickupAddress);
                    }
                    _tmpCustomerPickupAddress = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                    _item_1.setCustomerPickupAddress(_tmpCustomerPickupAddress);
                    if(_cursor.isNull(_cursorIndexOfEmail)) {
                        _item_1.setEmail(null);
                    } else {
                        _item_1.setEmail(_cursor.getString(_cursorIndexOfEmail));
                    }
                    if(_cursor.isNull(_cursorIndexOfMobile)) {
                        _item_1.setMobile(null);
                    } else {
                        _item_1.setMobile(_cursor.getString(_cursorIndexOfMobile));
                    }
                    if(_cursor.isNull(_cursorIndexOfPhone)) {
                        _item_1.setPhone(null);
                    } else {
                        _item_1.setPhone(_cursor.getString(_cursorIndexOfPhone));
                    }
                    // Replaces this article's placeholder.
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key its ArticleMeasurement row matched on externalId, or null. Each row
     * carries four optional dimensions, and each one becomes its own MeasurementEntity.
     */
    public final void attachArticleMeasurements(
            final ArrayMap<String, ArticleMeasurementEntity> map) {
        // No keys, no query.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked loading when more than 999 ids are given.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 14));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Fourteen columns: id and externalId, then four (id, unit, value) triples for height,
        // length, width and weight at positions 2 to 4, 5 to 7, 8 to 10 and 11 to 13.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`externalId`,`heightid`,`heightunit`,`heightvalue`,`lengthid`,`lengthunit`,`lengthvalue`,`widthid`,`widthunit`,`widthvalue`,`weightid`,`weightunit`,`weightvalue` FROM `ArticleMeasurement` WHERE `externalId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing externalId column leaves every measurement null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "externalId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfExternalId = 1;
            final int _cursorIndexOfId_1 = 2;
            final int _cursorIndexOfUnit = 3;
            final int _cursorIndexOfValue = 4;
            final int _cursorIndexOfId_2 = 5;
            final int _cursorIndexOfUnit_1 = 6;
            final int _cursorIndexOfValue_1 = 7;
            final int _cursorIndexOfId_3 = 8;
            final int _cursorIndexOfUnit_2 = 9;
            final int _cursorIndexOfValue_2 = 10;
            final int _cursorIndexOfId_4 = 11;
            final int _cursorIndexOfUnit_3 = 12;
            final int _cursorIndexOfValue_3 = 13;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only keys present in the map are decoded. The last row per key wins.
                if(map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpExternalId;
                    _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                    final MeasurementEntity _tmpHeight;
                    // Each dimension is built only if one of its three columns is non-NULL. For
                    // example, a row with only weight filled gives null height, length and width
                    // and a weight object.
                    if(!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfValue))) {
                        final int _tmpId_1;
                        _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                        final String _tmpUnit;
                        if(_cursor.isNull(_cursorIndexOfUnit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        }
                        final Float _tmpValue;
                        if(_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                        }
                        // MeasurementEntity takes id, unit and value. value is a nullable Float.
                        _tmpHeight = new MeasurementEntity(_tmpId_1,_tmpUnit,_tmpValue);
                    } else  {
                        _tmpHeight = null;
                    }
                    final MeasurementEntity _tmpLength;
                    if(!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfUnit_1) && _cursor.isNull(_cursorIndexOfValue_1))) {
                        final int _tmpId_2;
                        _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                        final String _tmpUnit_1;
                        if(_cursor.isNull(_cursorIndexOfUnit_1)) {
                            _tmpUnit_1 = null;
                        } else {
                            _tmpUnit_1 = _cursor.getString(_cursorIndexOfUnit_1);
                        }
                        final Float _tmpValue_1;
                        if(_cursor.isNull(_cursorIndexOfValue_1)) {
                            _tmpValue_1 = null;
                        } else {
                            _tmpValue_1 = _cursor.getFloat(_cursorIndexOfValue_1);
                        }
                        _tmpLength = new MeasurementEntity(_tmpId_2,_tmpUnit_1,_tmpValue_1);
                    } else  {
                        _tmpLength = null;
                    }
                    final MeasurementEntity _tmpWidth;
                    if(!(_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfUnit_2) && _cursor.isNull(_cursorIndexOfValue_2))) {
                        final int _tmpId_3;
                        _tmpId_3 = _cursor.getInt(_cursorIndexOfId_3);
                        final String _tmpUnit_2;
                        if(_cursor.isNull(_cursorIndexOfUnit_2)) {
                            _tmpUnit_2 = null;
                        } else {
                            _tmpUnit_2 = _cursor.getString(_cursorIndexOfUnit_2);
                        }
                        final Float _tmpValue_2;
                        if(_cursor.isNull(_cursorIndexOfValue_2)) {
                            _tmpValue_2 = null;
                        } else {
                            _tmpValue_2 = _cursor.getFloat(_cursorIndexOfValue_2);
                        }
                        _tmpWidth = new MeasurementEntity(_tmpId_3,_tmpUnit_2,_tmpValue_2);
                    } else  {
                        _tmpWidth = null;
                    }
                    final MeasurementEntity _tmpWeight;
                    if(!(_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfUnit_3) && _cursor.isNull(_cursorIndexOfValue_3))) {
                        final int _tmpId_4;
                        _tmpId_4 = _cursor.getInt(_cursorIndexOfId_4);
                        final String _tmpUnit_3;
                        if(_cursor.isNull(_cursorIndexOfUnit_3)) {
                            _tmpUnit_3 = null;
                        } else {
                            _tmpUnit_3 = _cursor.getString(_cursorIndexOfUnit_3);
                        }
                        final Float _tmpValue_3;
                        if(_cursor.isNull(_cursorIndexOfValue_3)) {
                            _tmpValue_3 = null;
                        } else {
                            _tmpValue_3 = _cursor.getFloat(_cursorIndexOfValue_3);
                        }
                        _tmpWeight = new MeasurementEntity(_tmpId_4,_tmpUnit_3,_tmpValue_3);
                    } else  {
                        _tmpWeight = null;
                    }
                    // The six arguments are id, externalId and the four dimensions, any of them
                    // possibly null.
                    map.put(_tmpKey, new ArticleMeasurementEntity(_tmpId,_tmpExternalId,_tmpHeight,_tmpLength,_tmpWidth,_tmpWeight));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the EstimatedDeliveryDateRange row carrying that articleId, or
     * null. It reads the same table as the consignment-level variant but keyed on articleId.
     */
    public final void attachEstimatedDeliveryDateRangesByArticle(
            final ArrayMap<String, EstimatedDeliveryDateRangeEntity> map) {
        // Empty map: no query.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation6 = false;
        // Chunked path for more than 999 ids.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 19));
            __fetchedRelation6 = true;
        }
        if (__fetchedRelation6) {
            return;
        }
        // Same six columns as the consignment-level query. Only the WHERE column differs.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`fromDate`,`toDate` FROM `EstimatedDeliveryDateRange` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing articleId column leaves every range null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfArticleId = 2;
            final int _cursorIndexOfApcn = 3;
            final int _cursorIndexOfFromDate = 4;
            final int _cursorIndexOfToDate = 5;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Null and unknown keys are skipped before decoding.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpFromDate;
                    if(_cursor.isNull(_cursorIndexOfFromDate)) {
                        _tmpFromDate = null;
                    } else {
                        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                    }
                    final String _tmpToDate;
                    if(_cursor.isNull(_cursorIndexOfToDate)) {
                        _tmpToDate = null;
                    } else {
                        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                    }
                    // Date bounds stay strings, and the last row per article wins.
                    map.put(_tmpKey, new EstimatedDeliveryDateRangeEntity(_tmpId,_tmpConsignId,_tmpArticleId,_tmpApcn,_tmpFromDate,_tmpToDate));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the SignatureOnDelivery row carrying that id, or null. It is the
     * article-keyed counterpart of the consignment method.
     */
    public final void attachSignatureOnDeliveriesByArticle(
            final ArrayMap<String, SignatureOnDeliveryEntity> map) {
        // No ids, no query.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked loading above the parameter limit.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 23));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Five columns: id, consignmentId, apcn, articleId, required.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`required` FROM `SignatureOnDelivery` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without the key column all entries stay null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfApcn = 2;
            final int _cursorIndexOfArticleId = 3;
            final int _cursorIndexOfRequired = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // A null key is skipped before containsKey.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Boolean _tmpRequired;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfRequired)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfRequired);
                    }
                    // required: NULL gives null, 0 gives false, other values give true.
                    _tmpRequired = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    // The last matching row per article is kept.
                    map.put(_tmpKey, new SignatureOnDeliveryEntity(_tmpId,_tmpConsignId,_tmpApcn,_tmpArticleId,_tmpRequired));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the DeliverySummary row carrying that id, or null.
     */
    public final void attachDeliverySummariesByArticle(
            final ArrayMap<String, DeliverySummaryEntity> map) {
        // Empty map returns early.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked path above 999 keys.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 17));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Same five columns as the consignment-level summary query.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`imageExists` FROM `DeliverySummary` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing articleId column leaves every summary null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfApcn = 2;
            final int _cursorIndexOfArticleId = 3;
            final int _cursorIndexOfImageExists = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Only non-null keys in the map are decoded.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Boolean _tmpImageExists;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfImageExists)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfImageExists);
                    }
                    // imageExists is tri-state.
                    _tmpImageExists = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    // Replaces the placeholder. The last row per article wins.
                    map.put(_tmpKey, new DeliverySummaryEntity(_tmpId,_tmpConsignId,_tmpApcn,_tmpArticleId,_tmpImageExists));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the TimeWindow row carrying that id, or null. The field decoding
     * matches attachTimeWindowsByConsignment.
     */
    public final void attachTimeWindowsByArticle(final ArrayMap<String, TimeWindowEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // No keys, no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation8 = false;
        // Chunked loading for oversized key sets.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 16));
            __fetchedRelation8 = true;
        }
        if (__fetchedRelation8) {
            return;
        }
        // Eleven columns, with articleId as the key at position 1.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`articleId`,`consignmentId`,`apcn`,`start`,`end`,`stopsAway`,`minutesAway`,`timeZone`,`onTimeStatus`,`passedWindow` FROM `TimeWindow` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Placeholders stay null without an articleId column.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfArticleId = 1;
            final int _cursorIndexOfConsignId = 2;
            final int _cursorIndexOfApcn = 3;
            final int _cursorIndexOfStart = 4;
            final int _cursorIndexOfEnd = 5;
            final int _cursorIndexOfStopsAway = 6;
            final int _cursorIndexOfMinutesAway = 7;
            final int _cursorIndexOfTimeZone = 8;
            final int _cursorIndexOfOnTimeStatus = 9;
            final int _cursorIndexOfPassedWindow = 10;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Null or unknown keys are skipped.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Boolean _tmpPassedWindow;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpStart;
                    if(_cursor.isNull(_cursorIndexOfStart)) {
                        _tmpStart = null;
                    } else {
                        _tmpStart = _cursor.getString(_cursorIndexOfStart);
                    }
                    final String _tmpEnd;
                    if(_cursor.isNull(_cursorIndexOfEnd)) {
                        _tmpEnd = null;
                    } else {
                        _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
                    }
                    // stopsAway and minutesAway stay null when NULL rather than becoming 0.
                    final Integer _tmpStopsAway;
                    if(_cursor.isNull(_cursorIndexOfStopsAway)) {
                        _tmpStopsAway = null;
                    } else {
                        _tmpStopsAway = _cursor.getInt(_cursorIndexOfStopsAway);
                    }
                    final Integer _tmpMinutesAway;
                    if(_cursor.isNull(_cursorIndexOfMinutesAway)) {
                        _tmpMinutesAway = null;
                    } else {
                        _tmpMinutesAway = _cursor.getInt(_cursorIndexOfMinutesAway);
                    }
                    final String _tmpTimeZone;
                    if(_cursor.isNull(_cursorIndexOfTimeZone)) {
                        _tmpTimeZone = null;
                    } else {
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                    }
                    final String _tmpOnTimeStatus;
                    if(_cursor.isNull(_cursorIndexOfOnTimeStatus)) {
                        _tmpOnTimeStatus = null;
                    } else {
                        _tmpOnTimeStatus = _cursor.getString(_cursorIndexOfOnTimeStatus);
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfPassedWindow)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfPassedWindow);
                    }
                    // passedWindow decodes NULL, 0 and non-zero to null, false and true.
                    _tmpPassedWindow = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    // The last matching row per article is kept.
                    map.put(_tmpKey, new TimeWindowEntity(_tmpId,_tmpArticleId,_tmpConsignId,_tmpApcn,_tmpStart,_tmpEnd,_tmpStopsAway,_tmpMinutesAway,_tmpTimeZone,_tmpOnTimeStatus,_tmpPassedWindow));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the Instruction row carrying that id, or null. Its chunked path
     * uses ConsignmentRelationLoader, unlike the consignment-level instruction method.
     */
    public final void attachInstructionsByArticle(final ArrayMap<String, InstructionEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // Empty map: return.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked loading above 999 ids.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 18));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Six columns: id, consignmentId, apcn, articleId, code, description.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`code`,`description` FROM `Instruction` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing key column leaves every instruction null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfApcn = 2;
            final int _cursorIndexOfArticleId = 3;
            final int _cursorIndexOfCode = 4;
            final int _cursorIndexOfDescription = 5;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Rows with a null or unknown key are skipped.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpCode;
                    if(_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    }
                    final String _tmpDescription;
                    if(_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    // One instruction per article. A later row replaces an earlier one.
                    map.put(_tmpKey, new InstructionEntity(_tmpId,_tmpConsignId,_tmpApcn,_tmpArticleId,_tmpCode,_tmpDescription));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key its InternationalTracking row, made of the article id and an href,
     * or leaves null.
     */
    public final void attachInternationalTrackings(
            final ArrayMap<String, InternationalTrackingEntity> map) {
        // No ids, no query.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked path above the parameter limit.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 13));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Two columns: articleId at 0 and href at 1.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `articleId`,`href` FROM `InternationalTracking` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing articleId column leaves every entry null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfArticleId = 0;
            final int _cursorIndexOfHref = 1;
            while (_cursor.moveToNext()) {
                // The key is read without a null check. The last row per article wins.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                if(map.containsKey(_tmpKey)) {
                    final InternationalTrackingEntity _item_1;
                    final String _tmpArticleId;
                    _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    final String _tmpHref;
                    if(_cursor.isNull(_cursorIndexOfHref)) {
                        _tmpHref = null;
                    } else {
                        _tmpHref = _cursor.getString(_cursorIndexOfHref);
                    }
                    // href is nullable, and articleId is read without a null check.
                    _item_1 = new InternationalTrackingEntity(_tmpArticleId,_tmpHref);
                    map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the CollectionInstruction row carrying that id, or null. The entity
     * holds only the four id columns.
     */
    public final void attachCollectionInstructionsByArticle(
            final ArrayMap<String, CollectionInstructionEntity> map) {
        // Empty map returns early.
        Set<String> __mapKeySet = map.keySet();
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked loading for more than 999 ids.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 15));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Four columns: id, consignmentId, articleId, apcn.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`articleId`,`apcn` FROM `CollectionInstruction` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without the key column, all entries stay null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfArticleId = 2;
            final int _cursorIndexOfApcn = 3;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Null and unknown keys are skipped.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    // The last matching row per article is kept.
                    map.put(_tmpKey, new CollectionInstructionEntity(_tmpId,_tmpConsignId,_tmpArticleId,_tmpApcn));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the Delegate row carrying that id, or null. allowed is tri-state
     * and reason a nullable string.
     */
    public final void attachDelegatesByArticle(final ArrayMap<String, DelegateEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // No keys, no query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked path for large key sets.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 6));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Six columns: id, consignmentId, articleId, apcn, allowed, reason.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`allowed`,`reason` FROM `Delegate` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // A missing articleId column leaves every delegate null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfArticleId = 2;
            final int _cursorIndexOfApcn = 3;
            final int _cursorIndexOfAllowed = 4;
            final int _cursorIndexOfReason = 5;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Only non-null keys present in the map are decoded.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final Boolean _tmpAllowed;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final Integer _tmp;
                    if(_cursor.isNull(_cursorIndexOfAllowed)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfAllowed);
                    }
                    // allowed: NULL gives null, 0 gives false, any other integer gives true.
                    _tmpAllowed = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    final String _tmpReason;
                    if(_cursor.isNull(_cursorIndexOfReason)) {
                        _tmpReason = null;
                    } else {
                        _tmpReason = _cursor.getString(_cursorIndexOfReason);
                    }
                    // One delegate per article. The last row wins.
                    map.put(_tmpKey, new DelegateEntity(_tmpId,_tmpConsignId,_tmpArticleId,_tmpApcn,_tmpAllowed,_tmpReason));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Gives each articleId key the Facility row carrying that id, or null. It is the article-keyed
     * counterpart of attachFacilitiesByConsignment.
     */
    public final void attachFacilitiesByArticle(final ArrayMap<String, FacilityEntity> map) {
        Set<String> __mapKeySet = map.keySet();
        // Empty map: return without a query.
        if(__mapKeySet.isEmpty()) {
            return;
        }
        boolean __fetchedRelation2 = false;
        // Chunked loading above 999 ids.
        if(map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Too many keys for one query: load them in chunks.
            RelationUtil.recursiveFetchArrayMap(map, false, new ConsignmentRelationLoader(this, 20));
            __fetchedRelation2 = true;
        }
        if (__fetchedRelation2) {
            return;
        }
        // Seven columns: id, consignmentId, articleId, apcn, type, workCentreId, deliveryPointId.
        StringBuilder _stringBuilder = MultiCallback.newStringBuilder("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`type`,`workCentreId`,`deliveryPointId` FROM `Facility` WHERE `articleId` IN (");
        int _argCount = UtilityHelpers.appendSetSize(__mapKeySet, _stringBuilder, ")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Placeholders stay null without an articleId column.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConsignId = 1;
            final int _cursorIndexOfArticleId = 2;
            final int _cursorIndexOfApcn = 3;
            final int _cursorIndexOfType = 4;
            final int _cursorIndexOfWorkCentreId = 5;
            final int _cursorIndexOfDeliveryPointId = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if(_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Null or unknown keys are skipped.
                if(_tmpKey != null && map.containsKey(_tmpKey)) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpConsignId;
                    if(_cursor.isNull(_cursorIndexOfConsignId)) {
                        _tmpConsignId = null;
                    } else {
                        _tmpConsignId = _cursor.getString(_cursorIndexOfConsignId);
                    }
                    final String _tmpArticleId;
                    if(_cursor.isNull(_cursorIndexOfArticleId)) {
                        _tmpArticleId = null;
                    } else {
                        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                    }
                    final String _tmpApcn;
                    if(_cursor.isNull(_cursorIndexOfApcn)) {
                        _tmpApcn = null;
                    } else {
                        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
                    }
                    final String _tmpType;
                    if(_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpWorkCentreId;
                    if(_cursor.isNull(_cursorIndexOfWorkCentreId)) {
                        _tmpWorkCentreId = null;
                    } else {
                        _tmpWorkCentreId = _cursor.getString(_cursorIndexOfWorkCentreId);
                    }
                    final String _tmpDeliveryPointId;
                    if(_cursor.isNull(_cursorIndexOfDeliveryPointId)) {
                        _tmpDeliveryPointId = null;
                    } else {
                        _tmpDeliveryPointId = _cursor.getString(_cursorIndexOfDeliveryPointId);
                    }
                    // The last matching facility per article is kept.
                    map.put(_tmpKey, new FacilityEntity(_tmpId,_tmpConsignId,_tmpArticleId,_tmpApcn,_tmpType,_tmpWorkCentreId,_tmpDeliveryPointId));
                }
            }
        } finally {
            // Closes the cursor on every path, including the early return when the key column is
            // missing.
            _cursor.close();
        }
    }
}
