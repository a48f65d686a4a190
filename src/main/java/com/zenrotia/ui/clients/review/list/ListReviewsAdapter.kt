/*
 * Binds each OpinionModel of a fixed list into an item_review_client row. Each row shows a
 * placeholder name for anonymous reviews or the company name, the comment, the rating and a
 * reformatted creation date.
 */
package com.zenrotia.ui.clients.review.list

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.clients.OpinionModel
import com.zenrotia.utils.inflate
import kotlinx.android.synthetic.main.item_review_client.view.*
import java.text.SimpleDateFormat

class ListReviewsAdapter(private val data: ArrayList<OpinionModel>): RecyclerView.Adapter<ListReviewsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_review_client))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = holder.itemView
        val model = data[holder.adapterPosition]

        // Anonymous reviews hide the company name behind the anonym string resource.
        if (model.anonymous) {
            item.nameTextView.text = item.context.getText(R.string.anonym)
        } else {
            item.nameTextView.text = model.fromCompanyName
        }
        item.bodyTextView.text = model.comment
        item.ratingBar.rating = model.rating
        item.dateTextView.text = convertDate(model.dateCreate)

    }

    override fun getItemCount() = data.size


    @SuppressLint("SimpleDateFormat")
    private fun convertDate(date: String?): String {
        if (date != null) {
            // Parses the form yyyy-MM-dd HH:mm and drops the time to give dd.MM.yyyy. A string
            // that does not start in that form makes parse throw ParseException.
            val mDate = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date)
            val mDateFormated = SimpleDateFormat("dd.MM.yyyy")
            return mDateFormated.format(mDate)
        }

        // A null date shows as empty text.
        return ""
    }

}
