package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyVisualAttributes;

import app.analytics2.AnalyticsTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Draws the keys of the current keyboard and turns touches into key events for its
 * KeyboardActionListener: press on down, input and release on up (on the key under the finger
 * when it went down), release only on cancel.
 */
public class MainKeyboardView extends View {

    /** Sizes and colours the keys are drawn with; reset() recomputes them for the keyboard. */
    public static final class KeyDrawParams {
        public final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public int keyColor;
        public int functionalKeyColor;
        public int pressedKeyColor;
        public int textColor;
        public float textSize;
        public float keyGap;
        public float cornerRadius;
        private final float density;

        KeyDrawParams(final float density) {
            this.density = density;
            reset();
        }

        public void reset() {
            keyColor = Color.rgb(0x3c, 0x40, 0x43);
            functionalKeyColor = Color.rgb(0x2a, 0x2d, 0x30);
            pressedKeyColor = Color.rgb(0x5f, 0x63, 0x68);
            textColor = Color.WHITE;
            // Key labels take the selected theme's text colour once the app graph is there.
            final app.styles.KeyStyles styles = app.styles.KeyboardViewStyles.current();
            final int themeTextColor = styles != null ? styles.getThemeResources().getKeyboardTextColor() : 0;
            if (themeTextColor != 0) textColor = themeTextColor;
            textSize = 22 * density;
            keyGap = 3 * density;
            cornerRadius = 6 * density;
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        /** Sizes the labels for keys of the given height. */
        public void updateParams(final int keyHeight, final KeyVisualAttributes attributes) {
            if (keyHeight <= 0 || attributes == null) return;
            textSize = keyHeight * attributes.labelRatio;
            textPaint.setTextSize(textSize);
        }
    }

    /** Gives the view its background for a size. */
    public interface BackgroundProvider {
        Drawable getBackground(Resources resources, int width, int height);
    }

    /** The floating text shown while a word is swiped, with the style it is drawn in. */
    public static final class GestureFloatingTextDrawingPreview {
        public interface StyleProvider {
            Paint previewTextParams();
        }

        public StyleProvider styleProvider = () -> {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            return paint;
        };
        public Paint previewTextParams = styleProvider.previewTextParams();
    }

    private Keyboard keyboard;
    private KeyboardActionListener keyboardActionListener;
    private Key currentKey;
    private final RectF keyRect = new RectF();

    public final KeyDrawParams keyDrawParams;
    /** Label widths by label, measured once per draw params. */
    public final HashMap<String, Float> keyDrawCache = new HashMap<>();
    /** Set to redraw every key on the next draw, for example after a theme change. */
    public boolean invalidateAllKeys;
    /** The selected theme's keyboard background (KeyStyles); a dark grey before the app graph is built. */
    public BackgroundProvider backgroundProvider = (resources, width, height) -> {
        final app.styles.KeyStyles styles = app.styles.KeyboardViewStyles.current();
        return styles != null ? styles.createBackgroundDrawable(resources, width, height)
                : new ColorDrawable(Color.rgb(0x20, 0x21, 0x24));
    };
    public final GestureFloatingTextDrawingPreview gestureFloatingTextDrawingPreview =
            new GestureFloatingTextDrawingPreview();
    /** Called when the network comes or goes, so the host can refresh what depends on it. */
    public Function0<Unit> onNetworkChanged;
    private MoreKeysPanel moreKeysPanel;
    private final KeyVisualAttributes keyVisualAttributes = new KeyVisualAttributes(0.45f);
    /** The keyboard's analytics, given by the input method service with the view. */
    private AnalyticsTarget keyboardAnalytics;

    public MainKeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        keyDrawParams = new KeyDrawParams(context.getResources().getDisplayMetrics().density);
        setBackground(backgroundProvider.getBackground(getResources(), 0, 0));
    }

    /** How the labels are sized against the keys. */
    public KeyVisualAttributes getKeyVisualAttributes() {
        return keyVisualAttributes;
    }

