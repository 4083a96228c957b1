package com.qualevel.wrd.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class IntAnalytics : RealmObject() {
    var sessionStart: Long = 0L
    var sessionEnd: Long = 0L
    var sessionCount: Int = 0
    /**
     * One row per dayMills value: AnalyticsManager looks the day up before it adds a row.
     */
    var dayMills: Long = 0L
}
