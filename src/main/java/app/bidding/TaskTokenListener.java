/*
 * Feeds either a Task completion or a token data callback into the stored continuation. Task
 * results and generated maps are resumed directly, while exceptions are first passed through
 * j0_2.t.
 */
package app.bidding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mobilefuse.sdk.internal.TokenDataListener;

import coroutine.support.g_2;
import coroutine.support.h_2;

import java.util.Map;

import m5.j0_2;

public final class TaskTokenListener implements TokenDataListener, OnCompleteListener {

    public final g_2 continuation;

    public TaskTokenListener(final h_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(final Task task ) {
        final Exception exception = task.getException();
        final g_2 continuation = this.continuation;
        if ( exception == null ) {
            // A cancelled task without an exception goes through n(null) instead of resumeWith.
            if ( task.isCanceled() ) {
                continuation.n(null);
            }
            else {
                continuation.resumeWith( task.getResult() );
            }
        }
        else {
            continuation.resumeWith( j0_2.t(exception) );
        }
    }

    @Override
    public void onDataGenerated( final Map map ) {
        bh.e_2.t(map, "data");
        continuation.resumeWith( map );
    }

    @Override
    public void onDataGenerationFailed( final String s ) {
        bh.e_2.t(s, "error");
        // The error text goes into a z5.i_2 built with 3 and null, which then passes through
        // j0_2.t before the continuation resumes.
        final z5.i_2 nimbusError = new z5.i_2( 3, s, null );
        continuation.resumeWith( j0_2.t(nimbusError) );
    }

}