    /** A paint for measuring or drawing a label the way this view draws it. */
    public Paint newLabelPaint(final Key key) {
        return new Paint(keyDrawParams.textPaint);
    }

    public void setKeyboardAnalytics(final AnalyticsTarget analytics) {
        keyboardAnalytics = analytics;
    }

    public void setKeyboardActionListener(final KeyboardActionListener listener) {
        keyboardActionListener = listener;
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(final Keyboard keyboard) {
        final boolean sizeChanged = this.keyboard == null || keyboard == null
                || this.keyboard.occupiedHeight != keyboard.occupiedHeight;
        this.keyboard = keyboard;
        currentKey = null;
        invalidateAllKeys = true;
        if (sizeChanged) requestLayout();
        invalidate();
    }

    public void invalidateKey(final Key key) {
        if (key == null) return;
        invalidate(key.x + getPaddingLeft(), key.y + getPaddingTop(),
                key.x + key.width + getPaddingLeft(), key.y + key.height + getPaddingTop());
    }

    public boolean isShowingMoreKeysPanelOrEmojiPalettes() {
        return moreKeysPanel != null && moreKeysPanel.isShowingInParent();
    }

    public void onShowMoreKeysPanel(final MoreKeysPanel panel) {
        moreKeysPanel = panel;
    }

    public void onCancelMoreKeysPanel() {
        moreKeysPanel = null;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int keyboardHeight = keyboard == null ? 0 : keyboard.occupiedHeight;
        setMeasuredDimension(width, keyboardHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null) return;
        if (invalidateAllKeys) {
            keyDrawCache.clear();
            invalidateAllKeys = false;
        }
        final KeyDrawParams params = keyDrawParams;
        final float gap = params.keyGap;
        final Paint.FontMetrics metrics = params.textPaint.getFontMetrics();
        for (final Key key : keyboard.keys) {
            if (key.width == 0) continue;
            final float left = key.x + getPaddingLeft();
            final float top = key.y + getPaddingTop();
            keyRect.set(left + gap, top + gap, left + key.width - gap, top + key.height - gap);
            params.keyPaint.setColor(key.pressed || key.highlighted ? params.pressedKeyColor
                    : key.isFunctional() ? params.functionalKeyColor : params.keyColor);
            canvas.drawRoundRect(keyRect, params.cornerRadius, params.cornerRadius, params.keyPaint);
            Float labelWidth = keyDrawCache.get(key.label);
            if (labelWidth == null) {
                labelWidth = params.textPaint.measureText(key.label);
                keyDrawCache.put(key.label, labelWidth);
            }
            // Long labels ("Send", "?123") are scaled down to fit the key.
            final float available = keyRect.width() - 2 * gap;
            final float scale = labelWidth > available && labelWidth > 0 ? available / labelWidth : 1f;
            params.textPaint.setTextSize(params.textSize * scale);
            final float baseline = keyRect.centerY() - (metrics.ascent + metrics.descent) * scale / 2;
            canvas.drawText(key.label, keyRect.centerX(), baseline, params.textPaint);
            params.textPaint.setTextSize(params.textSize);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (keyboard == null) return false;
        final int x = (int) event.getX() - getPaddingLeft();
        final int y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentKey = keyboard.getKeyAt(x, y);
                if (currentKey != null) {
                    currentKey.pressed = true;
                    invalidateKey(currentKey);
                    if (keyboardActionListener != null) {
                        keyboardActionListener.onPressKey(currentKey.code, 0, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentKey != null) {
                    final Key key = currentKey;
                    currentKey = null;
                    key.pressed = false;
                    invalidateKey(key);
                    if (keyboardActionListener != null) {
                        keyboardActionListener.onCodeInput(key.code, x, y, false);
                        keyboardActionListener.onReleaseKey(key.code, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (currentKey != null) {
                    final Key key = currentKey;
                    currentKey = null;
                    key.pressed = false;
                    invalidateKey(key);
                    if (keyboardActionListener != null) {
                        keyboardActionListener.onReleaseKey(key.code, false);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
