/*
 * Mutable bean for a pushed point event, combining the point's xid, a PointValueEventType and a
 * nested PointValueModel. equals and hashCode delegate to those types for the event and value
 * fields, so two events compare equal only if their nested values do.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * One event of a data point as the websocket pushes it: the point's xid, what happened and the value.
 */
public class PointValueEventModel {

    private String xid;

    private PointValueEventType event;

    /**
     * May be null for an event that carries no value; equals and toString both accept that.
     */
    private PointValueModel value;

    @JsonProperty("xid")
    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    @JsonProperty("event")
    public PointValueEventType getEvent() {
        return event;
    }

    public void setEvent(PointValueEventType event) {
        this.event = event;
    }

    @JsonProperty("value")
    public PointValueModel getValue() {
        return value;
    }

    public void setValue(PointValueModel value) {
        this.value = value;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PointValueEventModel pointValueEventModel = (PointValueEventModel) o;
        // Comparing value calls PointValueModel.equals, which in turn compares value, time and
        // dataType.
        return Objects.equals(this.xid, pointValueEventModel.xid) &&
                Objects.equals(this.event, pointValueEventModel.event) &&
                Objects.equals(this.value, pointValueEventModel.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(xid, event, value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PointValueEventModel {\n");

        sb.append("    xid: ").append(toIndentedString(xid)).append("\n");
        sb.append("    event: ").append(toIndentedString(event)).append("\n");
        // The nested value's multi-line toString is indented so its fields sit under "value:",
        // e.g. its "    time: ..." line becomes "        time: ...".
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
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
