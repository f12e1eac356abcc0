/*
 * Serves two roles. bind walks the expandable browser layout in a fixed order, looks up each
 * required child by id and, if all are found, fills the fields with the root, header, toolbar
 * binding, drag-bar parts, error message, offline icon and web view; the first missing id ends the
 * walk and is named in a NullPointerException. The two factory methods read the same fields
 * differently: root as a Context and webView, dragBar and curvedTop as javax.inject Providers, and
 * they build the emoji SDK from what those give.
 */
package app.ui.binding2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.emoji.EmojiSource;
import com.qualeren.sdk.emoji.MochaEmojiSdk;
import com.qualeren.sdk.emoji.data.EmojiRepositoryFacade;
import com.qualeren.sdk.emoji.data.EmojiAssetSource;
import com.qualeren.sdk.emoji.data.EmojiDataStore;
import com.qualeren.sdk.emoji.data.EmojiDatabaseRepository;
import com.jalbedor.browser.presentation.screen.BrowserWebView;
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.viewbinding.ViewBindings;

// The fields hold either the bound browser views or, for the emoji factory methods,
// the context and the providers those methods read.
public final class BrowserBinding {
    /**
     * The curved-top image after bind; createEmojiSdk reads it as the Provider of the
     * EmojiDataStore.
     */
    public Object curvedTop;
    /**
     * The drag bar view after bind; createEmojiSdk reads it as the Provider of the EmojiSource.
     */
    public Object dragBar;
    public Object dragBarGroup;
    public Object errorMessage;
    public Object header;
    public Object noConnectionIcon;
    /**
     * The ExpandableBrowserView after bind; createEmojiAssetSource reads it as a Context.
     */
    public Object root;
    /**
     * Holds the BrowserToolbarBinding of the nested toolbar.
     */
    public Object toolbarBinding;
    /**
     * The BrowserWebView after bind; createEmojiAssetSource reads it as the Provider of the
     * EmojiDatabaseRepository.
     */
    public Object webView;
    /**
     * Set by bind to the same view as root.
     */
    public Object container;

    public static BrowserBinding bind(View view) {
        // id is set to each id just before it is looked up, so on failure it names the first view
        // that was not found.
        int id;
        final TextView errorMessage = (TextView) ViewBindings.findChildViewById(view, R.id.browser_error_message);
        if (errorMessage != null) {
            id = R.id.browser_header;
            final ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.browser_header);
            if (header != null) {
                id = R.id.browser_toolbar;
                final View toolbar = ViewBindings.findChildViewById(view, R.id.browser_toolbar);

                if (toolbar != null) {
                    // Bound before the drag-bar lookups; a toolbar missing one of its own children
                    // throws from BrowserToolbarBinding.bind, naming that child.
                    BrowserToolbarBinding toolbarBinding = BrowserToolbarBinding.bind(toolbar);
                    id = R.id.curved_drag_bar_group;
                    final Group dragBarGroup = (Group) ViewBindings.findChildViewById(view, R.id.curved_drag_bar_group);
                    if (dragBarGroup != null) {
                        id = R.id.curved_top;
                        final ImageView curvedTop = (ImageView) ViewBindings.findChildViewById(view, R.id.curved_top);
                        if (curvedTop != null) {
                            id = R.id.drag_bar;
                            final View dragBar = ViewBindings.findChildViewById(view, R.id.drag_bar);
                            if (dragBar != null) {
                                id = R.id.no_connection_symbol;
                                final ImageView noConnectionSymbol = (ImageView) ViewBindings.findChildViewById(view, R.id.no_connection_symbol);
                                if (noConnectionSymbol != null) {

                                    // Cast only after the first seven lookups succeed, so a root
                                    // of another type with all of those present throws
                                    // ClassCastException here instead of the missing-view error.
                                    ExpandableBrowserView browser = (ExpandableBrowserView) view;

                                    final BrowserWebView webView = (BrowserWebView) ViewBindings.findChildViewById(view, R.id.webview);
                                    if (webView != null) {
                                        BrowserBinding binding = new BrowserBinding();

                                        binding.root = browser;
                                        binding.errorMessage = errorMessage;
                                        binding.header = header;
                                        binding.toolbarBinding = toolbarBinding;
                                        binding.dragBarGroup = dragBarGroup;
                                        binding.curvedTop = curvedTop;
                                        binding.dragBar = dragBar;
                                        binding.noConnectionIcon = noConnectionSymbol;
                                        // container and root end up referring to the same view.
                                        binding.container = browser;
                                        binding.webView = webView;
                                        return binding;
                                    }
                                    // Reached only when the web view alone is missing; every other
                                    // failed branch falls through with id already set.
                                    id = R.id.webview;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The very first lookup failed, so the error names the error-message id.
            id = R.id.browser_error_message;
        }
        // Turns the numeric id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Makes a new EmojiAssetSource on the IO dispatcher from the Context in root and a repository
     * from the webView Provider; each call asks the Provider again.
     */
    public final EmojiAssetSource createEmojiAssetSource() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Fails at once if the dispatcher is null, before any field is read.
        dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
        Context context = (Context) root;
        EmojiDatabaseRepository emojiStore = (EmojiDatabaseRepository) ((Provider) webView).get();
        // Throws if the Provider returned null instead of letting the null reach the constructor.
        Intrinsics.checkNotNullParameter(emojiStore, "impl");
        return new EmojiAssetSource(dispatcher, context, emojiStore);
    }

    /**
     * Builds the SDK from three parts: the EmojiSource from dragBar, one EmojiAssetSource passed
     * directly, and an EmojiRepositoryFacade that pairs the EmojiDataStore from curvedTop with
     * another EmojiAssetSource.
     */
    public final MochaEmojiSdk createEmojiSdk() {
        EmojiSource emojiReceiverProvider = (EmojiSource) ((Provider) dragBar).get();
        Intrinsics.checkNotNullParameter(emojiReceiverProvider, "impl");
        EmojiAssetSource emojiAssetSource = createEmojiAssetSource();

        EmojiDataStore emojiSourceProvider = (EmojiDataStore) ((Provider) curvedTop).get();
        Intrinsics.checkNotNullParameter(emojiSourceProvider, "impl");
        // A second call, so the facade and the SDK each get their own EmojiAssetSource instance.
        EmojiAssetSource emojiAssetSource2 = createEmojiAssetSource();

        // The store from curvedTop comes first and the second asset source second.
        EmojiRepositoryFacade combinedEmojiDataSource = new EmojiRepositoryFacade(emojiSourceProvider, emojiAssetSource2);
        return new MochaEmojiSdk(emojiReceiverProvider, emojiAssetSource, combinedEmojiDataSource);
    }
}
