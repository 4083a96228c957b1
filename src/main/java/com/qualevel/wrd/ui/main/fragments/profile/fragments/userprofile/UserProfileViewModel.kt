/*
 * Backs a user profile screen. onResume reads the current user from dataManager on an IO coroutine
 * and either flags the user as anonymous or fills the observable name, email and auth-method
 * fields, with "-" for any missing value. Other actions report back only through LiveData:
 * downloadUserData emits a file Uri and name, while deleteAccount and the name clicks emit routes.
 * Values are posted rather than set because the work runs on IO or Rx background threads.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.userprofile

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.User
import com.qualevel.wrd.repo.UserRepo
import com.qualevel.wrd.ui.base.BaseViewModel
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.rx.SchedulerProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

class UserProfileViewModel : BaseViewModel() {

    private val userRepo: UserRepo by MyApp.kodein.instance()
    private val schedulers: SchedulerProvider by MyApp.kodein.instance()

    val firstName = ObservableField("-")
    val lastName = ObservableField("-")
    val email = ObservableField("-")
    val authMethodName = ObservableField("-")

    /**
     * Holds the content Uri of the downloaded file paired with its bare file name.
     */
    private val mutableFileDownloaded by lazy { MutableLiveData<Pair<Uri, String>>() }
    val fileDownloaded: LiveData<Pair<Uri, String>> by lazy { mutableFileDownloaded }

    private val mutableWarning by lazy { MutableLiveData<Int>() }
    val warning: LiveData<Int> by lazy { mutableWarning }

    private val mutableRoutes by lazy { MutableLiveData<UserProfileRoutes>() }
    val routes: LiveData<UserProfileRoutes> by lazy { mutableRoutes }

    private val mutableAnonUser by lazy { MutableLiveData<Boolean>() }
    val anonUser: LiveData<Boolean> by lazy { mutableAnonUser }

    fun onResume() {
        getCurrentUser()
    }

    private fun getCurrentUser() {
        viewModelScope.launch(Dispatchers.IO) {
            dataManager.currentUser.let {
                // A null user has no authMethod, so it falls to the else branch. setUserInfo(null)
                // then shows "-" in every field and reports a non-anonymous user.
                when (it?.authMethod) {
                    AuthMethod.ANONYMOUS -> {
                        setAnonUser()
                    }
                    else -> {
                        setUserInfo(it)
                    }
                }
            }
        }
    }

    private fun setAnonUser() {
        mutableAnonUser.postValue(true)
    }

    private fun setUserInfo(currentUser: User?) {
        // Posting false first takes the screen out of anonymous mode before the fields are filled.
        mutableAnonUser.postValue(false)

        Logger.i("n: ${currentUser?.firstName}; l: ${currentUser?.lastName}")

        firstName.set(currentUser?.firstName ?: "-")
        lastName.set(currentUser?.lastName ?: "-")
        email.set(currentUser?.email ?: "-")
        authMethodName.set(currentUser?.authMethod?.displayName ?: "-")
    }

    fun downloadUserData(context: Context) {
        // The subscription goes into compositeDisposable alongside the view model's other Rx work.
        // Errors are only logged, so a failed download posts nothing.
        compositeDisposable.add(userRepo.getUserData(context)
                .subscribeOn(schedulers.io())
                .subscribe({ fileName ->
                    val dir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    dir?.let {
                        // The Uri points at the Downloads directory itself. The file name is
                        // appended as a path segment, so "data.json" gives that Uri plus
                        // "/data.json". The authority must match a FileProvider configured for
                        // this app, or getUriForFile throws.
                        val uri = FileProvider.getUriForFile(context,
                                "com.qualevel.wrd.provider",
                                it)

                        mutableFileDownloaded.postValue(Pair(Uri.withAppendedPath(uri, fileName), fileName))
                    }
                }, {
                    Logger.e(it)
                })
        )
    }

    fun deleteAccount(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any exception is caught and logged so that the onboarding route below is still
                // posted.
                userRepo.deleteAccount(context)
            } catch (e: Exception) {
                Logger.e(e)
            }

            // Navigation is posted once deleteAccount ends. It logs the user out locally even when
            // the server call fails, so onboarding follows either way.
            mutableRoutes.postValue(UserProfileRoutes.ONBOARDING)
        }
    }

    fun onFirstNameClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            dataManager.currentUser?.let {
                // The route constant is changed in place: its value is set to the user's current
                // first name before posting. With no current user, nothing is posted.
                mutableRoutes.postValue(UserProfileRoutes.EDIT_FIRST_NAME.also { route ->
                    route.value = it.firstName
                })
            }
        }
    }

    fun onLastNameClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            dataManager.currentUser?.let {
                // Same as onFirstNameClicked, but the EDIT_LAST_NAME route carries the last name.
                mutableRoutes.postValue(UserProfileRoutes.EDIT_LAST_NAME.also { route ->
                    route.value = it.lastName
                })
            }
        }
    }
}
