/*
 * Carries a PO box lease response across Android parcels and turns it into a PoBoxLease. The outer
 * class holds the status, errors, an existing order, the box, its options and the lease dates, and
 * nested Parcelable classes hold each error, the box and each option. writeToParcel and
 * createFromParcel share one layout: each nullable object or list is preceded by a 0/1 presence
 * flag, and each list is also preceded by its size, so both methods must change together.
 */
package au.com.zenroto.android.feature.pobox.model

import android.os.Parcel
import android.os.Parcelable

import au.com.zenroto.android.feature.pobox.model.domain.PoBoxLease

/**
 * All fields are nullable and mutable; options starts as an empty list when constructed, but a
 * parcel read can leave it null.
 */
data class PoBoxLeaseResult(
    var status: String? = null,
    var errors: List<ErrorFields>? = null,
    var order: PoBoxLease? = null,
    var postBox: PostBox? = null,
    var options: List<PostBoxOption> ? = ArrayList(),
    var leaseEndDate: String? = null,
    var leaseTerm: String? = null
) : Parcelable {

    /**
     * Returns order unchanged when it is present. Otherwise it builds a lease from postBox and the
     * outer options and dates, so with postBox null the four box fields stay null while options,
     * leaseEndDate and leaseTerm are still copied.
     */
    fun toPoBoxLease(): PoBoxLease {
        return order ?: PoBoxLease().apply {
            postBoxId = postBox?.id
            postBoxNumber = postBox?.number
            postBoxSize = postBox?.size
            postBoxType = postBox?.type
            this.options = this@PoBoxLeaseResult.options
            this.leaseEndDate = this@PoBoxLeaseResult.leaseEndDate
            this.leaseTerm = this@PoBoxLeaseResult.leaseTerm
        }
    }

    data class ErrorFields(var errorTitle: String, var errorDetail: String) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ErrorFields> {
            override fun createFromParcel(parcel: Parcel): ErrorFields {
                // Reads the two strings in the order writeToParcel writes them, title then detail;
                // swapping either side would swap the fields.
                return ErrorFields(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ErrorFields?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(errorTitle)
            parcel.writeString(errorDetail)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class PostBox(var id: String, var size: String, var type: String, var number: String) :
        Parcelable {
        companion object CREATOR : Parcelable.Creator<PostBox> {
            override fun createFromParcel(parcel: Parcel): PostBox {
                // Constructor arguments are positional, so these four reads must follow the write
                // order id, size, type, number.
                return PostBox(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PostBox?> {
                return arrayOfNulls(size)
            }

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(size)
            parcel.writeString(type)
            parcel.writeString(number)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * selected travels as an int: it is written as 1 for true and 0 for false, and any nonzero int
     * reads back as true.
     */
    data class PostBoxOption(var optionDef: String, var selected: Boolean) : Parcelable {
        companion object {

            const val PROMOTIONAL_MAIL = "promotionalMail"
            const val ELECTRONIC_INVOICE = "electronicInvoices"
            const val DELIVER_TO_PARCEL_LOCKER = "deliverToParcelLocker"
            const val MAIL2DAY = "mail2Day"
            const val LEAVE_SIGNED_ITEMS = "leaveSignedItems"
            const val COLLECTION_NOTIFICATION = "collectionNotifications"

            @JvmField
            val CREATOR = object : Parcelable.Creator<PostBoxOption> {
                override fun createFromParcel(parcel: Parcel): PostBoxOption =
                    PostBoxOption(
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<PostBoxOption?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(optionDef)
            writeInt((if (this@PostBoxOption.selected) 1 else 0))
        }

        override fun describeContents(): Int = 0
    }

    companion object CREATOR : Parcelable.Creator<PoBoxLeaseResult> {
        /**
         * Reads fields in the exact write order, and a flag of 0 yields null and skips that
         * payload. With errors, order and postBox null and two options, the ints after status are
         * 0, 0, 0, 1, 2, followed by the two options and then the two date strings.
         */
        override fun createFromParcel(parcel: Parcel): PoBoxLeaseResult {
            return PoBoxLeaseResult().apply {
                status = parcel.readString()
                errors =
                    if (parcel.readInt() == 0) null else {
                        val errorCount = parcel.readInt()
                        ArrayList<ErrorFields>(errorCount)
                            .apply {
                                repeat(errorCount) {
                                    add(ErrorFields.createFromParcel(parcel))
                                }
                            }
                    }
                order = if (parcel.readInt() == 0) null else PoBoxLease.createFromParcel(parcel)
                postBox = if (parcel.readInt() == 0) null else PostBox.createFromParcel(parcel)
                // A zero flag sets options to null, which replaces the empty-list default from the
                // constructor.
                options =
                    if (parcel.readInt() == 0) null else {
                        val optionCount = parcel.readInt()
                        ArrayList<PostBoxOption>(optionCount)
                            .apply {
                                repeat(
                                    optionCount,
                                    {
                                        add(PostBoxOption.CREATOR.createFromParcel(parcel))
                                    }
                                )
                            }
                    }

                leaseEndDate = parcel.readString()
                leaseTerm = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<PoBoxLeaseResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(status)
            // Writes 0 when errors is null and 1 otherwise; takeIf returns 0 only when the
            // condition holds, so the elvis supplies 1.
            writeInt(0.takeIf { errors == null } ?: 1)
            errors?.let {
                // The size goes before the items so createFromParcel knows how many ErrorFields to
                // read back.
                writeInt(it.size)
                it.forEach { service -> service.writeToParcel(parcel, flags) }
            }
            writeInt(0.takeIf { order == null } ?: 1)
            order?.writeToParcel(parcel, flags)
            writeInt(0.takeIf { postBox == null } ?: 1)
            postBox?.writeToParcel(parcel, flags)
            writeInt(0.takeIf { options == null } ?: 1)
            options?.let {
                writeInt(it.size)
                it.forEach { methodChannel -> methodChannel.writeToParcel(parcel, flags) }
            }
            writeString(leaseEndDate)
            writeString(leaseTerm)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
