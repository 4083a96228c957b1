/*
 * Wraps a plain function as a LiveData Observer that passes each value to that function.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashing the wrapped function keeps hashCode consistent with equals, which compares the
     * delegates of two FunctionAdapter observers.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) = function.invoke(t)
}
