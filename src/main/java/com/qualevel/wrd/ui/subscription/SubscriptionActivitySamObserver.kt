/*
 * Adapts a lambda to a LiveData Observer. Equality and hashCode follow the wrapped function, so
 * two wrappers around the same lambda count as the same observer.
 */
package com.qualevel.wrd.ui.subscription

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class SubscriptionActivitySamObserver(private val function: (t: Any?) -> Unit):
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> =
        function
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
