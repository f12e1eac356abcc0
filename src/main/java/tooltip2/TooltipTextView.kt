package tooltip2

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** The text bubble of a tooltip. */
class TooltipTextView(context: Context) : AppCompatTextView(context)
