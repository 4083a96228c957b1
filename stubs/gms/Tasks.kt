// Stand-in for Google Play services tasks (com.google.android.gms.tasks): the Task that the Google
// sign-in, remote config and in-app review stand-ins return. Their work is done at once, so every
// Task is already complete and a listener added to it is called at once, on the calling thread.
package com.google.android.gms.tasks

import android.app.Activity

class Task<TResult> private constructor(private val value: TResult?, private val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    /**
     * Throws RuntimeExecutionException when the task failed, as the real getResult() does. Like
     * the real one (a Java platform type) it is typed as TResult; a Task<Void> gives null.
     */
    @Suppress("UNCHECKED_CAST")
    val result: TResult
        get() {
            if (exception != null) throw RuntimeExecutionException(exception)
            return value as TResult
        }

    /** Throws the failure itself when it is an exceptionType, else as result does. */
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult {
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception)!!
        return result
    }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        listener.onComplete(this)
        return this
    }

    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TResult>): Task<TResult> =
        addOnCompleteListener(listener)

    internal companion object {
        fun <TResult> of(value: TResult?, exception: Exception?) = Task(value, exception)
    }
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

object Tasks {
    @JvmStatic
    fun <TResult> forResult(result: TResult?): Task<TResult> = Task.of(result, null)

    @JvmStatic
    fun <TResult> forException(e: Exception): Task<TResult> = Task.of(null, e)
}
