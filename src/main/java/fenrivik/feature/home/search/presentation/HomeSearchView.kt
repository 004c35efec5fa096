package fenrivik.feature.home.search.presentation

import android.widget.TextView

import fenrivik.extension.setTextWithAnimation
import fenrivik.feature.home.search.R

internal fun setTextWithFadeAnimation(view: TextView, sequence: CharSequence?) {
    val text = view.text
    if (text.isNullOrEmpty()) {
        view.text = sequence
    } else {
        // Returns early when the text is unchanged so the fade does not replay. A null sequence
        // compares as "null".
        if (view.text.toString() == sequence.toString()) {
            return
        }
        setTextWithAnimation(view, sequence, R.anim.fade_in, R.anim.fade_out)
    }
}
