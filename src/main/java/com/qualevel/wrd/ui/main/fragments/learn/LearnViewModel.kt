package com.qualevel.wrd.ui.main.fragments.learn

import android.app.Application
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.local.IdiomsManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.WordsManager
import com.qualevel.wrd.model.GroupListItem
import com.qualevel.wrd.repo.AudioRepo
import com.qualevel.wrd.repo.DownloadStatus
import com.qualevel.wrd.repo.GroupRepo
import com.qualevel.wrd.repo.IdiomRepo
import com.qualevel.wrd.repo.PurchasesRepo
import com.qualevel.wrd.repo.PuzzleRepo
import com.qualevel.wrd.repo.StatisticsRepo
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.rx.SchedulerProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class LearnViewModel constructor(
	application: Application,
	override val di: DI
) : BaseViewModel(application), DIAware
{
	val schedulerProvider : SchedulerProvider by instance()
	val audioRepo : AudioRepo by instance()
	val userRepo : UserRepo by instance()
	val groupRepo : GroupRepo by instance<GroupRepo>()
	val puzzleRepo : PuzzleRepo by instance()
	val idiomRepo : IdiomRepo by instance()
	val wordsManager :WordsManager by instance()
	val idiomsManager : IdiomsManager by instance()
	val purchasesRepo : PurchasesRepo by instance<PurchasesRepo>()
	val memorizingManager : MemorizingManager by instance()

	private val repo : StatisticsRepo by instance()
	val statisticsRepo :StatisticsRepo get() = repo

	internal val mutableCustomPacks = MutableLiveData<List<GroupListItem>>()
	val customPacks: LiveData<List<GroupListItem>> = mutableCustomPacks

	internal val mutablePacks = MutableLiveData<List<GroupListItem>>()
	val featuredPacks: LiveData<List<GroupListItem>> = mutablePacks

	internal val mutableExamPacks = MutableLiveData<List<GroupListItem>>()
	val examPacks: LiveData<List<GroupListItem>> = mutableExamPacks

	/* Navigation commands to be sent back to the Fragment */
	private val mutableRoutes = MutableLiveData<LearnScreenRoutes>()
	val routes get () = mutableRoutes as LiveData<LearnScreenRoutes>

	// Keeps the last numeric progress; Loading and Done leave it unchanged.
	val downloadProgress : ObservableInt = ObservableInt()
	// Stays Begin until the first download event arrives.
	internal val mutableDownloadStatus = MutableStateFlow<DownloadStatus>(DownloadStatus.Begin())
	val downloadStatus= mutableDownloadStatus as StateFlow<DownloadStatus>

	init{initDownloadListener()}

	private fun initDownloadListener() {
		viewModelScope.launch {
			// Collects until the view model is cleared or the download flow ends.
			audioRepo.downloadState.collect(DownloadStatusCollector(this@LearnViewModel))
		}
	}

	fun loadWordpacks() {
		viewModelScope.launch {
			// Read once, so every featured pack is graded against the same Pro state and gem
			// count.
			val isPro = purchasesRepo.isPro
			val gemCount = purchasesRepo.gemCount
			// The loaders run as sibling coroutines; each list is posted when its loader finishes,
			// in any order.
			launch { FeaturedPacksLoader(this@LearnViewModel, isPro, gemCount).load() }
			launch { ExamPacksLoader(this@LearnViewModel).load() }
			//	Custom packs arrive as a feed, so they are gathered back into a list
			launch { CustomPacksLoader(this@LearnViewModel).load() }
		}
	}

	fun setContinueQuizClicked ()
	{
		// setValue here must run on the main thread, unlike the loaders' postValue.
		mutableRoutes.value= LearnScreenRoutes.ContinueMem()
	}
	fun setQuizClicked ()
	{
		mutableRoutes.value= LearnScreenRoutes.StartMem()
	}
	fun setOneMoreLessonClicked ()
	{
		mutableRoutes.value= LearnScreenRoutes.OneMoreLesson()
	}
	fun setSubscriptionClicked ()
	{
		mutableRoutes.value= LearnScreenRoutes.Subscription()
	}

	fun setTutorialTriggered()
	{
		mutableRoutes.value= LearnScreenRoutes.Tutorial()
	}

	fun setDownloadWarningTriggered(continueMem: Boolean)
	{
		mutableRoutes.value= LearnScreenRoutes.DownloadNotComplete(continueMem)
	}

	fun setFlagClicked ()
	{
		mutableRoutes.value= LearnScreenRoutes.FlagClicked()
	}

	// Marks only the latest route; with no route yet this does nothing, and each new route starts
	// unconsumed.
	fun onRouteConsumed() { mutableRoutes.value?.isConsumed= true }
}

private const val IDIOMS_TO_LEARN_PREVIEW_COUNT = 30

private const val TIMER_INITIAL_DELAY = 5 * 1000L
