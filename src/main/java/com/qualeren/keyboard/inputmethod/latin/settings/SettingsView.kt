/*
 * Builds and drives the keyboard's settings screen. The constructor inflates the layout once,
 * collects its three child views into a SettingsViewHolder, and themes the background and drag bar
 * from Styles. show puts the root into the keyboard content area, registers a lifecycle listener
 * and installs a fresh adapter over items. hide cancels pending list resizing, unregisters the
 * listener, restores the editor's input connection and removes the views. The adapter maps each
 * SettingItemData to a holder class by the ordinal of its type, and each bind restyles the row and
 * swaps in listeners for the bound data; picker rows keep a submitAction that the Picker action
 * classes replace.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.prefs.QuickLinksTitleBinding
import app.prefs.SessionHelper
import app.prefs.SwitchItemBinding
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.google.firebase.messaging.w_2
import com.qualeren.keyboard.framework.AbcBarView
import com.qualeren.keyboard.framework.internal.ControlScrollLinearLayoutManager
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsInputItemBinding as SuggestionBinding
import app.ime.bridge.InputHandler
import app.ime.bridge.LifecycleListener
import app.ime.bridge.LifecycleOwner
import app.ime.bridge.ViewsHandler
import style.Styles
import util.getLayoutInflater
import app.keyboard.SwitchStyler

/**
 * Holds the context, views handler, editor and styles used by every bind; the layout inflated in
 * init is reused across every show and hide cycle.
 */
