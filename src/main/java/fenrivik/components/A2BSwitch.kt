/*
 * A SwitchMaterial with no added behaviour, whose two-argument constructor lets layouts inflate it
 * with attributes.
 */
package fenrivik.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

class A2BSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchMaterial(context, attrs)
