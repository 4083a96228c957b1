/*
 * Wraps a lambda as a LiveData Observer that passes each changed value straight to it. Equality
 * and hashing go by the wrapped function, so two adapters around the same lambda match.
 */
package com.qualevel.wrd.ui.idiom

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class IdiomActivityObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?){
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*>  = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
