/*
 * Adapts a Kotlin function to the lifecycle Observer interface and exposes that function through
 * FunctionAdapter.
 */
package com.qualevel.wrd.ui.vocabulary.custompacks

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality and hash follow the wrapped function.
internal class CustomPacksObserverAdapter(private val function: (t: Any?) -> Unit):Observer<Any?>,FunctionAdapter{
    override fun onChanged(t: Any?) {
        function(t)
    }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter with an equal
     * delegate, and unequal to null.
     */
    override  fun equals(other:Any?):Boolean{
        return if(other is Observer<*> && other is FunctionAdapter){
            getFunctionDelegate() == other.getFunctionDelegate()
        }else false
    }

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
