/*
 * Persists Consignment entities and turns stored rows back into ConsignmentWithArticles graphs,
 * either for one consignment or for every consignment under an apcn. Each read walks its parent
 * cursor twice. The first pass only registers keys in one ArrayMap per relation. The load methods
 * then fill those maps in place, and the second pass builds the result objects by looking up each
 * row's key. The maps are local to one call and are the only state passed between a parent method
 * and its loaders; the DAO itself keeps just the database handle and its prebuilt statements. Each
 * overridden DAO method first checks that it is not inside a suspending transaction.
 */
package au.com.zenroto.android.feature.track.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.track.room.RoomConverters;
import au.com.zenroto.android.feature.track.room.entity.Address;
import au.com.zenroto.android.feature.track.room.entity.Article;
import au.com.zenroto.android.feature.track.room.entity.ArticleInfo;
import au.com.zenroto.android.feature.track.room.entity.ArticleMeasurement;
import au.com.zenroto.android.feature.track.room.entity.AtlStatus;
import au.com.zenroto.android.feature.track.room.entity.CollectionInstruction;
import au.com.zenroto.android.feature.track.room.entity.Consignment;
import au.com.zenroto.android.feature.track.room.entity.ConsignmentAddress;
import au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress;
import au.com.zenroto.android.feature.track.room.entity.Delegate;
import au.com.zenroto.android.feature.track.room.entity.DeliverySummary;
import au.com.zenroto.android.feature.track.room.entity.Detail;
import au.com.zenroto.android.feature.track.room.entity.DynamicComms;
import au.com.zenroto.android.feature.track.room.entity.EstimatedDeliveryDateRange;
import au.com.zenroto.android.feature.track.room.entity.Event;
import au.com.zenroto.android.feature.track.room.entity.Facility;
import au.com.zenroto.android.feature.track.room.entity.FromAddress;
import au.com.zenroto.android.feature.track.room.entity.Instruction;
import au.com.zenroto.android.feature.track.room.entity.InternationalTracking;
import au.com.zenroto.android.feature.track.room.entity.Measurement;
import au.com.zenroto.android.feature.track.room.entity.Merchant;
import au.com.zenroto.android.feature.track.room.entity.Milestone;
import au.com.zenroto.android.feature.track.room.entity.PreviousAddress;
import au.com.zenroto.android.feature.track.room.entity.RedirectIneligibility;
import au.com.zenroto.android.feature.track.room.entity.VelveRixIneligibility;
import au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery;
import au.com.zenroto.android.feature.track.room.entity.Status;
import au.com.zenroto.android.feature.track.room.entity.TimeWindow;
import au.com.zenroto.android.feature.track.room.entity.relation.ArticleWithDetails;
import au.com.zenroto.android.feature.track.room.entity.relation.ConsignmentWithArticles;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import compose.ComposeLayoutHelper;

import listener.LearnMoreClickListener;

import unnamed.LogoutCallable;

/**
 * Room DAO for the Consignment table. Writes go through one INSERT OR REPLACE adapter and two
 * shared DELETE statements. Reads load Consignment rows first, then fetch every related table in
 * batched "IN (...)" queries keyed by consignmentId. The Article query in turn fetches its own
 * related tables keyed by articleId.
 */
