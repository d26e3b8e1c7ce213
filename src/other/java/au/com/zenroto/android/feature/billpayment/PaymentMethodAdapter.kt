/*
 * Shows payment methods in a RecyclerView, one row with a title and icon each, and reports which
 * row the user taps. onCreateViewHolder inflates a ViewPaymentOptionBinding row. onBindViewHolder
 * fills that row from the list at its position and subscribes to its clicks. A tap writes that
 * method into selectedMethod, which observers watch to learn the user's choice.
 */
package au.com.zenroto.android.feature.billpayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.billpayment.databinding.ViewPaymentOptionBinding
import au.com.zenroto.android.feature.billpayment.model.PaymentMethod
import com.jakewharton.rxbinding4.view.clicks

class PaymentMethodAdapter(private val paymentMethods: List<PaymentMethod>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Holds no value until the first tap. Clicks are emitted on the main thread, which setting
     * value requires.
     */
    val selectedMethod: MutableLiveData<PaymentMethod> = MutableLiveData()
    
    override fun getItemCount(): Int {
        return paymentMethods.size
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates PaymentMethodViewHolder.
        val viewHolder = holder as PaymentMethodViewHolder
        
        // populate the viewHolder in this function
        viewHolder.binding.navigationItem.run {
            setTitle(paymentMethods[position].getDisplayName(context))
            // Each row's icon is paired with the same red colour resource, whatever the method.
            setIcon(paymentMethods[position].iconRes, R.color.AP_Color_Red)
        }
        viewHolder.binding.root.clicks()
            .subscribe {
                selectedMethod.value = paymentMethods[position]
            }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PaymentMethodViewHolder(ViewPaymentOptionBinding.inflate(inflater, parent, false))
    }
    
    inner class PaymentMethodViewHolder(val binding: ViewPaymentOptionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
