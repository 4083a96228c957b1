/*
 * Tells the MVP library how to fill TranslationFragment's presenter field. getPresenterFields
 * returns a single descriptor, for the LOCAL field named "presenter". Its providePresenter builds
 * a new TranslationPresenter, and bind casts the given presenter and assigns it to the fragment.
 */
package com.qualevel.wrd.ui.memorizing.fragments.translation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TranslationFragment$$PresentersBinder` : PresenterBinder<TranslationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TranslationFragment>> {

        return mutableListOf<PresenterField<TranslationFragment>>(
                presenterBinder()
        )
    }

    inner class presenterBinder : PresenterField<TranslationFragment>("presenter", PresenterType.LOCAL, null, TranslationPresenter::class.java) {

        override fun bind(target: TranslationFragment, presenter: MvpPresenter<*>) { target.presenter = presenter as TranslationPresenter }

        override fun providePresenter(delegateTag: TranslationFragment): MvpPresenter<*> = TranslationPresenter()

    }

}
