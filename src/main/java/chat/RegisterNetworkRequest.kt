package chat

import androidx.fragment.app.b1_2

import db.Message
import tooltip.TranslateRequest as LocalizedPromptRequest
import tooltip.PromptRequest

import org.json.JSONArray

/**
 * Nothing runs until the returned lambda is invoked. It calls throttle, logs the current time
 * among the stored request times from the last hour, and runs the request. For example, stored
 * times now-4000000 and now-10000 leave only the latter plus now. Only translate requests pass the
 * stored language. The first choice is returned at index 1, and an empty choice list makes first()
 * throw.
 */
fun PromptResponder.registerNetworkRequest(request: PromptRequest, text: String): suspend () -> Message = {
  throttle()
  // Keep the requests of the last hour and add the current one
  val requestStorage = rateLimiter.localStorage
  val now = System.currentTimeMillis()
  val requests = requestStorage.getRegisteredNetworkRequests()
    .filter { System.currentTimeMillis() - it < 3600000L } + now
  val serialized = JSONArray(requests).toString()
  val editor = requestStorage.sharedPreferences.edit()
  editor.putString("registered_network_requests", serialized)
  editor.apply()
  val choice = apiCaller.runTask(
    request.action,
    request.prompt,
    localStorage.getAdTargeting(),
    if (request is LocalizedPromptRequest) localStorage.getLanguage() else null,
    topicModel.getTopicId(),
    text
  ).getOrThrow().first()
  b1_2.H(topicModel.getTopicId(), 1, choice.text)
}
