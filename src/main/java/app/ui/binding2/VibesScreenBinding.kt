package app.ui.binding2

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.qualeren.keyboard.framework.AbcBarView
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

/**
 * The binding of mocha_vibes_screen, the vibes panels' screen: the search field row, the
 * expandable list of vibes, the error state and the abc bar. app.search.ThemesPresenter binds it
 * (its views found by id); the panels read it as their binding.
 */
class VibesScreenBinding(
    private val rootView: ConstraintLayout,
    @JvmField val abcBar: AbcBarView,
    @JvmField val divider: View,
    @JvmField val dragBar: View,
    @JvmField val errorBackground: View,
    @JvmField val errorGroup: Group,
    @JvmField val errorPlaceholders: RecyclerView,
    @JvmField val errorText: TextView,
    @JvmField val focus: View,
    @JvmField val search: EditText,
    @JvmField val searchBackButton: ImageView,
    @JvmField val searchClear: ImageView,
    @JvmField val searchFieldBox: View,
    @JvmField val vibes: ExpandableRecyclerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
