/*
 * Anonymous TypeToken subclass preserving the ModelInstaWithLogin type for Gson deserialization.
 */
package app.download.callbacks

import com.fenbenix.mehndidesigns.models.instawithlogin.ModelInstaWithLogin
import com.google.gson.reflect.TypeToken

class InstaLoginTypeTokenAlt : TypeToken<ModelInstaWithLogin>()
