/*
 * A Room query result that pairs one recentCallId with every CallLog row carrying that id and with
 * the RecentCall whose id equals it.
 */
package com.melnerio.model;

import java.util.List;

public class CallLogsAndRecentCalls {
    public long recentCallId;
    @androidx.room.Relation(parentColumn = "recentCallId", entityColumn = "recentCallId")
    public List<CallLog> callLogList;
    @androidx.room.Relation(parentColumn = "recentCallId", entityColumn = "id")
    public RecentCall recentCall;
}
