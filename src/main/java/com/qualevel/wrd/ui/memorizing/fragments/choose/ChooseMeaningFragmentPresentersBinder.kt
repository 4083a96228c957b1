/*
 * Tells Moxy how to supply ChooseMeaningFragment's presenter: it declares one field named
 * "presenter", creates a new ChooseMeaningPresenter for it and assigns that into the fragment's
 * lateinit property.
 */
package com.qualevel.wrd.ui.memorizing.fragments.choose

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `ChooseMeaningFragment$$PresentersBinder` :
    PresenterBinder<ChooseMeaningFragment>() {
    override fun getPresenterFields(): List<PresenterField<ChooseMeaningFragment>> {
        val presenters =
            ArrayList<PresenterField<ChooseMeaningFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The LOCAL type with a null tag keeps the presenter with this fragment's delegate instead of
     * sharing it by tag.
     */
    inner class presenterBinder :
        PresenterField<ChooseMeaningFragment>("presenter", PresenterType.LOCAL, null, ChooseMeaningPresenter::class.java) {
        override fun bind(target: ChooseMeaningFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the bound presenter being of this field's class,
            // ChooseMeaningPresenter.
            target.presenter = presenter as ChooseMeaningPresenter
        }

        override fun providePresenter(delegateTarget: ChooseMeaningFragment): MvpPresenter<*> {
            return ChooseMeaningPresenter()
        }
    }
}
