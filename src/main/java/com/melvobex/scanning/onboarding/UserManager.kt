/*
 * Owns the signed-in user: it keeps the user in memory, persists it as JSON in private shared
 * preferences and announces changes on the bus. Construction restores a saved user and replays its
 * login, token and account events. login and then selectAccount move a user through onboarding by
 * calling the API and storing each returned cookie. Setting the user to null is the logout path,
 * which clears the saved entry, the disk cache and every injected store.
 */
package com.melvobex.scanning.onboarding

import android.content.Context
import android.content.SharedPreferences

import com.melvobex.scanning.action.ActionStore
import com.melvobex.scanning.api.ApiService
import com.melvobex.scanning.api.TokenChangedEvent
import com.melvobex.scanning.api.model.Account
import com.melvobex.scanning.api.model.InitRequest
import com.melvobex.scanning.api.model.InitResponse
import com.melvobex.scanning.api.model.SelectAccountRequest
import com.melvobex.scanning.api.model.SelectAccountResponse
import com.melvobex.scanning.api.model.UserResponse
import com.melvobex.scanning.cache.DiskCache
import com.melvobex.scanning.log.LogStore
import com.melvobex.scanning.onboarding.event.AccountSelectedEvent
import com.melvobex.scanning.onboarding.event.LoginEvent
import com.melvobex.scanning.onboarding.event.LogoutEvent
import com.melvobex.scanning.onboarding.model.Credentials
import com.melvobex.scanning.onboarding.model.User
import com.melvobex.scanning.scan.ScanStore
import com.melvobex.scanning.scan.StatsStore
import com.melvobex.scanning.scan.SyncStatusStore
import com.melvobex.scanning.ticket.TicketStore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Bus
import rx.Completable
import rx.Single
import unnamed.SingleMapper

class UserManager(
    context: Context,
    private val gson: Gson,
    private val apiService: ApiService,
    private val bus: Bus,
    private val diskCache: DiskCache,
    private val ticketStore: TicketStore,
    private val syncStatusStore: SyncStatusStore,
    private val statsStore: StatsStore,
    private val scanStore: ScanStore,
    private val actionStore: ActionStore,
    private val logStore: LogStore
) {
    private val prefs: SharedPreferences = context.getSharedPreferences("prefs_user_manager", Context.MODE_PRIVATE)
    private var user: User? = null

    val accounts: Single<List<Account>>
        get() {
            // Maps the user response's accounts map to a list of its values, in the map's
            // iteration order.
            return Single.create(SingleMapper(apiService.getUser(), { userResponse: UserResponse ->
                userResponse.accounts.values.toList()
            }, 2))
        }

    init {
        val userData = prefs.getString(PREF_USER, null)
        if (userData != null) {
            val loggedInUser = gson.fromJson(userData, TypeToken.get(User::class.java)) as User?
            this.user = loggedInUser
            // These events are posted during construction, so only subscribers already registered
            // on the bus receive them.
            bus.post(LoginEvent(loggedInUser!!))
            bus.post(TokenChangedEvent(loggedInUser.cookie))
            val account = loggedInUser.account
            if (account != null) {
                // A saved account marks onboarding as finished; see isOnboardingComplete.
                bus.post(AccountSelectedEvent(account))
            }
        } else {
            this.user = null
        }
    }

    fun getUser(): User? {
        return user
    }

    fun isOnboardingComplete(): Boolean {
        // True only when there is a user whose account is set, which selectAccount does; login
        // alone leaves account null.
        return user?.account != null
    }

    fun login(credentials: Credentials): Completable {
        val req = InitRequest()
        req.username = credentials.userName
        req.password = credentials.password
        req.scannername = credentials.scannerName
        return apiService.init(req).doOnNext { response: InitResponse ->
            val credWithoutPw = credentials.copy(password = null)
            setUser(User(credWithoutPw, account = null, cookie = response.cookie))
        }.toCompletable()
    }

    fun logout() {
        setUser(null)
    }

    fun selectAccount(account: Account): Single<SelectAccountResponse> {
        return Single.create(SingleMapper(apiService.selectAccount(SelectAccountRequest(account.id)), { response: SelectAccountResponse ->
            val currentUser = user!!
            // The user is changed in place, so both the in-memory object and the JSON saved below
            // gain the account and the new cookie.
            currentUser.account = account
            currentUser.cookie = response.cookie
            // TokenChangedEvent goes out before AccountSelectedEvent, so listeners see the new
            // cookie before onboarding completes; unlike setUser, no LoginEvent is posted here.
            bus.post(TokenChangedEvent(response.cookie))
            val edit = prefs.edit()
            edit.putString(PREF_USER, gson.toJson(currentUser))
            edit.apply()
            bus.post(AccountSelectedEvent(account))
        }, 0))
    }

    /**
     * For a non-null user, it persists the user, then posts TokenChangedEvent before LoginEvent.
     */
    fun setUser(user: User?) {
        this.user = user
        if (user != null) {
            val edit = prefs.edit()
            edit.putString(PREF_USER, gson.toJson(user))
            edit.apply()
            bus.post(TokenChangedEvent(user.cookie))
            bus.post(LoginEvent(user))
        } else {
            val edit = prefs.edit()
            edit.remove(PREF_USER)
            edit.apply()
            // Wipes cached and stored data, so nothing from the previous user is left after
            // logout.
            diskCache.clearCache()
            ticketStore.clear()
            syncStatusStore.clear()
            statsStore.clear()
            scanStore.clear()
            actionStore.clear()
            logStore.clear()
            bus.post(LogoutEvent())
        }
    }

    companion object {
        private const val PREF_USER = "PREF_USER"
    }
}