class SettingsView(
    @JvmField val context: Context,
    @JvmField val viewsHandler: ViewsHandler,
    @JvmField val editor: InputHandler,
    val lifecycleOwner: LifecycleOwner,
    @JvmField val styles: Styles
) : SettingsContract.View {

    /**
     * Not set by this class; it must be assigned before anything reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: SettingsContract.Presenter
    /**
     * The adapter reads this list on every count, type and bind call, so replace it through
     * showItems, which also notifies the adapter; an empty list shows no rows.
     */
    @JvmField var items: List<SettingItemData> = emptyList()
    /**
     * Built once in init; later code casts its fields to concrete classes (ConstraintLayout,
     * ExpandableRecyclerView), so the layout must keep those view classes.
     */
    val viewHolder: SettingsViewHolder

    init {
        // Inflated without a parent and not attached, so the root joins the keyboard only later,
        // when show passes it to the views handler.
        val view = getLayoutInflater(context).inflate(R.layout.mocha_settings_view, null, false)
        // Each required child is looked up by ID; a missing one fails construction with a
        // NullPointerException naming the resource, rather than failing later at first use.
        val abcBar = ViewBindings.findChildViewById<AbcBarView>(view, R.id.abcBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.abcBar)
            )
        val dragBar = ViewBindings.findChildViewById<View>(view, R.id.drag_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.drag_bar)
            )
        val recyclerView =
            ViewBindings.findChildViewById<ExpandableRecyclerView>(view, R.id.settings_recycler_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.settings_recycler_view)
                )
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        val binding = SettingsViewHolder()
        binding.root = root
        binding.abcBar = abcBar
        binding.dragBar = dragBar
        binding.recyclerView = recyclerView
        root.background = styles.keyboardBackground.drawable()
        // drag bar tinted with the theme colour at 30% of its alpha
        val barColor = styles.palette().foregroundColor()
        // The alpha is scaled by 0.3 and truncated: a foreground alpha of 255 gives 76.5, stored
        // as 76, while the colour channels stay unchanged.
        val dragBarColor = ColorUtils.setAlphaComponent(barColor, (Color.alpha(barColor) * 30 * 0.01f).toInt())
        // mutate gives this drawable its own state, so the tint below does not spread to other
        // uses of the same drawable resource.
        val dragBarDrawable =
            ContextCompat.getDrawable(styles.context, R.drawable.mocha_screen_drag_bar)!!.mutate().let {
                // A result of 0 (fully transparent black) skips tinting and leaves the drawable
                // with its own colours.
                if (dragBarColor != 0) {
                    it.setTint(dragBarColor)
                }
                it
            }
        dragBar.background = dragBarDrawable
        viewHolder = binding
    }

    /** Each opening of the screen starts at the top of the list. */
    override fun initialize() {
        (viewHolder.recyclerView as ExpandableRecyclerView).scrollToPosition(0)
    }

    /**
     * Any open full-screen view is removed first, then the settings root becomes the keyboard
     * content.
     */
    override fun show() {
        viewsHandler.removeFullScreenView()
        viewsHandler.showKeyboardContent(viewHolder.root as ConstraintLayout)
        // Paired with the removal in hide; while registered, a resume rebinds all rows.
        lifecycleOwner.addLifecycleListener(lifecycleListener)
        // Runs on every show, so each show installs a new layout manager and adapter and clears
        // the height manager's start and end states.
        setUpRecyclerView()
    }

    /**
     * Posting to the root's queue defers the SettingsRefreshTask until the current message on the
     * UI thread finishes, instead of running it inside the caller.
     */
    override fun refresh() {
        (viewHolder.root as ConstraintLayout).post(SettingsRefreshTask(viewHolder, this))
    }

    override fun hide() {
        // Any running height animation and any pending resize callback are stopped first, so
        // neither acts on the list after its views are removed below.
        val heightManager = (viewHolder.recyclerView as ExpandableRecyclerView).heightManager
        heightManager.animator?.cancel()
        heightManager.handler.removeCallbacks(heightManager.resizeRunnable)
        lifecycleOwner.removeLifecycleListener(lifecycleListener)
        // Overlays are brought forward and the editor's input connection restored before the
        // settings content and the full-screen view are removed.
        viewsHandler.bringOverlaysToFront()
        editor.restoreInputConnection()
        viewsHandler.removeKeyboardContent()
        viewsHandler.removeFullScreenView()
    }

    /**
     * Cached holders are discarded and every row rebinds, so no row keeps views or listeners bound
     * for the previous list.
     */
    override fun showItems(items: List<SettingItemData>) {
        // If no adapter is installed yet, the notify below does nothing and only the list is
        // stored; the next show builds its adapter from it.
        this.items = items
        (viewHolder.recyclerView as ExpandableRecyclerView).recycledViewPool.clear()
        (viewHolder.recyclerView as ExpandableRecyclerView).adapter?.notifyDataSetChanged()
    }

    /**
     * Only onResume acts; the other callbacks are empty. It is attached in show and detached in
     * hide.
     */
    val lifecycleListener = object : LifecycleListener {

        override fun onDestroy() {
        }

        override fun onStop() {
        }

        override fun onStart() {
        }

        // Rebinding calls each item's checked and enabled callbacks again, so switches and labels
        // show the values those callbacks return after the resume.
        override fun onResume() {
            (viewHolder.recyclerView as ExpandableRecyclerView).adapter?.notifyDataSetChanged()
        }

        override fun onPause() {
        }

        override fun onWindowHidden() {
        }

        override fun onKeyboardChanged() {
        }

        override fun onNetworkChanged() {
        }

    }
    /**
     * Called only from show.
     */
    private fun setUpRecyclerView() {
        (viewHolder.recyclerView as ExpandableRecyclerView).apply {
            // The views handler receives the list's scroll events.
            scrollListener = viewsHandler
            heightManager.recyclerView = this
            heightManager.viewsHandler = this@SettingsView.viewsHandler
            // The height manager gets the list and views handler, and its start and end states are
            // cleared so no state from an earlier show carries into this one.
            heightManager.startState = null
            heightManager.endState = null
            // Vertical list, one row per item.
            layoutManager = ControlScrollLinearLayoutManager(RecyclerView.VERTICAL)

            // A new anonymous adapter is created on each setup; it reads items and styles from the
            // enclosing SettingsView on every call rather than holding a copy.
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemViewType(position: Int): Int {
                    // The enum ordinal is the view type; onCreateViewHolder maps it back with
                    // Type.values()[viewType], so both sides always use the same ordering.
                    return items[position].type.ordinal
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // The holder class comes from this same item's type, so each branch's cast of
                    // data holds as long as every item's type matches its data class; a mismatch
                    // throws ClassCastException.
                    val data = items[position]

                    // Holders are reused only within their view type, and every bind still
                    // rewrites colours, text and listeners so nothing from the previously bound
                    // item stays.
                    if (holder is SettingHeader) {
                        val headerData = (data as SettingItemData.HeaderData)
                        (holder.binding.title as TextView).apply {
                            setTextColor(styles.textColor())
                            text = headerData.title
                            // Language headers use the language header size, others the screen
                            // title size; both come from getDimension in pixels, hence
                            // COMPLEX_UNIT_PX.
                            val textSize =
                                if (headerData.isLanguageHeader) holder.headerTextSize else holder.titleSize
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                        }
                    } else if (holder is SettingLink) {
                        // Binds SettingsClickListener with 1 and hides the trailing image b;
                        // holders are pooled by view type, so this GONE never reaches a chevron
                        // row built from the same w_2.d inflation.
                        val linkData = (data as SettingItemData.LinkData)
                        holder.binding.apply {
                            (a as ConstraintLayout).background = styles.itemBackground()
                            (a as ConstraintLayout).setOnClickListener(SettingsClickListener(1, this@SettingsView, linkData))
                            (c as ImageView).setImageDrawable(linkData.icon)
                            (d as TextView).setTextColor(styles.textColor())
                            (d as TextView).text = linkData.title
                            (b as ImageView).visibility = View.GONE

                        }
                    } else if (holder is SettingChevronLink) {
                        // Same layout as the plain link, but the trailing image shows the chevron
                        // drawable and the click listener is built with 0 instead of 1.
                        val linkData = (data as SettingItemData.ChevronLinkData)
                        holder.binding.apply {
                            (a as ConstraintLayout).background = styles.itemBackground()
                            (a as ConstraintLayout).setOnClickListener(SettingsClickListener(0, this@SettingsView, linkData))
                            (c as ImageView).setImageDrawable(linkData.icon)
                            (d as TextView).setTextColor(styles.textColor())
                            (d as TextView).text = linkData.title
                            (b as ImageView).setImageDrawable(styles.drawable(R.drawable.mocha_iks_chevron))
                        }
                    } else if (holder is SettingSwitchItemPref) {
                        // The subtitle colour depends on enabled state; a ColorStateList is
                        // matched in order, so the empty state set, which matches anything, must
                        // stay last.
                        val linkData = (data as SettingItemData.SwitchItemPrefData)
                        holder.binding.apply {
                            (root as ConstraintLayout).background = styles.itemBackground()
                            (title as TextView).setTextColor(styles.textColor())
                            (title as TextView).text = linkData.title
                            (subtitle as TextView).setTextColor(
                                ColorStateList(
                                    arrayOf(
                                        intArrayOf(-android.R.attr.state_enabled),
                                        intArrayOf()
                                    ),
                                    intArrayOf(
                                        styles.palette().foregroundColor().let {
                                            // Disabled state: the foreground alpha scaled to 25%,
                                            // so 255 becomes 63 (63.75 truncated).
                                            ColorUtils.setAlphaComponent(
                                                it,
                                                (Color.alpha(it) * 25 * 0.01f).toInt()
                                            )
                                        }, // for disabled state
                                        styles.palette().foregroundColor().let {
                                            // Enabled state: 50%, so 255 becomes 127 (127.5
                                            // truncated).
                                            ColorUtils.setAlphaComponent(
                                                it,
                                                (Color.alpha(it) * 50 * 0.01f).toInt()
                                            )
                                        } // for enabled state
                                    )
                                )
                            )

                            // The text is replaced only when a subtitle exists; a null subtitle
                            // keeps the old text but the view is hidden below.
                            linkData.subtitle?.let {
                                (subtitle as TextView).text = it
                            }

                            (subtitle as TextView).visibility =
                                if (linkData.subtitle != null) View.VISIBLE else View.GONE

                            (switchView as SwitchCompat).run {
                                // Switch colours are reapplied from the theme on every bind.
                                SwitchStyler.styleSwitch(
                                    view = this,
                                    styles.thumbCheckedColor(),
                                    styles.thumbUncheckedColor(),
                                    styles.trackCheckedColor(),
                                    styles.trackUncheckedColor()
                                )
                                // The old listener is detached before isChecked is set, so
                                // restoring the stored state on bind does not run the listener of
                                // the item this holder showed before; the new listener is attached
                                // afterwards.
                                setOnCheckedChangeListener(null)
                                // checked receives the item itself and is called on every bind, so
                                // the switch shows the value it returns at bind time.
                                isChecked = linkData.checked(linkData)
                            }

                            (root as ConstraintLayout).setOnClickListener(
                                SwitchClickListener(
                                    this, 2
                                )
                            )
                            (switchView as SwitchCompat).setOnCheckedChangeListener(
                                SwitchPrefCheckedListener(
                                    switchView as SwitchCompat, linkData
                                )
                            )
                        }
                    } else if (holder is SettingSwitchItemLang) {
                        // Language switches react to clicks; no checked-change listener is
                        // attached in this branch, so setting isChecked on bind triggers none from
                        // this adapter.
                        val linkData = (data as SettingItemData.SwitchItemLangData)
                        holder.binding.apply {
                            (root as ConstraintLayout).background = styles.itemBackground()
                            (title as TextView).setTextColor(styles.textColor())
                            (title as TextView).text = linkData.title
                            (title as TextView).isEnabled = linkData.enabled()
                            (switchView as SwitchCompat).run {
                                SwitchStyler.styleSwitch(
                                    view = this,
                                    styles.thumbCheckedColor(),
                                    styles.thumbUncheckedColor(),
                                    styles.trackCheckedColor(),
                                    styles.trackUncheckedColor()
                                )
                                // enabled() is called separately for the title, clickability and
                                // enabled state; a disabled item disables the title and blocks
                                // taps on the switch.
                                isClickable = linkData.enabled()
                                setEnabled(linkData.enabled())
                                isChecked = linkData.checked()
                                setOnClickListener(
                                    SettingsClickListener(
                                        3, linkData, this
                                    )
                                )
                            }

                            (root as ConstraintLayout).setOnClickListener(
                                SwitchClickListener(
                                    this, 1
                                )
                            )
                        }
                    } else if (holder is SettingSwitchItemDataConsent) {

                        // Consent rows reuse the switch layout but force a 12dp normal-weight
                        // title and hide the subtitle on every bind.
                        val linkData = (data as SettingItemData.SwitchItemConsentData)


                        holder.binding.apply {

                            (root as ConstraintLayout).background = styles.itemBackground()

                            (title as TextView).setTextColor(styles.textColor())
                            (title as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
                            (title as TextView).setTypeface(null, Typeface.NORMAL)
                            (title as TextView).text = linkData.title

                            (subtitle as TextView).visibility = View.GONE

                            (switchView as SwitchCompat).run {

                                SwitchStyler.styleSwitch(
                                    view = this,
                                    styles.thumbCheckedColor(),
                                    styles.thumbUncheckedColor(),
                                    styles.trackCheckedColor(),
                                    styles.trackUncheckedColor()
                                )
                                // Same order as the pref switch: clear the listener, set the
                                // stored state, then attach a CheckedChangeListener for this item.
                                setOnCheckedChangeListener(null)
                                isChecked = linkData.checked()
                            }

                            (root as ConstraintLayout).setOnClickListener(
                                SwitchClickListener(
                                    this, 0
                                )
                            )

                            (switchView as SwitchCompat).setOnCheckedChangeListener(CheckedChangeListener(linkData, 0))

                        }

                    } else if (holder is SettingPickerItem) {
                        // The value label shows the option at selectedIndex, converted with toInt;
                        // an index outside options throws IndexOutOfBoundsException during bind.
                        val itemData = (data as SettingItemData.PickerItemData)
                        holder.binding.apply {
                            root.background = styles.itemBackground()
                            (title as TextView).setTextColor(styles.textColor())
                            (title as TextView).text = itemData.title
                            (value as TextView).setTextColor(styles.textColor())
                            (value as TextView).text = itemData.options[itemData.selectedIndex(itemData).toInt()]

                            // The listener receives the holder; PickerIndexHandler and
                            // PickerCancelAction both write that holder's submitAction, and
                            // PickerSelectionAction updates its value text.
                            root.setOnClickListener(PickerItemClickListener(this@SettingsView, itemData, holder))
                        }
                    } else if (holder is SettingInputItem) {
                        val inputItemData: SettingItemData.InputData =
                            data as SettingItemData.InputData
                        holder.binding.apply {
                            (root as ConstraintLayout).background = styles.itemBackground()
                            (title as TextView).setTextColor(styles.textColor())
                            (title as TextView).text = null
                            (inputField as EditText).run {
                                // Accepts only digits and the minus sign.
                                keyListener = DigitsKeyListener.getInstance("0123456789-")
                                // Set after keyListener, because assigning a key listener also
                                // replaces the field's input type; setRawInputType changes the
                                // type without swapping the listener.
                                setRawInputType(
                                    InputType.TYPE_CLASS_NUMBER or
                                        InputType.TYPE_NUMBER_FLAG_SIGNED or
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                                )
                                setTextColor(styles.textColor())
                                // The field starts empty on each bind. It is not prefilled from
                                // inputItemData. The watcher of the item bound before goes first,
                                // so neither this clearing nor later typing reaches that item.
                                (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                                // Runs after the old watcher is removed and before the new one is
                                // added, so clearing sends no empty value to any item.
                                setText(null)

                                // A new focus listener built with this view and holder replaces
                                // any earlier one on each bind.
                                setOnFocusChangeListener(SettingInputFocusListener(this@SettingsView, holder
                                ))

                                // The watcher is kept in the view's tag so the next bind of this
                                // holder can find and remove it.
                                tag = object : TextWatcher {
                                    override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                    ) {
                                        // no-op
                                    }

                                    override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                    ) {
                                        // Every edit, including each typed character and each
                                        // deletion, sends the whole current text as a string to
                                        // this item's onValueChanged.
                                        inputItemData.onValueChanged(s.toString())
                                    }

                                    override fun afterTextChanged(s: Editable?) {
                                        // no-op
                                    }
                                }.also { addTextChangedListener(it) }
                            }
                        }
                    }
                }

                override fun getItemCount(): Int {
                    return items.size
                }

                // Builds a holder for one view type; its binding holds the child views that
                // onBindViewHolder later casts and fills.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return when (SettingItemData.Type.values()[viewType]) {
                        SettingItemData.Type.SETTING_HEADER -> {
                            val view = getLayoutInflater(
                                parent.context
                            ).inflate(R.layout.mocha_settings_item_header, parent, false)
                                ?: throw NullPointerException("rootView")
                            // The header layout's root is itself the TextView, so it is passed as
                            // both binding arguments.
                            val textView = view as TextView
                            SettingHeader(
                                SessionHelper(textView, textView)
                            )
                        }
                        SettingItemData.Type.LINK -> {
                            SettingLink(
                                w_2.d(
                                    getLayoutInflater(
                                        parent.context
                                    ), parent
                                )
                            )
                        }
                        SettingItemData.Type.CHEVRON_LINK -> {
                            SettingChevronLink(
                                w_2.d(
                                    getLayoutInflater(
                                        parent.context
                                    ), parent
                                )
                            )
                        }
                        SettingItemData.Type.SWITCH_ITEM_PREF -> {
                            SettingSwitchItemPref(
                                SwitchItemBinding.inflate(
                                    getLayoutInflater(
                                        parent.context
                                    ), parent
                                )
                            )
                        }
                        SettingItemData.Type.SWITCH_ITEM_LANG -> {
                            SettingSwitchItemLang(
                                SwitchItemBinding.inflate(
                                    getLayoutInflater(
                                        parent.context
                                    ), parent
                                )
                            )
                        }
                        SettingItemData.Type.SWITCH_ITEM_DATA_CONSENT -> {
                            SettingSwitchItemDataConsent(
                                SwitchItemBinding.inflate(
                                    getLayoutInflater(
                                        parent.context
                                    ), parent
                                )
                            )
                        }
                        SettingItemData.Type.PICKER -> {
                            val view = getLayoutInflater(parent.context)
                                .inflate(R.layout.mocha_settings_picker_item, parent, false)
                            // The picker binding is assembled by hand: each child is looked up by
                            // ID, and a missing one throws a NullPointerException naming that ID.
                            val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        view.resources.getResourceName(com.appsflyer.R.id.title)
                                )
                            val value = ViewBindings.findChildViewById<TextView>(view, R.id.value)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(R.id.value)
                                )
                            SettingPickerItem(
                                QuickLinksTitleBinding(
                                    view as ConstraintLayout,
                                    title,
                                    value,
                                    22
                                )
                            )
                        }
                        // Built the same way as the picker binding, with the input field and title
                        // looked up by ID and the root cast to ConstraintLayout.
                        SettingItemData.Type.INPUT -> {
                            val view = getLayoutInflater(parent.context)
                                .inflate(R.layout.mocha_settings_item_input, parent, false)
                            val inputField = ViewBindings.findChildViewById<EditText>(view, R.id.input_field)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        view.resources.getResourceName(R.id.input_field)
                                )
                            val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        view.resources.getResourceName(com.appsflyer.R.id.title)
                                )
                            SettingInputItem(
                                SuggestionBinding(
                                    22,
                                    view as ConstraintLayout,
                                    inputField,
                                    title
                                )
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Both text sizes are read from resources once per created holder, not once per bind.
     */
    inner class SettingHeader(val binding: SessionHelper) :
        RecyclerView.ViewHolder(binding.root as TextView) {
        val titleSize = context.resources.getDimension(R.dimen.mocha_settings_screen_title_size)
        val headerTextSize = context.resources.getDimension(R.dimen.mocha_settings_item_language_header_item_text_size)
    }

    /**
     * Chevron and plain link holders share the same binding class; only the view type separates
     * them.
     */
    inner class SettingChevronLink(val binding: w_2) :
        RecyclerView.ViewHolder(binding.a as ConstraintLayout)

    inner class SettingLink(val binding: w_2) :
        RecyclerView.ViewHolder(binding.a as ConstraintLayout)

    inner class SettingSwitchItemDataConsent(val binding: SwitchItemBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    inner class SettingSwitchItemPref(val binding: SwitchItemBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    inner class SettingSwitchItemLang(val binding: SwitchItemBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    inner class SettingInputItem(@JvmField val binding: SuggestionBinding) :
        RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    /**
     * Each picker row carries its own pending action, so a choice in one row does not change
     * another row's action.
     */
    inner class SettingPickerItem(val binding: QuickLinksTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts as PickerSubmitNoop; PickerIndexHandler replaces it with a PickerSelectionAction,
         * and PickerCancelAction sets it to PickerCancelNoop.
         */
        @JvmField var submitAction: () -> Unit = PickerSubmitNoop
    }
}
