/*
 * Equality and hashing go through the wrapped function, so any Observer that is also a
 * FunctionAdapter with the same delegate is equal, including a second wrapper of one function.
 */
package com.qualevel.wrd.ui.vocabulary.baseidiomslist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer, comparing by the wrapped function.
private class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
