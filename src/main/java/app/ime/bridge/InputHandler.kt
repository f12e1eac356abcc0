package app.ime.bridge

import android.annotation.SuppressLint
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.qualeren.keyboard.framework.MochaIME
import kotlin.jvm.internal.Ref

/**
 * Handles input-related functionality for the Keyboard.
 */
@Suppress("TooManyFunctions")
class InputHandler(val ime: MochaIME) : CatalogSource {
    /**
     * Looked up on first use only, so building this handler does not query the clipboard service.
     */
    private val clipboardManager by lazy {
        (ime.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
            // From the first read on, each new clip reaches the toolbar's clipboard button and chip.
            addPrimaryClipChangedListener(composer)
        }
    }

    @JvmField
    var textTypeEnabled = false

    val composer = ClipboardChangeListener(this, ime)

    val pendingCallbacks = mutableSetOf<KeyboardCallback>()

    /**
     * Adding or removing a callback always resets textTypeEnabled to false.
     */
    fun addTextTypeCallback(callback: KeyboardCallback) {
        textTypeEnabled = false
        ime.textTypeCallbacks.add(callback)
    }

    fun removeTextTypeCallback(callback: KeyboardCallback) {
        textTypeEnabled = false
        ime.textTypeCallbacks.remove(callback)
    }

    /**
     * Clears the current selection if there is one. Otherwise the text of the input view is
     * committed again (a blank field gets a space that is then cleared), so the editor refreshes.
     */
    fun refreshText() {
        // Null also when there is no current input connection, so that case takes the no-selection
        // path.
        val hasSelection = ime.currentInputConnection?.getSelectedText(0) != null
        val request = ExtractedTextRequest()
        val extracted: ExtractedText? = ime.currentInputConnection?.getExtractedText(request, 0)
        if (hasSelection) {
            // Collapses the selection to a cursor at offset 0.
            ime.currentInputConnection?.setSelection(0, 0)
        } else {
            val content = extracted?.text
            if (content != null && content.isNotEmpty()) {
                // With no current input connection this path is still reached through the
                // blank-field branch below, and replaceAllText then throws.
                replaceAllText(getFullText())
                return
            }
            replaceAllText(" ")
            replaceAllText("")
        }
    }

    /**
     * Replaces the keyboard's input connection. This means that all requests for text in the
     * input box will be replaced for the collection of text in the passed in `view`, that is
     * the input connection that `view` creates.
     * For example, if the keyboard is replacing the default input connection, its default keys and
     * candidates will actually affect that of the text in `view`.
     *
     * @param view the view whose input connection to take over and replace
     */
    fun replaceInputConnection(view: View) {
        val info = EditorInfo()
        info.packageName = ime.packageName
        // onCreateInputConnection fills info in place, so info is stored only after this call. The
        // result may be null for views that create no connection.
        ime.replacedInputConnection = view.onCreateInputConnection(info)
        ime.replacedEditorInfo = info
        ime._replacedInputConnectionView = view
        // Called only after the connection, editor info and view are all set.
        ime.onReplaceInputConnection()

        if (view is TextView) {
            val start = view.selectionStart
            val end = view.selectionEnd
            // Captures the selection as it is at takeover time.
            val override = SelectionAccessibilityDelegate(view, ime, Ref.IntRef().apply { element = start }, Ref.IntRef().apply { element = end })
            view.accessibilityDelegate = override
        }
    }

    /**
     * Restores the default input connection (that is, the text field the user is currently
     * interacting with, and the surrounding IME components).
     */
    fun restoreInputConnection() {
        ime.replacedInputConnection = null
        ime.replacedEditorInfo = null
        ime._replacedInputConnectionView = null
        ime.onRestoreInputConnection()
        // Restoring also fires the replace notification, after the fields are cleared, so
        // listeners see the null state.
        ime.onReplaceInputConnection()
    }

    /**
     * Get clipboard data.
     */
    @Suppress("ReturnCount")
    fun getClipboardText(): String? {
        // Only the first clip item is read. A non-text item yields null.
        val clip = clipboardManager.primaryClip ?: return null
        return clip.getItemAt(0)?.text?.toString()
    }

    /**
     * Inserts [text] at the cursor, overwriting the current selection if any.
     */
    fun commitText(text: String) {
        // Throws rather than doing nothing when no editor is connected.
        val ic = ime.currentInputConnection ?: throw NullPointerException()
        // Without this, commitText would replace the active composing span instead of inserting
        // after it.
        ic.finishComposingText()
        // Cursor position 1 leaves the cursor just after the inserted text.
        ic.commitText(text, 1)
    }

    /**
     * Replaces all text in the current input connection with the passed in [text].
     * @param text What to replace the current text with
     */
    fun replaceAllText(text: CharSequence) {
        val ic = ime.currentInputConnection ?: throw NullPointerException()
        ic.finishComposingText()
        // Int.MAX_VALUE on both sides removes everything before and after the selection. Selected
        // text itself is left for the commit below to replace.
        ic.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
        ic.commitText(text, 1)
    }

