/*
 * Runs app start-up sync and account sign-in for the user. onAppStart initialises audio and
 * purchases, then runs the user and idiom repos' init concurrently, then fetches the server user
 * and pulls all per-user data through loadUpdates; if that fails it falls back to
 * dataManager.noInternetInit. Sign-in goes through login, which sends a token to the API and
 * either signs in the returned user, reports that no user was found, or creates or upgrades an
 * account through onNoUser. Every successful sign-in persists the access token, user and languages
 * through saveUser and saveUserLanguages before analytics and purchases are told about it.
 */
package com.qualevel.wrd.repo

import android.content.Context
import android.content.SharedPreferences
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.DataManager
import com.qualevel.wrd.local.MemorizingManager
import com.qualevel.wrd.local.getAvatar
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.setAccessToken
import com.qualevel.wrd.local.setAvatar
import com.qualevel.wrd.local.setBaseLanguage
import com.qualevel.wrd.local.setHasUnfinishedAccount
import com.qualevel.wrd.local.setSentFirstMainScreen
import com.qualevel.wrd.local.setTargetLanguage
import com.qualevel.wrd.local.UserManager
import com.qualevel.wrd.model.AccountCreationData
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.IntUser
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.UserExceptions
import com.qualevel.wrd.net.responses.UserResponse
import com.qualevel.wrd.net.services.UserService
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

// region USER_SIGN_IN

