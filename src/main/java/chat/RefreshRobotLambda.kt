/*
 * Passes a ResetLambda built on the owner to ResultUtils.wrapError and returns its Result.
 */
package chat

import kotlinx.coroutines.CoroutineScope
import util.ResultUtils

public class RefreshRobotLambda(public val `$owner`: ChatService) {
    public suspend fun invoke(attempt: CoroutineScope): Result<Any?> {
        return ResultUtils.wrapError(ResetLambda(`$owner`))
    }
}
