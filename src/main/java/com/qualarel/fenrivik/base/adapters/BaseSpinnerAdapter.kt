/*
 * Base for spinner adapters whose rows each show one string: subclasses give the items and each
 * row's display name, and getLayoutView builds a row from that name.
 */
package com.qualarel.fenrivik.base.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * A spinner adapter whose rows are one text view each, showing getDisplayName of the row.
 */
abstract class BaseSpinnerAdapter<T>(protected val context: Context) : BaseAdapter() {

    abstract override fun getItem(i: Int): T

    abstract fun getDisplayName(i: Int): String

    override fun getItemId(i: Int) = i.toLong()

    fun getLayoutView(i: Int, view: View?, parent: ViewGroup, @LayoutRes layout: Int): View {
        // A recycled row is reused as it is, and the layout's root must be a TextView for the cast
        // below.
        val row = view ?: LayoutInflater.from(context).inflate(layout, parent, false)
        (row as TextView).text = getDisplayName(i)
        return row
    }
}
