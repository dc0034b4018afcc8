/*
 * Mutable bean for one point's latest reading: xid and name identify the point, value holds the
 * reading and time records when it was taken. equals, hashCode and toString all use all four
 * fields.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * The current value of a data point and the time it was taken.
 */
public class RealTimeModel {

    private String xid;

    private String name;

    /**
     * Typed as Object so any JSON value fits, so a reading read as Double 1.0 and one read as
     * Integer 1 compare unequal.
     */
    private Object value;

    /**
     * Boxed, so a missing time stays null instead of becoming 0.
     */
    private Long time;

    @JsonProperty("xid")
    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("value")
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @JsonProperty("time")
    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RealTimeModel realTimeModel = (RealTimeModel) o;
        // name is part of equality, so the same point and reading under a renamed point compares
        // unequal.
        return Objects.equals(this.xid, realTimeModel.xid) &&
                Objects.equals(this.name, realTimeModel.name) &&
                Objects.equals(this.value, realTimeModel.value) &&
                Objects.equals(this.time, realTimeModel.time);
    }

    @Override
    public int hashCode() {
        // Objects.hash runs over the four fields in the same order equals uses; with all four null
        // it gives 923521 (31^4).
        return Objects.hash(xid, name, value, time);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RealTimeModel {\n");

        sb.append("    xid: ").append(toIndentedString(xid)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
        sb.append("    time: ").append(toIndentedString(time)).append("\n");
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
