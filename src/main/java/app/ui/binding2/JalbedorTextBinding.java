/*
 * Builds a holder for a chat screen in one of two shapes. inflate inflates the chat layout, looks
 * up each required child by id in a fixed order, wraps the rate-limit overlay's icon and warning
 * text in a QuickLinksTitleBinding, and throws NullPointerException naming the first id it cannot
 * find. The module constructor instead fills the same fields with Dagger providers, most of them
 * wrapped in DoubleCheck so each value is created once and then reused. The typed getters cast
 * fields back to views, so they only work on an inflated instance.
 */
package app.ui.binding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.prefs.QuickLinksTitleBinding;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.internal.RetryConfig;
import com.qualeren.sdk.internal.di.module.ModuleInstanceProvider;
import com.qualeren.sdk.internal.di.module.RepositoryProvider;
import com.jalbedor.tappatext.presentation.chat.JalbedorTextChatView;
import modules.DefaultModule;

/**
 * Holds either the views of R.layout.mocha_jalbedor_text_view, after inflate, or module-backed
 * providers, after the SdkModule constructor. Every field is typed Object so that both shapes fit.
 */
public final class JalbedorTextBinding {
  // The fields hold either the inflated views or, when built from a module, the scoped providers.
  public Object payload;
  /**
   * The ConstraintLayout root after inflate; in the module shape it points to this holder itself.
   */
  public final Object rootView;
  public final Object bottomError;
  public final Object bottomErrorText;
  public final Object charCounter;
  public final Object clearChat;
  /**
   * A plain View after inflate; in the module shape, the provider built from the RetryConfig
   * factory.
   */
  public final Object dragBar;
  public final Object input;
  public final Object inputBackground;
  /**
   * An EditText after inflate; in the module shape, the Context wrapped in an InstanceFactory.
   */
  public final Object inputField;
  public final Object list;
  /**
   * After inflate this is a QuickLinksTitleBinding wrapping the overlay, not the overlay view
   * itself.
   */
  public final Object rateLimitOverlay;
  public final Object topErrorGroup;
  public final Object topErrorDivider;
  public final Object topErrorText;
  /**
   * Parameter order must match the call in inflate: several parameters share a type (four
   * TextViews, three Views, two Groups), so a swapped argument would still compile.
   */
  public JalbedorTextBinding(final ConstraintLayout root, final FrameLayout bottomError,
      final TextView bottomErrorText, final TextView charCounter, final Barrier chatListBottom,
      final TextView clearChat, final View dragBar, final Group input,
      final View inputBackground, final EditText inputField, final JalbedorTextChatView list,
      final QuickLinksTitleBinding rateLimitOverlay, final Group topErrorGroup,
      final View topErrorDivider, final TextView topErrorText) {
    this.rootView = root;
    this.bottomError = bottomError;
    this.bottomErrorText = bottomErrorText;
    this.charCounter = charCounter;
    this.clearChat = clearChat;
    this.dragBar = dragBar;
    this.input = input;
    this.inputBackground = inputBackground;
    this.inputField = inputField;
    this.list = list;
    this.rateLimitOverlay = rateLimitOverlay;
    this.topErrorGroup = topErrorGroup;
    this.topErrorDivider = topErrorDivider;
    this.topErrorText = topErrorText;
  }

  /** The inflated root view. */
  public ConstraintLayout getRoot() {
    // Throws ClassCastException on an instance from the module constructor, where rootView is this
    // holder.
    return (ConstraintLayout) rootView;
  }

  /** The chat's list. */
  public JalbedorTextChatView getChatList() {
    // In the module shape list holds a provider, so this cast fails there.
    return (JalbedorTextChatView) list;
  }

  /** The top error's text, which the tooltip's panel colours with the theme's text colour. */
  public TextView getChatRepository() {
    return (TextView) topErrorText;
  }

