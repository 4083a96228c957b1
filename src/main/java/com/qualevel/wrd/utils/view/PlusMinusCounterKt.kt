/*
 * Data binding adapters that pass a layout's listener and counter value straight to a
 * PlusMinusCounter's properties.
 */
@file:JvmName("PlusMinusCounterKt")

package com.qualevel.wrd.utils.view

import androidx.databinding.BindingAdapter

@BindingAdapter("app:onCounterChanged")
fun onCounterChanged(view: PlusMinusCounter, listener: PlusMinusCounter.OnCounterChangedListener) {
    view.onCounterChangedListener = listener
}

@BindingAdapter("app:setCounter")
fun setCounter(view: PlusMinusCounter, newValue: Int) {
    view.value = newValue
}
