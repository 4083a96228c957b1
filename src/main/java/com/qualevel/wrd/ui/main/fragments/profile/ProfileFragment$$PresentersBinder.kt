/*
 * Supplies the MVP library with a single presenter field for ProfileFragment. The list from
 * getPresenterFields holds one binder, which creates a new ProfilePresenter when asked and assigns
 * the presenter it is handed to the fragment's presenter property.
 */
package com.qualevel.wrd.ui.main.fragments.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ProfileFragment>> {
        val presenterFields = ArrayList<PresenterField<ProfileFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<ProfileFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ProfilePresenter::class.java
    ) {
        override fun bind(target: ProfileFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is passed in.
            target.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegateTag: ProfileFragment): MvpPresenter<*> {
            return ProfilePresenter()
        }
    }
}
