/*
 * Creates pieces of the vibes panel, chosen by kind. Kind 0 inflates the screen layout, binds
 * every required child view and wires the search field, the back button and the list's spacing and
 * animation. Kind 1 builds an empty FrameLayout that spans the full width and wraps its height.
 * Any other kind returns a ControlScrollLinearLayoutManager. Each call builds new objects, so the
 * caller controls how many exist.
 */
package app.search

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.di2.getLayoutInflater
import app.ui.binding2.VibesScreenBinding

import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.AbcBarView
import com.qualeren.keyboard.framework.internal.ControlScrollLinearLayoutManager
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

import theme.SpacingItemDecoration

class ThemesPresenter(private val owner: VibesPanelBase, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // With a null parent, the inflated root is returned unattached, and nothing here adds
            // it to a parent.
            val root = owner.context.getLayoutInflater().inflate(R.layout.mocha_vibes_screen, null, false)
            // Holds the id of the view being looked up, for the error message
            var id = R.id.abcBar
            // Children are looked up one by one. The first missing view ends the block with null,
            // and id still holds its id, so the exception names that view.
            val binding = run bind@{
                val abcBar = ViewBindings.findChildViewById<AbcBarView>(root, id) ?: return@bind null
                id = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(root, id) ?: return@bind null
                id = R.id.drag_bar
                val dragBar = ViewBindings.findChildViewById<View>(root, id) ?: return@bind null
                id = R.id.errorBackground
                val errorBackground = ViewBindings.findChildViewById<View>(root, id) ?: return@bind null
                id = R.id.errorGroup
                val errorGroup = ViewBindings.findChildViewById<Group>(root, id) ?: return@bind null
                id = R.id.errorPlaceholders
                val errorPlaceholders = ViewBindings.findChildViewById<RecyclerView>(root, id) ?: return@bind null
                id = R.id.errorText
                val errorText = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind null
                id = R.id.focus
                val focus = ViewBindings.findChildViewById<View>(root, id) ?: return@bind null
                id = R.id.search
                val search = ViewBindings.findChildViewById<EditText>(root, id) ?: return@bind null
                id = R.id.searchBackButton
                val searchBackButton = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@bind null
                id = R.id.searchClear
                val searchClear = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@bind null
                id = R.id.searchFieldBox
                val searchFieldBox = ViewBindings.findChildViewById<View>(root, id) ?: return@bind null
                id = R.id.vibes
                val vibes = ViewBindings.findChildViewById<ExpandableRecyclerView>(root, id) ?: return@bind null
                // The root must be a ConstraintLayout, or this cast throws.
                VibesScreenBinding(
                        root as ConstraintLayout,
                        abcBar,
                        divider,
                        dragBar,
                        errorBackground,
                        errorGroup,
                        errorPlaceholders,
                        errorText,
                        focus,
                        search,
                        searchBackButton,
                        searchClear,
                        searchFieldBox,
                        vibes
                )
            } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            binding.apply {
                // Height changes of the vibes list are animated.
                vibes.heightManager.animated = true
                // Editor actions from the search field go to a SearchEditorActionListener for this
                // owner with kind 0.
                search.setOnEditorActionListener(SearchEditorActionListener(owner, 0))
                // A clickable root consumes taps on its empty area, so they are not passed to
                // views behind it.
                root.setClickable(true)
                vibes.addItemDecoration(SpacingItemDecoration())
                // The back button dismisses the panel through the owner.
                searchBackButton.setOnClickListener { owner.onDismiss() }
            }
            binding
        }
        1 -> {
            val frameLayout = FrameLayout(owner.context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            val layoutParams = ConstraintLayout.LayoutParams(-1, -2)
            frameLayout.layoutParams = layoutParams
            frameLayout
        }
        else -> {
            // Each call returns a new layout manager for this owner's context.
            ControlScrollLinearLayoutManager(owner.context)
        }
    }
}
