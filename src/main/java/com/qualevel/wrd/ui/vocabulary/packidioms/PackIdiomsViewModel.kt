/*
 * Backs the screen that lists one pack's idioms, on top of BaseIdiomListViewModel. onCreate stores
 * the pack's id and its purchased, exam, custom, finished and count values, and every later method
 * reads them. They decide what the big button shows and whether a tap goes through, bounces to a
 * purchase, or opens the subscription paywall. Navigation goes out through routes, while list
 * actions go out through the base class's idiom list events. Repository work runs on
 * Dispatchers.IO and its results are posted. onCreate must run before onResume or fetchIdioms,
 * because packId starts empty.
 */
package com.qualevel.wrd.ui.vocabulary.packidioms

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.R
import com.qualevel.wrd.local.getPaidMemTest
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getUserStatus
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.UserStatus
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.repo.AnalyticsRepo
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.BaseIdiomListViewModel
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListButtonState
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.IdiomListEvent
import com.qualevel.wrd.ui.vocabulary.baseidiomslist.SortOrder
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.kodein.di.instance

class PackIdiomsViewModel : BaseIdiomListViewModel() {

    private val groupRepo: GroupRepo by MyApp.kodein.instance()
    private val statisticsRepo: StatisticsRepo by MyApp.kodein.instance()
    /**
     * Stays empty until onCreate sets it, and every repository lookup in this class is keyed by
     * it.
     */
    private var packId = ""
    private var isPurchased = false
    private var isExamPack = false
    private var isFinished = false
    private var isCustomPack = false
    private var idiomCount = 0
    override val initialShowTranslation = true

    /**
     * Streams the pack's idioms in the requested order for the current target language code,
     * passing the custom-pack flag through to the data manager.
     */
    override fun fetchIdioms(sortOrder: SortOrder): Flow<Idiom> =
        dataManager.getGroupIdiomsByIdFlow(packId, sortOrder, getTargetLanguage(preferences).code, isCustomPack)

    private val mutableRoutes = MutableLiveData<PackIdiomsRoutes>()
    val routes: LiveData<PackIdiomsRoutes> = mutableRoutes

    fun onCreate(packId: String, isPurchased: Boolean, isExamPack: Boolean,
            price: Int, isFinished: Boolean, isCustomPack: Boolean, idiomCount: Int, packName: String) {
        this.title.set(packName)
        this.packId = packId
        this.isPurchased = isPurchased
        this.isExamPack = isExamPack
        this.isFinished = isFinished
        this.isCustomPack = isCustomPack
        this.idiomCount = idiomCount
        // Custom packs are always reset to the DEFAULT sort order, while other packs keep whatever
        // order the flow already holds.
        if (isCustomPack)
            sortOrderFlow.value = SortOrder.DEFAULT
        wordpackPrice.set(price)
    }

    /**
     * Gem store visibility must be set before the base resume runs; the button state is then
     * computed asynchronously and posted later.
     */
    override fun onResume(isCustomPack: Boolean) {
        setGemStoreVisibility()
        super.onResume(isCustomPack)
        setBigButtonState()
    }

