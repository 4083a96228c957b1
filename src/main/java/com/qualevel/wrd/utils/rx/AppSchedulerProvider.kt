/*
 * Backs each SchedulerProvider role with RxJava's shared computation and io pools, or the Android
 * main thread.
 */
package com.qualevel.wrd.utils.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Allows providing different types of [Scheduler]s.
 */
class AppSchedulerProvider : SchedulerProvider {
    override fun computation(): Scheduler = Schedulers.computation()
    override fun io(): Scheduler = Schedulers.io()
    /**
     * Work scheduled here runs on the main looper.
     */
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