/** Handles:               **/
/** 1. User sign-in        **/
/** 2. User account update **/
class AuthRepo(
    private val appContext: Context,
    private val api: UserService,
    private val dataManager: DataManager,
    private val awardsManager: AwardsManager,
    private val preferences: SharedPreferences,
    private val purchasesRepo: PurchasesRepo,
    private val groupRepo: GroupRepo,
    private val userRepo: UserRepo,
    private val puzzleRepo: PuzzleRepo,
    private val idiomRepo: IdiomRepo,
    private val statisticsRepo: StatisticsRepo,
    private val awardsRepo: AwardsRepo,
    private val audioRepo: AudioRepo,
    private val userManager: UserManager,
    private val mailgunRepo: MailgunRepo,
    private val memorizingManager: MemorizingManager
) {
    /**
     * The steps run one after another because each is suspending, so checkUpdates starts only
     * after both request-queue inits have finished.
     */
    suspend fun onAppStart() {
        audioRepo.init(appContext)
        purchasesRepo.init()
        checkRequestsQueues()
        checkUpdates()
    }

    /**
     * Both inits share the new scope's Job, so a failure in one cancels the other and is rethrown
     * at its await.
     */
    private suspend fun checkRequestsQueues() {
        val scope = CoroutineScope(Dispatchers.IO)
        val userJob = scope.async { userRepo.init() }
        val idiomJob = scope.async { idiomRepo.init() }
        userJob.await()
        idiomJob.await()
    }

    /**
     * Non-IO exceptions reach onAppStart's caller. An IOException still runs appStartInit, so
     * puzzle and statistics state is set up even when the network is down.
     */
    private suspend fun checkUpdates() {
        try {
            checkUserUpdates()
            appStartInit()
        } catch (e: Exception) {
            if (e !is IOException) throw e
            appStartInit()
        }
    }

    private fun appStartInit() {
        puzzleRepo.init()
        statisticsRepo.init()
    }

    /**
     * A null body returns early without noInternetInit. Any exception here, including one thrown
     * inside loadUpdates, is logged (IOException only as a warning) and triggers the offline init
     * instead of propagating.
     */
    private suspend fun checkUserUpdates() {
        try {
            val r = api.getUser()
            val user = r.body() ?: return
            dataManager.updateUserData(user)
            loadUpdates()
        } catch (e: Exception) {
            if (e is IOException) Logger.w("no internet")
            else Logger.e(e)
            dataManager.noInternetInit()
        }
    }

    /**
     * All nine loads start concurrently on IO. The later steps depend on them in a fixed order:
     * the group and missing-idiom checks need custom packs and learned idioms, and memorizing
     * updates need the learning, review and mistake loads. The final init runs only after every
     * job has completed.
     */
    private suspend fun loadUpdates() {
        val scope = CoroutineScope(Dispatchers.IO)
        val loadCustomPacksJob = scope.async { groupRepo.loadCustomPacks() }
        val loadLearningIdiomsJob = scope.async { userRepo.loadLearningIdiomsUpdates() }
        val loadLearnedIdiomsJob = scope.async { userRepo.loadLearnedIdiomsUpdates() }
        val loadReviewIdiomsJob = scope.async { userRepo.loadIdiomsForReviewUpdates() }
        val loadMistakeIdiomsJob = scope.async { userRepo.loadMistakesUpdates() }
        val loadUserDataJob = scope.async { userRepo.loadUserData() }
        val loadPurchasedPacksJob = scope.async { groupRepo.loadPurchasedPacksUpdates() }
        val loadAwardsJob = scope.async { awardsRepo.loadAwardsUpdates() }
        val loadBookmarksJob = scope.async { userRepo.loadBookmarksUpdates() }

        loadCustomPacksJob.await()
        loadLearnedIdiomsJob.await()

        // These start only after custom packs and learned idioms are in place; the missing-idiom
        // checks get the scope so they can launch their own work in it.
        val checkGroupIdiomsJob = scope.async { dataManager.checkGroupLearnedIdioms() }
        val checkMissingLearnedIdiomsJob =
            scope.async { userRepo.checkForMissingLearnedIdioms(scope) }
        val checkMissingReviewIdiomsJob =
            scope.async { userRepo.checkForMissingReviewIdioms(scope) }
        loadLearningIdiomsJob.await()
        loadReviewIdiomsJob.await()
        loadMistakeIdiomsJob.await()
        // Memorizing updates wait for the learning, review and mistake loads.
        val loadMemorizingUpdatesJob = scope.async { userRepo.loadMemorizingUpdates() }
        loadMemorizingUpdatesJob.await()

        loadUserDataJob.await()
        loadPurchasedPacksJob.await()
        loadBookmarksJob.await()
        loadAwardsJob.await()
        checkMissingLearnedIdiomsJob.await()
        checkMissingReviewIdiomsJob.await()
        checkGroupIdiomsJob.await()

        // Both run after every job above has been awaited, so they see the fully loaded idiom and
        // award data.
        awardsManager.init()
        dataManager.onUserIdiomsUpdated()
    }

    /**
     * The avatar and the first-main-screen flag are written before the request, so they stay
     * changed even if creation fails. Every failure goes through onCreateUserError, which always
     * throws, so a normal return means the account was created and saved.
     */
    private suspend fun createUser(data: AccountCreationData, loginSource: LoginSource?) {
        Logger.i("createUser")
        setAvatar(preferences, data.avatar)
        setSentFirstMainScreen(preferences, false)
        try {
            val r = data.run {
                api.createUser(
                    authProviderId = authMethod.code,
                    authProviderToken = token,
                    email = email,
                    firstName = firstName,
                    lastName =  lastName
                )
            }
            if (r.isSuccessful) {
                val user: UserResponse = r.body() ?: throw UserExceptions.SomeErrorException()
                onUserCreated(user, data, loginSource)
            } else {
                Logger.i(r.toString())
                // onCreateUserError turns a 422 into UserAlreadyExistsException
                if (r.code() == 422) throw HttpException(r)
                throw UserExceptions.SomeErrorException()
            }
        } catch (e: Exception) {
            onCreateUserError(e)
        }
    }

    /**
     * The user is saved before anything else. The analytics events are skipped when the response
     * has no id, but the pack purchase, audio init and purchases account creation still run.
     */
    private suspend fun onUserCreated(user: UserResponse, data: AccountCreationData, loginSource: LoginSource?) {
        saveUser(user, data.avatar, data.authMethod.code)
        user.id?.let {
            AnalyticsRepo.accountCreated(it, data.authMethod, loginSource)
            AnalyticsRepo.login(it, data.authMethod, null, loginSource)
        }
        groupRepo.purchasePack("2611", 0)
        audioRepo.init(appContext)
        purchasesRepo.createAccount(user)
    }

    /**
     * Every branch throws. UserExceptions pass through unchanged, a 422 HttpException becomes
     * UserAlreadyExistsException with analytics code 5, an IOException logs code 13, and anything
     * else logs code 6.
     */
    private fun onCreateUserError(e: Exception) {
        if (e is UserExceptions) {
            throw e
        } else if (e is IOException) {
            Logger.e(e)
            AnalyticsRepo.onEmailLoginError(13, e::class.simpleName)
            throw e
        } else if (e is HttpException && e.code() == 422) { // 422 - unprocessable entity
            AnalyticsRepo.onEmailLoginError(5, e::class.simpleName)
            throw UserExceptions.UserAlreadyExistsException()
        } else {
            Logger.e(e)
            AnalyticsRepo.onEmailLoginError(6, e::class.simpleName)
            throw e
        }
    }

    /**
     * The anonymous account's token is the purchases user id. If the server already has that
     * account, the code logs in with the same data instead. Any other exception leaves the
     * unfinished-account flag unset.
     */
    suspend fun createAnonUser() {
        val data = AccountCreationData(authMethod = AuthMethod.ANONYMOUS, token = purchasesRepo.getUserId())

        try {
            createUser(data, LoginSource.ONBOARDING)
            Logger.i("createAccount success")
            setHasUnfinishedAccount(preferences, true)
            return
        } catch (e: UserExceptions.UserAlreadyExistsException) {
            Logger.i("user already exists")
            // login uses normalLogin = true here, so a missing user goes to onNoUser. Its
            // NoLanguagesException after creating the account is expected and swallowed.
            try {
                login(data,
                    loginSource = LoginSource.ONBOARDING
                )
            } catch (e: UserExceptions.NoLanguagesException) {
                Logger.i("user already exists: no languages")
            }
        }
        setHasUnfinishedAccount(preferences, true)
    }

    /**
     * On success it records analytics (falling back to id 0 when the body has no id), updates the
     * local user and adds 250 gems. A non-success response becomes SomeErrorException, and every
     * error is logged with code 14 (IO) or 4 and rethrown.
     */
    private suspend fun updateAnonUser(data: AccountCreationData, loginSource: LoginSource?) {
        try {
            val r = data.run {
                api.updateUserSuspend(
                    email = email,
                    firstName = firstName,
                    lastName =  lastName,
                    authProviderId = authMethod.code,
                    authProviderToken = token
                )
            }
            if (r.isSuccessful) {
                AnalyticsRepo.anonUpdatedToAuth(loginSource, data.authMethod, r.body()?.id?: 0)
                userManager.updateAnonUser(data)
                userRepo.modifyGemsCount(250, false)
            } else {
                throw UserExceptions.SomeErrorException()
            }
        } catch (e: Exception) {
            Logger.e(e)
            if (e is IOException) AnalyticsRepo.onEmailLoginError(14, e::class.simpleName)
            else AnalyticsRepo.onEmailLoginError(4, e::class.simpleName)
            throw e
        }
    }

    /**
     * A null body does nothing. The auth method comes from the server's provider id (0 if absent)
     * and the avatar from preferences; loginSource is null, so no login analytics event is sent.
     */
    suspend fun loadUserData() {
        val user = api.getUser().body() ?: return
        val authMethod = AuthMethod.getByCode(user.authProviderId ?: 0)
        val avatar = getAvatar(preferences)
        onUserSignedIn(user, authMethod, avatar, null)
    }

    /**
     * Three tokens are tried in order on the same data, whose token field is overwritten each
     * time. The first two use normalLogin = false, so a missing user just returns false and the
     * next token is tried. Only the last token can reach onNoUser and create or upgrade an
     * account.
     */
    suspend fun emailLogin(data: AccountCreationData, loginSource: LoginSource?) {
        data.token = mailgunRepo.createOldToken(data.email)
        if (login(data, loginSource, false)) return
        data.token = mailgunRepo.createIosWrongToken(data.email)
        if (!login(data, loginSource, false)) {
            data.token = mailgunRepo.createToken(data.email)
            login(data, loginSource, true)
        }
    }

    /**
     * Returns false only when normalLogin is false and no user was found; otherwise it returns
     * true or throws. If a user is found but an auth method is already stored locally, sign-in is
     * refused: UserExistsException for an anonymous local account, SomeErrorException otherwise.
     */
    suspend fun login(data: AccountCreationData, loginSource: LoginSource?, normalLogin: Boolean = true): Boolean {
        val userResponse = sendLoginRequest(data.authMethod, data.token)
        if (userResponse != null) {
            val authMethod = dataManager.getCurrentAuthMethod()
            if (authMethod != null) {
                if (authMethod == AuthMethod.ANONYMOUS) throw UserExceptions.UserExistsException()
                else throw UserExceptions.SomeErrorException()
            }
            onLogin(userResponse, data.authMethod, data.avatar, loginSource)
        } else if (!normalLogin) {
            return false
        } else {
            onNoUser(data, loginSource)
        }
        return true
    }

    /**
     * With a local user, the existing account is upgraded. Otherwise a new account is created and
     * NoLanguagesException is thrown even on success, so callers must catch it.
     */
    private suspend fun onNoUser(
        data: AccountCreationData,
        loginSource: LoginSource?
    ) {
        Logger.i("onNoUser")
        if (dataManager.isUserExists()) {
            updateAnonUser(data, loginSource)
        } else {
            setHasUnfinishedAccount(preferences, true)
            createUser(data, loginSource)
            throw UserExceptions.NoLanguagesException()
        }
    }

    /**
     * A 422 or a successful response with a null body yields null, which login treats as no user.
     * Other non-success codes become SomeErrorException. IOException is logged with analytics code
     * 15 and other non-UserExceptions with code 3; all are rethrown.
     */
    private suspend fun sendLoginRequest(authMethod: AuthMethod, token: String): UserResponse? {
        try {
            val r = api.login(authMethod.code, token)
            if (r.isSuccessful || r.code() == 422) { // 422 - unprocessable entity
                return if (r.code() == 422) null else r.body()
            } else {
                throw UserExceptions.SomeErrorException()
            }
        } catch (e: Exception) {
            if (e is UserExceptions) {
                Logger.e(e)
                throw e
            } else if (e is IOException) {
                Logger.e(e)
                AnalyticsRepo.onEmailLoginError(15, e::class.simpleName)
                throw e
            } else {
                Logger.e(e)
                AnalyticsRepo.onEmailLoginError(3, e::class.simpleName)
                throw e
            }
        }
    }

    /**
     * The user is saved by onUserSignedIn before the language check, so a NoLanguagesException
     * still leaves a signed-in local user. The memorizing fetch runs in a detached Default scope
     * and is not awaited, so onLogin returns before it completes.
     */
    private suspend fun onLogin(
        user: UserResponse,
        authMethod: AuthMethod,
        avatar: String,
        loginSource: LoginSource?
    ) {
        setAvatar(preferences, avatar)
        try {
            onUserSignedIn(user, authMethod, avatar, loginSource)
            val pairs = user.languagePairs
            if (pairs.isNullOrEmpty()) throw UserExceptions.NoLanguagesException()
            puzzleRepo.init()
            audioRepo.checkCurrentLanguagesSounds()
            loadUpdates()
            CoroutineScope(Dispatchers.Default).launch {
                val lang = getTargetLanguage(preferences).code
                memorizingManager.getIdiomsToLearn(lang, 0)
            }
        } catch (e: Exception) {
            // IOException logs analytics code 13, other non-UserExceptions log code 1, and every
            // exception is rethrown.
            if (e is IOException) AnalyticsRepo.onEmailLoginError(13, e::class.simpleName)
            else if (e !is UserExceptions) {
                AnalyticsRepo.onEmailLoginError(1, e::class.simpleName)
                Logger.e(e)
            }
            throw e
        }
    }

    suspend fun onLoginError() {
        dataManager.deleteUser()
    }

    /**
     * Languages and the user are saved before the id check. A null id skips audio init and the
     * purchases login, and a null loginSource skips only the analytics event.
     */
    private suspend fun onUserSignedIn(user: UserResponse, authMethod: AuthMethod, avatar: String, loginSource: LoginSource?) {
        saveUserLanguages(user.selectedPair?.baseLanguage, user.selectedPair?.targetLanguage)
        saveUser(user, avatar, authMethod.code)
        val id = user.id ?: return
        loginSource?.let { AnalyticsRepo.login(id, authMethod, user.selectedPair, loginSource) }
        audioRepo.init(appContext)
        purchasesRepo.login(id)
    }

    /**
     * A code that maps to no known language leaves the stored preference unchanged.
     */
    private fun saveUserLanguages(baseCode: String?, targetCode: String?) {
        val base = Language.getBaseByNetCode(baseCode)
        base?.let { setBaseLanguage(preferences, base) }
        val target = Language.getTargetByNetCode(targetCode)
        target?.let { setTargetLanguage(preferences, target) }
    }

    /**
     * A missing access token is written as an empty string, overwriting any earlier token.
     */
    private suspend fun saveUser(user: UserResponse, avatar: String, authMethodCode: Int) {
        setAccessToken(preferences, user.accessToken ?: "")
        dataManager.saveUser(IntUser.fromUserResponse(user, avatar, authMethodCode))
    }
}

// endregion USER_SIGN_IN
