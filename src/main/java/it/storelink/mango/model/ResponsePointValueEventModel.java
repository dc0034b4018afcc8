/*
 * Wraps one point value event in a response that has a status string and a payload.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResponsePointValueEventModel {

    /**
     * The field annotations bind the JSON keys status and payload directly to these fields.
     */
    @JsonProperty("status")
    private String status;
    @JsonProperty("payload")
    private PointValueEventModel payload;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PointValueEventModel getPayload() {
        return payload;
    }

    public void setPayload(PointValueEventModel payload) {
        this.payload = payload;
    }
}
