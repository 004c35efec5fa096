/*
 * Bare view holder that only wraps an inflated placeholder row.
 */
package fenrivik.feature.search.results.presentation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
