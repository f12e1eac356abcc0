package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Compiled Compose content: [block] ((Composer, changed) function) under the restart group [key]. */
class ComposableBlock(key: Int, block: Any, tracked: Boolean) : (Composer, Int) -> Unit {
    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }
}