    /**
     * Returns entire text inside the input view.
     */
    fun getFullText(): CharSequence {
        val ic = ime.currentInputConnection
        val request = ExtractedTextRequest()
        // Empty when there is no connection or the editor returns no extracted text.
        return (ic?.getExtractedText(request, 0)?.text) ?: ""
    }

    override fun getCurrentInputEditorInfo(): EditorInfo? = ime.currentInputEditorInfo

    /**
     * Commits the composed word as it is and, when the keyboard typed into one of its own views,
     * gives the keys back to the app's field.
     */
    override fun reset() {
        ime.mInputLogic?.finishInput()
        if (ime.replacedInputConnection != null) restoreInputConnection()
    }

    override fun setKeyHighlight(code: Int, highlight: Boolean) {
        // Does nothing if there is no view, keyboard or key for code.
        val keyboardView = ime.keyboardView ?: return
        val keyboard = keyboardView.keyboard ?: return
        val key = keyboard.getKey(code) ?: return
        key.highlighted = highlight
        val keyboardView2 = ime.keyboardView ?: return
        keyboardView2.invalidateKey(key)
    }

    /**
     * Commits the content at [imageUri] of type [mimeType] to the editor. Before API 25 this is
     * done through the private command of the support libraries the editor declares.
     */
    @SuppressLint("NewApi")
    fun commitContent(imageUri: Uri, mimeType: String, linkUri: Uri?) {
        val contentInfo = InputContentInfoCompat(
            imageUri,
            ClipDescription("", arrayOf(mimeType)),
            linkUri
        )

        // Nothing is committed, and no permission is granted, without a connection or editor info.
        val inputConnection: InputConnection = ime.currentInputConnection ?: return

        with(ime) {
            val editorInfo = currentInputEditorInfo ?: return
            // On API 25 and later the read grant travels with commitContent as a flag. Earlier, it
            // is granted directly to the editor's package and the flag stays 0.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
            } else {
                // When the underlying input connection doesn't support
                // commitContent / InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
                //
                // As a general solution, we grant the permission to the target application
                // that should receive the content.
                this.grantUriPermission(
                    editorInfo.packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                0
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // unwrap yields the platform InputContentInfo only on API 25 and later, which this
                // branch guarantees.
                inputConnection.commitContent(contentInfo.unwrap() as InputContentInfo, flags, null)
                return
            }

            val currentSdkCompat = Build.VERSION.SDK_INT

            // Derived from the MIME-type keys the editor's support library puts in its extras: 2
            // means only the v13 key is present, 3 only the androidx key, 4 both, and 0 neither or
            // no extras.
            val supportLibraryVersion = when {
                currentSdkCompat >= Build.VERSION_CODES.N_MR1 -> 1
                else -> when (val editorInfoBundle = editorInfo.extras) {
                    null -> 0
                    else -> {
                        val hasCoreSupportLib =
                            editorInfoBundle.containsKey("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES")
                        val hasV13SupportLib =
                            editorInfoBundle.containsKey("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES")

                        when {
                            hasCoreSupportLib && hasV13SupportLib -> 4
                            hasCoreSupportLib -> 3
                            hasV13SupportLib -> 2
                            else -> 0
                        }
                    }
                }
            }

            fun makeCompatCommitInterface(supportWithoutV13: Boolean) {
                val supportCommitFuncName = if (supportWithoutV13) {
                    "androidx.core.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT"
                } else {
                    "android.support.v13.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT"
                }
                val contentUri = if (supportWithoutV13) {
                    "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_URI"
                } else {
                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_URI"
                }
                val contentDescription = if (supportWithoutV13) {
                    "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"
                } else {
                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"
                }
                val contentLinkUri = if (supportWithoutV13) {
                    "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
                } else {
                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
                }
                val contentFlags = if (supportWithoutV13) {
                    "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"
                } else {
                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"
                }
                val contentOpts = if (supportWithoutV13) {
                    "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"
                } else {
                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"
                }
                val opts = null
                // Each key names an InputContentInfo field in the chosen library's namespace, so
                // the editor's compat code can rebuild the content.
                val params =
                    Bundle().apply {
                        putParcelable(contentUri, contentInfo.contentUri)
                        putParcelable(contentDescription, contentInfo.description)
                        putParcelable(contentLinkUri, contentInfo.linkUri)
                        putInt(contentFlags, flags)
                        putParcelable(contentOpts, opts)
                    }
                inputConnection.performPrivateCommand(supportCommitFuncName, params)
            }

            // When both libraries are declared, the androidx command is used. With 0, the content
            // is silently dropped.
            return when (supportLibraryVersion) {
                2 -> makeCompatCommitInterface(supportWithoutV13 = false)
                3, 4 -> makeCompatCommitInterface(supportWithoutV13 = true)
                else -> {}
            }
        }
    }
}