public final class ConsignmentDao_Impl implements ConsignmentDao {
    public final RoomConverters converters = new RoomConverters();
    /**
     * Every adapter, shared statement and query in this class runs against this one database. Its
     * transaction calls bracket each write and the findConsignments read. The load methods use it
     * only through DBUtil.query and open no transactions of their own, so they run inside whatever
     * transaction their caller holds.
     */
    public final RoomDatabase __db;
    /**
     * Created once in the constructor and shared by insert and insertAll. Both methods therefore
     * write through the same compiled INSERT OR REPLACE statement and the same bind layout, and a
     * change to the column list affects both at once.
     */
    public final EntityInsertionAdapter<Consignment> __insertionAdapterOfConsignment;
    /**
     * Holds the DELETE-by-apcn statement. Its only caller is countConsignments, so that method
     * removes rows rather than counting them.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteConsignment;
    /**
     * Holds the DELETE-by-consignmentId statement. Its only caller is deleteConsignment.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearConsignments;

    /**
     * All statements are built once per DAO instance and reused on every call. The column order in
     * each createQuery string fixes the bind indices used in the matching bind method.
     */
    public ConsignmentDao_Impl(RoomDatabase roomDatabase) {
        // The handle is stored first. The adapter and the two shared statements below each also
        // receive the same database through their own constructor argument.
        this.__db = roomDatabase;
        // An anonymous adapter subclass. Room asks createQuery for the SQL text and calls bind
        // once for each entity it writes, so the placeholder order in the string and the positions
        // used in bind must agree one for one.
        this.__insertionAdapterOfConsignment = new EntityInsertionAdapter<Consignment>(roomDatabase) {
            public String createQuery() {
                // 39 placeholders in column order. Positions 1–25 are plain columns, 26–33 the
                // eight embedded milestone columns, 34–36 redirectIneligibility and 37–39
                // velveRixIneligibility (25 + 8 + 3 + 3 = 39). OR REPLACE means a row with the
                // same key is replaced instead of raising a conflict.
                return "INSERT OR REPLACE INTO `Consignment` (`consignmentId`,`apcn`,`redirectId`,`trackStatus`,`atlStatus`,`redirectStatus`,`statusColour`,`nickname`,`deliveredByDate`,`deliveredByDateISO`,`collectByDateISO`,`location`,`sender`,`dateTime`,`localeDateTime`,`articleRedirect`,`userOwnership`,`atlEligible`,`markAsDeleted`,`awaitingCollectionWorkCentreId`,`awaitingCollectionDeliveryPointId`,`size`,`pending`,`markedAsDeliveredTimestamp`,`carbonNeutral`,`milestonearticleId`,`milestonename`,`milestonedescription`,`milestonecolour`,`milestonestatus`,`milestoneprogressPercentage`,`milestonepreviousProgressPercentage`,`milestoneeventCode`,`redirectIneligibilityuid`,`redirectIneligibilityredirectInEligibility_code`,`redirectIneligibilityredirectInEligibility_reason`,`velveRixIneligibilityuid`,`velveRixIneligibilitycode`,`velveRixIneligibilityreason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Every position from 1 to 39 is bound on every call, either to a value or to NULL. No
            // stale value from an earlier use of the reused statement can leak into this row.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Consignment consignment) {
                // consignmentId and apcn are bound without a null check, so both must be non-null
                // on every Consignment written through this adapter.
                supportSQLiteStatement.bindString(1, consignment.consignmentId);
                supportSQLiteStatement.bindString(2, consignment.apcn);
                // Nullable text fields share one shape: a Java null binds SQL NULL, and any other
                // value binds the string unchanged. Positions 3 to 8 (redirectId, trackStatus,
                // atlStatus, redirectStatus, statusColour and nickname) all follow it. The readers
                // undo it with isNull before getString, so an empty string and a missing value
                // stay distinct.
                if (consignment.redirectId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, consignment.redirectId);
                }
                // trackStatus is stored as text exactly as given. Nothing in this DAO checks it
                // against a fixed set of values, so any string the caller sets is written and read
                // back unchanged.
                if (consignment.trackStatus == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, consignment.trackStatus);
                }
                if (consignment.atlStatus == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, consignment.atlStatus);
                }
                if (consignment.redirectStatus == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, consignment.redirectStatus);
                }
                if (consignment.statusColour == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, consignment.statusColour);
                }
                if (consignment.nickname == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, consignment.nickname);
                }
                // deliveredByDate is stored as epoch milliseconds from getTime(). Example: a Date
                // with getTime() of 1000 stores 1000. A null Date stores NULL.
                Long l = consignment.deliveredByDate != null ? consignment.deliveredByDate.getTime() : null;

                // The boxed Long carries the null case from the conditional above, so this single
                // test chooses between NULL and the millisecond value. The long is unboxed only on
                // the non-null branch, where it cannot be null.
                if (l == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else{
                    supportSQLiteStatement.bindLong(9, l.longValue());
                }

                // deliveredByDateISO and collectByDateISO are plain text, written independently of
                // the numeric deliveredByDate at position 9. A caller can set one date form
                // without the other, and each is read back on its own.
                if (consignment.deliveredByDateISO == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, consignment.deliveredByDateISO);
                }
                if (consignment.collectByDateISO == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, consignment.collectByDateISO);
                }
                // location and sender at positions 12 and 13 are ordinary nullable text. They are
                // stored and read back unchanged, with NULL kept as null.
                if (consignment.location == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, consignment.location);
                }
                if (consignment.sender == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, consignment.sender);
                }
                // dateTime is a nullable Long bound as a raw integer, unlike deliveredByDate,
                // which starts as a Date. The readers return it as a Long with no date conversion.
                // Example: a dateTime of 1700 stores 1700 and reads back as Long 1700.
                if (consignment.dateTime == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, consignment.dateTime.longValue());
                }
                if (consignment.localeDateTime == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, consignment.localeDateTime);
                }
                // Declared early but filled only just before position 23 is bound. Between here
                // and there it stays null.
                Integer pendingValue = null;
                // Nullable Booleans map to three states: true stores 1, false stores 0, null
                // stores NULL. The readers reverse this with "getInt(...) != 0" only when the
                // column is not NULL, so null survives the round trip.
                Integer articleRedirectValue = consignment.articleRedirect == null ? null : Integer.valueOf(consignment.articleRedirect.booleanValue() ? 1 : 0);
                // The four nullable Booleans at positions 16 to 19 each use a local Integer, so
                // one null test covers both the absent flag and the converted 1 or 0. Example:
                // articleRedirect set to Boolean.TRUE binds 1, Boolean.FALSE binds 0, and null
                // binds NULL.
                if (articleRedirectValue == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, (long) articleRedirectValue.intValue());
                }
                // userOwnership at position 17 follows the same three-state rule. Its stored value
                // is what the readers turn back into null, true or false.
                Integer userOwnershipValue = consignment.userOwnership == null ? null : Integer.valueOf(consignment.userOwnership.booleanValue() ? 1 : 0);
                if (userOwnershipValue == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindLong(17, (long) userOwnershipValue.intValue());
                }
                Integer atlEligibleValue = consignment.atlEligible == null ? null : Integer.valueOf(consignment.atlEligible.booleanValue() ? 1 : 0);
                if (atlEligibleValue == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindLong(18, (long) atlEligibleValue.intValue());
                }
                Integer markAsDeletedValue = consignment.markAsDeleted == null ? null : Integer.valueOf(consignment.markAsDeleted.booleanValue() ? 1 : 0);
                if (markAsDeletedValue == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindLong(19, (long) markAsDeletedValue.intValue());
                }
                // Positions 20 and 21 hold the two awaiting-collection ids as text, and each may
                // be NULL on its own. In the Consignment constructor the readers pass them after
                // the two ineligibility objects, not beside markAsDeleted.
                if (consignment.awaitingCollectionWorkCentreId == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, consignment.awaitingCollectionWorkCentreId);
                }
                if (consignment.awaitingCollectionDeliveryPointId == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, consignment.awaitingCollectionDeliveryPointId);
                }
                // size is a nullable Integer widened to long. NULL stays NULL, and it is read back
                // with getInt.
                if (consignment.size == null) {
                    // Example: a size of 3 binds the long 3, and a null size binds NULL. Binding 0
                    // instead of NULL would make an unknown size read back as a real size of 0.
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindLong(22, (long) consignment.size.intValue());
                }
                // Example: pending set to Boolean.FALSE sets pendingValue to 0, and the next test
                // binds 0. pending set to null leaves pendingValue null, so position 23 gets NULL.
                if (consignment.pending != null) {
                    pendingValue = Integer.valueOf(consignment.pending.booleanValue() ? 1 : 0);
                }
                if (pendingValue == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindLong(23, (long) pendingValue.intValue());
                }
                // markedAsDeliveredTimestamp is bound as the raw Long at position 24. Like
                // dateTime, it is read back as a Long and not converted to a Date.
                if (consignment.markedAsDeliveredTimestamp == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindLong(24, consignment.markedAsDeliveredTimestamp.longValue());
                }
                // carbonNeutral is a primitive boolean, so this column is always 1 or 0 and never
                // NULL. The readers rely on that and read it without an isNull check.
                supportSQLiteStatement.bindLong(25, consignment.carbonNeutral ? 1 : 0);
                // The milestone's fields are flattened into eight prefixed columns. Only articleId
                // is bound without a null check, so a present milestone must carry a non-null
                // articleId.
                if (consignment.milestone != null) {
                    supportSQLiteStatement.bindString(26, consignment.milestone.articleId);
                    // The other seven milestone fields are optional and each binds NULL on its
                    // own. A NULL in any of them does not change whether the milestone counts as
                    // present when read back.
                    if (consignment.milestone.name == null) {
                        supportSQLiteStatement.bindNull(27);
                    } else {
                        supportSQLiteStatement.bindString(27, consignment.milestone.name);
                    }
                    if (consignment.milestone.description == null) {
                        supportSQLiteStatement.bindNull(28);
                    } else {
                        supportSQLiteStatement.bindString(28, consignment.milestone.description);
                    }
                    if (consignment.milestone.colour == null) {
                        supportSQLiteStatement.bindNull(29);
                    } else {
                        supportSQLiteStatement.bindString(29, consignment.milestone.colour);
                    }
                    if (consignment.milestone.status == null) {
                        supportSQLiteStatement.bindNull(30);
                    } else {
                        supportSQLiteStatement.bindString(30, consignment.milestone.status);
                    }
                    if (consignment.milestone.progressPercentage == null) {
                        supportSQLiteStatement.bindNull(31);
                    } else {
                        // The Float is widened to double for binding and read back with getFloat.
                        // Example: 0.1f binds as 0.10000000149011612 and reads back as 0.1f, so
                        // the round trip is exact at float precision.
                        supportSQLiteStatement.bindDouble(31, (double) consignment.milestone.progressPercentage.floatValue());
                    }
                    // previousProgressPercentage is widened to double the same way as
                    // progressPercentage. The two values are stored independently, so either may
                    // be NULL while the other is set.
                    if (consignment.milestone.previousProgressPercentage == null) {
                        supportSQLiteStatement.bindNull(32);
                    } else {
                        supportSQLiteStatement.bindDouble(32, (double) consignment.milestone.previousProgressPercentage.floatValue());
                    }
                    // eventCode is the last embedded milestone column. After it the bind moves on
                    // to the redirectIneligibility group at position 34.
                    if (consignment.milestone.eventCode == null) {
                        supportSQLiteStatement.bindNull(33);
                    } else {
                        supportSQLiteStatement.bindString(33, consignment.milestone.eventCode);
                    }
                } else {
                    // An absent milestone writes NULL into all eight columns. That all-NULL state
                    // is exactly what the readers turn back into a null milestone.
                    supportSQLiteStatement.bindNull(26);
                    supportSQLiteStatement.bindNull(27);
                    supportSQLiteStatement.bindNull(28);
                    supportSQLiteStatement.bindNull(29);
                    supportSQLiteStatement.bindNull(30);
                    supportSQLiteStatement.bindNull(31);
                    supportSQLiteStatement.bindNull(32);
                    supportSQLiteStatement.bindNull(33);
                }
                // Positions 34 to 36 belong to redirectIneligibility. Its code and reason columns
                // carry a longer name than the fields,
                // redirectIneligibilityredirectInEligibility_code and _reason, so a rename on
                // either side must keep the SELECT and bind strings in step.
                if (consignment.redirectIneligibility != null) {
                    // uid is a primitive int, so a present RedirectIneligibility always writes a
                    // non-NULL uid column. On read, that non-NULL value is what keeps a
                    // present-but-empty object (code and reason both null) from turning into null.
                    supportSQLiteStatement.bindLong(34, (long) consignment.redirectIneligibility.uid);
                    if (consignment.redirectIneligibility.code == null) {
                        supportSQLiteStatement.bindNull(35);
                    } else {
                        supportSQLiteStatement.bindString(35, consignment.redirectIneligibility.code);
                    }
                    if (consignment.redirectIneligibility.reason == null) {
                        supportSQLiteStatement.bindNull(36);
                    } else {
                        supportSQLiteStatement.bindString(36, consignment.redirectIneligibility.reason);
                    }
                } else {
                    // An absent redirectIneligibility writes three NULLs. The readers turn that
                    // back into null.
                    supportSQLiteStatement.bindNull(34);
                    supportSQLiteStatement.bindNull(35);
                    supportSQLiteStatement.bindNull(36);
                }
                // Positions 37 to 39 hold velveRixIneligibility. Unlike the redirect group, its
                // column names are simply the prefix plus uid, code and reason. The uid is again a
                // primitive int, so a present object always writes a non-NULL
                // velveRixIneligibilityuid.
                if (consignment.velveRixIneligibility != null) {
                    supportSQLiteStatement.bindLong(37, (long) consignment.velveRixIneligibility.uid);
                    if (consignment.velveRixIneligibility.code == null) {
                        supportSQLiteStatement.bindNull(38);
                    } else {
                        supportSQLiteStatement.bindString(38, consignment.velveRixIneligibility.code);
                    }
                    // The reason at position 39 is the last placeholder of the 39 in the insert
                    // SQL. Adding a column means adding a placeholder there and a bind here in the
                    // same position.
                    if (consignment.velveRixIneligibility.reason == null) {
                        supportSQLiteStatement.bindNull(39);
                    } else {
                        supportSQLiteStatement.bindString(39, consignment.velveRixIneligibility.reason);
                    }
                } else {
                    // An absent velveRixIneligibility writes three NULLs. The readers turn that
                    // back into null.
                    supportSQLiteStatement.bindNull(37);
                    supportSQLiteStatement.bindNull(38);
                    supportSQLiteStatement.bindNull(39);
                }
            }
        };
        // The deletion and update adapters are created but not kept.
        new EntityDeletionOrUpdateAdapter<Consignment>(roomDatabase) {
            public String createQuery() {
                // The generated delete keys on both consignmentId and apcn. The pair, not
                // consignmentId alone, identifies a Consignment row.
                return "DELETE FROM `Consignment` WHERE `consignmentId` = ? AND `apcn` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, Consignment consignment) {
                supportSQLiteStatement.bindString(1, consignment.consignmentId);
                supportSQLiteStatement.bindString(2, consignment.apcn);
            }
        };
        // The UPDATE has 39 SET placeholders plus 2 WHERE placeholders, so bind fills positions 1
        // to 41 (39 + 2 = 41).
        new EntityDeletionOrUpdateAdapter<Consignment>(roomDatabase) {
            public String createQuery() {
                return "UPDATE OR ABORT `Consignment` SET `consignmentId` = ?,`apcn` = ?,`redirectId` = ?,`trackStatus` = ?,`atlStatus` = ?,`redirectStatus` = ?,`statusColour` = ?,`nickname` = ?,`deliveredByDate` = ?,`deliveredByDateISO` = ?,`collectByDateISO` = ?,`location` = ?,`sender` = ?,`dateTime` = ?,`localeDateTime` = ?,`articleRedirect` = ?,`userOwnership` = ?,`atlEligible` = ?,`markAsDeleted` = ?,`awaitingCollectionWorkCentreId` = ?,`awaitingCollectionDeliveryPointId` = ?,`size` = ?,`pending` = ?,`markedAsDeliveredTimestamp` = ?,`carbonNeutral` = ?,`milestonearticleId` = ?,`milestonename` = ?,`milestonedescription` = ?,`milestonecolour` = ?,`milestonestatus` = ?,`milestoneprogressPercentage` = ?,`milestonepreviousProgressPercentage` = ?,`milestoneeventCode` = ?,`redirectIneligibilityuid` = ?,`redirectIneligibilityredirectInEligibility_code` = ?,`redirectIneligibilityredirectInEligibility_reason` = ?,`velveRixIneligibilityuid` = ?,`velveRixIneligibilitycode` = ?,`velveRixIneligibilityreason` = ? WHERE `consignmentId` = ? AND `apcn` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, Consignment consignment) {
                // Same bind layout as the insert adapter for positions 1 to 39. Keep the two in
                // step when columns change.
                supportSQLiteStatement.bindString(1, consignment.consignmentId);
                supportSQLiteStatement.bindString(2, consignment.apcn);
                if (consignment.redirectId == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, consignment.redirectId);
                }
                if (consignment.trackStatus == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, consignment.trackStatus);
                }
                if (consignment.atlStatus == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, consignment.atlStatus);
                }
                if (consignment.redirectStatus == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, consignment.redirectStatus);
                }
                if (consignment.statusColour == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, consignment.statusColour);
                }
                if (consignment.nickname == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, consignment.nickname);
                }
                Long l = consignment.deliveredByDate != null ? consignment.deliveredByDate.getTime() : null;

                if (l == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else{
                    supportSQLiteStatement.bindLong(9, l.longValue());
                }

                if (consignment.deliveredByDateISO == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, consignment.deliveredByDateISO);
                }
                if (consignment.collectByDateISO == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, consignment.collectByDateISO);
                }
                if (consignment.location == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, consignment.location);
                }
                if (consignment.sender == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, consignment.sender);
                }
                if (consignment.dateTime == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, consignment.dateTime.longValue());
                }
                if (consignment.localeDateTime == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, consignment.localeDateTime);
                }
                Integer pendingValue = null;
                Integer articleRedirectValue = consignment.articleRedirect == null ? null : Integer.valueOf(consignment.articleRedirect.booleanValue() ? 1 : 0);
                if (articleRedirectValue == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, (long) articleRedirectValue.intValue());
                }
                Integer userOwnershipValue = consignment.userOwnership == null ? null : Integer.valueOf(consignment.userOwnership.booleanValue() ? 1 : 0);
                if (userOwnershipValue == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindLong(17, (long) userOwnershipValue.intValue());
                }
                Integer atlEligibleValue = consignment.atlEligible == null ? null : Integer.valueOf(consignment.atlEligible.booleanValue() ? 1 : 0);
                if (atlEligibleValue == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindLong(18, (long) atlEligibleValue.intValue());
                }
                Integer markAsDeletedValue = consignment.markAsDeleted == null ? null : Integer.valueOf(consignment.markAsDeleted.booleanValue() ? 1 : 0);
                if (markAsDeletedValue == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindLong(19, (long) markAsDeletedValue.intValue());
                }
                if (consignment.awaitingCollectionWorkCentreId == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, consignment.awaitingCollectionWorkCentreId);
                }
                if (consignment.awaitingCollectionDeliveryPointId == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, consignment.awaitingCollectionDeliveryPointId);
                }
                if (consignment.size == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindLong(22, (long) consignment.size.intValue());
                }
                if (consignment.pending != null) {
                    pendingValue = Integer.valueOf(consignment.pending.booleanValue() ? 1 : 0);
                }
                if (pendingValue == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindLong(23, (long) pendingValue.intValue());
                }
                if (consignment.markedAsDeliveredTimestamp == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindLong(24, consignment.markedAsDeliveredTimestamp.longValue());
                }
                supportSQLiteStatement.bindLong(25, consignment.carbonNeutral ? 1 : 0);
                if (consignment.milestone != null) {
                    supportSQLiteStatement.bindString(26, consignment.milestone.articleId);
                    if (consignment.milestone.name == null) {
                        supportSQLiteStatement.bindNull(27);
                    } else {
                        supportSQLiteStatement.bindString(27, consignment.milestone.name);
                    }
                    if (consignment.milestone.description == null) {
                        supportSQLiteStatement.bindNull(28);
                    } else {
                        supportSQLiteStatement.bindString(28, consignment.milestone.description);
                    }
                    if (consignment.milestone.colour == null) {
                        supportSQLiteStatement.bindNull(29);
                    } else {
                        supportSQLiteStatement.bindString(29, consignment.milestone.colour);
                    }
                    if (consignment.milestone.status == null) {
                        supportSQLiteStatement.bindNull(30);
                    } else {
                        supportSQLiteStatement.bindString(30, consignment.milestone.status);
                    }
                    if (consignment.milestone.progressPercentage == null) {
                        supportSQLiteStatement.bindNull(31);
                    } else {
                        supportSQLiteStatement.bindDouble(31, (double) consignment.milestone.progressPercentage.floatValue());
                    }
                    if (consignment.milestone.previousProgressPercentage == null) {
                        supportSQLiteStatement.bindNull(32);
                    } else {
                        supportSQLiteStatement.bindDouble(32, (double) consignment.milestone.previousProgressPercentage.floatValue());
                    }
                    if (consignment.milestone.eventCode == null) {
                        supportSQLiteStatement.bindNull(33);
                    } else {
                        supportSQLiteStatement.bindString(33, consignment.milestone.eventCode);
                    }
                } else {
                    supportSQLiteStatement.bindNull(26);
                    supportSQLiteStatement.bindNull(27);
                    supportSQLiteStatement.bindNull(28);
                    supportSQLiteStatement.bindNull(29);
                    supportSQLiteStatement.bindNull(30);
                    supportSQLiteStatement.bindNull(31);
                    supportSQLiteStatement.bindNull(32);
                    supportSQLiteStatement.bindNull(33);
                }
                if (consignment.redirectIneligibility != null) {
                    supportSQLiteStatement.bindLong(34, (long) consignment.redirectIneligibility.uid);
                    if (consignment.redirectIneligibility.code == null) {
                        supportSQLiteStatement.bindNull(35);
                    } else {
                        supportSQLiteStatement.bindString(35, consignment.redirectIneligibility.code);
                    }
                    if (consignment.redirectIneligibility.reason == null) {
                        supportSQLiteStatement.bindNull(36);
                    } else {
                        supportSQLiteStatement.bindString(36, consignment.redirectIneligibility.reason);
                    }
                } else {
                    supportSQLiteStatement.bindNull(34);
                    supportSQLiteStatement.bindNull(35);
                    supportSQLiteStatement.bindNull(36);
                }
                if (consignment.velveRixIneligibility != null) {
                    supportSQLiteStatement.bindLong(37, (long) consignment.velveRixIneligibility.uid);
                    if (consignment.velveRixIneligibility.code == null) {
                        supportSQLiteStatement.bindNull(38);
                    } else {
                        supportSQLiteStatement.bindString(38, consignment.velveRixIneligibility.code);
                    }
                    if (consignment.velveRixIneligibility.reason == null) {
                        supportSQLiteStatement.bindNull(39);
                    } else {
                        supportSQLiteStatement.bindString(39, consignment.velveRixIneligibility.reason);
                    }
                } else {
                    supportSQLiteStatement.bindNull(37);
                    supportSQLiteStatement.bindNull(38);
                    supportSQLiteStatement.bindNull(39);
                }
                // The key columns are bound a second time for the WHERE clause from the same
                // object. An update therefore never changes consignmentId or apcn: it finds the
                // row by its current key and rewrites the other 37 columns.
                supportSQLiteStatement.bindString(40, consignment.consignmentId);
                supportSQLiteStatement.bindString(41, consignment.apcn);
            }
        };
        // Compiled once per DAO and handed out through acquire and release. Its single placeholder
        // is bound by the caller after each acquire, so the SQL text never changes between calls.
        this.__preparedStmtOfDeleteConsignment = new SharedSQLiteStatement(roomDatabase) {
            // Removes every Consignment row for one apcn, whatever its consignmentId.
            public String createQuery() { return "DELETE FROM Consignment Where apcn = ?"; }
        };
        // Used only by deleteConsignment. Like the other shared statement, it has one placeholder,
        // bound at position 1 by its caller.
        this.__preparedStmtOfClearConsignments = new SharedSQLiteStatement(roomDatabase) {
            // Removes every Consignment row with this consignmentId, across all apcn values.
            public String createQuery() { return "DELETE  FROM Consignment WHERE consignmentId = ?"; }
        };
    }

    /**
     * Writes one Consignment. Because the adapter's SQL is INSERT OR REPLACE, a stored row that
     * conflicts with it is replaced instead of raising an error.
     */
    @Override
    public final void insert(Consignment object) {
        Consignment consignment = (Consignment) object;
        // These blocking methods must not be called from inside a suspending transaction. Room
        // checks this before opening its own transaction.
        this.__db.assertNotSuspendingTransaction();
        // Even a single-row write gets its own transaction, so the insert is committed or rolled
        // back as one unit.
        this.__db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so no partial row is left.
            this.__insertionAdapterOfConsignment.insert(consignment);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction runs on both the normal and the exceptional path. It commits only
            // when setTransactionSuccessful was reached before it.
            this.__db.endTransaction();
        }
    }

    /**
     * Writes a whole list through the same adapter. Each element is bound and executed in turn on
     * the one compiled statement, so per-row statement setup is paid once.
     */
    @Override
    public final void insertAll(ArrayList<Consignment> arrayList) {
        // All rows are written in one transaction: either every element is stored or, if one
        // fails, none are. An empty list commits an empty transaction and writes nothing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Because the SQL is INSERT OR REPLACE, a later element that conflicts with an earlier
            // one in the same list replaces it. Example: two elements with the same consignmentId
            // and apcn, the pair the generated delete keys on, leave one row holding the second
            // element's values.
            this.__insertionAdapterOfConsignment.insert(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int countConsignments(String apcn) {
        int count;
        // The suspending-transaction check comes before acquire, so a rejected call never takes
        // the shared statement.
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction opens. The outer
        // finally hands it back even if beginTransaction or the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteConsignment.acquire();
        // apcn goes to bindString with no null check, so the caller must pass a non-null value.
        acquire.bindString(1, apcn);
        try {
            this.__db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows the DELETE removed.
                count = acquire.executeUpdateDelete();
                // Reached only if executeUpdateDelete returned normally. An exception skips it,
                // and the inner finally then rolls the delete back.
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Releasing in finally lets the next caller reuse the compiled statement. Skipping it
            // on an exception would leave the shared statement marked in use.
            this.__preparedStmtOfDeleteConsignment.release(acquire);
        }
        // Example: three stored rows under one apcn give 3. An immediate second call with the same
        // apcn gives 0, because those rows are already gone.
        return count;
    }

    /**
     * Reads at most one consignment matching both ids and attaches the same relations as
     * findConsignments. Unlike that method, it opens no transaction of its own, so the parent
     * query and the relation queries are separate reads.
     */
    @Override // au.com.zenroto.android.feature.track.room.dao.ConsignmentDao
    public final ConsignmentWithArticles findConsignmentWithArticles(String consignmentId, String apcn) {
        // The SELECT * columns are located by name further down, so the physical column order of
        // the Consignment table does not affect this method. Only the names must match.
        RoomSQLiteQuery query = RoomSQLiteQuery.c(2, "Select * FROM Consignment Where consignmentId = ? and apcn = ?");
        // A null consignmentId is bound as NULL, and "consignmentId = NULL" is never true in SQL.
        // So a null id matches no row and the method returns null instead of throwing. apcn has no
        // such path and must be non-null.
        if (consignmentId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, consignmentId);
        }
        query.bindString(2, apcn);
        // The check follows binding but comes before the read, so a call from inside a suspending
        // transaction fails before any cursor is opened.
        this.__db.assertNotSuspendingTransaction();
        // The cursor is opened with the flag set to true, as on every other cursor here that is
        // walked twice with relation queries in between. Single-pass loaders pass false.
        Cursor cursor = DBUtil.query(this.__db, query, true);
        try {
            // getColumnIndexOrThrow fails at once if a column is missing from the result. A schema
            // change shows up here instead of as values read from the wrong index.
            int consignmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consignmentId");
            int apcnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apcn");
            int redirectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectId");
            int trackStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackStatus");
            int atlStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "atlStatus");
            int redirectStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectStatus");
            int statusColourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusColour");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int deliveredByDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveredByDate");
            int deliveredByDateIsoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveredByDateISO");
            int collectByDateIsoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectByDateISO");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int senderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
            int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
            int localeDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localeDateTime");
            int articleRedirectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRedirect");
            int userOwnershipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userOwnership");
            int atlEligibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "atlEligible");
            int markAsDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markAsDeleted");
            int workCentreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awaitingCollectionWorkCentreId");
            int deliveryPointIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awaitingCollectionDeliveryPointId");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
            int markedAsDeliveredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markedAsDeliveredTimestamp");
            int carbonNeutralIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carbonNeutral");
            // The eight milestone indices are used together for the presence test on the embedded
            // Milestone, and then again to fill its fields.
            int milestoneArticleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonearticleId");
            int milestoneNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonename");
            int milestoneDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonedescription");
            int milestoneColourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonecolour");
            int milestoneStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonestatus");
            int milestoneProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestoneprogressPercentage");
            int milestonePreviousProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonepreviousProgressPercentage");
            int milestoneEventCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestoneeventCode");
            // Each ineligibility group has three indices, for uid, code and reason. They are used
            // first for the all-NULL test and then for the constructor arguments.
            int redirectUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectIneligibilityuid");
            int redirectCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectIneligibilityredirectInEligibility_code");
            int redirectReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectIneligibilityredirectInEligibility_reason");
            int velveRixUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "velveRixIneligibilityuid");
            int velveRixCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "velveRixIneligibilitycode");
            int velveRixReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "velveRixIneligibilityreason");
            // Every map is keyed by consignmentId. List-valued relations get a list per key;
            // single-valued ones get a null placeholder that the matching loader may fill.
            ArrayMap<String, ArrayList<ArticleWithDetails>> articlesMap = new ArrayMap<>();
            // ArticleInfo is list-valued like the articles, so it also starts each consignmentId
            // with an empty list that loadArticleInfos appends to.
            ArrayMap<String, ArrayList<ArticleInfo>> articleInfosMap = new ArrayMap<>();
            // The twelve single-valued maps, from addresses through facilities, each end holding
            // either the one row found or the null placeholder. Single-valued here means one
            // object per consignmentId, not one row in the table.
            ArrayMap<String, ConsignmentAddress> addressMap = new ArrayMap<>();
            ArrayMap<String, ConsignmentPreviousAddress> previousAddressMap = new ArrayMap<>();
            ArrayMap<String, EstimatedDeliveryDateRange> dateRangeMap = new ArrayMap<>();
            ArrayMap<String, DynamicComms> commsMap = new ArrayMap<>();
            ArrayMap<String, Merchant> merchantMap = new ArrayMap<>();
            ArrayMap<String, SignatureOnDelivery> signatureMap = new ArrayMap<>();
            ArrayMap<String, DeliverySummary> summaryMap = new ArrayMap<>();
            ArrayMap<String, TimeWindow> timeWindowMap = new ArrayMap<>();
            ArrayMap<String, Instruction> instructionMap = new ArrayMap<>();
            ArrayMap<String, CollectionInstruction> collectionInstructionMap = new ArrayMap<>();
            ArrayMap<String, Delegate> delegateMap = new ArrayMap<>();
            ArrayMap<String, Facility> facilityMap = new ArrayMap<>();
            // First pass only collects keys. No Consignment objects are built until every relation
            // map has been loaded.
            while (cursor.moveToNext()) {
                // Duplicate consignmentIds add no second key. Example: rows A, B, A leave two
                // keys, A and B, and the later A row reuses the list created for the first.
                String articlesKey = cursor.getString(consignmentIdIndex);
                // Registering an empty list up front means a consignment with no articles gets an
                // empty list, not null.
                if (!articlesMap.containsKey(articlesKey)) {
                    articlesMap.put(articlesKey, new ArrayList<ArticleWithDetails>());
                }
                // The id is read again instead of reusing articlesKey. Both reads return the same
                // column value for the current row.
                String articleInfosKey = cursor.getString(consignmentIdIndex);
                if (!articleInfosMap.containsKey(articleInfosKey)) {
                    articleInfosMap.put(articleInfosKey, new ArrayList<ArticleInfo>());
                }
                // The null placeholder registers the key so the loader queries for it. If no
                // related row exists, the value stays null.
                addressMap.put(cursor.getString(consignmentIdIndex), null);
                // put with null on a key that is already present just writes null again, so
                // repeated consignmentIds need no containsKey test in these single-valued maps.
                previousAddressMap.put(cursor.getString(consignmentIdIndex), null);
                dateRangeMap.put(cursor.getString(consignmentIdIndex), null);
                commsMap.put(cursor.getString(consignmentIdIndex), null);
                merchantMap.put(cursor.getString(consignmentIdIndex), null);
                signatureMap.put(cursor.getString(consignmentIdIndex), null);
                summaryMap.put(cursor.getString(consignmentIdIndex), null);
                timeWindowMap.put(cursor.getString(consignmentIdIndex), null);
                instructionMap.put(cursor.getString(consignmentIdIndex), null);
                collectionInstructionMap.put(cursor.getString(consignmentIdIndex), null);
                delegateMap.put(cursor.getString(consignmentIdIndex), null);
                facilityMap.put(cursor.getString(consignmentIdIndex), null);
            }
            // Rewinds to before the first row. The relation loaders run between the two passes,
            // and the later moveToFirst depends on the cursor having been fully walked and reset.
            cursor.moveToPosition(-1);
            // Each loader fills only its own map, so the order of these calls carries no
            // dependency. loadArticles runs its own nested per-article loaders before returning.
            loadArticles(articlesMap);
            loadArticleInfos(articleInfosMap);
            // ConsignmentAddress and ConsignmentPreviousAddress match these consignmentId keys
            // against their externalId column. The other single-valued consignment loaders match
            // them against consignmentId.
            loadConsignmentAddresses(addressMap);
            loadConsignmentPreviousAddresses(previousAddressMap);
            loadEstimatedDeliveryDateRanges(dateRangeMap);
            loadDynamicComms(commsMap);
            // loadMerchants, loadSignaturesOnDelivery and the loaders after it match on the
            // consignmentId column of their table. Rows that carry only an articleId never reach
            // these maps.
            loadMerchants(merchantMap);
            loadSignaturesOnDelivery(signatureMap);
            loadDeliverySummaries(summaryMap);
            loadTimeWindows(timeWindowMap);
            loadInstructions(instructionMap);
            loadCollectionInstructions(collectionInstructionMap);
            loadDelegates(delegateMap);
            loadFacilities(facilityMap);
            // Stays null when the query matched no row.
            ConsignmentWithArticles consignmentWithArticles = null;
            // Only the first row is mapped. Any further rows matching the same consignmentId and
            // apcn are ignored.
            if (cursor.moveToFirst()) {
                // Built before the Consignment because its constructor takes the milestone and the
                // two ineligibility objects as arguments.
                Milestone milestone;
                // The embedded Milestone is rebuilt unless all eight milestone columns are NULL.
                // On write, a present milestone always binds articleId as a string, so a stored
                // milestone survives the round trip even when every other field is null.
                if (cursor.isNull(milestoneArticleIdIndex) && cursor.isNull(milestoneNameIndex) && cursor.isNull(milestoneDescriptionIndex) && cursor.isNull(milestoneColourIndex) && cursor.isNull(milestoneStatusIndex) && cursor.isNull(milestoneProgressIndex) && cursor.isNull(milestonePreviousProgressIndex) && cursor.isNull(milestoneEventCodeIndex)) {
                    milestone = null;
                } else {
                    // milestonearticleId is read with getString and no NULL check. A row whose
                    // articleId is NULL but another milestone column is set gives a Milestone with
                    // a null articleId.
                    milestone = new Milestone(cursor.getString(milestoneArticleIdIndex), cursor.isNull(milestoneNameIndex) ? null : cursor.getString(milestoneNameIndex), cursor.isNull(milestoneDescriptionIndex) ? null : cursor.getString(milestoneDescriptionIndex), cursor.isNull(milestoneColourIndex) ? null : cursor.getString(milestoneColourIndex), cursor.isNull(milestoneStatusIndex) ? null : cursor.getString(milestoneStatusIndex), cursor.isNull(milestoneProgressIndex) ? null : Float.valueOf(cursor.getFloat(milestoneProgressIndex)), cursor.isNull(milestonePreviousProgressIndex) ? null : Float.valueOf(cursor.getFloat(milestonePreviousProgressIndex)), cursor.isNull(milestoneEventCodeIndex) ? null : cursor.getString(milestoneEventCodeIndex));
                }
                // The object is rebuilt unless all three columns are NULL. uid is read with getInt
                // without a NULL check, so a row with NULL uid but a non-NULL code or reason
                // yields an object whose uid is 0.
                RedirectIneligibility redirectIneligibility = (cursor.isNull(redirectUidIndex) && cursor.isNull(redirectCodeIndex) && cursor.isNull(redirectReasonIndex)) ? null : new RedirectIneligibility(cursor.getInt(redirectUidIndex), cursor.isNull(redirectCodeIndex) ? null : cursor.getString(redirectCodeIndex), cursor.isNull(redirectReasonIndex) ? null : cursor.getString(redirectReasonIndex));
                // Same three-column rule as the redirect group. A NULL velveRixIneligibilityuid
                // next to a non-NULL code or reason comes back as uid 0.
                VelveRixIneligibility velveRixIneligibility = (cursor.isNull(velveRixUidIndex) && cursor.isNull(velveRixCodeIndex) && cursor.isNull(velveRixReasonIndex)) ? null : new VelveRixIneligibility(cursor.getInt(velveRixUidIndex), cursor.isNull(velveRixCodeIndex) ? null : cursor.getString(velveRixCodeIndex), cursor.isNull(velveRixReasonIndex) ? null : cursor.getString(velveRixReasonIndex));
                // The write side stores Date.getTime() in milliseconds. The read side passes that
                // long through DateUtil.convertAEDTDate instead of new Date(long). Any change to
                // one side must keep the stored value and this conversion in step.
                Date deliveredByDate = cursor.isNull(deliveredByDateIndex) ? null : new DateUtil().convertAEDTDate(cursor.getLong(deliveredByDateIndex));
                // Constructor arguments do not follow the column order. milestone comes right
                // after nickname, deliveredByDate after milestone, and the two ineligibility
                // objects after markAsDeleted. When adding a column, match the Consignment
                // constructor, not the SELECT list.
                Consignment consignment = new Consignment(cursor.getString(consignmentIdIndex), cursor.getString(apcnIndex), cursor.isNull(redirectIdIndex) ? null : cursor.getString(redirectIdIndex), cursor.isNull(trackStatusIndex) ? null : cursor.getString(trackStatusIndex), cursor.isNull(atlStatusIndex) ? null : cursor.getString(atlStatusIndex), cursor.isNull(redirectStatusIndex) ? null : cursor.getString(redirectStatusIndex), cursor.isNull(statusColourIndex) ? null : cursor.getString(statusColourIndex), cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex), milestone, deliveredByDate, cursor.isNull(deliveredByDateIsoIndex) ? null : cursor.getString(deliveredByDateIsoIndex), cursor.isNull(collectByDateIsoIndex) ? null : cursor.getString(collectByDateIsoIndex), cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex), cursor.isNull(senderIndex) ? null : cursor.getString(senderIndex), cursor.isNull(dateTimeIndex) ? null : Long.valueOf(cursor.getLong(dateTimeIndex)), cursor.isNull(localeDateTimeIndex) ? null : cursor.getString(localeDateTimeIndex), cursor.isNull(articleRedirectIndex) ? null : Boolean.valueOf(cursor.getInt(articleRedirectIndex) != 0), cursor.isNull(userOwnershipIndex) ? null : Boolean.valueOf(cursor.getInt(userOwnershipIndex) != 0), cursor.isNull(atlEligibleIndex) ? null : Boolean.valueOf(cursor.getInt(atlEligibleIndex) != 0), cursor.isNull(markAsDeletedIndex) ? null : Boolean.valueOf(cursor.getInt(markAsDeletedIndex) != 0), redirectIneligibility, velveRixIneligibility, cursor.isNull(workCentreIdIndex) ? null : cursor.getString(workCentreIdIndex), cursor.isNull(deliveryPointIdIndex) ? null : cursor.getString(deliveryPointIdIndex), cursor.isNull(sizeIndex) ? null : Integer.valueOf(cursor.getInt(sizeIndex)), cursor.isNull(pendingIndex) ? null : Boolean.valueOf(cursor.getInt(pendingIndex) != 0), cursor.isNull(markedAsDeliveredIndex) ? null : Long.valueOf(cursor.getLong(markedAsDeliveredIndex)), cursor.getInt(carbonNeutralIndex) != 0);
                // Relations are looked up by consignmentId alone. Related rows are matched without
                // regard to apcn, so two Consignment rows that share a consignmentId under
                // different apcn values receive the same related rows.
                ArrayList<ArticleWithDetails> articles = articlesMap.get(cursor.getString(consignmentIdIndex));
                ArrayList<ArticleInfo> articleInfos = articleInfosMap.get(cursor.getString(consignmentIdIndex));
                ConsignmentAddress consignmentAddress = addressMap.get(cursor.getString(consignmentIdIndex));
                ConsignmentPreviousAddress consignmentPreviousAddress = previousAddressMap.get(cursor.getString(consignmentIdIndex));
                EstimatedDeliveryDateRange estimatedDeliveryDateRange = dateRangeMap.get(cursor.getString(consignmentIdIndex));
                DynamicComms dynamicComms = commsMap.get(cursor.getString(consignmentIdIndex));
                Merchant merchant = merchantMap.get(cursor.getString(consignmentIdIndex));
                SignatureOnDelivery signatureOnDelivery = signatureMap.get(cursor.getString(consignmentIdIndex));
                DeliverySummary deliverySummary = summaryMap.get(cursor.getString(consignmentIdIndex));
                TimeWindow timeWindow = timeWindowMap.get(cursor.getString(consignmentIdIndex));
                Instruction instruction = instructionMap.get(cursor.getString(consignmentIdIndex));
                CollectionInstruction collectionInstruction = collectionInstructionMap.get(cursor.getString(consignmentIdIndex));
                Delegate delegate = delegateMap.get(cursor.getString(consignmentIdIndex));
                Facility facility = facilityMap.get(cursor.getString(consignmentIdIndex));
                // The fifteen constructor arguments are the consignment, the two lists, and then
                // the twelve single relations in the order their maps were declared.
                consignmentWithArticles = new ConsignmentWithArticles(consignment, articles, articleInfos, consignmentAddress, consignmentPreviousAddress, estimatedDeliveryDateRange, dynamicComms, merchant, signatureOnDelivery, deliverySummary, timeWindow, instruction, collectionInstruction, delegate, facility);
            }
            return consignmentWithArticles;
        } finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns every consignment stored under one apcn, each with its relations. The list is empty,
     * never null, when no row matches.
     */
    @Override
    public final ArrayList<ConsignmentWithArticles> findConsignments(String apcn) {
        // Filters on apcn alone, so each stored row for that apcn becomes one entry, whatever its
        // consignmentId.
        RoomSQLiteQuery query = RoomSQLiteQuery.c(1, "SELECT * FROM Consignment Where apcn = ?");
        // apcn is bound without a null check and must be non-null.
        query.bindString(1, apcn);
        this.__db.assertNotSuspendingTransaction();
        // The parent query and every nested relation query run inside one transaction, so they all
        // read the same database state. A write landing between the Consignment query and, say,
        // loadArticles cannot produce a consignment whose related rows are from a different
        // moment.
        this.__db.beginTransaction();
        try {
            // The cursor is opened inside the transaction and closed in the inner finally, before
            // endTransaction runs in the outer one.
            Cursor cursor = DBUtil.query(this.__db, query, true);
            try {
                int consignmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consignmentId");
                int apcnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apcn");
                int redirectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectId");
                int trackStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackStatus");
                int atlStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "atlStatus");
                int redirectStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectStatus");
                int statusColourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusColour");
                int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                int deliveredByDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveredByDate");
                int deliveredByDateIsoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveredByDateISO");
                int collectByDateIsoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectByDateISO");
                int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                int senderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                int dateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
                int localeDateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localeDateTime");
                int articleRedirectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleRedirect");
                int userOwnershipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userOwnership");
                int atlEligibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "atlEligible");
                int markAsDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markAsDeleted");
                int workCentreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awaitingCollectionWorkCentreId");
                int deliveryPointIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awaitingCollectionDeliveryPointId");
                int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                int markedAsDeliveredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markedAsDeliveredTimestamp");
                int carbonNeutralIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carbonNeutral");
                int milestoneArticleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonearticleId");
                int milestoneNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonename");
                int milestoneDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonedescription");
                int milestoneColourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonecolour");
                int milestoneStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonestatus");
                int milestoneProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestoneprogressPercentage");
                int milestonePreviousProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestonepreviousProgressPercentage");
                int milestoneEventCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milestoneeventCode");
                int redirectUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectIneligibilityuid");
                int redirectCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectIneligibilityredirectInEligibility_code");
                int redirectReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "redirectIneligibilityredirectInEligibility_reason");
                int velveRixUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "velveRixIneligibilityuid");
                int velveRixCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "velveRixIneligibilitycode");
                int velveRixReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "velveRixIneligibilityreason");
                // The same fourteen per-relation maps as in findConsignmentWithArticles. They are
                // local to this call and keyed by consignmentId.
                ArrayMap<String, ArrayList<ArticleWithDetails>> articlesMap = new ArrayMap<>();
                ArrayMap<String, ArrayList<ArticleInfo>> articleInfosMap = new ArrayMap<>();
                ArrayMap<String, ConsignmentAddress> addressMap = new ArrayMap<>();
                ArrayMap<String, ConsignmentPreviousAddress> previousAddressMap = new ArrayMap<>();
                ArrayMap<String, EstimatedDeliveryDateRange> dateRangeMap = new ArrayMap<>();
                ArrayMap<String, DynamicComms> commsMap = new ArrayMap<>();
                ArrayMap<String, Merchant> merchantMap = new ArrayMap<>();
                ArrayMap<String, SignatureOnDelivery> signatureMap = new ArrayMap<>();
                ArrayMap<String, DeliverySummary> summaryMap = new ArrayMap<>();
                ArrayMap<String, TimeWindow> timeWindowMap = new ArrayMap<>();
                ArrayMap<String, Instruction> instructionMap = new ArrayMap<>();
                ArrayMap<String, CollectionInstruction> collectionInstructionMap = new ArrayMap<>();
                ArrayMap<String, Delegate> delegateMap = new ArrayMap<>();
                ArrayMap<String, Facility> facilityMap = new ArrayMap<>();
                // Example: rows with consignmentIds A, B, A give every map the two keys A and B,
                // so each loader binds two values in its IN list instead of three.
                while (cursor.moveToNext()) {
                    String articlesKey = cursor.getString(consignmentIdIndex);
                    if (!articlesMap.containsKey(articlesKey)) {
                        articlesMap.put(articlesKey, new ArrayList<ArticleWithDetails>());
                    }
                    String articleInfosKey = cursor.getString(consignmentIdIndex);
                    if (!articleInfosMap.containsKey(articleInfosKey)) {
                        articleInfosMap.put(articleInfosKey, new ArrayList<ArticleInfo>());
                    }
                    addressMap.put(cursor.getString(consignmentIdIndex), null);
                    previousAddressMap.put(cursor.getString(consignmentIdIndex), null);
                    dateRangeMap.put(cursor.getString(consignmentIdIndex), null);
                    commsMap.put(cursor.getString(consignmentIdIndex), null);
                    merchantMap.put(cursor.getString(consignmentIdIndex), null);
                    signatureMap.put(cursor.getString(consignmentIdIndex), null);
                    summaryMap.put(cursor.getString(consignmentIdIndex), null);
                    timeWindowMap.put(cursor.getString(consignmentIdIndex), null);
                    instructionMap.put(cursor.getString(consignmentIdIndex), null);
                    collectionInstructionMap.put(cursor.getString(consignmentIdIndex), null);
                    delegateMap.put(cursor.getString(consignmentIdIndex), null);
                    facilityMap.put(cursor.getString(consignmentIdIndex), null);
                }
                // Rewinds to before the first row so the second moveToNext loop starts again at
                // row 0. Without it the loop below would see no rows and return an empty list.
                cursor.moveToPosition(-1);
                // The loaders run while the transaction is open, and each writes only into its own
                // map. The second pass below reads nothing but these maps and the cursor.
                loadArticles(articlesMap);
                loadArticleInfos(articleInfosMap);
                loadConsignmentAddresses(addressMap);
                loadConsignmentPreviousAddresses(previousAddressMap);
                loadEstimatedDeliveryDateRanges(dateRangeMap);
                loadDynamicComms(commsMap);
                loadMerchants(merchantMap);
                loadSignaturesOnDelivery(signatureMap);
                loadDeliverySummaries(summaryMap);
                loadTimeWindows(timeWindowMap);
                loadInstructions(instructionMap);
                loadCollectionInstructions(collectionInstructionMap);
                loadDelegates(delegateMap);
                loadFacilities(facilityMap);
                // Sized to the row count, so the list never needs to grow while the rows are
                // added.
                ArrayList<ConsignmentWithArticles> result = new ArrayList<>(cursor.getCount());
                // Builds one entry per cursor row, repeated ids included. Example: rows A, B, A
                // give three entries, and the two A entries share the same article list instance
                // because both look up the same map value.
                while (cursor.moveToNext()) {
                    Milestone milestone;
                    // The same all-NULL presence test for the embedded milestone as in
                    // findConsignmentWithArticles. The two read paths must treat stored rows
                    // identically.
                    if (cursor.isNull(milestoneArticleIdIndex) && cursor.isNull(milestoneNameIndex) && cursor.isNull(milestoneDescriptionIndex) && cursor.isNull(milestoneColourIndex) && cursor.isNull(milestoneStatusIndex) && cursor.isNull(milestoneProgressIndex) && cursor.isNull(milestonePreviousProgressIndex) && cursor.isNull(milestoneEventCodeIndex)) {
                        milestone = null;
                    } else {
                        milestone = new Milestone(cursor.getString(milestoneArticleIdIndex), cursor.isNull(milestoneNameIndex) ? null : cursor.getString(milestoneNameIndex), cursor.isNull(milestoneDescriptionIndex) ? null : cursor.getString(milestoneDescriptionIndex), cursor.isNull(milestoneColourIndex) ? null : cursor.getString(milestoneColourIndex), cursor.isNull(milestoneStatusIndex) ? null : cursor.getString(milestoneStatusIndex), cursor.isNull(milestoneProgressIndex) ? null : Float.valueOf(cursor.getFloat(milestoneProgressIndex)), cursor.isNull(milestonePreviousProgressIndex) ? null : Float.valueOf(cursor.getFloat(milestonePreviousProgressIndex)), cursor.isNull(milestoneEventCodeIndex) ? null : cursor.getString(milestoneEventCodeIndex));
                    }
                    RedirectIneligibility redirectIneligibility = (cursor.isNull(redirectUidIndex) && cursor.isNull(redirectCodeIndex) && cursor.isNull(redirectReasonIndex)) ? null : new RedirectIneligibility(cursor.getInt(redirectUidIndex), cursor.isNull(redirectCodeIndex) ? null : cursor.getString(redirectCodeIndex), cursor.isNull(redirectReasonIndex) ? null : cursor.getString(redirectReasonIndex));
                    VelveRixIneligibility velveRixIneligibility = (cursor.isNull(velveRixUidIndex) && cursor.isNull(velveRixCodeIndex) && cursor.isNull(velveRixReasonIndex)) ? null : new VelveRixIneligibility(cursor.getInt(velveRixUidIndex), cursor.isNull(velveRixCodeIndex) ? null : cursor.getString(velveRixCodeIndex), cursor.isNull(velveRixReasonIndex) ? null : cursor.getString(velveRixReasonIndex));
                    // A new DateUtil is created for each row whose deliveredByDate is not NULL.
                    // NULL rows skip the conversion and pass null to the constructor.
                    Date deliveredByDate = cursor.isNull(deliveredByDateIndex) ? null : new DateUtil().convertAEDTDate(cursor.getLong(deliveredByDateIndex));
                    // Same constructor argument order as in findConsignmentWithArticles. Keep the
                    // two mappings identical when fields change.
                    Consignment consignment = new Consignment(cursor.getString(consignmentIdIndex), cursor.getString(apcnIndex), cursor.isNull(redirectIdIndex) ? null : cursor.getString(redirectIdIndex), cursor.isNull(trackStatusIndex) ? null : cursor.getString(trackStatusIndex), cursor.isNull(atlStatusIndex) ? null : cursor.getString(atlStatusIndex), cursor.isNull(redirectStatusIndex) ? null : cursor.getString(redirectStatusIndex), cursor.isNull(statusColourIndex) ? null : cursor.getString(statusColourIndex), cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex), milestone, deliveredByDate, cursor.isNull(deliveredByDateIsoIndex) ? null : cursor.getString(deliveredByDateIsoIndex), cursor.isNull(collectByDateIsoIndex) ? null : cursor.getString(collectByDateIsoIndex), cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex), cursor.isNull(senderIndex) ? null : cursor.getString(senderIndex), cursor.isNull(dateTimeIndex) ? null : Long.valueOf(cursor.getLong(dateTimeIndex)), cursor.isNull(localeDateTimeIndex) ? null : cursor.getString(localeDateTimeIndex), cursor.isNull(articleRedirectIndex) ? null : Boolean.valueOf(cursor.getInt(articleRedirectIndex) != 0), cursor.isNull(userOwnershipIndex) ? null : Boolean.valueOf(cursor.getInt(userOwnershipIndex) != 0), cursor.isNull(atlEligibleIndex) ? null : Boolean.valueOf(cursor.getInt(atlEligibleIndex) != 0), cursor.isNull(markAsDeletedIndex) ? null : Boolean.valueOf(cursor.getInt(markAsDeletedIndex) != 0), redirectIneligibility, velveRixIneligibility, cursor.isNull(workCentreIdIndex) ? null : cursor.getString(workCentreIdIndex), cursor.isNull(deliveryPointIdIndex) ? null : cursor.getString(deliveryPointIdIndex), cursor.isNull(sizeIndex) ? null : Integer.valueOf(cursor.getInt(sizeIndex)), cursor.isNull(pendingIndex) ? null : Boolean.valueOf(cursor.getInt(pendingIndex) != 0), cursor.isNull(markedAsDeliveredIndex) ? null : Long.valueOf(cursor.getLong(markedAsDeliveredIndex)), cursor.getInt(carbonNeutralIndex) != 0);
                    ArrayList<ArticleWithDetails> articles = articlesMap.get(cursor.getString(consignmentIdIndex));
                    ArrayList<ArticleInfo> articleInfos = articleInfosMap.get(cursor.getString(consignmentIdIndex));
                    ConsignmentAddress consignmentAddress = addressMap.get(cursor.getString(consignmentIdIndex));
                    ConsignmentPreviousAddress consignmentPreviousAddress = previousAddressMap.get(cursor.getString(consignmentIdIndex));
                    EstimatedDeliveryDateRange estimatedDeliveryDateRange = dateRangeMap.get(cursor.getString(consignmentIdIndex));
                    DynamicComms dynamicComms = commsMap.get(cursor.getString(consignmentIdIndex));
                    Merchant merchant = merchantMap.get(cursor.getString(consignmentIdIndex));
                    SignatureOnDelivery signatureOnDelivery = signatureMap.get(cursor.getString(consignmentIdIndex));
                    DeliverySummary deliverySummary = summaryMap.get(cursor.getString(consignmentIdIndex));
                    TimeWindow timeWindow = timeWindowMap.get(cursor.getString(consignmentIdIndex));
                    Instruction instruction = instructionMap.get(cursor.getString(consignmentIdIndex));
                    CollectionInstruction collectionInstruction = collectionInstructionMap.get(cursor.getString(consignmentIdIndex));
                    Delegate delegate = delegateMap.get(cursor.getString(consignmentIdIndex));
                    Facility facility = facilityMap.get(cursor.getString(consignmentIdIndex));
                    // Entries follow cursor order. The query has no ORDER BY, so SQLite's scan
                    // order decides the order of the returned list.
                    result.add(new ConsignmentWithArticles(consignment, articles, articleInfos, consignmentAddress, consignmentPreviousAddress, estimatedDeliveryDateRange, dynamicComms, merchant, signatureOnDelivery, deliverySummary, timeWindow, instruction, collectionInstruction, delegate, facility));
                }
                // Marked successful only after every row is built. An exception while mapping
                // leaves it unmarked, so endTransaction rolls back. This is a read, so nothing is
                // lost.
                this.__db.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            // Runs after the cursor is closed and the query released, ending the transaction that
            // spans the parent read and every loader.
            this.__db.endTransaction();
        }
    }

    /**
     * Follows the same acquire, bind, transaction and release order as countConsignments, but
     * against the consignmentId statement.
     */
    @Override
    public final void deleteConsignment(String consignmentId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfClearConsignments.acquire();
        // consignmentId is bound without a null check and must be non-null.
        acquire.bindString(1, consignmentId);
        try {
            this.__db.beginTransaction();
            try {
                // The row count from executeUpdateDelete is discarded. A consignmentId with no
                // stored rows completes without error and changes nothing.
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Released whether the delete succeeded or threw, so the next call can acquire the
            // shared statement again.
            this.__preparedStmtOfClearConsignments.release(acquire);
        }
    }

    /**
     * Fills each consignmentId's list with its articles, each already joined to its own
     * per-article relations. Keys missing from the Article table keep their empty list.
     */
    public final void loadArticles(ArrayMap<String, ArrayList<ArticleWithDetails>> arrayMap) {
        // The key set is a view of the map. This method only appends to the lists and never adds
        // or removes keys, so the set stays stable while it is iterated for binding.
        Set<String> keySet = arrayMap.keySet();
        // An empty key set issues no query and leaves the map unchanged.
        if (!keySet.isEmpty()) {
            // Too many keys for one query: load them in chunks.
            if (arrayMap.size() > 999) {
                // 999 matches SQLite's long-standing default limit on bound parameters per
                // statement. Example: 1,500 keys go to the chunk helper, while 999 keys still fit
                // in one query. Loaders whose map values are lists pass true here; the
                // single-value loaders pass false.
                ComposeLayoutHelper.loadInChunks(this, 12, arrayMap, true);
                // The direct query below is reached only with 1 to 999 keys.
                return;
            }
            // The SELECT order fixes the column indices used below: 0 articleId, 1 consignmentId,
            // 2 apcn, 11 and 12 the awaiting-collection ids, 13–15 redirectIneligibility, 16–18
            // velveRixIneligibility.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `articleId`,`consignmentId`,`apcn`,`trackStatusOfArticle`,`statusColour`,`nickname`,`articleRedirect`,`userOwnership`,`atlEligible`,`atlLocation`,`barcode`,`awaitingCollectionWorkCentreId`,`awaitingCollectionDeliveryPointId`,`redirectIneligibilityuid`,`redirectIneligibilityredirectInEligibility_code`,`redirectIneligibilityredirectInEligibility_reason`,`velveRixIneligibilityuid`,`velveRixIneligibilitycode`,`velveRixIneligibilityreason` FROM `Article` WHERE `consignmentId` IN (");
            // appendPlaceholders must emit exactly keySet.size() placeholders, because the loop
            // below binds one argument per key.
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            // Bind positions start at 1 and follow the key set's iteration order. Nothing depends
            // on that order beyond each key being bound once.
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, true);
            try {
                // getColumnIndex returns -1 instead of throwing. When the key column is missing,
                // nothing is loaded and every list stays empty.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    // These nested maps are keyed by articleId (column 0), not by consignmentId
                    // like the outer map.
                    ArrayMap<String, ArrayList<Detail>> detailsMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<Milestone>> milestonesMap = new ArrayMap<>();
                    ArrayMap<String, ArrayList<Event>> eventsMap = new ArrayMap<>();
                    ArrayMap<String, Address> addressMap = new ArrayMap<>();
                    ArrayMap<String, Status> statusMap = new ArrayMap<>();
                    ArrayMap<String, AtlStatus> atlStatusMap = new ArrayMap<>();
                    ArrayMap<String, FromAddress> fromAddressMap = new ArrayMap<>();
                    ArrayMap<String, PreviousAddress> previousAddressMap = new ArrayMap<>();
                    ArrayMap<String, ArticleMeasurement> measurementMap = new ArrayMap<>();
                    ArrayMap<String, EstimatedDeliveryDateRange> dateRangeMap = new ArrayMap<>();
                    ArrayMap<String, SignatureOnDelivery> signatureMap = new ArrayMap<>();
                    ArrayMap<String, DeliverySummary> summaryMap = new ArrayMap<>();
                    ArrayMap<String, TimeWindow> timeWindowMap = new ArrayMap<>();
                    ArrayMap<String, Instruction> instructionMap = new ArrayMap<>();
                    ArrayMap<String, InternationalTracking> trackingMap = new ArrayMap<>();
                    ArrayMap<String, CollectionInstruction> collectionInstructionMap = new ArrayMap<>();
                    ArrayMap<String, Delegate> delegateMap = new ArrayMap<>();
                    ArrayMap<String, Facility> facilityMap = new ArrayMap<>();
                    // First pass over the article rows only registers articleIds for the nested
                    // loaders.
                    while (cursor.moveToNext()) {
                        // Column 0 is the articleId. An article that appears on several rows is
                        // registered once in each list-valued map, by the same containsKey pattern
                        // as the parent loop.
                        String detailsKey = cursor.getString(0);
                        if (!detailsMap.containsKey(detailsKey)) {
                            detailsMap.put(detailsKey, new ArrayList<Detail>());
                        }
                        String milestonesKey = cursor.getString(0);
                        if (!milestonesMap.containsKey(milestonesKey)) {
                            milestonesMap.put(milestonesKey, new ArrayList<Milestone>());
                        }
                        String eventsKey = cursor.getString(0);
                        if (!eventsMap.containsKey(eventsKey)) {
                            eventsMap.put(eventsKey, new ArrayList<Event>());
                        }
                        // The fifteen single-valued nested maps get a null placeholder for every
                        // articleId seen, so each nested loader queries for exactly those
                        // articles.
                        addressMap.put(cursor.getString(0), null);
                        statusMap.put(cursor.getString(0), null);
                        atlStatusMap.put(cursor.getString(0), null);
                        fromAddressMap.put(cursor.getString(0), null);
                        previousAddressMap.put(cursor.getString(0), null);
                        measurementMap.put(cursor.getString(0), null);
                        dateRangeMap.put(cursor.getString(0), null);
                        signatureMap.put(cursor.getString(0), null);
                        summaryMap.put(cursor.getString(0), null);
                        timeWindowMap.put(cursor.getString(0), null);
                        instructionMap.put(cursor.getString(0), null);
                        trackingMap.put(cursor.getString(0), null);
                        collectionInstructionMap.put(cursor.getString(0), null);
                        delegateMap.put(cursor.getString(0), null);
                        facilityMap.put(cursor.getString(0), null);
                    }
                    // Rewind so the building pass below sees every article row again.
                    cursor.moveToPosition(-1);
                    // The nested loaders all receive articleId keys. loadAddresses,
                    // loadFromAddresses, loadPreviousAddresses and loadArticleMeasurements match
                    // them against externalId, and the rest match them against articleId.
                    loadDetails(detailsMap);
                    loadMilestonesByArticle(milestonesMap);
                    loadEventsByArticle(eventsMap);
                    loadAddresses(addressMap);
                    loadStatuses(statusMap);
                    loadAtlStatuses(atlStatusMap);
                    loadFromAddresses(fromAddressMap);
                    loadPreviousAddresses(previousAddressMap);
                    loadArticleMeasurements(measurementMap);
                    loadEstimatedDeliveryDateRangesByArticle(dateRangeMap);
                    loadSignaturesOnDeliveryByArticle(signatureMap);
                    loadDeliverySummariesByArticle(summaryMap);
                    loadTimeWindowsByArticle(timeWindowMap);
                    loadInstructionsByArticle(instructionMap);
                    loadInternationalTrackings(trackingMap);
                    loadCollectionInstructionsByArticle(collectionInstructionMap);
                    loadDelegatesByArticle(delegateMap);
                    loadFacilitiesByArticle(facilityMap);
                    // Second pass: each article row is built and appended to the list of its
                    // consignmentId.
                    while (cursor.moveToNext()) {
                        // The outer map is keyed by consignmentId, read through keyIndex. A row
                        // whose consignmentId is not a key is skipped.
                        ArrayList<ArticleWithDetails> arrayList = arrayMap.get(cursor.getString(keyIndex));
                        // get is enough here, because every registered consignmentId holds a
                        // non-null list. A null result means the row's consignmentId was never
                        // asked for.
                        if (arrayList != null) {
                            // The same all-NULL presence test as on Consignment, at columns 13 to
                            // 15. uid is read with getInt, so a NULL uid next to a non-NULL code
                            // reads as 0.
                            RedirectIneligibility redirectIneligibility = (cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15)) ? null : new RedirectIneligibility(cursor.getInt(13), cursor.isNull(14) ? null : cursor.getString(14), cursor.isNull(15) ? null : cursor.getString(15));
                            // Columns 16 to 18 apply the same rule to velveRixIneligibility,
                            // independently of the redirect group.
                            VelveRixIneligibility velveRixIneligibility = (cursor.isNull(16) && cursor.isNull(17) && cursor.isNull(18)) ? null : new VelveRixIneligibility(cursor.getInt(16), cursor.isNull(17) ? null : cursor.getString(17), cursor.isNull(18) ? null : cursor.getString(18));
                            // Columns 11 and 12 are passed after the two ineligibility objects to
                            // match the Article constructor, not the SELECT order.
                            Article article = new Article(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : Boolean.valueOf(cursor.getInt(6) != 0), cursor.isNull(7) ? null : Boolean.valueOf(cursor.getInt(7) != 0), cursor.isNull(8) ? null : Boolean.valueOf(cursor.getInt(8) != 0), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), redirectIneligibility, velveRixIneligibility, cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(12) ? null : cursor.getString(12));
                            // Every nested value is looked up by this row's articleId. A list
                            // relation with no rows yields an empty list; a single relation with
                            // no row yields null.
                            ArticleWithDetails articleWithDetails = new ArticleWithDetails(article, detailsMap.get(cursor.getString(0)), milestonesMap.get(cursor.getString(0)), eventsMap.get(cursor.getString(0)), addressMap.get(cursor.getString(0)), statusMap.get(cursor.getString(0)), atlStatusMap.get(cursor.getString(0)), fromAddressMap.get(cursor.getString(0)), previousAddressMap.get(cursor.getString(0)), measurementMap.get(cursor.getString(0)), dateRangeMap.get(cursor.getString(0)), signatureMap.get(cursor.getString(0)), summaryMap.get(cursor.getString(0)), timeWindowMap.get(cursor.getString(0)), instructionMap.get(cursor.getString(0)), trackingMap.get(cursor.getString(0)), collectionInstructionMap.get(cursor.getString(0)), delegateMap.get(cursor.getString(0)), facilityMap.get(cursor.getString(0)));
                            // No ORDER BY, so articles are appended in whatever order SQLite
                            // returns them.
                            arrayList.add(articleWithDetails);
                        }
                    }
                }
            } finally {
                // Closed in finally even when a nested loader or a constructor throws, so an
                // exception does not leave the article cursor open.
                cursor.close();
            }
        }
    }

    /**
     * Appends ArticleInfo rows to the list of their consignmentId. Rows whose consignmentId is
     * NULL are skipped.
     */
    public final void loadArticleInfos(ArrayMap<String, ArrayList<ArticleInfo>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 9, arrayMap, true);
                return;
            }
            // Three columns: articleId at 0, accessCode at 1 and consignmentId at 2. The key comes
            // from the consignmentId index the cursor reports, while the object is built from the
            // fixed positions.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `articleId`,`accessCode`,`consignmentId` FROM `ArticleInfo` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            // Example: keys A and B bind A at position 1 and B at position 2, one per placeholder
            // in the IN list.
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // consignmentId is nullable in ArticleInfo, so a NULL key is turned into a
                        // skip instead of a map lookup.
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null) {
                            // get is enough for a list-valued map: a registered key always holds a
                            // list, so null means the consignmentId was not requested.
                            ArrayList<ArticleInfo> arrayList = arrayMap.get(key);
                            if (arrayList != null) {
                                // articleId is read without a NULL check, and accessCode keeps
                                // NULL as null.
                                String articleId = cursor.getString(0);
                                String accessCode = cursor.isNull(1) ? null : cursor.getString(1);
                                // consignmentId is read again from column 2, the same column as
                                // the key, so at this point it always equals key.
                                String consignmentId = null;
                                if (!cursor.isNull(2)) {
                                    consignmentId = cursor.getString(2);
                                }
                                // Appended in cursor order. With no ORDER BY, the order of a
                                // consignment's ArticleInfo list follows SQLite's scan order.
                                arrayList.add(new ArticleInfo(articleId, accessCode, consignmentId));
                            }
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued relation: externalId in ConsignmentAddress holds the consignmentId it belongs
     * to. A consignment with no row keeps its null placeholder.
     */
    public final void loadConsignmentAddresses(ArrayMap<String, ConsignmentAddress> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 1, arrayMap, false);
                return;
            }
            // Nineteen columns in a fixed order. The field assignments below read them by position
            // 0 to 18, so this list and those positions must change together.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `ConsignmentAddress` WHERE `externalId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // The key column is found by name. Since externalId is at position 0, it is the
                // same column that fills consignmentAddress.externalId.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "externalId");
                if (keyIndex != -1) {
                    // moveToNext returns false at once on an empty result, so a query that matches
                    // nothing leaves every placeholder null.
                    while (cursor.moveToNext()) {
                        // externalId is read without a NULL check, and column 0 is the same column
                        // read again for the object.
                        String key = cursor.getString(keyIndex);
                        // containsKey is used instead of get because every key was pre-registered
                        // with a null value. get would return null both for a registered key and
                        // for an unknown one, so it could not tell them apart.
                        if (arrayMap.containsKey(key)) {
                            // Built with the no-argument constructor and then filled field by
                            // field, unlike the constructor-built relations elsewhere in this
                            // class.
                            ConsignmentAddress consignmentAddress = new ConsignmentAddress();
                            consignmentAddress.externalId = cursor.getString(0);
                            // apcn is read without a NULL check, like externalId. The remaining
                            // text fields keep NULL as null.
                            consignmentAddress.apcn = cursor.getString(1);
                            consignmentAddress.addressee = cursor.isNull(2) ? null : cursor.getString(2);
                            consignmentAddress.addressLine1 = cursor.isNull(3) ? null : cursor.getString(3);
                            consignmentAddress.addressLine2 = cursor.isNull(4) ? null : cursor.getString(4);
                            consignmentAddress.addressLine3 = cursor.isNull(5) ? null : cursor.getString(5);
                            consignmentAddress.suburb = cursor.isNull(6) ? null : cursor.getString(6);
                            consignmentAddress.state = cursor.isNull(7) ? null : cursor.getString(7);
                            consignmentAddress.postCode = cursor.isNull(8) ? null : cursor.getString(8);
                            consignmentAddress.country = cursor.isNull(9) ? null : cursor.getString(9);
                            consignmentAddress.countryName = cursor.isNull(10) ? null : cursor.getString(10);
                            consignmentAddress.deliveryPointId = cursor.isNull(11) ? null : cursor.getString(11);
                            consignmentAddress.articleAddressType = cursor.isNull(12) ? null : cursor.getString(12);
                            // internationalAddress, postalAddress and customerPickupAddress are
                            // three-state: NULL gives null, 0 gives false, and any other integer
                            // gives true. Example: a stored 2 reads as true.
                            consignmentAddress.internationalAddress = cursor.isNull(13) ? null : Boolean.valueOf(cursor.getInt(13) != 0);
                            consignmentAddress.postalAddress = cursor.isNull(14) ? null : Boolean.valueOf(cursor.getInt(14) != 0);
                            consignmentAddress.customerPickupAddress = cursor.isNull(15) ? null : Boolean.valueOf(cursor.getInt(15) != 0);
                            consignmentAddress.email = cursor.isNull(16) ? null : cursor.getString(16);
                            consignmentAddress.mobile = cursor.isNull(17) ? null : cursor.getString(17);
                            consignmentAddress.phone = cursor.isNull(18) ? null : cursor.getString(18);
                            // put overwrites, so if several ConsignmentAddress rows share one
                            // externalId, the last row the cursor returns wins. The query has no
                            // ORDER BY, so which row that is depends on SQLite's scan order.
                            arrayMap.put(key, consignmentAddress);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same shape as loadConsignmentAddresses but over ConsignmentPreviousAddress. If several rows
     * share one externalId, the last one returned wins.
     */
    public final void loadConsignmentPreviousAddresses(ArrayMap<String, ConsignmentPreviousAddress> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 8, arrayMap, false);
                return;
            }
            // The same nineteen columns in the same order as the ConsignmentAddress query; only
            // the table differs. The positions below therefore match the other loader's one for
            // one.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `ConsignmentPreviousAddress` WHERE `externalId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "externalId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // Read without a NULL check, as in loadConsignmentAddresses. The key is a
                        // consignmentId stored in externalId.
                        String key = cursor.getString(keyIndex);
                        if (arrayMap.containsKey(key)) {
                            ConsignmentPreviousAddress consignmentPreviousAddress = new ConsignmentPreviousAddress();
                            consignmentPreviousAddress.externalId = cursor.getString(0);
                            consignmentPreviousAddress.apcn = cursor.getString(1);
                            consignmentPreviousAddress.addressee = cursor.isNull(2) ? null : cursor.getString(2);
                            consignmentPreviousAddress.addressLine1 = cursor.isNull(3) ? null : cursor.getString(3);
                            consignmentPreviousAddress.addressLine2 = cursor.isNull(4) ? null : cursor.getString(4);
                            consignmentPreviousAddress.addressLine3 = cursor.isNull(5) ? null : cursor.getString(5);
                            consignmentPreviousAddress.suburb = cursor.isNull(6) ? null : cursor.getString(6);
                            consignmentPreviousAddress.state = cursor.isNull(7) ? null : cursor.getString(7);
                            consignmentPreviousAddress.postCode = cursor.isNull(8) ? null : cursor.getString(8);
                            consignmentPreviousAddress.country = cursor.isNull(9) ? null : cursor.getString(9);
                            consignmentPreviousAddress.countryName = cursor.isNull(10) ? null : cursor.getString(10);
                            consignmentPreviousAddress.deliveryPointId = cursor.isNull(11) ? null : cursor.getString(11);
                            consignmentPreviousAddress.articleAddressType = cursor.isNull(12) ? null : cursor.getString(12);
                            // The same three-state Boolean reading as the current-address loader,
                            // so a stored previous address keeps its null flags.
                            consignmentPreviousAddress.internationalAddress = cursor.isNull(13) ? null : Boolean.valueOf(cursor.getInt(13) != 0);
                            consignmentPreviousAddress.postalAddress = cursor.isNull(14) ? null : Boolean.valueOf(cursor.getInt(14) != 0);
                            consignmentPreviousAddress.customerPickupAddress = cursor.isNull(15) ? null : Boolean.valueOf(cursor.getInt(15) != 0);
                            consignmentPreviousAddress.email = cursor.isNull(16) ? null : cursor.getString(16);
                            consignmentPreviousAddress.mobile = cursor.isNull(17) ? null : cursor.getString(17);
                            consignmentPreviousAddress.phone = cursor.isNull(18) ? null : cursor.getString(18);
                            arrayMap.put(key, consignmentPreviousAddress);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued, keyed by consignmentId. Rows with a NULL consignmentId never match, and if
     * several rows share a consignmentId the last one wins.
     */
    public final void loadEstimatedDeliveryDateRanges(ArrayMap<String, EstimatedDeliveryDateRange> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 4, arrayMap, false);
                return;
            }
            // fromDate and toDate are fetched as text and passed on unchanged. No date conversion
            // happens in this loader.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`fromDate`,`toDate` FROM `EstimatedDeliveryDateRange` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // Found by name. In this SELECT consignmentId sits at position 1, so keyIndex and
                // column 1 refer to the same value.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        // containsKey guards the put, so a row can only replace the value of a
                        // registered key. It never adds a new key to the caller's map.
                        if (key != null && arrayMap.containsKey(key)) {
                            // id is read with getInt without a NULL check. All other columns keep
                            // NULL as null.
                            arrayMap.put(key, new EstimatedDeliveryDateRange(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5)));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same table as loadEstimatedDeliveryDateRanges, filtered on articleId instead. A row with
     * both ids set can be returned by both loaders.
     */
    public final void loadEstimatedDeliveryDateRangesByArticle(ArrayMap<String, EstimatedDeliveryDateRange> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 24, arrayMap, false);
                return;
            }
            // The same column list as the consignmentId variant; only the WHERE column changes, so
            // both variants build the object from the same positions.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`fromDate`,`toDate` FROM `EstimatedDeliveryDateRange` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // The key now comes from articleId at position 2, so the map is filled per article
                // rather than per consignment.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            // The row's own consignmentId is kept in the object but plays no part
                            // in matching here.
                            arrayMap.put(key, new EstimatedDeliveryDateRange(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5)));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued, keyed by consignmentId. If more than one DynamicComms row exists for a
     * consignment, only the last one returned is kept.
     */
    public final void loadDynamicComms(ArrayMap<String, DynamicComms> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 6, arrayMap, false);
                return;
            }
            // Seven columns in constructor order: id, consignmentId, apcn, content, messageId,
            // buttonText and buttonLink.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`apcn`,`content`,`messageId`,`buttonText`,`buttonLink` FROM `DynamicComms` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // A NULL consignmentId gives a null key, which the next test rejects
                        // before containsKey is consulted.
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            // id is read with getInt and no NULL check. Columns 1 to 6 keep NULL
                            // as null.
                            arrayMap.put(key, new DynamicComms(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6)));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued, keyed by consignmentId. If more than one Merchant row exists for a
     * consignment, the last one returned is kept.
     */
    public final void loadMerchants(ArrayMap<String, Merchant> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 5, arrayMap, false);
                return;
            }
            // Here articleId comes before consignmentId in the SELECT, unlike DynamicComms. The
            // key is found by name, so only the constructor positions depend on this order.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`articleId`,`consignmentId`,`apcn`,`logoUrl`,`displayName` FROM `Merchant` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            // Positions 1 and 2 pass articleId and then consignmentId to the
                            // Merchant constructor, following this SELECT order.
                            arrayMap.put(key, new Merchant(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5)));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued per consignmentId. required keeps its three states: NULL reads as null, 0 as
     * false, anything else as true.
     */
    public final void loadSignaturesOnDelivery(ArrayMap<String, SignatureOnDelivery> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 11, arrayMap, false);
                return;
            }
            // Five columns: id, consignmentId, apcn, articleId and required, read back in that
            // order into the constructor.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`required` FROM `SignatureOnDelivery` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String apcn = cursor.isNull(2) ? null : cursor.getString(2);
                            String articleId = cursor.isNull(3) ? null : cursor.getString(3);
                            // Example: required stored as 1 gives Boolean.TRUE, 0 gives
                            // Boolean.FALSE, and NULL gives null.
                            Boolean required = cursor.isNull(4) ? null : Boolean.valueOf(cursor.getInt(4) != 0);
                            // put replaces the placeholder. When several rows match, each replaces
                            // the one before, and the final row stays.
                            arrayMap.put(key, new SignatureOnDelivery(id, consignmentId, apcn, articleId, required));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same table as loadSignaturesOnDelivery, matched on articleId. Used from loadArticles for
     * each article.
     */
    public final void loadSignaturesOnDeliveryByArticle(ArrayMap<String, SignatureOnDelivery> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 17, arrayMap, false);
                return;
            }
            // The same five columns as the consignmentId variant, filtered on articleId instead.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`required` FROM `SignatureOnDelivery` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // articleId is at position 3 in this SELECT. Because the index is found by name,
                // the key and the articleId field read the same column.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String apcn = cursor.isNull(2) ? null : cursor.getString(2);
                            String articleId = cursor.isNull(3) ? null : cursor.getString(3);
                            Boolean required = cursor.isNull(4) ? null : Boolean.valueOf(cursor.getInt(4) != 0);
                            arrayMap.put(key, new SignatureOnDelivery(id, consignmentId, apcn, articleId, required));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued per consignmentId. imageExists stays null when its column is NULL.
     */
    public final void loadDeliverySummaries(ArrayMap<String, DeliverySummary> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 13, arrayMap, false);
                return;
            }
            // Five columns ending with imageExists. id, consignmentId, apcn and articleId sit in
            // the same positions as in the SignatureOnDelivery queries.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`imageExists` FROM `DeliverySummary` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String apcn = cursor.isNull(2) ? null : cursor.getString(2);
                            String articleId = cursor.isNull(3) ? null : cursor.getString(3);
                            // Three-state like required: 1 gives true, 0 gives false, and NULL
                            // gives null.
                            Boolean imageExists = cursor.isNull(4) ? null : Boolean.valueOf(cursor.getInt(4) != 0);
                            arrayMap.put(key, new DeliverySummary(id, consignmentId, apcn, articleId, imageExists));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same table as loadDeliverySummaries, matched on articleId for the per-article relation.
     */
    public final void loadDeliverySummariesByArticle(ArrayMap<String, DeliverySummary> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 14, arrayMap, false);
                return;
            }
            // The same columns as loadDeliverySummaries, matched on articleId. A row carrying both
            // ids can appear in the results of both loaders.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`imageExists` FROM `DeliverySummary` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // articleId is at position 3, and the key is read from it with a NULL check, like
                // the other articleId-keyed loaders that use isNull first.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String apcn = cursor.isNull(2) ? null : cursor.getString(2);
                            String articleId = cursor.isNull(3) ? null : cursor.getString(3);
                            Boolean imageExists = cursor.isNull(4) ? null : Boolean.valueOf(cursor.getInt(4) != 0);
                            arrayMap.put(key, new DeliverySummary(id, consignmentId, apcn, articleId, imageExists));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued per consignmentId. stopsAway, minutesAway and passedWindow keep NULL as null
     * instead of 0 or false.
     */
    public final void loadTimeWindows(ArrayMap<String, TimeWindow> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 3, arrayMap, false);
                return;
            }
            // Eleven columns. start, end and timeZone are fetched as text and passed on unchanged,
            // so this loader does no time arithmetic.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`articleId`,`consignmentId`,`apcn`,`start`,`end`,`stopsAway`,`minutesAway`,`timeZone`,`onTimeStatus`,`passedWindow` FROM `TimeWindow` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            // Here articleId comes before consignmentId, matching this SELECT and
                            // the order in which the TimeWindow constructor receives them.
                            String articleId = cursor.isNull(1) ? null : cursor.getString(1);
                            String consignmentId = cursor.isNull(2) ? null : cursor.getString(2);
                            String apcn = cursor.isNull(3) ? null : cursor.getString(3);
                            String start = cursor.isNull(4) ? null : cursor.getString(4);
                            String end = cursor.isNull(5) ? null : cursor.getString(5);
                            // Example: stopsAway stored as 3 gives Integer 3, and NULL gives null
                            // rather than 0. minutesAway follows the same rule.
                            Integer stopsAway = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                            Integer minutesAway = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                            String timeZone = cursor.isNull(8) ? null : cursor.getString(8);
                            String onTimeStatus = cursor.isNull(9) ? null : cursor.getString(9);
                            // passedWindow is three-state, like the other nullable Booleans in
                            // this class.
                            Boolean passedWindow = cursor.isNull(10) ? null : Boolean.valueOf(cursor.getInt(10) != 0);
                            arrayMap.put(key, new TimeWindow(id, articleId, consignmentId, apcn, start, end, stopsAway, minutesAway, timeZone, onTimeStatus, passedWindow));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same table as loadTimeWindows, matched on articleId.
     */
    public final void loadTimeWindowsByArticle(ArrayMap<String, TimeWindow> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 21, arrayMap, false);
                return;
            }
            // The same eleven columns as loadTimeWindows, filtered on articleId. The per-column
            // reading below is identical.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`articleId`,`consignmentId`,`apcn`,`start`,`end`,`stopsAway`,`minutesAway`,`timeZone`,`onTimeStatus`,`passedWindow` FROM `TimeWindow` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // articleId sits at position 1 in this SELECT and serves as the key column.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String articleId = cursor.isNull(1) ? null : cursor.getString(1);
                            String consignmentId = cursor.isNull(2) ? null : cursor.getString(2);
                            String apcn = cursor.isNull(3) ? null : cursor.getString(3);
                            String start = cursor.isNull(4) ? null : cursor.getString(4);
                            String end = cursor.isNull(5) ? null : cursor.getString(5);
                            Integer stopsAway = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                            Integer minutesAway = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                            String timeZone = cursor.isNull(8) ? null : cursor.getString(8);
                            String onTimeStatus = cursor.isNull(9) ? null : cursor.getString(9);
                            Boolean passedWindow = cursor.isNull(10) ? null : Boolean.valueOf(cursor.getInt(10) != 0);
                            arrayMap.put(key, new TimeWindow(id, articleId, consignmentId, apcn, start, end, stopsAway, minutesAway, timeZone, onTimeStatus, passedWindow));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued per consignmentId. Only the last matching Instruction row is kept.
     */
    public final void loadInstructions(ArrayMap<String, Instruction> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 2, arrayMap, false);
                return;
            }
            // Six columns in constructor order: id, consignmentId, apcn, articleId, code and
            // description.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`code`,`description` FROM `Instruction` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String apcn = cursor.isNull(2) ? null : cursor.getString(2);
                            String articleId = cursor.isNull(3) ? null : cursor.getString(3);
                            String code = cursor.isNull(4) ? null : cursor.getString(4);
                            // Filled by an if statement instead of a conditional expression. The
                            // result is the same null-for-NULL rule as the other columns.
                            String description = null;
                            if (!cursor.isNull(5)) {
                                description = cursor.getString(5);
                            }
                            arrayMap.put(key, new Instruction(id, consignmentId, apcn, articleId, code, description));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same table as loadInstructions, matched on articleId.
     */
    public final void loadInstructionsByArticle(ArrayMap<String, Instruction> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 22, arrayMap, false);
                return;
            }
            // The same columns as loadInstructions; only the WHERE column differs.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`apcn`,`articleId`,`code`,`description` FROM `Instruction` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // articleId sits at position 3 and is also the key column here.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String apcn = cursor.isNull(2) ? null : cursor.getString(2);
                            String articleId = cursor.isNull(3) ? null : cursor.getString(3);
                            String code = cursor.isNull(4) ? null : cursor.getString(4);
                            String description = null;
                            if (!cursor.isNull(5)) {
                                description = cursor.getString(5);
                            }
                            arrayMap.put(key, new Instruction(id, consignmentId, apcn, articleId, code, description));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued, keyed by articleId. The key column is read without a NULL check, as is column
     * 0 when building the object.
     */
    public final void loadInternationalTrackings(ArrayMap<String, InternationalTracking> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 28, arrayMap, false);
                return;
            }
            // Only two columns, articleId and href, with no numeric id, unlike most per-article
            // tables loaded here.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `articleId`,`href` FROM `InternationalTracking` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // The key is read without a NULL check, as in the address loaders, and
                        // goes straight to containsKey.
                        String key = cursor.getString(keyIndex);
                        if (arrayMap.containsKey(key)) {
                            // Column 0 is the same articleId column as keyIndex, so the stored
                            // articleId equals the key.
                            String articleId = cursor.getString(0);
                            String href = cursor.isNull(1) ? null : cursor.getString(1);
                            arrayMap.put(key, new InternationalTracking(articleId, href));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued per consignmentId. Only the last matching CollectionInstruction row is kept.
     */
    public final void loadCollectionInstructions(ArrayMap<String, CollectionInstruction> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 10, arrayMap, false);
                return;
            }
            // Four columns: id, consignmentId, articleId and apcn. apcn comes last here, unlike in
            // most other relation tables in this class.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`articleId`,`apcn` FROM `CollectionInstruction` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String articleId = cursor.isNull(2) ? null : cursor.getString(2);
                            // apcn is filled by an if statement. A NULL column leaves it null, as
                            // a conditional would.
                            String apcn = null;
                            if (!cursor.isNull(3)) {
                                apcn = cursor.getString(3);
                            }
                            arrayMap.put(key, new CollectionInstruction(id, consignmentId, articleId, apcn));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same table as loadCollectionInstructions, matched on articleId.
     */
    public final void loadCollectionInstructionsByArticle(ArrayMap<String, CollectionInstruction> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 15, arrayMap, false);
                return;
            }
            // The same four columns as loadCollectionInstructions, filtered on articleId.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`articleId`,`apcn` FROM `CollectionInstruction` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // articleId is at position 2 here and is read as the key with a NULL check first.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String articleId = cursor.isNull(2) ? null : cursor.getString(2);
                            String apcn = null;
                            if (!cursor.isNull(3)) {
                                apcn = cursor.getString(3);
                            }
                            arrayMap.put(key, new CollectionInstruction(id, consignmentId, articleId, apcn));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued per consignmentId. allowed keeps NULL as null.
     */
    public final void loadDelegates(ArrayMap<String, Delegate> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 7, arrayMap, false);
                return;
            }
            // Six columns in constructor order: id, consignmentId, articleId, apcn, allowed and
            // reason.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`allowed`,`reason` FROM `Delegate` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String articleId = cursor.isNull(2) ? null : cursor.getString(2);
                            String apcn = cursor.isNull(3) ? null : cursor.getString(3);
                            // Example: allowed stored as 0 gives Boolean.FALSE, and reason is
                            // still read from column 5. A NULL allowed gives null.
                            Boolean allowed = cursor.isNull(4) ? null : Boolean.valueOf(cursor.getInt(4) != 0);
                            String reason = null;
                            if (!cursor.isNull(5)) {
                                reason = cursor.getString(5);
                            }
                            arrayMap.put(key, new Delegate(id, consignmentId, articleId, apcn, allowed, reason));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same table as loadDelegates, matched on articleId.
     */
    public final void loadDelegatesByArticle(ArrayMap<String, Delegate> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                // Above 999 keys, RelationUtil.recursiveFetchArrayMap splits the map into smaller
                // batches and calls back for each one. Results land in the same map as on the
                // direct path.
                RelationUtil.recursiveFetchArrayMap(arrayMap, false, new LearnMoreClickListener(this, 1));
                return;
            }
            // The same columns as loadDelegates, filtered on articleId. Below the threshold, the
            // direct path matches the other articleId loaders.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`allowed`,`reason` FROM `Delegate` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // articleId is at position 2 and is the key column for this map.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String articleId = cursor.isNull(2) ? null : cursor.getString(2);
                            String apcn = cursor.isNull(3) ? null : cursor.getString(3);
                            Boolean allowed = cursor.isNull(4) ? null : Boolean.valueOf(cursor.getInt(4) != 0);
                            String reason = null;
                            if (!cursor.isNull(5)) {
                                reason = cursor.getString(5);
                            }
                            arrayMap.put(key, new Delegate(id, consignmentId, articleId, apcn, allowed, reason));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued per consignmentId. Only the last matching Facility row is kept.
     */
    public final void loadFacilities(ArrayMap<String, Facility> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 0, arrayMap, false);
                return;
            }
            // Seven columns. type, workCentreId and deliveryPointId are text, and each keeps NULL
            // as null.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`type`,`workCentreId`,`deliveryPointId` FROM `Facility` WHERE `consignmentId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "consignmentId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            // id is read with getInt and no NULL check, as in the other id-first
                            // relation loaders.
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String articleId = cursor.isNull(2) ? null : cursor.getString(2);
                            String apcn = cursor.isNull(3) ? null : cursor.getString(3);
                            String type = cursor.isNull(4) ? null : cursor.getString(4);
                            String workCentreId = cursor.isNull(5) ? null : cursor.getString(5);
                            String deliveryPointId = null;
                            if (!cursor.isNull(6)) {
                                deliveryPointId = cursor.getString(6);
                            }
                            arrayMap.put(key, new Facility(id, consignmentId, articleId, apcn, type, workCentreId, deliveryPointId));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same table as loadFacilities, matched on articleId.
     */
    public final void loadFacilitiesByArticle(ArrayMap<String, Facility> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 23, arrayMap, false);
                return;
            }
            // The same seven columns as loadFacilities, filtered on articleId.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`consignmentId`,`articleId`,`apcn`,`type`,`workCentreId`,`deliveryPointId` FROM `Facility` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // The key comes from articleId at position 2.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                        if (key != null && arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            String consignmentId = cursor.isNull(1) ? null : cursor.getString(1);
                            String articleId = cursor.isNull(2) ? null : cursor.getString(2);
                            String apcn = cursor.isNull(3) ? null : cursor.getString(3);
                            String type = cursor.isNull(4) ? null : cursor.getString(4);
                            String workCentreId = cursor.isNull(5) ? null : cursor.getString(5);
                            String deliveryPointId = null;
                            if (!cursor.isNull(6)) {
                                deliveryPointId = cursor.getString(6);
                            }
                            arrayMap.put(key, new Facility(id, consignmentId, articleId, apcn, type, workCentreId, deliveryPointId));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued, keyed by articleId. If an article has several Status rows, the last one
     * returned is kept.
     */
    public final void loadStatuses(ArrayMap<String, Status> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                // Large key sets are split by RelationUtil.recursiveFetchArrayMap, not the chunk
                // helper the other loaders use. Either way the map is filled in place.
                RelationUtil.recursiveFetchArrayMap(arrayMap, false, new LearnMoreClickListener(this, 0));
                return;
            }
            // Five columns: uid, articleId, statusAttributeName, statusAttributeValue and
            // statusModificationDateTime.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `uid`,`articleId`,`statusAttributeName`,`statusAttributeValue`,`statusModificationDateTime` FROM `Status` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // The key is read without a NULL check before containsKey.
                        String key = cursor.getString(keyIndex);
                        if (arrayMap.containsKey(key)) {
                            // uid and articleId are read without NULL checks.
                            // statusModificationDateTime comes back as a raw Long, not a Date.
                            arrayMap.put(key, new Status(cursor.getInt(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4))));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Same shape as loadStatuses over AtlStatus. The last row per articleId wins.
     */
    public final void loadAtlStatuses(ArrayMap<String, AtlStatus> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 29, arrayMap, false);
                return;
            }
            // The same five columns as the Status query, against the AtlStatus table, so the
            // positions below match loadStatuses.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `uid`,`articleId`,`statusAttributeName`,`statusAttributeValue`,`statusModificationDateTime` FROM `AtlStatus` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(keyIndex);
                        if (arrayMap.containsKey(key)) {
                            // Example: a NULL statusModificationDateTime gives null, and a stored
                            // 5000 gives Long 5000.
                            arrayMap.put(key, new AtlStatus(cursor.getInt(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4))));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued; externalId in FromAddress holds the articleId. Unmatched articles keep null.
     */
    public final void loadFromAddresses(ArrayMap<String, FromAddress> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 16, arrayMap, false);
                return;
            }
            // The same nineteen address columns as the consignment address queries, read from
            // FromAddress and keyed by articleId in externalId.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `FromAddress` WHERE `externalId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "externalId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // Read without a NULL check and passed straight to containsKey.
                        String key = cursor.getString(keyIndex);
                        if (arrayMap.containsKey(key)) {
                            // Filled field by field through the no-argument constructor, the same
                            // as the other address tables.
                            FromAddress fromAddress = new FromAddress();
                            fromAddress.externalId = cursor.getString(0);
                            fromAddress.apcn = cursor.getString(1);
                            fromAddress.addressee = cursor.isNull(2) ? null : cursor.getString(2);
                            fromAddress.addressLine1 = cursor.isNull(3) ? null : cursor.getString(3);
                            fromAddress.addressLine2 = cursor.isNull(4) ? null : cursor.getString(4);
                            fromAddress.addressLine3 = cursor.isNull(5) ? null : cursor.getString(5);
                            fromAddress.suburb = cursor.isNull(6) ? null : cursor.getString(6);
                            fromAddress.state = cursor.isNull(7) ? null : cursor.getString(7);
                            fromAddress.postCode = cursor.isNull(8) ? null : cursor.getString(8);
                            fromAddress.country = cursor.isNull(9) ? null : cursor.getString(9);
                            fromAddress.countryName = cursor.isNull(10) ? null : cursor.getString(10);
                            fromAddress.deliveryPointId = cursor.isNull(11) ? null : cursor.getString(11);
                            fromAddress.articleAddressType = cursor.isNull(12) ? null : cursor.getString(12);
                            fromAddress.internationalAddress = cursor.isNull(13) ? null : Boolean.valueOf(cursor.getInt(13) != 0);
                            fromAddress.postalAddress = cursor.isNull(14) ? null : Boolean.valueOf(cursor.getInt(14) != 0);
                            fromAddress.customerPickupAddress = cursor.isNull(15) ? null : Boolean.valueOf(cursor.getInt(15) != 0);
                            fromAddress.email = cursor.isNull(16) ? null : cursor.getString(16);
                            fromAddress.mobile = cursor.isNull(17) ? null : cursor.getString(17);
                            fromAddress.phone = cursor.isNull(18) ? null : cursor.getString(18);
                            arrayMap.put(key, fromAddress);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued; externalId in PreviousAddress holds the articleId.
     */
    public final void loadPreviousAddresses(ArrayMap<String, PreviousAddress> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 20, arrayMap, false);
                return;
            }
            // The same nineteen columns as the other address queries, read from the
            // PreviousAddress table.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `PreviousAddress` WHERE `externalId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "externalId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // The key is read without a NULL check, as in every address loader here.
                        String key = cursor.getString(keyIndex);
                        if (arrayMap.containsKey(key)) {
                            PreviousAddress previousAddress = new PreviousAddress();
                            previousAddress.externalId = cursor.getString(0);
                            previousAddress.apcn = cursor.getString(1);
                            previousAddress.addressee = cursor.isNull(2) ? null : cursor.getString(2);
                            previousAddress.addressLine1 = cursor.isNull(3) ? null : cursor.getString(3);
                            previousAddress.addressLine2 = cursor.isNull(4) ? null : cursor.getString(4);
                            previousAddress.addressLine3 = cursor.isNull(5) ? null : cursor.getString(5);
                            previousAddress.suburb = cursor.isNull(6) ? null : cursor.getString(6);
                            previousAddress.state = cursor.isNull(7) ? null : cursor.getString(7);
                            previousAddress.postCode = cursor.isNull(8) ? null : cursor.getString(8);
                            previousAddress.country = cursor.isNull(9) ? null : cursor.getString(9);
                            previousAddress.countryName = cursor.isNull(10) ? null : cursor.getString(10);
                            previousAddress.deliveryPointId = cursor.isNull(11) ? null : cursor.getString(11);
                            previousAddress.articleAddressType = cursor.isNull(12) ? null : cursor.getString(12);
                            previousAddress.internationalAddress = cursor.isNull(13) ? null : Boolean.valueOf(cursor.getInt(13) != 0);
                            previousAddress.postalAddress = cursor.isNull(14) ? null : Boolean.valueOf(cursor.getInt(14) != 0);
                            previousAddress.customerPickupAddress = cursor.isNull(15) ? null : Boolean.valueOf(cursor.getInt(15) != 0);
                            previousAddress.email = cursor.isNull(16) ? null : cursor.getString(16);
                            previousAddress.mobile = cursor.isNull(17) ? null : cursor.getString(17);
                            previousAddress.phone = cursor.isNull(18) ? null : cursor.getString(18);
                            arrayMap.put(key, previousAddress);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued; externalId in Address holds the articleId, unlike ConsignmentAddress where it
     * holds the consignmentId.
     */
    public final void loadAddresses(ArrayMap<String, Address> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 27, arrayMap, false);
                return;
            }
            // The same nineteen columns as the other address loaders, read from the Address table.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone` FROM `Address` WHERE `externalId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "externalId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // The key is an articleId stored in externalId, read without a NULL check.
                        String key = cursor.getString(keyIndex);
                        if (arrayMap.containsKey(key)) {
                            // Filled field by field, like ConsignmentAddress, so both address
                            // shapes share the same field names.
                            Address address = new Address();
                            address.externalId = cursor.getString(0);
                            address.apcn = cursor.getString(1);
                            address.addressee = cursor.isNull(2) ? null : cursor.getString(2);
                            address.addressLine1 = cursor.isNull(3) ? null : cursor.getString(3);
                            address.addressLine2 = cursor.isNull(4) ? null : cursor.getString(4);
                            address.addressLine3 = cursor.isNull(5) ? null : cursor.getString(5);
                            address.suburb = cursor.isNull(6) ? null : cursor.getString(6);
                            address.state = cursor.isNull(7) ? null : cursor.getString(7);
                            address.postCode = cursor.isNull(8) ? null : cursor.getString(8);
                            address.country = cursor.isNull(9) ? null : cursor.getString(9);
                            address.countryName = cursor.isNull(10) ? null : cursor.getString(10);
                            address.deliveryPointId = cursor.isNull(11) ? null : cursor.getString(11);
                            address.articleAddressType = cursor.isNull(12) ? null : cursor.getString(12);
                            address.internationalAddress = cursor.isNull(13) ? null : Boolean.valueOf(cursor.getInt(13) != 0);
                            address.postalAddress = cursor.isNull(14) ? null : Boolean.valueOf(cursor.getInt(14) != 0);
                            address.customerPickupAddress = cursor.isNull(15) ? null : Boolean.valueOf(cursor.getInt(15) != 0);
                            address.email = cursor.isNull(16) ? null : cursor.getString(16);
                            address.mobile = cursor.isNull(17) ? null : cursor.getString(17);
                            address.phone = cursor.isNull(18) ? null : cursor.getString(18);
                            arrayMap.put(key, address);
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Single-valued; externalId holds the articleId. Each dimension is an embedded group of three
     * columns: id, unit and value.
     */
    public final void loadArticleMeasurements(ArrayMap<String, ArticleMeasurement> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 25, arrayMap, false);
                return;
            }
            // Fourteen columns: id and externalId, then four groups of three for height, length,
            // width and weight, each as id, unit and value.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`externalId`,`heightid`,`heightunit`,`heightvalue`,`lengthid`,`lengthunit`,`lengthvalue`,`widthid`,`widthunit`,`widthvalue`,`weightid`,`weightunit`,`weightvalue` FROM `ArticleMeasurement` WHERE `externalId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "externalId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // externalId is read without a NULL check and used as the key.
                        String key = cursor.getString(keyIndex);
                        if (arrayMap.containsKey(key)) {
                            int id = cursor.getInt(0);
                            // externalId is column 1 here, not 0 as in the address tables.
                            // keyIndex finds it by name.
                            String externalId = cursor.getString(1);
                            // A group becomes null only when all three of its columns are NULL.
                            // Example: id NULL, unit non-NULL and value 2.5 gives a Measurement
                            // with id 0 (getInt on NULL), that unit and 2.5f.
                            Measurement height = (cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4)) ? null : new Measurement(cursor.getInt(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : Float.valueOf(cursor.getFloat(4)));
                            // length uses columns 5 to 7 with the same three-column presence rule.
                            Measurement length = (cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7)) ? null : new Measurement(cursor.getInt(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : Float.valueOf(cursor.getFloat(7)));
                            Measurement width = (cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10)) ? null : new Measurement(cursor.getInt(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : Float.valueOf(cursor.getFloat(10)));
                            Measurement weight = (cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13)) ? null : new Measurement(cursor.getInt(11), cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : Float.valueOf(cursor.getFloat(13)));
                            // Each dimension is independent: a height group of three NULLs gives a
                            // null height while the other three may still be set.
                            arrayMap.put(key, new ArticleMeasurement(id, externalId, height, length, width, weight));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * List-valued, keyed by articleId. All matching events are appended, in whatever order SQLite
     * returns since there is no ORDER BY.
     */
    public final void loadEventsByArticle(ArrayMap<String, ArrayList<Event>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 26, arrayMap, true);
                return;
            }
            // Twelve columns in Event constructor order. articleId at position 1 is also the key
            // column.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `id`,`articleId`,`dateTime`,`localeDateTime`,`description`,`wcid`,`toWcid`,`milestone`,`hasLocationDualName`,`readyToCollectDateTime`,`location`,`eventCode` FROM `Event` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // get is enough here, because every registered articleId holds a non-null
                        // list. A null result means the article was not requested.
                        ArrayList<Event> arrayList = arrayMap.get(cursor.getString(keyIndex));
                        if (arrayList != null) {
                            int id = cursor.getInt(0);
                            String articleId = cursor.getString(1);
                            // dateTime is a raw Long, read back unchanged with no Date conversion.
                            Long dateTime = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                            String localeDateTime = cursor.isNull(3) ? null : cursor.getString(3);
                            String description = cursor.isNull(4) ? null : cursor.getString(4);
                            String wcid = cursor.isNull(5) ? null : cursor.getString(5);
                            String toWcid = cursor.isNull(6) ? null : cursor.getString(6);
                            String milestone = cursor.isNull(7) ? null : cursor.getString(7);
                            // hasLocationDualName is three-state: NULL gives null, 0 gives false,
                            // and any other value gives true.
                            Boolean hasLocationDualName = cursor.isNull(8) ? null : Boolean.valueOf(cursor.getInt(8) != 0);
                            // readyToCollectDateTime is kept as text, unlike the numeric dateTime.
                            String readyToCollectDateTime = cursor.isNull(9) ? null : cursor.getString(9);
                            String location = cursor.isNull(10) ? null : cursor.getString(10);
                            String eventCode = cursor.isNull(11) ? null : cursor.getString(11);
                            arrayList.add(new Event(id, articleId, dateTime, localeDateTime, description, wcid, toWcid, milestone, hasLocationDualName, readyToCollectDateTime, location, eventCode));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * List-valued, keyed by articleId. This table is separate from the milestone columns embedded
     * in Consignment.
     */
    public final void loadMilestonesByArticle(ArrayMap<String, ArrayList<Milestone>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 18, arrayMap, true);
                return;
            }
            // Eight columns that match the embedded milestone group on Consignment, but without
            // prefixes and from a separate Milestone table.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `articleId`,`name`,`description`,`colour`,`status`,`progressPercentage`,`previousProgressPercentage`,`eventCode` FROM `Milestone` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        // A row whose articleId was never registered gets null back and is
                        // skipped.
                        ArrayList<Milestone> arrayList = arrayMap.get(cursor.getString(keyIndex));
                        if (arrayList != null) {
                            String articleId = cursor.getString(0);
                            String name = cursor.isNull(1) ? null : cursor.getString(1);
                            String description = cursor.isNull(2) ? null : cursor.getString(2);
                            String colour = cursor.isNull(3) ? null : cursor.getString(3);
                            String status = cursor.isNull(4) ? null : cursor.getString(4);
                            // Both percentages are read with getFloat and boxed, and NULL stays
                            // null. Example: a stored 50.0 reads as Float 50.0.
                            Float progressPercentage = cursor.isNull(5) ? null : Float.valueOf(cursor.getFloat(5));
                            Float previousProgressPercentage = cursor.isNull(6) ? null : Float.valueOf(cursor.getFloat(6));
                            String eventCode = cursor.isNull(7) ? null : cursor.getString(7);
                            arrayList.add(new Milestone(articleId, name, description, colour, status, progressPercentage, previousProgressPercentage, eventCode));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * List-valued, keyed by articleId. Every matching Detail row is appended.
     */
    public final void loadDetails(ArrayMap<String, ArrayList<Detail>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            if (arrayMap.size() > 999) {
                ComposeLayoutHelper.loadInChunks(this, 19, arrayMap, true);
                return;
            }
            // Sixteen columns in Detail constructor order. deliveredByDate is numeric, while
            // deliveredByDateISO and collectByDateISO are text.
            StringBuilder select = ComposeLayoutHelper.startSelect("SELECT `detailId`,`articleId`,`consignmentId`,`articleType`,`sender`,`accessCode`,`deliveredByDate`,`deliveredByDateISO`,`estimatedDeliveryDateEligible`,`collectByDateISO`,`dateRevised`,`redirectStatus`,`displayEstimatorLink`,`extendedDescription`,`toolTipText`,`hasNotification` FROM `Detail` WHERE `articleId` IN (");
            RoomSQLiteQuery query = RoomSQLiteQuery.c(LogoutCallable.appendPlaceholders(keySet, select, ")"), select.toString());
            int i = 1;
            for (String next : keySet) {
                query.bindString(i, next);
                i++;
            }
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "articleId");
                if (keyIndex != -1) {
                    while (cursor.moveToNext()) {
                        ArrayList<Detail> arrayList = arrayMap.get(cursor.getString(keyIndex));
                        if (arrayList != null) {
                            // detailId is read as a long with no NULL check.
                            long detailId = cursor.getLong(0);
                            // articleId is read without a NULL check. Columns 2 to 5 keep NULL as
                            // null.
                            String articleId = cursor.getString(1);
                            String consignmentId = cursor.isNull(2) ? null : cursor.getString(2);
                            String articleType = cursor.isNull(3) ? null : cursor.getString(3);
                            String sender = cursor.isNull(4) ? null : cursor.getString(4);
                            String accessCode = cursor.isNull(5) ? null : cursor.getString(5);
                            // Same conversion as the Consignment read path: the stored millisecond
                            // value goes through DateUtil.convertAEDTDate.
                            Date deliveredByDate = cursor.isNull(6) ? null : new DateUtil().convertAEDTDate(cursor.getLong(6));
                            String deliveredByDateIso = cursor.isNull(7) ? null : cursor.getString(7);
                            // estimatedDeliveryDateEligible, displayEstimatorLink and
                            // hasNotification are three-state Booleans. dateRevised, just below,
                            // is not.
                            Boolean estimatedDeliveryDateEligible = cursor.isNull(8) ? null : Boolean.valueOf(cursor.getInt(8) != 0);
                            String collectByDateIso = cursor.isNull(9) ? null : cursor.getString(9);
                            // dateRevised is read as a primitive with no NULL check. A NULL in
                            // that column reads as 0 and so comes back as false.
                            boolean dateRevised = cursor.getInt(10) != 0;
                            String redirectStatus = cursor.isNull(11) ? null : cursor.getString(11);
                            Boolean displayEstimatorLink = cursor.isNull(12) ? null : Boolean.valueOf(cursor.getInt(12) != 0);
                            String extendedDescription = cursor.isNull(13) ? null : cursor.getString(13);
                            String toolTipText = cursor.isNull(14) ? null : cursor.getString(14);
                            Boolean hasNotification = cursor.isNull(15) ? null : Boolean.valueOf(cursor.getInt(15) != 0);
                            // Every matching Detail row is appended, so an article with three
                            // Detail rows ends with a three-element list.
                            arrayList.add(new Detail(detailId, articleId, consignmentId, articleType, sender, accessCode, deliveredByDate, deliveredByDateIso, estimatedDeliveryDateEligible, collectByDateIso, dateRevised, redirectStatus, displayEstimatorLink, extendedDescription, toolTipText, hasNotification));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }
}
