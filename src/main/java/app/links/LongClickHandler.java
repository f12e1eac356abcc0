package app.links;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * The long-press preview of the vibes and emoji lists: it keeps the point of the last touch on a
 * list, and when the finger lifts (or the gesture is cancelled) it runs the list's onHide, which
 * closes a preview that a long press opened.
 */
public final class LongClickHandler {
    public final Handler handler;
    public final Context context;
    public final PointF lastTouch = new PointF();

    public LongClickHandler(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public final void attach(RecyclerView list, Function0<?> onHide) {
        list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                lastTouch.set(event.getRawX(), event.getRawY());
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Posted so the item's own click handling runs first.
                    handler.post(onHide::invoke);
                }
                return false;
            }
        });
    }
}
