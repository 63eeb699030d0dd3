/*
 * Maps a reply listing POSM entries and competitors, plus status, messages and a "jwt" token, onto
 * fields Gson fills by their @SerializedName keys. Each nested Posm entry holds an id, a name,
 * three capability values, an installation limit and an order number. Competitor objects are
 * filled the same way from the "competitors" array. Nothing is converted or validated here: the
 * getters return what Gson set, or null for keys the reply left out.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.Competitor;

import java.util.List;

public class POSMResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg = null;
    @SerializedName("posm")
    @Expose
    private List<Posm> posm = null;
    /**
     * Null, not an empty list, when the reply has no "competitors" key.
     */
    @SerializedName("competitors")
    @Expose
    private List<Competitor> competitors = null;

    @SerializedName("jwt")
    @Expose
    private String jwtToken;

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

    public List<Posm> getPosm() {
        return posm;
    }

    public void setPosm(List<Posm> posm) {
        this.posm = posm;
    }

    public List<Competitor> getCompetitors() {
        return competitors;
    }

    public void setCompetitors(List<Competitor> competitors) {
        this.competitors = competitors;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public static class Posm {

        /**
         * Read from the "pk_posm_id" key, while the accessors are named getPkPosmId and
         * setPkPosmId.
         */
        @SerializedName("pk_posm_id")
        @Expose
        private String pkPosmId;
        @SerializedName("posm_name")
        @Expose
        private String posmName;
        /**
         * is_installable, is_maintainable and is_replaceable are held as strings rather than
         * booleans, so callers compare the text exactly as the server sends it.
         */
        @SerializedName("is_installable")
        @Expose
        private String isInstallable;
        @SerializedName("is_maintainable")
        @Expose
        private String isMaintainable;
        @SerializedName("is_replaceable")
        @Expose
        private String isReplaceable;
        /**
         * The limit is a string too, so using it as a number needs parsing by the caller.
         */
        @SerializedName("max_installation_limit")
        @Expose
        private String maxInstallationLimit;
        /**
         * Unlike the other Posm fields this one is an Integer, so an absent "posm_order" leaves it
         * null and unboxing it would throw; the field and its accessors keep the underscore name
         * posm_order.
         */
        @SerializedName("posm_order")
        @Expose
        private Integer posm_order;

        public String getPkPosmId() {
            return pkPosmId;
        }

        public void setPkPosmId(String pkPosmId) {
            this.pkPosmId = pkPosmId;
        }

        public String getPosmName() {
            return posmName;
        }

        public void setPosmName(String posmName) {
            this.posmName = posmName;
        }

        public String getIsInstallable() {
            return isInstallable;
        }

        public void setIsInstallable(String isInstallable) {
            this.isInstallable = isInstallable;
        }

        public String getIsMaintainable() {
            return isMaintainable;
        }

        public void setIsMaintainable(String isMaintainable) {
            this.isMaintainable = isMaintainable;
        }

        public String getIsReplaceable() {
            return isReplaceable;
        }

        public void setIsReplaceable(String isReplaceable) {
            this.isReplaceable = isReplaceable;
        }

        public String getMaxInstallationLimit() {
            return maxInstallationLimit;
        }

        public void setMaxInstallationLimit(String maxInstallationLimit) {
            this.maxInstallationLimit = maxInstallationLimit;
        }

        public Integer getPosm_order() {
            return posm_order;
        }

        public void setPosm_order(Integer posm_order) {
            this.posm_order = posm_order;
        }
    }
}
