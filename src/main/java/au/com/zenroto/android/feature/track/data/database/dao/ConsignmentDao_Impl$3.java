/*
 * Updates an existing Consignment row from a ConsignmentEntity for Room's update adapter.
 * createQuery sets all 39 columns and finds the row by consignmentId and apcn. bind fills
 * placeholders 1 to 39 in column order, using the same mapping as the insert adapter: NULL for
 * missing values, 1 or 0 for flags, epoch milliseconds for the delivered-by date, and prefixed
 * columns for the embedded objects. It then binds the key again at 40 and 41. Because SET and
 * WHERE take the key from the same entity, an update never moves a row to a new key, and an entity
 * with no matching row changes nothing.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.RoomConverters;
import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity;
import au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity;
import au.com.zenroto.android.feature.track.data.database.entity.RedirectIneligibilityEntity;
import au.com.zenroto.android.feature.track.data.database.entity.VelveRixIneligibilityEntity;

import java.util.Date;

class ConsignmentDao_Impl$3 extends EntityDeletionOrUpdateAdapter<ConsignmentEntity> {
    /**
     * Back-reference to the owning DAO; bind reads roomConverters from it.
     */
    public final ConsignmentDao_Impl consignmentDao;

    /**
     * Hands the database to the Room base class, which prepares the UPDATE from createQuery; the
     * DAO is kept so bind can reach its members.
     */
    public ConsignmentDao_Impl$3(ConsignmentDao_Impl consignmentDao, TrackDataBase_Impl trackDataBase_Impl) {
        super(trackDataBase_Impl);
        this.consignmentDao = consignmentDao;
    }

    /**
     * Every call binds all 41 indexes, NULLs included, because Room reuses the compiled statement
     * and an index left unbound could keep a value from the previous entity.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ConsignmentEntity consignmentEntity) {
        // The key is bound into SET at 1 and 2 with no null check, so every entity must carry both
        // values.
        supportSQLiteStatement.bindString(1, consignmentEntity.getConsignmentId());
        supportSQLiteStatement.bindString(2, consignmentEntity.getApcn());
        // Each nullable String column follows this pattern: a null value binds SQL NULL, and any
        // other value, even an empty string, is stored as text.
        if (consignmentEntity.getRedirectId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, consignmentEntity.getRedirectId());
        }
        if (consignmentEntity.getTrackStatus() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, consignmentEntity.getTrackStatus());
        }
        if (consignmentEntity.getAtlStatus() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, consignmentEntity.getAtlStatus());
        }
        if (consignmentEntity.getRedirectStatus() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, consignmentEntity.getRedirectStatus());
        }
        if (consignmentEntity.getStatusColour() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, consignmentEntity.getStatusColour());
        }
        if (consignmentEntity.getNickname() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, consignmentEntity.getNickname());
        }
        RoomConverters roomConverters = this.consignmentDao.roomConverters;
        Date deliveredByDate = consignmentEntity.getDeliveredByDate();
        // The Date becomes milliseconds since the epoch, so a Date one second after the epoch
        // binds 1000 at index 9. A null Date binds NULL.
        Long date = deliveredByDate != null ? deliveredByDate.getTime() : null;
        if (date == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindLong(9, date);
        }
        if (consignmentEntity.getDeliveredByDateISO() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, consignmentEntity.getDeliveredByDateISO());
        }
        if (consignmentEntity.getCollectByDateISO() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, consignmentEntity.getCollectByDateISO());
        }
        if (consignmentEntity.getLocation() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, consignmentEntity.getLocation());
        }
        if (consignmentEntity.getSender() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, consignmentEntity.getSender());
        }
        // dateTime is bound as a raw long with no conversion.
        if (consignmentEntity.getDateTime() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindLong(14, consignmentEntity.getDateTime());
        }
        if (consignmentEntity.getLocaleDateTime() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, consignmentEntity.getLocaleDateTime());
        }
        // pendingValue is set for `pending` further down. It starts as null so that a null `pending`
        // binds NULL.
        Integer pendingValue = null;
        // A nullable Boolean maps to NULL, 1 or 0. The same three-state scheme is used for indexes
        // 17, 18, 19 and 23, so a null flag clears the stored value instead of writing false.
        Integer articleRedirectValue = consignmentEntity.getArticleRedirect() == null ? null : Integer.valueOf(consignmentEntity.getArticleRedirect().booleanValue() ? 1 : 0);
        if (articleRedirectValue == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindLong(16, articleRedirectValue.intValue());
        }
        Integer userOwnershipValue = consignmentEntity.getUserOwnership() == null ? null : Integer.valueOf(consignmentEntity.getUserOwnership().booleanValue() ? 1 : 0);
        if (userOwnershipValue == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindLong(17, userOwnershipValue.intValue());
        }
        Integer atlEligibleValue = consignmentEntity.getAtlEligible() == null ? null : Integer.valueOf(consignmentEntity.getAtlEligible().booleanValue() ? 1 : 0);
        if (atlEligibleValue == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindLong(18, atlEligibleValue.intValue());
        }
        Integer markAsDeletedValue = consignmentEntity.getMarkAsDeleted() == null ? null : Integer.valueOf(consignmentEntity.getMarkAsDeleted().booleanValue() ? 1 : 0);
        if (markAsDeletedValue == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindLong(19, markAsDeletedValue.intValue());
        }
        if (consignmentEntity.getAwaitingCollectionWorkCentreId() == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, consignmentEntity.getAwaitingCollectionWorkCentreId());
        }
        if (consignmentEntity.getAwaitingCollectionDeliveryPointId() == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, consignmentEntity.getAwaitingCollectionDeliveryPointId());
        }
        // size is bound from its int value, widened to a long.
        if (consignmentEntity.getSize() == null) {
            supportSQLiteStatement.bindNull(22);
        } else {
            supportSQLiteStatement.bindLong(22, consignmentEntity.getSize().intValue());
        }
        if (consignmentEntity.getPending() != null) {
            pendingValue = Integer.valueOf(consignmentEntity.getPending().booleanValue() ? 1 : 0);
        }
        if (pendingValue == null) {
            supportSQLiteStatement.bindNull(23);
        } else {
            supportSQLiteStatement.bindLong(23, pendingValue.intValue());
        }
        // markedAsDeliveredTimestamp is bound as a raw long, with NULL when it is absent.
        if (consignmentEntity.getMarkedAsDeliveredTimestamp() == null) {
            supportSQLiteStatement.bindNull(24);
        } else {
            supportSQLiteStatement.bindLong(24, consignmentEntity.getMarkedAsDeliveredTimestamp());
        }
        // carbonNeutral is a primitive flag, so index 25 is always 0 or 1.
        supportSQLiteStatement.bindLong(25, consignmentEntity.getCarbonNeutral() ? 1L : 0L);
        MilestoneEntity milestone = consignmentEntity.getMilestone();
        // A present milestone fills indexes 26 to 33. Its articleId is bound without a null check,
        // so a present milestone must have one.
        if (milestone != null) {
            supportSQLiteStatement.bindString(26, milestone.getArticleId());
            if (milestone.getName() == null) {
                supportSQLiteStatement.bindNull(27);
            } else {
                supportSQLiteStatement.bindString(27, milestone.getName());
            }
            if (milestone.getDescription() == null) {
                supportSQLiteStatement.bindNull(28);
            } else {
                supportSQLiteStatement.bindString(28, milestone.getDescription());
            }
            if (milestone.getColour() == null) {
                supportSQLiteStatement.bindNull(29);
            } else {
                supportSQLiteStatement.bindString(29, milestone.getColour());
            }
            if (milestone.getStatus() == null) {
                supportSQLiteStatement.bindNull(30);
            } else {
                supportSQLiteStatement.bindString(30, milestone.getStatus());
            }
            if (milestone.getProgressPercentage() == null) {
                supportSQLiteStatement.bindNull(31);
            } else {
                // The float is widened to double, so 0.1f is written as 0.10000000149011612;
                // comparing stored progress values against decimal literals can therefore miss.
                supportSQLiteStatement.bindDouble(31, milestone.getProgressPercentage().floatValue());
            }
            if (milestone.getPreviousProgressPercentage() == null) {
                supportSQLiteStatement.bindNull(32);
            } else {
                supportSQLiteStatement.bindDouble(32, milestone.getPreviousProgressPercentage().floatValue());
            }
            if (milestone.getEventCode() == null) {
                supportSQLiteStatement.bindNull(33);
            } else {
                supportSQLiteStatement.bindString(33, milestone.getEventCode());
            }
        } else {
            // With no milestone, all eight milestone columns are set to NULL, which clears any
            // milestone the row held before.
            supportSQLiteStatement.bindNull(26);
            supportSQLiteStatement.bindNull(27);
            supportSQLiteStatement.bindNull(28);
            supportSQLiteStatement.bindNull(29);
            supportSQLiteStatement.bindNull(30);
            supportSQLiteStatement.bindNull(31);
            supportSQLiteStatement.bindNull(32);
            supportSQLiteStatement.bindNull(33);
        }
        RedirectIneligibilityEntity redirectIneligibility = consignmentEntity.getRedirectIneligibility();
        // The redirect ineligibility fills indexes 34 to 36. Its uid is bound directly as a
        // number, so that column becomes NULL only when the object is absent.
        if (redirectIneligibility != null) {
            supportSQLiteStatement.bindLong(34, redirectIneligibility.getUid());
            if (redirectIneligibility.getCode() == null) {
                supportSQLiteStatement.bindNull(35);
            } else {
                supportSQLiteStatement.bindString(35, redirectIneligibility.getCode());
            }
            if (redirectIneligibility.getReason() == null) {
                supportSQLiteStatement.bindNull(36);
            } else {
                supportSQLiteStatement.bindString(36, redirectIneligibility.getReason());
            }
        } else {
            // With no redirect ineligibility, its three columns are set to NULL, clearing any
            // earlier values in the row.
            supportSQLiteStatement.bindNull(34);
            supportSQLiteStatement.bindNull(35);
            supportSQLiteStatement.bindNull(36);
        }
        VelveRixIneligibilityEntity velveRixIneligibility = consignmentEntity.getVelveRixIneligibility();
        // This block fills indexes 37 to 39 with the same layout as the redirect block. Here the
        // NULL fill for an absent object sits in an explicit else branch.
        if (velveRixIneligibility != null) {
            supportSQLiteStatement.bindLong(37, velveRixIneligibility.getUid());
            if (velveRixIneligibility.getCode() == null) {
                supportSQLiteStatement.bindNull(38);
            } else {
                supportSQLiteStatement.bindString(38, velveRixIneligibility.getCode());
            }
            if (velveRixIneligibility.getReason() == null) {
                supportSQLiteStatement.bindNull(39);
            } else {
                supportSQLiteStatement.bindString(39, velveRixIneligibility.getReason());
            }
        } else {
            supportSQLiteStatement.bindNull(37);
            supportSQLiteStatement.bindNull(38);
            supportSQLiteStatement.bindNull(39);
        }
        // The WHERE placeholders take the same consignmentId and apcn as indexes 1 and 2. For
        // example, an entity with consignmentId "A" and apcn "B" binds "A" and "B" at 1 and 2 and
        // again at 40 and 41, so the SET writes the key columns back unchanged.
        supportSQLiteStatement.bindString(40, consignmentEntity.getConsignmentId());
        supportSQLiteStatement.bindString(41, consignmentEntity.getApcn());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT stops this statement and undoes its changes if it violates a constraint, and
        // SQLite reports the error to the caller. The 41 placeholders here must match the indexes
        // bound in bind.
        return "UPDATE OR ABORT `Consignment` SET `consignmentId` = ?,`apcn` = ?,`redirectId` = ?,`trackStatus` = ?,`atlStatus` = ?,`redirectStatus` = ?,`statusColour` = ?,`nickname` = ?,`deliveredByDate` = ?,`deliveredByDateISO` = ?,`collectByDateISO` = ?,`location` = ?,`sender` = ?,`dateTime` = ?,`localeDateTime` = ?,`articleRedirect` = ?,`userOwnership` = ?,`atlEligible` = ?,`markAsDeleted` = ?,`awaitingCollectionWorkCentreId` = ?,`awaitingCollectionDeliveryPointId` = ?,`size` = ?,`pending` = ?,`markedAsDeliveredTimestamp` = ?,`carbonNeutral` = ?,`milestonearticleId` = ?,`milestonename` = ?,`milestonedescription` = ?,`milestonecolour` = ?,`milestonestatus` = ?,`milestoneprogressPercentage` = ?,`milestonepreviousProgressPercentage` = ?,`milestoneeventCode` = ?,`redirectIneligibilityuid` = ?,`redirectIneligibilityredirectInEligibility_code` = ?,`redirectIneligibilityredirectInEligibility_reason` = ?,`velveRixIneligibilityuid` = ?,`velveRixIneligibilitycode` = ?,`velveRixIneligibilityreason` = ? WHERE `consignmentId` = ? AND `apcn` = ?";
    }
}
