/*
 * Subclassing TypeToken keeps ModelInstaWithLogin? as a runtime type that Gson can read.
 */
package app.listeners

import com.fenbenix.mehndidesigns.models.instawithlogin.ModelInstaWithLogin
import com.google.gson.reflect.TypeToken

class InstaWithLoginTypeToken : TypeToken<ModelInstaWithLogin?>()
