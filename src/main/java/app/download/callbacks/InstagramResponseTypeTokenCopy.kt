/*
 * TypeToken subclass preserving the ModelInstagramResponse type so Gson can deserialize into it.
 */
package app.download.callbacks

import com.fenbenix.mehndidesigns.models.storymodels.ModelInstagramResponse
import com.google.gson.reflect.TypeToken

class InstagramResponseTypeTokenCopy : TypeToken<ModelInstagramResponse>()
