/*
 * Paged RecyclerView adapter that shows each user's display name and user name and reports taps
 * through onUserClick. Diffing treats rows with the same id as the same user and rebinds them only
 * when one of the shown names changes.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.impersonate.UsersItem

class UsersAdapter : PagedListAdapter<UsersItem, UsersAdapter.UserViewHolder>(ITEM_CALLBACK) {

    /**
     * Set by the host; while it is null, taps do nothing.
     */
    var onUserClick: ((UsersItem) -> Unit)? = null

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // getItem can return null, which leaves both texts empty and makes the click do nothing.
        val item = getItem(position)

        holder.displayNameView.text = item?.displayName
        holder.userNameView.text = item?.userName

        // The listener captures the item bound at this position, so each rebind replaces it.
        holder.itemView.setOnClickListener {
            item?.let { onUserClick?.invoke(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.impersonate_row_item, parent, false)
        return UserViewHolder(view)
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val displayNameView: TextView = itemView.findViewById(R.id.displayName)
        val userNameView: TextView = itemView.findViewById(R.id.userName)
    }

    companion object {

        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<UsersItem>() {
            override fun areItemsTheSame(oldItem: UsersItem, newItem: UsersItem): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: UsersItem, newItem: UsersItem): Boolean {
                // Only the two displayed fields are compared, so changes to other fields do not
                // rebind the row.
                return oldItem.displayName == newItem.displayName &&
                        oldItem.userName == newItem.userName
            }
        }
    }
}
