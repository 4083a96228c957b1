/*
 * Tells the MVP library how to supply and attach the fragment's presenter. getPresenterFields
 * returns one field descriptor, whose providePresenter creates a new MemorizingCardPresenter and
 * whose bind stores the library-supplied instance in the fragment's presenter property.
 */
package com.qualevel.wrd.ui.memorizing.fragments.card

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MemorizingCardFragment$$PresentersBinder`: PresenterBinder<MemorizingCardFragment>() {
  override fun getPresenterFields(): List<PresenterField<MemorizingCardFragment>> {
    val presenters = ArrayList<PresenterField<MemorizingCardFragment>>(1)
    presenters.add(presenterBinder())
    return presenters
  }

  inner class presenterBinder : PresenterField<MemorizingCardFragment>("presenter",
      PresenterType.LOCAL, null, MemorizingCardPresenter::class.java) {
    override fun bind(target: MemorizingCardFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if the library hands over a presenter of another type.
      target.presenter = presenter as MemorizingCardPresenter
    }

    override fun providePresenter(delegateTag: MemorizingCardFragment): MvpPresenter<*> {
      return MemorizingCardPresenter()
    }
  }
}
