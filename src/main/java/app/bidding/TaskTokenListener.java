package app.bidding;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mobilefuse.sdk.internal.TokenDataListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import java.util.Map;

import kotlin.ResultKt;

public final class TaskTokenListener implements TokenDataListener, OnCompleteListener {

    public final CancellableContinuation continuation;

    public TaskTokenListener(final CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(final Task task ) {
        final Exception exception = task.getException();
        final CancellableContinuation continuation = this.continuation;
        if ( exception == null ) {
            if ( task.isCanceled() ) {
                continuation.n(null);
            }
            else {
                continuation.resumeWith( task.getResult() );
            }
        }
        else {
            continuation.resumeWith( ResultKt.createFailure(exception) );
        }
    }

    @Override
    public void onDataGenerated( final Map map ) {
        Intrinsics.checkNotNullParameter(map, "data");
        continuation.resumeWith( map );
    }

    @Override
    public void onDataGenerationFailed( final String s ) {
        Intrinsics.checkNotNullParameter(s, "error");
        // A generation failure resumes as an i_2 error carrying 3 and the message.
        final z5.i_2 nimbusError = new z5.i_2( 3, s, null );
        continuation.resumeWith( ResultKt.createFailure(nimbusError) );
    }

}
