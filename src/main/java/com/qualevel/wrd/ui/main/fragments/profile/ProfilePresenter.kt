/*
 * Drives the profile screen: each onResume call pushes the user's identity, award count, learned
 * count, status and per-language progress to the view. It also subscribes to status,
 * target-language and learned-count streams that all re-run setLanguages. Callback results from
 * DataManager and AwardsRepo are posted to the main looper. Coroutine work runs on IO and switches
 * to Main before touching viewState. The learningLanguages field is shared across overlapping
 * setLanguages launches and guarded by listMutex, so loads and view updates happen one at a time.
 */
package com.qualevel.wrd.ui.main.fragments.profile

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.Award
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LearningLanguage
import com.qualevel.wrd.model.User
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.repo.AwardsRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseMvpPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.kodein.di.instance

@InjectViewState
class ProfilePresenter : BaseMvpPresenter<ProfileView>() {

    private val userRepo: UserRepo by MyApp.kodein.instance()
    private val dataManager: DataManager by MyApp.kodein.instance()
    private val purchaseRepo: PurchasesRepo by MyApp.kodein.instance()
    private val awardsRepo: AwardsRepo by MyApp.kodein.instance()
    private var learningLanguages: List<LearningLanguage> = emptyList()
    /**
     * Serialises setLanguages coroutines so triggers from resume, status changes and learned-count
     * changes don't interleave writes to learningLanguages with view updates.
     */
    private val listMutex = Mutex()

    override fun addTargetLanguageListener() = true

    override fun addLearnedListener() = true

    /**
     * Listeners are registered before the initial loads; the last line shows the status read
     * synchronously from preferences without waiting for purchaseRepo.
     */
    fun onResume(lifecycleScope: CoroutineScope) {
        initStatusChangeListener(lifecycleScope)
        initLearnedCountObservable(lifecycleScope)
        initUserData()
        setLanguages(lifecycleScope)
        setAwardsCount()
        setLearnedCount(lifecycleScope)
        viewState.setUserStatus(getUserStatus(preferences))
    }

    private fun initUserData() {
        dataManager.getCurrentUser {
            // The callback's thread isn't assumed, so view calls are posted to the main looper; a
            // null user leaves the view untouched.
            Handler(Looper.getMainLooper()).post {
                it?.run {
                    viewState.setAvatar(avatar ?: "")
                    viewState.setAvatarText(getAvatarText(it))
                    viewState.setUserName("${firstName} ${lastName}")
                    viewState.setAuthMethod(authMethod, email)
                }
            }
        }
    }

    private fun initLearnedCountObservable(lifecycleScope: CoroutineScope) {
        addDisposable(
            userRepo.languageChangedObservable
                .observeOn(schedulers.ui())
                .subscribe { language ->
                    if (getTargetLanguage(preferences) == language.targetLanguage)
                        setLanguages(lifecycleScope)
                })

        addDisposable(
            dataManager.learnedCountObservable
                .subscribe {
                    setLanguages(lifecycleScope)
                })
    }

    private fun setAwardsCount() {
        awardsRepo.getUserAwards {
            Handler(Looper.getMainLooper()).post {
                // An award counts as earned when its multiplier is positive, shown out of all
                // Award entries; e.g. 3 such awards among 10 entries gives 3 and 10.
                viewState.setAwardsCount(it.count { it.multiplier > 0 }, Award.entries.size)
            }
        }

    }

    private fun setLearnedCount(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            val learningLanguage = dataManager.getLearningLanguage(getTargetLanguage(preferences))
            // If no record exists for the target language, the learned count keeps its previous
            // value.
            learningLanguage?.run {
                withContext(Dispatchers.Main) {
                    viewState.setLearnedCount(learningLanguage.learned)
                }
            }
        }
    }

    private fun initStatusChangeListener(lifecycleScope: CoroutineScope) {
        addDisposable(
            purchaseRepo.userStatusChangedObservable
                .observeOn(schedulers.ui())
                .subscribe({
                    setLanguages(lifecycleScope)
                    viewState.setUserStatus(it)
                }, {
                    // On a stream error the view falls back to PRO status and still reloads the
                    // languages.
                    viewState.setUserStatus(UserStatus.PRO)
                    setLanguages(lifecycleScope)
                }))
    }

    private fun setLanguages(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            listMutex.withLock {
                // The load and the view update both sit inside the lock, so the view receives
                // lists in the order they were loaded.
                learningLanguages = dataManager.getLearningLanguages()
                withContext(Dispatchers.Main) {
                    viewState.showLanguagesProgress(learningLanguages)
                }
            }
        }
    }

    // Initials of both names, otherwise the first two letters of whichever name is present
    private fun getAvatarText(user: User?) = run {
        val firstName = user?.firstName?.takeIf { it.isNotBlank() }
        val lastName = user?.lastName?.takeIf { it.isNotBlank() }

        when {
            // Blank names count as absent; e.g. "anna"/"smith" gives "AS", last name "smith" alone
            // gives "SM", and two blank names give "".
            firstName != null && lastName != null -> "${firstName.first().uppercase()}${lastName.first().uppercase()}"
            lastName != null -> "${lastName.take(2).uppercase()}"
            firstName != null -> "${firstName.take(2).uppercase()}"
            else -> ""
        }
    }

    fun onLearningLanguageSelected(language: Language, lifecycleScope: CoroutineScope) {
        // Only PRO users may switch target language, and everyone else is sent to subscriptions;
        // the view hears of the change only after setTargetLanguage returns.
        if (getUserStatus(preferences) == UserStatus.PRO) {
            lifecycleScope.launch(Dispatchers.IO) {
                userRepo.setTargetLanguage(language)
                withContext(Dispatchers.Main) { viewState.languageChanged() }
            }
        } else viewState.showSubscriptions()
    }
}
