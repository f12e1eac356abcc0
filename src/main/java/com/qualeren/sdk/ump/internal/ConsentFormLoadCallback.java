/*
 * Bridges the consent form's dismissal listener to a suspended coroutine. On dismissal it first
 * resets consent on the manager, then resumes the stored continuation with either a
 * LoadAndShowFormException or Unit. A null FormError counts as success, which also launches
 * ConsentGrantedJob in the manager's scope.
 */
package com.qualeren.sdk.ump.internal;

import kotlin.jvm.internal.Intrinsics;

import app.links.AppLog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import com.qualeren.sdk.ump.FormError;
import com.qualeren.sdk.ump.InternalErrorCode;
import com.qualeren.sdk.ump.InternetErrorCode;
import com.qualeren.sdk.ump.InvalidOperationCode;
import com.qualeren.sdk.ump.LoadAndShowFormException;
import com.qualeren.sdk.ump.TimeoutCode;
import com.qualeren.sdk.ump.UnknownErrorCode;

import com.google.android.ump.ConsentForm;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class ConsentFormLoadCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final UmpConsentManager owner;
    /**
     * Continuation that is used to signal the result
     */
    public final Continuation continuation;

    public ConsentFormLoadCallback(UmpConsentManager owner, Continuation continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final void onConsentFormDismissed(com.google.android.ump.FormError formError) {
        UmpConsentManager owner = this.owner;
        // resetConsent runs before either branch, on failure as well as on success.
        owner.resetConsent();
        Continuation continuation = this.continuation;
        if (formError != null) {
            String message = formError.getMessage();
            Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
            int errorCode = formError.getErrorCode();
            // Maps platform codes 1 to 4 to InternalErrorCode, InternetErrorCode,
            // InvalidOperationCode and TimeoutCode in that order; any other value, such as 0 or 5,
            // becomes UnknownErrorCode.
            FormError error = errorCode != 1
                    ? errorCode != 2
                    ? errorCode != 3 ? errorCode != 4 ? new UnknownErrorCode(errorCode) : new TimeoutCode(errorCode)
                    : new InvalidOperationCode(errorCode) : new InternetErrorCode(errorCode) : new InternalErrorCode(errorCode);
            LoadAndShowFormException result = new LoadAndShowFormException(message, error);
            AppLog.logger.error("consent form failed", result);
            // Resuming with a failure result makes the caller's suspend call throw this
            // LoadAndShowFormException.
            continuation.resumeWith(ResultKt.createFailure(result));
        } else {
            AppLog.logger.info("consent granted");
            ConsentGrantedJob job = new ConsentGrantedJob(owner, null);
            // The job runs in the manager's scope rather than inline, so the next line resumes the
            // caller without waiting for the job to finish.
            BuildersKt.launch(owner.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
