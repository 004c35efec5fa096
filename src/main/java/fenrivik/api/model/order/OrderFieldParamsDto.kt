/*
 * A string key and value, which Gson maps to the JSON fields key and value.
 */
package fenrivik.api.model.order

import com.google.gson.annotations.SerializedName

class OrderFieldParamsDto(@field:SerializedName("key")
                          val key: String,

                          @field:SerializedName("value")
                          val value: String)