    /**
     * If the repository returns no name, the screen closes without animation; a blank name falls
     * back to the default custom pack title.
     */
    fun checkPackName(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val groupName = groupRepo.getGroupName(packId)
            when {
                groupName != null -> title.set(if (groupName.isBlank()) context.getString(R.string.customPack_default_title) else groupName)
                else -> mutableRoutes.postValue(PackIdiomsRoutes.Close(animate = false))
            }
        }
    }

    private fun setGemStoreVisibility() {
        // For example, a non-PRO user on an unpurchased shop pack sees the gem store, while PRO
        // users and custom packs never do. It uses value, so it must run on the main thread.
        mutableGemStoreAvailableLiveData.value = getUserStatus(preferences) != UserStatus.PRO && !isPurchased && !isCustomPack
    }

    override fun onRefreshClicked(context: Context) {
        mutableIdiomListEvent.postValue(IdiomListEvent.StartMem(
                if (isCustomPack) SourceId.REFRESH_CUSTOM_PACK else SourceId.REFRESH_PACK, packId))
    }

    override fun onListenClicked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val groupIdiomIds = groupRepo.getGroupIdiomIds(packId)
            val groupName: String = groupRepo.getGroupName(packId) ?: ""
            // An empty name is used when the lookup returns null, and the player is tagged with
            // the name prefixed by "wp:".
            startPlayer(groupName, groupIdiomIds, "wp:$groupName")
        }

    }

    /**
     * Menu ids other than edit and delete are ignored.
     */
    override fun onMenuItemSelected(itemId: Int) {
        when (itemId) {
            R.id.menu_edit_list -> mutableRoutes.postValue(PackIdiomsRoutes.EditPack())
            R.id.menu_delete_list -> mutableRoutes.postValue(PackIdiomsRoutes.ConfirmDelete())
        }
    }

    override fun onMenuEditSelected() {
        mutableRoutes.postValue(PackIdiomsRoutes.EditPack())
    }

    override fun onMenuDeleteSelected() {
        mutableRoutes.postValue(PackIdiomsRoutes.ConfirmDelete())
    }

    fun deleteCustomPack() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null title is passed as an empty string, and the close route is posted only after
            // the delete call returns.
            groupRepo.deleteCustomPack(title.get() ?: "", idiomCount, packId)
            mutableRoutes.postValue(PackIdiomsRoutes.Close(animate = true))
        }
    }

    /**
     * Runs on the IO coroutine from setBigButtonState; progress above zero is stored in
     * refreshProgress and shows the review-in-progress state, otherwise the review is shown as not
     * started.
     */
    private fun updateRefreshProgress(): IdiomListButtonState {
        val groupRefreshProgress = idiomRepo.getGroupRefreshProgress(packId)
        return when {
            groupRefreshProgress > 0 -> {
                refreshProgress.set(groupRefreshProgress)
                IdiomListButtonState.REVIEW_STARTED
            }
            else -> IdiomListButtonState.REVIEW_NOT_STARTED
        }
    }

    private fun setBigButtonState() {
        viewModelScope.launch(Dispatchers.IO) {
            val buttonState =
                    when {
                        // Branches are checked top to bottom and the first match wins. A finished
                        // pack with 10 idioms goes to the refresh state whatever its purchase
                        // status, and a pack with 0 idioms is hidden even when finished.
                        idiomCount <= 0 -> IdiomListButtonState.HIDDEN
                        isFinished -> updateRefreshProgress()
                        // This non-PRO case must stay above the isGroupMemAvailable case, or unpurchased
                        // shop packs would show LEARN instead of PURCHASE.
                        getUserStatus(preferences) != UserStatus.PRO && !isPurchased && !isExamPack && !isCustomPack ->
                            IdiomListButtonState.PURCHASE
                        getUserStatus(preferences) == UserStatus.PRO -> IdiomListButtonState.LEARN
                        // Non-PRO users reach this line only for purchased, exam or custom packs,
                        // and they see LEARN only if the repository reports a group mem available.
                        idiomRepo.isGroupMemAvailable(packId) -> IdiomListButtonState.LEARN
                        else -> IdiomListButtonState.HIDDEN
                    }
            mutableButtonState.postValue(buttonState)
        }
    }

    override fun onListReloaded(list: List<Idiom>) {
        // True only when every idiom has progress of at least 100. An empty list also counts as
        // finished, but idiomCount then becomes 0, which hides the button first.
        isFinished = list.size == list.count { it.progress >= 100 }
        idiomCount = list.size
        setBigButtonState()
    }

    fun onLearnClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            // Looked up once up front and passed as the idiom cap to whichever path starts a mem
            // or offers a lesson.
            val available = idiomRepo.getAvailableForGroupMem(packId)
            when {
                //non-pro user on an unpurchased pack bouncing
                getUserStatus(preferences) != UserStatus.PRO && !isPurchased && !isCustomPack ->
                    mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())

                //non-pro user whose mem of this pack has not started yet
                (!idiomRepo.isPackMemStarted(packId) && getUserStatus(preferences) != UserStatus.PRO) -> {
                    // Daily limit for non-PRO users: if another pack's mem was started today, or
                    // today's counts are non-zero, no new pack mem is started.
                    when {
                        //a mem of another pack was started today => no mems for today
                        idiomRepo.isNotThisPackMemStartedToday(packId) -> onNoMoreMemsForToday(available)
                        else -> {
                            // Both parts of the pair are summed. For example (0, 0) starts the
                            // mem, while (1, 0) or (0, 2) goes to the no-more-mems path.
                            val mems = statisticsRepo.getTodayMemCount(getTargetLanguage(preferences).code)
                            when {
                                (mems.first + mems.second) > 0 -> onNoMoreMemsForToday(available)
                                else -> startMem(available)
                            }
                        }
                    }

                }
                else -> startMem(available)
            }
        }
    }

    private fun onNoMoreMemsForToday(available: Int) {
        // A preferences flag chooses between offering one more lesson and showing the subscription
        // paywall.
        if (getPaidMemTest(preferences))
            mutableRoutes.postValue(PackIdiomsRoutes.OneMoreLesson(available, sourceId = sourceId))
        else mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
    }

    private fun startMem(available: Int) {
        // If the target language audio is not fully downloaded, a DownloadNotComplete event is
        // emitted instead, with the same source, pack and idiom cap.
        mutableIdiomListEvent.postValue(when {
            audioRepo.isTargetLangDownloadComplete() ->
                IdiomListEvent.StartMem(sourceId, packId, maxIdioms = available)
            else -> {
                IdiomListEvent.DownloadNotComplete(false, sourceId = sourceId, packId = packId, maxIdioms = available)
            }
        })
    }

    /**
     * Custom packs report CUSTOM_PACK and all other packs report WORDPACK, both when starting a
     * mem and when offering a lesson.
     */
    private val sourceId: SourceId get() = if (isCustomPack) SourceId.CUSTOM_PACK else SourceId.WORDPACK

    fun onPackPurchaseClicked(price: Int) {
        // Exam packs and packs already purchased ignore the click. With 50 gems and a price of 40
        // the purchase dialog opens, and with 30 the not-enough-gems route is posted; nothing is
        // posted if the pack lookup returns null.
        if (!isExamPack && !isPurchased) viewModelScope.launch(Dispatchers.IO) {
            when {
                //gems count is enough for a purchase
                dataManager.getGemsCount() >= price -> {
                    groupRepo.getPack(packId)?.let { pack ->
                        mutableRoutes.postValue(PackIdiomsRoutes
                                .ShowPurchasePack(pack.icon, pack.name, price, pack.idiomCount, packId))
                    }
                }
                //gems count less than price of pack
                else -> mutableRoutes.postValue(PackIdiomsRoutes.NotEnoughGems())
            }
        }
    }

    /**
     * Steps run in order: the purchase is recorded, gems are deducted, analytics is logged and the
     * local flag is set. Any exception is logged and skips the remaining steps, so isPurchased
     * stays false.
     */
    fun purchasePack(price: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                groupRepo.purchasePack(packId, price)
                val newGemCount = userRepo.modifyGemsCount(-price)
                AnalyticsRepo.onGemsSpent(newGemCount, price, "pack: $packId")
                isPurchased = true
                // onResume sets LiveData values directly, so it has to run on the main thread to
                // recompute gem store visibility and the button.
                withContext(Dispatchers.Main) {
                    onResume(isCustomPack)
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * Non-PRO gate: exam packs open the paywall and unpurchased shop packs bounce to the purchase
     * route; PRO users, purchased packs and custom packs fall through to the base handling.
     */
    override fun onItemClick(idiomId: Int, progress: Int) {
        if (getUserStatus(preferences) != UserStatus.PRO) when {
            isExamPack -> mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
            !isPurchased && !isCustomPack -> mutableRoutes.postValue(PackIdiomsRoutes.BouncePurchase())
            else -> super.onItemClick(idiomId, progress)
        } else super.onItemClick(idiomId, progress)

    }

    /**
     * Same non-PRO gate as onItemClick, applied to long clicks.
     */
    override fun onItemLongClick(y: Int, idiom: Idiom) {
        if (getUserStatus(preferences) != UserStatus.PRO) when {
            isExamPack -> mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
            !isPurchased && !isCustomPack -> mutableRoutes.postValue(PackIdiomsRoutes.BouncePurchase())
            else -> super.onItemLongClick(y, idiom)
        } else super.onItemLongClick(y, idiom)
    }

    /**
     * Same non-PRO gate as onItemClick, applied before an idiom is queued for learning.
     */
    override fun addToLearningQueue(idiomId: Int) {
        if (getUserStatus(preferences) != UserStatus.PRO) when {
            isExamPack -> mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
            !isPurchased && !isCustomPack -> mutableRoutes.postValue(PackIdiomsRoutes.BouncePurchase())
            else -> super.addToLearningQueue(idiomId)
        } else super.addToLearningQueue(idiomId)
    }

    fun showPaywall() {
        mutableIdiomListEvent.postValue(IdiomListEvent.Subscription())
    }
}
