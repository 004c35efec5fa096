/*
 * Runs all edits on one Editor, then saves them with apply, which writes asynchronously.
 */
package fenrivik.extension

import android.content.SharedPreferences

inline fun SharedPreferences.inTransaction(func: SharedPreferences.Editor.() -> Unit) {
    val editor = this.edit()
    editor.func()
    editor.apply()
}
