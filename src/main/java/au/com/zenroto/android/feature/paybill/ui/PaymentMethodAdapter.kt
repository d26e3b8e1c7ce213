/*
 * Lists payment methods in a RecyclerView and reports the tapped one through selectedMethod. Each
 * row shows the method's display name and its icon tinted with a red color resource. A click
 * subscription made during binding pushes that row's method into the LiveData, where observers
 * react to the choice.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.paybill.model.PaymentMethod
import au.com.zenroto.android.feature.paybill.ui.databinding.ViewPaymentOptionBinding
import com.jakewharton.rxbinding4.view.clicks

class PaymentMethodAdapter(
        private val paymentMethods: List<PaymentMethod>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Has no value until the first tap. Setting value directly works because view clicks arrive on
     * the main thread.
     */
    val selectedMethod = MutableLiveData<PaymentMethod>()

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PaymentMethodViewHolder.
        val viewHolder = holder as PaymentMethodViewHolder
        viewHolder.binding.run {
            navigationItemView.run {
                val paymentMethod = paymentMethods[position]
                setTitle(paymentMethod.getDisplayName(context))
                setIcon(paymentMethods[position].iconRes, R.color.AP_Color_Red)
            }
            root.clicks().subscribe {
                // The position is captured at bind time, so a tap reports the method that was at
                // that index when the row was bound.
                selectedMethod.value = paymentMethods[position]
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaymentMethodViewHolder(ViewPaymentOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class PaymentMethodViewHolder(val binding: ViewPaymentOptionBinding) :
            RecyclerView.ViewHolder(binding.root)
}