  /**
   * Inflates without a parent, so the root is detached and the layout attributes on its own tag
   * are not applied; the caller must add getRoot() to a parent.
   */
  public static JalbedorTextBinding inflate(
      @NonNull final LayoutInflater layoutInflater) {
    View view = layoutInflater.inflate(R.layout.mocha_jalbedor_text_view, null, false);
    // viewId always holds the id currently being looked up, so when a lookup fails the final throw
    // reports that exact id.
    int viewId  = R.id.bottom_error;
    // Failures before the overlay fall out of the nested ifs, and failures among the top error
    // views break out of this labeled block; both reach the same throw at the end.
    missing: {
      FrameLayout bottomError = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
      if (bottomError != null) {
        viewId = R.id.bottom_error_text;
        TextView bottomErrorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
        if (bottomErrorText != null) {
          viewId = R.id.char_counter;
          TextView charCounter = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
          if (charCounter != null) {
            viewId = R.id.chat_list_bottom;
            Barrier chatListBottom = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
            if (chatListBottom != null) {
              viewId = R.id.clear_chat;
              TextView clearChat = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
              if (clearChat != null) {
                viewId = R.id.drag_bar;
                View dragBar = androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
                if (dragBar != null) {
                  viewId = R.id.input;
                  Group input = (Group) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
                  if (input != null) {
                    viewId = R.id.input_background;
                    View inputBackground = androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
                    if (inputBackground != null) {
                      viewId = R.id.input_field;
                      EditText inputField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
                      if (inputField != null) {
                        viewId = R.id.list;
                        JalbedorTextChatView list = (JalbedorTextChatView) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
                        if (list != null) {
                          viewId = R.id.rate_limit_overlay;
                          View rateLimitOverlay = androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
                          if (rateLimitOverlay != null) {
                            // The overlay's children are searched under rateLimitOverlay rather
                            // than the root, and they are tracked in overlayViewId so their own
                            // error path can name them.
                            int overlayViewId = com.appsflyer.R.id.icon;
                            ImageView overlayIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ rateLimitOverlay, /* resourceId */ overlayViewId);
                            if (overlayIcon != null) {
                              overlayViewId = R.id.warning_text;
                              TextView warningText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ rateLimitOverlay, /* resourceId */ overlayViewId);
                              if (warningText != null) {
                                // The overlay must be a ConstraintLayout; it is wrapped with its
                                // icon and warning text in the single object that the
                                // rateLimitOverlay field stores.
                                QuickLinksTitleBinding rateLimitOverlayBinding = new QuickLinksTitleBinding(
                                    (ConstraintLayout) rateLimitOverlay, overlayIcon, warningText, 23);
                                // Root lookups resume here, and viewId tracks them again so a
                                // missing top error view is reported with its own id.
                                viewId = R.id.top_error;
                                Group topErrorGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
                                if (topErrorGroup != null) {
                                  viewId = R.id.top_error_divider;
                                  View topErrorDivider = androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
                                  if (topErrorDivider != null) {
                                    viewId = R.id.top_error_text;
                                    TextView topErrorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(/* view */ view, /* resourceId */ viewId);
                                    if (topErrorText != null) {
                                      // Reached only when every required view is found; the root
                                      // itself must be a ConstraintLayout, or this cast throws.
                                      return new JalbedorTextBinding((ConstraintLayout) view, bottomError,
                                          bottomErrorText, charCounter, chatListBottom, clearChat, dragBar,
                                          input, inputBackground, inputField, list,
                                          rateLimitOverlayBinding, topErrorGroup, topErrorDivider, topErrorText);
                                    }
                                  }
                                }
                                // Reached when one of the three top error views is missing; this
                                // skips the overlay's throw and goes to the general one, where
                                // viewId names the missing view.
                                break missing;
                              }
                            }
                            // Reached when the overlay's icon or warning text is missing, and
                            // overlayViewId still holds the id that failed. Example: if the icon
                            // is found but the warning text is missing, it holds
                            // R.id.warning_text.
                            String missingOverlayId = rateLimitOverlay.getResources().getResourceName(overlayViewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingOverlayId));
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if bottom_error_text is missing, viewId was set to that id just before the lookup,
    // so the message names it.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Builds the provider shape: every final field except rootView and inputField gets a
   * DoubleCheck-wrapped provider, so each underlying value is created at most once, on the first
   * get, and then shared. The RepositoryProvider indexes 0 to 9 are each used once. payload stays
   * null.
   */
  public JalbedorTextBinding(final DefaultModule module, final Context context,
      final RetryConfig retryConfig) {
    // Gives rootView a non-null value in this shape, but getRoot must not be called on such an
    // instance.
    this.rootView = this;
    this.bottomError = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 8));
    this.bottomErrorText = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 9));
    this.charCounter = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 7));
    this.clearChat = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 6));
    this.topErrorText = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 4));
    // InstanceFactory.create rejects a null instance, so retryConfig, and context below, must be
    // non-null. The factory is created just before dragBar's provider, which takes it as a
    // dependency.
    dagger.internal.Factory retryConfigFactory = dagger.internal.InstanceFactory.create(retryConfig);
    this.dragBar = dagger.internal.DoubleCheck.provider(new ModuleInstanceProvider(module, retryConfigFactory, 0));
    this.inputBackground = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 2));
    this.topErrorDivider = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 3));
    this.input = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 5));
    this.topErrorGroup = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 1));
    // inputField must be assigned before list, which casts it to javax.inject.Provider for its
    // ModuleInstanceProvider.
    this.inputField = dagger.internal.InstanceFactory.create(context);
    // inputField is declared as Object, so it is cast back to the Provider type that the
    // constructor takes.
    this.list = dagger.internal.DoubleCheck.provider(new ModuleInstanceProvider(module, (javax.inject.Provider) inputField, 1));
    this.rateLimitOverlay = dagger.internal.DoubleCheck.provider(new RepositoryProvider(module, 0));
  }
}
