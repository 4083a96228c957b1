/*
 * Maps a Gson-parsed pack purchase record: the user, the pack identifier, the price, and the
 * purchase and update times, all nullable.
 */
package com.qualevel.wrd.net.responses

import com.google.gson.annotations.SerializedName

class PackResponse (
        @SerializedName("id") var id: Int? = null,
        @SerializedName("user_id") var userId: Int? = null,
        @SerializedName("pack_id") var packId: String? = null,
        @SerializedName("price") var price: Int? = null,
        @SerializedName("date_purchased") var datePurchased: Int? = null,
        @SerializedName("updated_at") var updatedAt: Int? = null)
