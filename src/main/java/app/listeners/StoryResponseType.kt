/*
 * Gson type token capturing the nullable ModelInstagramResponse type for deserialization.
 */
package app.listeners

import com.fenbenix.mehndidesigns.models.storymodels.ModelInstagramResponse
import com.google.gson.reflect.TypeToken

class StoryResponseType : TypeToken<ModelInstagramResponse?>()
