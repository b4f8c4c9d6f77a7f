/*
 * Shows a list of accounts in a RecyclerView, with each row inflated from account_item and showing
 * the account's name. ListAdapter takes each new list and uses AccountDiffCallback to work out
 * what changed: rows match by id and are redrawn only when the Account objects are unequal.
 * Binding puts a click handler on the whole row that passes that row's account to the listener
 * given to the adapter.
 */
package be.galnofen.dashboard.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melvobex.scanning.R
import com.melvobex.scanning.account.AccountClickListener
import com.melvobex.scanning.api.model.Account

class AccountAdapter(private val accountClickListener: AccountClickListener) : ListAdapter<Account, AccountAdapter.ViewHolder>(AccountAdapter.AccountDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.account_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, accountClickListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(account: Account,
                 accountClickListener: AccountClickListener) {
            // The !! throws at bind time if the inflated layout has no accountName view.
            itemView.findViewById<TextView>(R.id.accountName)!!.apply {
                text = account.name
            }
            // The listener is set again on every bind, so a recycled row reports the account it
            // now shows, not the one it showed before.
            itemView.setOnClickListener { accountClickListener.onAccountClicked(account) }
        }
    }

    class AccountDiffCallback : DiffUtil.ItemCallback<Account>() {
        /**
         * Identity goes by id alone, so an account with the same id but changed fields is rebound
         * in place rather than removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: Account, newItem: Account) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Account, newItem: Account) = oldItem == newItem
    }

}
