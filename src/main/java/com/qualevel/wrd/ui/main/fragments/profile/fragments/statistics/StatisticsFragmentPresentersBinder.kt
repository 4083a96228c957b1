/*
 * Tells the MVP library how to fill StatisticsFragment's presenter field. It declares one local,
 * untagged field named "presenter". providePresenter creates a new StatisticsPresenter, and bind
 * assigns it to the fragment's lateinit field, which must be set before onResume uses it.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public class `StatisticsFragment$$PresentersBinder` : PresenterBinder<StatisticsFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<StatisticsFragment>> {
        val list = arrayListOf<PresenterField<StatisticsFragment>>()
        list.add(presenterBinder())
        return list
    }

    public inner class presenterBinder : PresenterField<StatisticsFragment> (
        "presenter", PresenterType.LOCAL, null, StatisticsPresenter::class.java
    ) {
        override fun bind(`object`: StatisticsFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library passing the instance created by providePresenter.
            `object`.presenter = presenter as StatisticsPresenter
        }

        override fun providePresenter(delegateTarget: StatisticsFragment): MvpPresenter<*> =
            StatisticsPresenter()
    }
}
