/*
 * Fragment that shows the activation slides: onCreateView inflates the binding and gets the
 * ActivationViewModel from viewModelFactory, and onViewCreated sets the subtitle and attaches the
 * pager, touch and button listeners. Slide loading starts from the init block, which waits until
 * the lifecycle reaches STARTED before running the view model setup, so binding and viewModel are
 * already assigned when that setup runs. viewModelFactory has to be set before onCreateView,
 * because reading the lateinit field earlier throws.
 */
package activation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogLifecycleListener
import app.input.TouchDispatcher
import app.ui.binding2.AbstractBenefitsBinding
import com.aitype.android.theme.twcolorsoundskeyboard.R
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider

class ActivationBenefitsFragment : Fragment(), DialogLifecycleListener, PlaceholderViewHolder {
    // =========================================================================
    // Construction
    // =========================================================================
    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var viewModelFactory: ActivationViewModelFactory

    lateinit var viewModel: ActivationViewModel

    lateinit var binding: AbstractBenefitsBinding

    lateinit var slidesAdapter: SlidesAdapter

    /**
     * Launched from the constructor on lifecycleScope; the coroutine suspends until STARTED, which
     * follows onCreateView and onViewCreated, so the lateinit fields are initialized by the time
     * it resumes.
     */
    init {
        lifecycleScope.launch {
            LifecycleCollector(this@ActivationBenefitsFragment).collect()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            AbstractBenefitsBinding.inflate(
                inflater,
                container,
                false
            )
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ActivationViewModel::class.java
        )
        return binding.root
    }

    // =========================================================================
    // Layout Binding
    // =========================================================================
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups go through the attached context; if context is null, format stays null and
        // the subtitle receives null text.
        val format: String? =
            context?.resources?.getString(
                R.string.jalbedor_activation_welcome_title,
                getString(R.string.mocha_keyboard_name)
            )
        with(binding) {
            subtitle.setText(format)

            viewPager.onPageChanged = SlidePageListener(this@ActivationBenefitsFragment)
            viewPager.setOnTouchListener(
                TouchDispatcher(this@ActivationBenefitsFragment, 1)
            )
            actionButton.setOnClickListener(
                GetStartedClickListener(this@ActivationBenefitsFragment)
            )
        }
    }
}
