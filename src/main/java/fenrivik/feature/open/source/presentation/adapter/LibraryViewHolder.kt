package fenrivik.feature.open.source.presentation.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrivik.feature.open.source.Library
import fenrivik.feature.open.source.R

class LibraryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.layout_library_item, parent, false)
) {

    /**
     * Each view is looked up once, on first access, and then reused every time this recycled
     * holder is bound again.
     */
    val name by lazy { itemView.findViewById<TextView>(R.id.open_source_library_name) }
    val copyrightStatement by lazy { itemView.findViewById<TextView>(R.id.open_source_copyright_statement) }
    val license by lazy { itemView.findViewById<TextView>(R.id.open_source_license) }

    fun bindLibraryInfo(
        item: Library,
        libraryNameClickListener: (Library) -> Unit,
        licenseClickListener: (Library) -> Unit
    ) {
        name.text = item.libraryName
        name.setOnClickListener { libraryNameClickListener(item) }

        copyrightStatement.text = item.copyrightStatement

        license.text = item.license.licenseName
        license.setOnClickListener { licenseClickListener(item) }
        // The underline flag is OR-ed into the existing paint flags, so rebinding a recycled row
        // keeps it set without clearing other flags.
        license.paintFlags = license.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
