/*
 * Subclassing TypeToken keeps ModelInstagramResponse? as a runtime type that Gson can read.
 */
package app.listeners

import com.fenbenix.mehndidesigns.models.storymodels.ModelInstagramResponse
import com.google.gson.reflect.TypeToken

class InstagramResponseTypeToken : TypeToken<ModelInstagramResponse?>()
