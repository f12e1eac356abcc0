package activation.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/** The views of one benefits row (mocha_activation_benefits_list_item). */
class BenefitsListItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val description: TextView,
    @JvmField val guideline: Guideline,
    @JvmField val image: ImageView,
    @JvmField val title: TextView,
)
