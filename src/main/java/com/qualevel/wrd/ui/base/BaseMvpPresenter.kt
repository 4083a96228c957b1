/*
 * Base presenter for MvpPresenter screens: it sends the stored target language to the view as soon
 * as it is created. When a subclass opts in through the three boolean hooks, it also subscribes to
 * gem counts, learned counts and language changes, and delivers them on the UI scheduler. Every
 * subscription goes into one CompositeDisposable, which onDestroy clears. Learned-count and
 * language-change events are dropped unless their target language equals the one stored in
 * preferences.
 */
package com.qualevel.wrd.ui.base

import android.content.SharedPreferences
import com.arellomobile.mvp.MvpPresenter
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.kodein.di.DIAware
import org.kodein.di.instance

abstract class BaseMvpPresenter<V : BaseMvpView> : MvpPresenter<V>() {

    private val kodein: DIAware = MyApp.kodein
    private val compositeDisposable: CompositeDisposable by kodein.instance()
    protected val preferences: SharedPreferences by kodein.instance()
    protected val schedulers: SchedulerProvider by kodein.instance()

    private val dataManager: DataManager by kodein.instance()
    private val userRepo: UserRepo by kodein.instance()

    /**
     * This runs during base construction, so the add*Listener overrides are called before the
     * subclass's own properties are initialized; overrides should return constants.
     */
    init {
        viewState.setLanguage(preferences.getTargetLanguage())

        initGemsListener()
        initLearnedListener()
        initTargetLanguageListener()
    }

    private fun initGemsListener() {
        if (addGemListener()) {
            dataManager.gemsObservable
                    .observeOn(schedulers.ui())
                    .subscribe { viewState.setGemsCount(it) }
                    .let { addDisposable(it) }
        }
    }

    private fun initLearnedListener() {
        if (addLearnedListener()) {
            dataManager.learnedCountObservable
                    .observeOn(schedulers.ui())
                    .subscribe {
                        // Events for a language other than the stored target, such as a learned
                        // count for another course, are ignored, so the screen only reflects the
                        // active language.
                        if (it.targetLanguage == preferences.getTargetLanguage()) {
                            setLanguageInfo(it)
                        }
                    }
                    .let { addDisposable(it) }
        }
    }

    private fun initTargetLanguageListener() {
        if (addTargetLanguageListener()) {
            userRepo.languageChangedObservable
                    .observeOn(schedulers.ui())
                    .subscribe {
                        if (preferences.getTargetLanguage() == it.targetLanguage)
                            onTargetLanguageChanged(it)
                    }
                    .let { addDisposable(it) }
        }
    }

    /**
     * Subclasses overriding this should call super to keep the view's language, learned count and
     * progress in step.
     */
    open fun onTargetLanguageChanged(language: LearningLanguage) {
        viewState.setLanguage(language.targetLanguage)
        setLanguageInfo(language)
    }

    private fun setLanguageInfo(language: LearningLanguage) {
        viewState.setLearnedCount(language.learned)
        viewState.setLanguageProgress(language.progress)
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * clear disposes every added subscription but leaves the container usable, and it runs before
     * super.onDestroy.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }


    /**
     * All three hooks default to false, so a presenter subscribes to nothing unless it overrides
     * them.
     */
    open fun addTargetLanguageListener(): Boolean = false

    open fun addLearnedListener(): Boolean = false

    open fun addGemListener(): Boolean = false
}
