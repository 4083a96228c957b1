/*
 * Lets Moxy fill in MyLanguagesFragment.presenter. getPresenterFields returns a one-entry list
 * describing the field "presenter" as a LOCAL presenter of class MyLanguagesPresenter with no tag.
 * providePresenter then creates a new instance, and bind assigns it.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MyLanguagesFragment$$PresentersBinder` : PresenterBinder<MyLanguagesFragment>() {
    override fun getPresenterFields(): List<PresenterField<MyLanguagesFragment>> {
        val list = ArrayList<PresenterField<MyLanguagesFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<MyLanguagesFragment>(
        "presenter", PresenterType.LOCAL, null,
        MyLanguagesPresenter::class.java
    ) {
        override fun bind(target: MyLanguagesFragment, presenter: MvpPresenter<*>) {
            // The cast holds for every presenter created by providePresenter below.
            target.presenter = presenter as MyLanguagesPresenter
        }

        override fun providePresenter(delegated: MyLanguagesFragment): MvpPresenter<*> {
            return MyLanguagesPresenter()
        }
    }
}
