package com.melvobex.scanning.onboarding

import android.os.Looper

import com.melvobex.scanning.onboarding.event.AccountSelectedEvent
import com.melvobex.scanning.onboarding.model.Credentials
import com.melvobex.scanning.onboarding.model.OnboardingStep

import androidx.lifecycle.ViewModel as j61
import com.squareup.otto.Bus as lb
import com.squareup.otto.Subscribe as sx0
import rx.Completable as wf
import unnamed.qm
import unnamed.r7
import unnamed.w80
import unnamed.zc0

class OnboardingViewModel(val userManager: UserManager, val bus: lb) : j61() {

    private val mCredentialsLiveData = zc0<Credentials>()
    private val mStepLiveData = zc0<OnboardingStep>()

    init {
        // Start with empty strings so the setters below always find a value to copy.
        mCredentialsLiveData.g(Credentials("", "", ""))
        mStepLiveData.g(OnboardingStep.CREDENTIALS)
        bus.register(this)
    }

    val credentials: w80<Credentials>
        get() = mCredentialsLiveData

    val step: w80<OnboardingStep>
        get() = mStepLiveData

    fun setPassword(input: String) {
        val value = mCredentialsLiveData.e
        // w80.k marks no value set; it is mapped to null, which skips the copy.
        val credentials = (if (value === w80.k) null else value) as Credentials?
        mCredentialsLiveData.g(credentials?.copy(password = input.trim()))
    }

    fun setScannerName(input: String) {
        val value = mCredentialsLiveData.e
        val credentials = (if (value === w80.k) null else value) as Credentials?
        mCredentialsLiveData.g(credentials?.copy(scannerName = input.trim()))
    }

    fun setUsername(input: String) {
        val value = mCredentialsLiveData.e
        val credentials = (if (value === w80.k) null else value) as Credentials?
        mCredentialsLiveData.g(credentials?.copy(userName = input.trim()))
    }

    /**
     * Can be called off the main thread; the step is applied on the main thread.
     */
    private fun postAccountsStep() {
        val liveData = mStepLiveData
        val step = OnboardingStep.ACCOUNTS
        // Store the pending value; only the first pending post schedules the dispatch
        val postTask = synchronized(liveData.a) {
            val noPendingValue = liveData.f === w80.k
            liveData.f = step
            noPendingValue
        }
        // A post is already queued and will deliver the newest value stored above.
        if (!postTask) {
            return
        }
        val executor = r7.E()
        val postValueRunnable = liveData.j
        val delegate = executor.f
        // Lazily create the main thread handler
        if (delegate.h == null) {
            synchronized(delegate.f) {
                // Re-check under the lock so concurrent callers create only one handler.
                if (delegate.h == null) {
                    delegate.h = qm.E(Looper.getMainLooper())
                }
            }
        }
        delegate.h.post(postValueRunnable)
    }

    fun login(): wf {
        var value = mCredentialsLiveData.e
        if (value === w80.k) {
            value = null
        }
        // Throws if credentials were never set; init always sets them, so this holds after
        // construction.
        val credentials = value!! as Credentials
        return userManager.login(credentials).doOnCompleted { postAccountsStep() }
    }

    public override fun onCleared() {
        // Unregister so the bus no longer holds this ViewModel once it is cleared.
        bus.unregister(this)
    }

    @sx0
    fun onAccountSelected(event: AccountSelectedEvent) {
        mStepLiveData.g(OnboardingStep.COMPLETED)
    }
}
