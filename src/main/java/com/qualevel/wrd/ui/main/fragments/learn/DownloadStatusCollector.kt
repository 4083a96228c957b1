/*
 * Turns each AudioDownload event into a DownloadStatus in the view model's state flow, checking in
 * order: a progress of -1 or an Unzip event gives Loading, Success gives Done, and anything else
 * stores its percentage and gives Progress. Error events set hasError on Loading and Progress, and
 * any exception is logged and that event dropped.
 */
package com.qualevel.wrd.ui.main.fragments.learn

import com.qualevel.wrd.model.AudioDownload
import com.qualevel.wrd.repo.DownloadStatus
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.flow.FlowCollector

/* Maps audio download events onto the download status shown by the learn screen */
internal class DownloadStatusCollector constructor(private val model: LearnViewModel): FlowCollector<AudioDownload>
{
	override suspend fun emit (value: AudioDownload)
	{
		try
		{
			val hasError = value is AudioDownload.Error
			val updateVal=
				if(value.progress == -1 || value is AudioDownload.Unzip)
				{
					DownloadStatus.Loading(hasError)
				}
				else if(value is AudioDownload.Success)
				{
					DownloadStatus.Done()
				}
				else
				{
					model.downloadProgress.set(value.progress)
					DownloadStatus.Progress(hasError)
				}
			model.mutableDownloadStatus.value =updateVal
		}
		catch(exc: Exception)
		{
			Logger.e(exc)
		}
	}
}
