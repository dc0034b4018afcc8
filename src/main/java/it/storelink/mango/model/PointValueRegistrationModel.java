/*
 * Mutable bean naming one point and the list of event types to subscribe to; Jackson writes it
 * under dataPointXid and eventTypes.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/**
 * A websocket subscription request: the point's xid and the event types wanted.
 */
public class PointValueRegistrationModel {

    private String dataPointXid;

    /**
     * The list is kept as given: duplicates are not removed and order is preserved.
     */
    private List<PointValueEventType> eventTypes;

    @JsonProperty("dataPointXid")
    public String getDataPointXid() {
        return dataPointXid;
    }

    public void setDataPointXid(String dataPointXid) {
        this.dataPointXid = dataPointXid;
    }

    @JsonProperty("eventTypes")
    public List<PointValueEventType> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(List<PointValueEventType> eventTypes) {
        this.eventTypes = eventTypes;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PointValueRegistrationModel pointValueRegistrationModel = (PointValueRegistrationModel) o;
        // Lists compare by order, so registrations for [A, B] and [B, A] are unequal even though
        // they ask for the same events.
        return Objects.equals(this.dataPointXid, pointValueRegistrationModel.dataPointXid) &&
                Objects.equals(this.eventTypes, pointValueRegistrationModel.eventTypes);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so adding to the list returned by
        // getEventTypes changes the hash.
        return Objects.hash(dataPointXid, eventTypes);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PointValueRegistrationModel {\n");

        sb.append("    dataPointXid: ").append(toIndentedString(dataPointXid)).append("\n");
        // A null list prints as "null", and an empty one as "[]".
        sb.append("    eventTypes: ").append(toIndentedString(eventTypes)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
