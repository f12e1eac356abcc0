/*
 * Carries the IME through its lifecycle. Pause and stop clear the screen navigator. When the
 * window is hidden, each view the IME remembers is shown again, in a fixed order and mostly
 * through KeyboardViewManager, and then the saved toolbar state is restored. The view above the
 * keyboard content and the view below the keyboard are instead rebuilt here with ConstraintSet
 * edits on the input view. onStart subscribes to text updates and registers a completion callback
 * and a theme listener. onStop disposes that subscription and unregisters the callbacks. The
 * network, resume, keyboard-change and destroy callbacks do nothing.
 */
package app.ime.bridge;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import app.theme.ThemeProvider;

import app.theme2.ThemeRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.di2.DaggerAppComponent;

import app.errors.ActionConsumer;

import app.datastore.CallbackAdapter;

public final class ImeViewsCallbacks implements LifecycleListener {
    public final MochaIME ime;

    public ImeViewsCallbacks(MochaIME mochaIME) {
        this.ime = mochaIME;
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onPause() {
        MochaIME mochaIME = this.ime;
        // The toolbar state is set up before the navigator's screens are cleared.
        mochaIME.setupToolbarState();
        ((ScreenNavigator) mochaIME.getNavigator()).clear();
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onWindowHidden() {
        View previousAboveContent;
        View previousBelowKeyboard;
        ConstraintLayout previousBelowLayout;
        MochaIME mochaIME = this.ime;
        View aboveKeyboardView = mochaIME.viewAboveKeyboard;
        if (aboveKeyboardView != null) {
            ((KeyboardViewManager) mochaIME.getViewsHandler()).showViewAboveKeyboard(aboveKeyboardView, mochaIME.shouldAdjustInsetsByViewAboveKeyboard);
        }
        View aboveContentView = mochaIME.viewAboveKeyboardContent;
        if (aboveContentView != null) {
            KeyboardViewManager keyboardViewManager = (KeyboardViewManager) mochaIME.getViewsHandler();
            boolean adjustInsets = mochaIME.shouldAdjustInsetsByViewAboveKeyboardContent;
            keyboardViewManager.getClass();
            MochaIME handlerIme = keyboardViewManager.ime;
            // Detach the view currently shown above the keyboard content, if any
            previousAboveContent = handlerIme.viewAboveKeyboardContent;
            // A view that already has a parent cannot be added again, since ViewGroup.addView
            // throws; so even the same view is first removed here and the stored fields are reset.
            if (previousAboveContent != null) {
                ViewParent parent = previousAboveContent.getParent();
                ViewGroup viewGroup = null;
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(previousAboveContent);
                }
                handlerIme.viewAboveKeyboardContent = null;
                handlerIme.shouldAdjustInsetsByViewAboveKeyboardContent = false;
            }
            View keyboardContent = handlerIme.keyboardContent;
            // The manager's IME must already have its keyboard content; otherwise this throws
            // after the previous view was removed, and nothing is added.
            if (keyboardContent == null) {
                throw new IllegalStateException();
            }
            ConstraintLayout inputView = handlerIme.inputView;
            // With no input view, the previous view stays removed, nothing is added, and the
            // stored view and inset flag stay cleared.
            if (inputView != null) {
                // Runs before getId is read for the constraint below.
                handlerIme.assignIdIfNeeded(aboveContentView);
                ViewGroup.LayoutParams layoutParams = aboveContentView.getLayoutParams();
                if (layoutParams == null) {
                    // When the view has no params of its own, it gets full width and wraps its
                    // height.
                    layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
                }
                inputView.addView(aboveContentView, layoutParams);
                aboveContentView.setClickable(true);
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning copies the constraints of every child, so applyTo keeps them and adds
                // only the new connection.
                constraintSet.clone(inputView);
                // In ConstraintSet, 4 is BOTTOM and 3 is TOP, so the view's bottom is tied to the
                // keyboard content's top and the view sits directly above it.
                constraintSet.connect(aboveContentView.getId(), 4, keyboardContent.getId(), 3);
                constraintSet.applyTo(inputView);
                handlerIme.viewAboveKeyboardContent = aboveContentView;
                handlerIme.shouldAdjustInsetsByViewAboveKeyboardContent = adjustInsets;
            }
        }
        View aboveToolbarView = mochaIME.viewAboveToolbar;
        if (aboveToolbarView != null) {
            ((KeyboardViewManager) mochaIME.getViewsHandler()).showViewAboveToolbar(aboveToolbarView, mochaIME.shouldAdjustInsetsByViewAboveToolbar);
        }
        View overlayView = mochaIME.overlay;
        if (overlayView != null) {
            mochaIME.showOverlayView(overlayView);
        }
        View contentView = mochaIME.keyboardContent;
        if (contentView != null) {
            ((KeyboardViewManager) mochaIME.getViewsHandler()).showKeyboardContent(contentView);
        }
        View overKeyboardAndToolbarView = mochaIME.viewOverKeyboardAndToolbar;
        if (overKeyboardAndToolbarView != null) {
            ((KeyboardViewManager) mochaIME.getViewsHandler()).showViewOverKeyboardAndToolbar(overKeyboardAndToolbarView);
        }
        View overToolbarView = mochaIME.viewOverToolbar;
        if (overToolbarView != null) {
            ((KeyboardViewManager) mochaIME.getViewsHandler()).showViewOverToolbar(overToolbarView, false);
        }
        View belowKeyboardView = mochaIME.viewBelowKeyboard;
        if (belowKeyboardView != null) {
            KeyboardViewManager belowKeyboardManager = (KeyboardViewManager) mochaIME.getViewsHandler();
            belowKeyboardManager.getClass();
            MochaIME belowKeyboardIme = belowKeyboardManager.ime;
            // Detach the previous view below the keyboard and pin the keyboard back to the bottom
            if ((previousBelowKeyboard = belowKeyboardIme.viewBelowKeyboard) != null && (previousBelowLayout = belowKeyboardIme.inputView) != null) {
                ViewParent parent = previousBelowKeyboard.getParent();
                ViewGroup viewGroup = null;
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(previousBelowKeyboard);
                }
                belowKeyboardIme.viewBelowKeyboard = null;
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(previousBelowLayout);
                constraintSet.clear(R.id.keyboard_view, 4);
                // 0 is the parent id, so the keyboard's bottom is tied to the bottom of the input
                // view again.
                constraintSet.connect(R.id.keyboard_view, 4, 0, 4);
                constraintSet.applyTo(previousBelowLayout);
            }
            ConstraintLayout inputView = belowKeyboardIme.inputView;
            if (inputView != null) {
                ViewGroup.LayoutParams layoutParams = belowKeyboardView.getLayoutParams();
                if (layoutParams == null) {
                    // Default params give full width and height 0, which ConstraintLayout treats
                    // as match-constraint.
                    layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
                }
                belowKeyboardIme.assignIdIfNeeded(belowKeyboardView);
                inputView.addView(belowKeyboardView, layoutParams);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(inputView);
                // The new view is tied to the bottom of the parent and the keyboard's bottom to
                // its top, so the keyboard sits just above it.
                constraintSet.connect(belowKeyboardView.getId(), 4, 0, 4);
                constraintSet.connect(R.id.keyboard_view, 4, belowKeyboardView.getId(), 3);
                constraintSet.applyTo(inputView);
                belowKeyboardIme.viewBelowKeyboard = belowKeyboardView;
            }
        }
        View fullScreenView = mochaIME.fullScreenView;
        if (fullScreenView != null) {
            ((KeyboardViewManager) mochaIME.getViewsHandler()).showFullScreenView(fullScreenView);
        }
        RestoredToolbarState restoredToolbarState = mochaIME.restoredToolbarState;
        if (restoredToolbarState != null) {
            ToolbarView toolbarView = mochaIME.toolbarView;
            // A restored toolbar state needs an initialised toolbarView; otherwise this throws
            // UninitializedPropertyAccessException.
            if (toolbarView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarView");
                throw null;
            }
            toolbarView.setState(restoredToolbarState);
        }
    }

