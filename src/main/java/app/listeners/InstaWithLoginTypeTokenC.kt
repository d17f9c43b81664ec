/*
 * A further TypeToken subclass capturing ModelInstaWithLogin? for Gson deserialization.
 */
package app.listeners

import com.fenbenix.mehndidesigns.models.instawithlogin.ModelInstaWithLogin
import com.google.gson.reflect.TypeToken

class InstaWithLoginTypeTokenC : TypeToken<ModelInstaWithLogin?>()
