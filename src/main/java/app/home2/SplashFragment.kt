/*
 * Hosts the splash screen in a ComposeView whose composition is disposed when the view tree's
 * lifecycle is destroyed. Its content reads the dependencies held in viewModel.
 */
package app.home2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.injection.Injectable

class SplashFragment : Fragment(), Injectable {

    /**
     * Must be assigned before the splash content composes, because SplashContent reads it there;
     * reading it while unset throws.
     */
    lateinit var viewModel: ScreenDependencies

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SplashContent(1, this@SplashFragment).renderContent()
            }
        }
    }

}