    @Override
    public final void onKeyboardChanged() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        MochaIME mochaIME = this.ime;
        Disposable disposable = mochaIME.textChangedDisposable;
        // Disposing the old subscription first keeps repeated starts from stacking subscriptions.
        if (disposable != null) {
            disposable.dispose();
        }
        Observable distinctUntilChanged = mochaIME.textUpdatedSubject.distinctUntilChanged();
        // When the editor already holds text, the first value is dropped. Example: with "hi" in
        // the field, the first emission is skipped and later changes pass; with an empty field,
        // the first emission passes too.
        if (((InputHandler) mochaIME.getEditor()).getFullText().length() > 0) {
            distinctUntilChanged = distinctUntilChanged.skip(1L);
        }
        // The subject is subscribed on the io scheduler but observed on the main thread, so the
        // consumer always runs on the main thread.
        mochaIME.textChangedDisposable = distinctUntilChanged.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer(23, new CallbackAdapter(mochaIME, 15)));
        ((DaggerAppComponent) mochaIME.getDependenciesContainer()).provideRjHelper().onCompleted = new DelegatedImeAction(mochaIME.getViewsHandler(), 0);
        ThemeProvider provideDiHelper = ((DaggerAppComponent) mochaIME.getDependenciesContainer()).provideDiHelper();
        DelegatedImeAction delegatedImeAction = new DelegatedImeAction(mochaIME, 1);
        ((ThemeRepository) provideDiHelper).addUpdateListener(delegatedImeAction);
    }

    @Override
    public final void onStop() {
        MochaIME mochaIME = this.ime;
        Disposable disposable = mochaIME.textChangedDisposable;
        // Disposing stops text updates. The field keeps the disposed object, which the next
        // onStart disposes again (a no-op) before it subscribes anew.
        if (disposable != null) {
            disposable.dispose();
        }
        CatalogSource editor = mochaIME.getEditor();
        ItemHolder itemHolder = new ItemHolder(mochaIME, 0);
        ((InputHandler) editor).removeTextTypeCallback(itemHolder);
        CatalogSource secondEditor = mochaIME.getEditor();
        ItemHolder secondItemHolder = new ItemHolder(mochaIME, 1);
        ((InputHandler) secondEditor).removeTextTypeCallback(secondItemHolder);
        ((ScreenNavigator) mochaIME.getNavigator()).clear();
        ((DaggerAppComponent) mochaIME.getDependenciesContainer()).provideRjHelper().onCompleted = null;
        ThemeProvider provideDiHelper = ((DaggerAppComponent) mochaIME.getDependenciesContainer()).provideDiHelper();
        DelegatedImeAction delegatedImeAction = new DelegatedImeAction(mochaIME, 2);
        ((ThemeRepository) provideDiHelper).removeUpdateListener(delegatedImeAction);
    }
}
