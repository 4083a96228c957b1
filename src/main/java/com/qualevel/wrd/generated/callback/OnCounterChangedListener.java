/*
 * Turns PlusMinusCounter changes into calls on a single Listener, each tagged with the fixed
 * source id, so one listener can serve several counters.
 */
package com.qualevel.wrd.generated.callback;
public final class OnCounterChangedListener implements com.qualevel.wrd.utils.view.PlusMinusCounter.OnCounterChangedListener {
    final Listener mListener;
    final int mSourceId;
    public OnCounterChangedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCounterChanged(int callbackArg_0) {
        // Forwards the counter's new value unchanged, after the source id.
        mListener._internalCallbackOnCounterChanged(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnCounterChanged(int sourceId , int callbackArg_0);
    }
}
