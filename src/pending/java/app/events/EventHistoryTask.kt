/*
 * Runs one of two jobs, chosen by which constructor built the task. The request constructor sets
 * task 0 and fills the query fields; the other constructor sets task 1 and fills the Crashlytics
 * fields, leaving the rest null or false. For task 0, run hashes each request's map, counts the
 * matching rows in the Events table between the request's dates, logs each result, and reports a
 * single number through AndroidEventHistory.notifyHandler. For task 1, run makes one call on the
 * coordinator, passing the event, a value taken from stopEvent, and the crash flag.
 */
package app.events

import app.callbacks.MultiTaskDispatcher
import com.adobe.marketing.mobile.EventHistoryRequest
import com.adobe.marketing.mobile.internal.eventhub.history.AndroidEventHistory
import com.adobe.marketing.mobile.internal.eventhub.history.EventHistoryDatabase.QueryResult
import com.adobe.marketing.mobile.internal.util.MapUtilsKt
import com.adobe.marketing.mobile.internal.util.SQLiteDatabaseHelper
import com.adobe.marketing.mobile.services.Log
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/**
 * Either counts the stored events matching a list of [EventHistoryRequest]s and reports the
 * result, or persists a Crashlytics event for its session.
 */
class EventHistoryTask : Runnable {
    // 0 queries the event history, any other value persists a Crashlytics event
    private val task: Int
    private val mEventHistoryRequests: Array<EventHistoryRequest>?
    private val mAndroidEventHistory: AndroidEventHistory?
    private val mMultiTaskDispatcher: MultiTaskDispatcher?
    private val mEnforceOrdering: Boolean
    private val stopEvent: EventMetadata?
    private val eventCrash: Boolean
    private val eventMetadata: CrashlyticsReport.Session.Event?
    private val timestampSeconds: SessionReportingCoordinator?

    constructor(
        requests: Array<EventHistoryRequest>?,
        enforceOrder: Boolean,
        androidEventHistory: AndroidEventHistory?,
        multiTaskDispatcher: MultiTaskDispatcher?
    ) {
        task = 0
        mEventHistoryRequests = requests
        mAndroidEventHistory = androidEventHistory
        mMultiTaskDispatcher = multiTaskDispatcher
        mEnforceOrdering = enforceOrder
        this.stopEvent = null
        this.eventCrash = false
        this.eventMetadata = null
        this.timestampSeconds = null
    }

    constructor(
        crash: SessionReportingCoordinator?,
        eventMetadata: CrashlyticsReport.Session.Event?,
        stopEvent: EventMetadata?,
        eventCrash: Boolean
    ) {
        task = 1
        this.timestampSeconds = crash
        this.eventMetadata =
            eventMetadata
        this.stopEvent = stopEvent
        this.eventCrash = eventCrash
        mMultiTaskDispatcher = null
        mAndroidEventHistory = null
        mEventHistoryRequests = null
        mEnforceOrdering = false
    }

    override fun run() {
        if (task != 0) {
            // Every field read here is set by the second constructor, and the !! checks throw if
            // any argument passed to it was null.
            timestampSeconds!!.b.d(eventMetadata!!, stopEvent!!.a, eventCrash)
            return
        }
        // This field is set only by the first constructor, so a null request array throws here.
        val requests = mEventHistoryRequests!!
        // newest timestamp of the last matching request, used as lower bound when ordering is enforced
        var lastNewest: Long? = null
        var failed = false
        var eventCount = 0
        for ((i, eventHistoryRequest) in requests.withIndex()) {
            // Rows are matched by this hash of the request's map, not by the map itself.
            val hashForEventData = MapUtilsKt.convertMapToFnv1aHash(eventHistoryRequest.map, null)
            // With ordering enforced, each window starts no earlier than the newest match of the
            // last request that matched. For example, a fromDate of 100 after a newest timestamp
            // of 250 queries from 250.
            val from = if (mEnforceOrdering && lastNewest != null) {
                Math.max(lastNewest, eventHistoryRequest.fromDate)
            } else {
                eventHistoryRequest.fromDate
            }
            val database = mAndroidEventHistory!!.androidEventHistoryDatabase
            // A toDate of 0 means the window runs up to the current time.
            val to = if (eventHistoryRequest.toDate == 0L) System.currentTimeMillis() else eventHistoryRequest.toDate
            // Open and query run under the database lock, and database.closeDatabase() runs in finally even
            // when either throws.
            val queryResult: QueryResult? = synchronized(database.dbMutex) {
                try {
                    database.database = SQLiteDatabaseHelper.openDatabase(
                        database.databaseFile.path,
                        SQLiteDatabaseHelper.DatabaseOpenMode.READ_WRITE
                    )
                    // The arguments are bound as strings in placeholder order: hash, lower bound,
                    // upper bound; both bounds are inclusive in the query.
                    val args = arrayOf(hashForEventData.toString(), from.toString(), to.toString())
                    database.database?.rawQuery(
                        "SELECT COUNT(*) as count, min(timestamp) as oldest, max(timestamp) as newest FROM Events WHERE eventHash = ? AND timestamp >= ? AND timestamp <= ?",
                        args
                    )?.use { cursor ->
                        cursor.moveToFirst()
                        QueryResult(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2))
                    }
                } catch (e: Exception) {
                    Log.warning(
                        "MobileCore",
                        "AndroidEventHistoryDatabase",
                        "Failed to execute query (%s)",
                        e.localizedMessage ?: e.message
                    )
                    null
                } finally {
                    database.closeDatabase()
                }
            }
            // The six values fill the log format in order: the array's hash code, the 1-based
            // position, the total, the event hash, the ordering flag, and the count, with -1 when
            // the query returned null.
            val event = arrayOfNulls<Any>(6)
            event[0] = requests.hashCode()
            event[1] = i + 1
            event[2] = requests.size
            event[3] = hashForEventData
            event[4] = if (mEnforceOrdering) "true" else "false"
            event[5] = queryResult?.count ?: -1
            Log.debug(
                "EventHistoryRequest[%d] - (%d of %d) for hash(%d) with enforceOrder(%s) returned %d events",
                *event
            )
            // A failed query marks the whole run as failed, but the loop goes on, so later
            // requests are still queried and logged.
            if (queryResult == null) {
                failed = true
            } else if (!mEnforceOrdering || queryResult.count != 0) {
                lastNewest = queryResult.newestTimeStamp
                // Without ordering, the raw row counts are summed; for example, 2 and 5 matches
                // give 7.
                eventCount += if (mEnforceOrdering) 1 else queryResult.count
            }
        }
        if (failed) {
            // Any failed query reports -1, and this overrides every count.
            AndroidEventHistory.notifyHandler(mMultiTaskDispatcher, -1)
            return
        }
        // Under ordering, each matching request counts once and the sum is compared with the request
        // count. For example, 3 requests that each match give 3 == 3 and report 1; any other sum reports 0.
        if (mEnforceOrdering && eventCount == requests.size) {
            AndroidEventHistory.notifyHandler(mMultiTaskDispatcher, 1)
        } else if (mEnforceOrdering && eventCount != requests.size) {
            AndroidEventHistory.notifyHandler(mMultiTaskDispatcher, 0)
        } else {
            // Without ordering, the summed row count is reported as is, including 0.
            AndroidEventHistory.notifyHandler(mMultiTaskDispatcher, eventCount)
        }
    }
}
