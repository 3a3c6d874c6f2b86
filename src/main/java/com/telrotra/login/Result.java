/*
 * Holds a JSON response with two string fields, a status and a temporary id. Gson maps each field
 * by its serialized name, and reads and writes only the fields marked exposed.
 */
package com.telrotra.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("temporaryId")
    @Expose
    private String temporaryId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTemporaryId() {
        return temporaryId;
    }

    public void setTemporaryId(String temporaryId) {
        this.temporaryId = temporaryId;
    }
}
