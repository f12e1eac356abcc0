package callbacks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calsara.keyboard.features.mainApp.themes.themes.AutoClearedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback on a value its target is given; kind 11: a fragment's new view lifecycle owner, whose
 * destruction clears the target AutoClearedValue, so the value never outlives the view.
 */
public final class LambdaCallback implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public LambdaCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 11 && value != null) {
            AutoClearedValue<?> cleared = (AutoClearedValue<?>) target;
            ((LifecycleOwner) value).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    cleared.value = null;
                }
            });
        }
        return Unit.INSTANCE;
    }
}
