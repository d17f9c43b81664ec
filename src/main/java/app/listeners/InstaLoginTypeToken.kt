/*
 * Gson type token capturing the nullable ModelInstaWithLogin type for deserialization.
 */
package app.listeners

import com.fenbenix.mehndidesigns.models.instawithlogin.ModelInstaWithLogin
import com.google.gson.reflect.TypeToken

class InstaLoginTypeToken : TypeToken<ModelInstaWithLogin?>()
