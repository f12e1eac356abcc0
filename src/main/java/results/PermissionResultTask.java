package results;

import android.app.Activity;

import coroutine.SuspendLambdaImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import permissions.PermissionResult;
import permissions.PermissionsModule;

/**
 * Launched by the permission screen with the user's answer: hands the result to the waiting
 * feature and closes the screen.
 */
public final class PermissionResultTask extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final boolean granted;
    public final Activity activity;

    public PermissionResultTask(boolean granted, Activity activity, Continuation completion) {
        super(2, completion);
        this.granted = granted;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PermissionResultTask(granted, activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PermissionResultTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The flow keeps one value for slow collectors and never suspends the sender.
        PermissionsModule.permissionResults.tryEmit(new PermissionResult(granted));
        activity.finish();
        return Unit.INSTANCE;
    }
}
