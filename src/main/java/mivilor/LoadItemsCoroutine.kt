package mivilor

import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.miviLor.internal.MiviLorItemsLoader
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The feed load that MiviLorPresenter.loadInfoItems launches on the presenter's main scope: the
 * items come from the presenter's repository on the repository's context, then the presenter
 * turns them into rows and filters. A failure leaves the load failed and shows the error bar.
 */
class LoadItemsCoroutine(
    private val presenter: MiviLorPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    private val block: suspend CoroutineScope.() -> Unit = { load() }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, completion)

    private suspend fun load() {
        val repository = presenter.dependencies
        val items = try {
            withContext(repository.lazyValue.value as CoroutineContext) { MiviLorItemsLoader(repository).load() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            presenter.state = LoadState.Failed
            presenter.view?.showMessage(if (e is IOException) R.string.no_connection else R.string.something_went_wrong)
            return
        }
        presenter.state = LoadState.Loaded
        MiviLorPresenter.onItemsLoaded(presenter, items)
    }
}
