/*
 * Builds a request body for a POSM receive or return submission. It starts with a fixed API name
 * and app version, an empty user token, a flag left null until it is set, a submission date, and
 * the list of posm items.
 */
package com.soltetro.psflow.toamapp.model;

import com.soltetro.psflow.toamapp.response.DhStockResponse;

import java.util.List;

public class POSMRcvReturnBody {
    private  String flag;
    private   String API ="tmoPosmReceiveReturn";
    private String  APP_VERSION = "3.1.1";
    private String userToken="";
    private String submission_date;
    private List<DhStockResponse.PosmItem> posm;

    public POSMRcvReturnBody(){}
    /**
     * The date passed in is stored in submission_date. The list is kept by reference, so later
     * changes to it show up in this body.
     */
    public POSMRcvReturnBody(String receive_date, List<DhStockResponse.PosmItem> posm){
        this.submission_date = receive_date;
        this.posm = posm;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAPI() {
        return API;
    }

    public void setAPI(String API) {
        this.API = API;
    }

    public String getAPP_VERSION() {
        return APP_VERSION;
    }

    public void setAPP_VERSION(String APP_VERSION) {
        this.APP_VERSION = APP_VERSION;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Reads and writes submission_date despite the receive_date name, so serializers that read
     * fields see the key submission_date.
     */
    public String getReceive_date() {
        return submission_date;
    }

    public void setReceive_date(String receive_date) {
        this.submission_date = receive_date;
    }

    public List<DhStockResponse.PosmItem> getPosm() {
        return posm;
    }

    public void setPosm(List<DhStockResponse.PosmItem> posm) {
        this.posm = posm;
    }
}
