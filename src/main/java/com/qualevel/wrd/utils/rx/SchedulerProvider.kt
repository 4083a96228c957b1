package com.qualevel.wrd.utils.rx

import io.reactivex.Scheduler

/**
 * Allows providing different types of [Scheduler]s.
 */
interface SchedulerProvider {
    /**
     * Callers get threads only through this, so other providers can replace AppSchedulerProvider.
     */
    fun computation(): Scheduler

    fun io(): Scheduler

    fun ui(): Scheduler
}
