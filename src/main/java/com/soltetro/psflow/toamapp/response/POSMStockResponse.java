/*
 * Holds the parsed POSM stock reply as a list of nested Item lines. Gson builds each line from the
 * "posm" and "qty" keys, and the getters return the fields unchanged.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the user's POSM stock.
 */
public class POSMStockResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    @SerializedName("jwt")
    @Expose
    private String jwtToken;
    /**
     * Null when the reply has no "items" key.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * One stock line: the POSM name and its quantity as text.
     */
    public static class Item {

        @SerializedName("posm")
        @Expose
        private String posm;
        /**
         * Quantity as text, e.g. "5"; parse it before any sum or comparison.
         */
        @SerializedName("qty")
        @Expose
        private String qty;

        public String getPosm() {
            return posm;
        }

        public String getQty() {
            return qty;
        }
    }
}
