package com.melnerio.model;

import java.util.List;

/**
 * Plain holder that returns call logs and a single recent call together.
 */
public class CallLogsAndRecentCalls {
    public List<CallLog> callLogList;
    public RecentCall recentCall;
}
