/*
 * Carries a stock reply as Gson-mapped fields: status, messages, a list of POSM items and a "jwt"
 * token. Each PosmItem pairs the server's id, name and stock quantity with a request quantity that
 * the app keeps on the item.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DhStockResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg = null;
    @SerializedName("items")
    @Expose
    private List<PosmItem> items = null;

    @SerializedName("jwt")
    @Expose
    private String jwt;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public List<PosmItem> getItems() {
        return items;
    }

    public void setItems(List<PosmItem> items) {
        this.items = items;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public static class PosmItem {

        @SerializedName("posm_id")
        @Expose
        private String posmId;
        @SerializedName("posm_name")
        @Expose
        private String posmName;
        /**
         * Quantity arrives as a string, so any arithmetic on it needs parsing by the caller first.
         */
        @SerializedName("stock_quantity")
        @Expose
        private String stockQuantity;

        private String requestQty = "0";

        public String getPosmId() {
            return posmId;
        }

        public void setPosmId(String posmId) {
            this.posmId = posmId;
        }

        public String getStockQuantity() {
            return stockQuantity;
        }

        public void setStockQuantity(String stockQuantity) {
            this.stockQuantity = stockQuantity;
        }

        public String getPosmName() {
            return posmName;
        }

        public void setPosmName(String posmName) {
            this.posmName = posmName;
        }

        public String getRequestQty() {
            return requestQty;
        }

        public void setRequestQty(String requestQty) {
            this.requestQty = requestQty;
        }
    }
}
