/*
 * Declares Retrofit suspend endpoints that post a prompt body and return the parsed prompt
 * response, with the user and task taken from path segments.
 */
package text.prompt

import com.jalbedor.tappatext.data.api.models.input.JalbedorTextPromptResponse
import com.jalbedor.tappatext.data.api.models.output.JalbedorTextPromptBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PromptApi {

    /**
     * Both path values are substituted into the URL, and with encoded = false Retrofit
     * percent-encodes them first.
     */
    @POST("task/{taskName}/{userID}")
    suspend fun postTask(
        @Path(value = "taskName") task: String,
        @Path(value = "userID", encoded = false) userId: String,
        @Body body: JalbedorTextPromptBody,
    ): JalbedorTextPromptResponse

    /**
     * Unlike postTask, this has no task segment, only the user ID.
     */
    @POST("completions/{userID}")
    suspend fun postCompletion(
        @Path(value = "userID", encoded = false) userId: String,
        @Body body: JalbedorTextPromptBody,
    ): JalbedorTextPromptResponse
}
