/*
 * Drives the onboarding screens by holding the credentials being typed and the current step as
 * observable values. The setters replace the credentials with trimmed copies. login sends the
 * credentials through UserManager and, on success, moves the step from CREDENTIALS to ACCOUNTS. An
 * AccountSelectedEvent from the bus then moves the step to COMPLETED. The bus registration made at
 * construction is undone in onCleared.
 */
package com.melvobex.scanning.onboarding

import android.os.Looper

import androidx.core.os.HandlerCompat

import com.melvobex.scanning.onboarding.event.AccountSelectedEvent
import com.melvobex.scanning.onboarding.model.Credentials
import com.melvobex.scanning.onboarding.model.OnboardingStep

import androidx.lifecycle.ViewModel
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import rx.Completable
import unnamed.OpenLiveData
import unnamed.OpenMutableLiveData
import unnamed.TaskExecutor

class OnboardingViewModel(val userManager: UserManager, val bus: Bus) : ViewModel() {

    private val mCredentialsLiveData = OpenMutableLiveData<Credentials>()
    private val mStepLiveData = OpenMutableLiveData<OnboardingStep>()

    init {
        // Seeding empty credentials gives the setters and login a value to copy from.
        mCredentialsLiveData.setValue(Credentials("", "", ""))
        mStepLiveData.setValue(OnboardingStep.CREDENTIALS)
        // Lets onAccountSelected receive AccountSelectedEvent, which UserManager posts.
        bus.register(this)
    }

    val credentials: OpenLiveData<Credentials>
        get() = mCredentialsLiveData

    val step: OpenLiveData<OnboardingStep>
        get() = mStepLiveData

    fun setPassword(input: String) {
        val value = mCredentialsLiveData.data
        // OpenLiveData.NOT_SET marks no value set; it is mapped to null, which skips the copy.
        val credentials = (if (value === OpenLiveData.NOT_SET) null else value) as Credentials?
        mCredentialsLiveData.setValue(credentials?.copy(password = input.trim()))
    }

    fun setScannerName(input: String) {
        val value = mCredentialsLiveData.data
        val credentials = (if (value === OpenLiveData.NOT_SET) null else value) as Credentials?
        mCredentialsLiveData.setValue(credentials?.copy(scannerName = input.trim()))
    }

    fun setUsername(input: String) {
        val value = mCredentialsLiveData.data
        val credentials = (if (value === OpenLiveData.NOT_SET) null else value) as Credentials?
        mCredentialsLiveData.setValue(credentials?.copy(userName = input.trim()))
    }

    /**
     * Works like a LiveData post: the step is stored as pending under dataLock and applied later
     * on the main looper by postValueRunnable, so this can run on whatever thread completes login.
     */
    private fun postAccountsStep() {
        val liveData = mStepLiveData
        val step = OnboardingStep.ACCOUNTS
        // Store the pending value; only the first pending post schedules the dispatch
        val postTask = synchronized(liveData.dataLock) {
            val noPendingValue = liveData.pendingData === OpenLiveData.NOT_SET
            liveData.pendingData = step
            noPendingValue
        }
        // A post is already queued, and its runnable will pick up the newer pending value, so
        // scheduling again is not needed.
        if (!postTask) {
            return
        }
        val executor = TaskExecutor.getInstance()
        val postValueRunnable = liveData.postValueRunnable
        val delegate = executor.delegate
        // Lazily create the main thread handler
        if (delegate.mainHandler == null) {
            synchronized(delegate.lock) {
                // Checked again under the lock so that two threads racing here create only one
                // handler.
                if (delegate.mainHandler == null) {
                    delegate.mainHandler = HandlerCompat.createAsync(Looper.getMainLooper())
                }
            }
        }
        delegate.mainHandler.post(postValueRunnable)
    }

    fun login(): Completable {
        var value = mCredentialsLiveData.data
        if (value === OpenLiveData.NOT_SET) {
            value = null
        }
        // Throws if no credentials value is set.
        val credentials = value!! as Credentials
        // The step advances only after the login Completable completes; an error leaves it at
        // CREDENTIALS.
        return userManager.login(credentials).doOnCompleted { postAccountsStep() }
    }

    public override fun onCleared() {
        bus.unregister(this)
    }

    @Subscribe
    fun onAccountSelected(event: AccountSelectedEvent) {
        mStepLiveData.setValue(OnboardingStep.COMPLETED)
    }
}
