/*
 * Registers the fragment's single presenter field with the MVP library: a LOCAL presenter with no
 * tag. The library creates it as a new MatchingPairPresenter and binds it by writing it into the
 * fragment's presenter property.
 */
package com.qualevel.wrd.ui.memorizing.fragments.pair

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MatchingPairFragment$$PresentersBinder` : PresenterBinder<MatchingPairFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MatchingPairFragment>> {
        val presenterFields: MutableList<PresenterField<MatchingPairFragment>> =
            ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<MatchingPairFragment>("presenter", PresenterType.LOCAL,
            null, MatchingPairPresenter::class.java) {
        override fun bind(target: MatchingPairFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns a MatchingPairPresenter.
            target.presenter = presenter as MatchingPairPresenter
        }

        override fun providePresenter(delegated: MatchingPairFragment): MvpPresenter<*> {
            return MatchingPairPresenter()
        }
    }
}
