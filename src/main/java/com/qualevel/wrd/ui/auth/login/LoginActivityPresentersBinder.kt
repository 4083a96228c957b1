/*
 * Connects LoginActivity to its LoginPresenter through the Moxy binder: one presenter field
 * creates a new LoginPresenter on request and writes the bound instance back into the activity's
 * presenter property.
 */
package com.qualevel.wrd.ui.auth.login

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LoginActivity$$PresentersBinder` : PresenterBinder<LoginActivity>() {

    inner class presenterBinder : PresenterField<LoginActivity>("presenter", PresenterType.LOCAL, null, LoginPresenter::class.java) {

        override fun bind(target: LoginActivity, presenter: MvpPresenter<*>) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = presenter as LoginPresenter
        }

        override fun providePresenter(delegated: LoginActivity): MvpPresenter<*> {
           return LoginPresenter()
        }


    }

    override fun getPresenterFields(): List<PresenterField<LoginActivity>> {
        // Sized for the single presenter field this activity declares.
        val list: MutableList<PresenterField<LoginActivity>> = ArrayList(1)
        list.add(presenterBinder())
        return list
    }

}
