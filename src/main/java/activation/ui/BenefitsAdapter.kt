/*
 * RecyclerView adapter that shows each KeyboardActivationConfig.Benefit as a row with a title, a
 * description and an image. onCreateViewHolder inflates the list item, finds its four child views
 * one after another and wraps them in a BenefitsListItemBinding, giving the row a third of the
 * recycler's height. onBindViewHolder then fills that binding from the benefit at the position.
 * Only the single ITEM view type and ContainerViewHolder are handled; any other view type or
 * holder throws MochaSdkException.
 */
package activation.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.di2.getLayoutInflater
import app.shape2.EventUtils
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig
import com.qualeren.sdk.MochaSdkException

class BenefitsAdapter(
    private val benefits: MutableList<KeyboardActivationConfig.Benefit>,
    private val recyclerView: RecyclerView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Captured once at construction, so later changes to the benefits list affect neither
     * getItemCount nor the modulo used when binding.
     */
    private val itemCount: Int = benefits.size

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM
    }

    // =========================================================================
    // Android SDK Overrides
    // =========================================================================
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The modulo keeps the index within the captured count; for positions below that count, as
        // RecyclerView passes, the index equals the position, e.g. position 2 of 4 binds
        // benefits[2].
        val benefit = benefits[position % itemCount]

        when (holder) {
            is ContainerViewHolder -> {
                val containerLayout = holder.binding.root
                // A null title leaves the text null; otherwise the stored value goes through
                // EventUtils.resolveString with the row's resources and context.
                holder.binding.title.text =
                    benefit.title?.let {
                        EventUtils.resolveString(containerLayout.resources, containerLayout.context, it)
                    }
                holder.binding.description.text =
                    benefit.description?.let {
                        EventUtils.resolveString(containerLayout.resources, containerLayout.context, it)
                    }
                // asset is looked up as a drawable name in the app's own package; getIdentifier
                // returns 0 when no drawable has that name.
                benefit.asset?.let {
                    holder.binding.image.setImageResource(
                        containerLayout.resources.getIdentifier(
                            it,
                            "drawable",
                            containerLayout.context.packageName
                        )
                    )
                }
            }

            else -> {
                // onCreateViewHolder only creates ContainerViewHolder, so any other holder aborts
                // binding with this exception.
                throw MochaSdkException("Unknown holder: $holder for position: $position")
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = parent.context.getLayoutInflater()
        return when (viewType) {
            ITEM -> {
                // attachToRoot is false because RecyclerView attaches the row to the parent
                // itself.
                val view = inflater.inflate(R.layout.mocha_activation_benefits_list_item, parent, false)
                // Id of the first required child view that is missing from the inflated layout
                var missingId = R.id.description
                // Each lookup runs only if the previous one found its view, and missingId is
                // advanced before every lookup, so the exception below names the first view that
                // was not found.
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
                if (description != null) {
                    missingId = R.id.guideline
                    val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                    if (guideline != null) {
                        missingId = com.appsflyer.R.id.image
                        val image = ViewBindings.findChildViewById<ImageView>(view, com.appsflyer.R.id.image)
                        if (image != null) {
                            missingId = com.appsflyer.R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                            if (title != null) {
                                // The cast requires the item layout's root to be a
                                // ConstraintLayout; any other root type throws ClassCastException
                                // here.
                                val binding = BenefitsListItemBinding(view as ConstraintLayout,
                                    description,
                                    guideline,
                                    image,
                                    title)
                                return ContainerViewHolder(binding).also {
                                    val layoutParams = it.binding.root.layoutParams
                                    // Rows take a third of the recycler's current height, e.g. 900
                                    // px gives 300 px rows and three visible rows; a recycler that
                                    // has not been laid out yet has height 0, so its rows get zero
                                    // height.
                                    layoutParams.height = recyclerView.height / 3
                                    it.binding.root.layoutParams = layoutParams
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returned null; getResourceName turns the
                // recorded id into its full resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                throw MochaSdkException("onCreateViewHolder::Unsupported view type: $viewType")
            }
        }
    }

    private companion object {
        private const val ITEM: Int = 1
    }
}
