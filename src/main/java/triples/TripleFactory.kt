package triples

import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.vibes.VibesRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/** Builds the vibes repository (kind 18) from the database, the JSON client and the IO dispatcher. */
class TripleFactory(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any = VibesRepository(
        (first as Provider<*>).get() as DatabaseHolder,
        (second as Provider<*>).get() as Moshi,
        (third as Provider<*>).get() as CoroutineDispatcher,
    )
}
