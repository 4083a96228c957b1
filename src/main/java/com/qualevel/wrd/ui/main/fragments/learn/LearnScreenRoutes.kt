/*
 * Lists the navigation events that the learn view model posts. Each starts with a mutable
 * isConsumed flag set to false, and DownloadNotComplete records whether memorizing was being
 * resumed.
 */
package com.qualevel.wrd.ui.main.fragments.learn

sealed class LearnScreenRoutes (var isConsumed : Boolean = false)
{
	class StartMem : LearnScreenRoutes()
	class ContinueMem : LearnScreenRoutes()
	class OneMoreLesson : LearnScreenRoutes()
	class Subscription : LearnScreenRoutes()
	class FlagClicked : LearnScreenRoutes()
	class DownloadNotComplete (val continueMem : Boolean) : LearnScreenRoutes()
	class Tutorial : LearnScreenRoutes()
}
