/*
 * Tells Moxy which presenter field MatchingCardsFragment has and how to create a presenter and
 * assign it.
 */
package com.qualevel.wrd.ui.memorizing.fragments.matchingcards

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MatchingCardsFragment$$PresentersBinder` : PresenterBinder<MatchingCardsFragment>() {

    /**
     * One entry, for the single field named "presenter".
     */
    override fun getPresenterFields(): MutableList<PresenterField<MatchingCardsFragment>> {
        val presenterFields: MutableList<PresenterField<MatchingCardsFragment>> =
            ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * A LOCAL presenter with no tag: each fragment gets its own MatchingCardsPresenter.
     */
    inner class presenterBinder :
        PresenterField<MatchingCardsFragment>("presenter", PresenterType.LOCAL,
            null, MatchingCardsPresenter::class.java) {
        /**
         * The cast matches what providePresenter below returns.
         */
        override fun bind(target: MatchingCardsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MatchingCardsPresenter
        }

        /**
         * The presenter is built without reading the fragment, so it depends on nothing the
         * fragment holds.
         */
        override fun providePresenter(delegated: MatchingCardsFragment): MvpPresenter<*> {
            return MatchingCardsPresenter()
        }
    }
}
