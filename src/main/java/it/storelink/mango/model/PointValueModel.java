/*
 * Mutable bean pairing a raw value with its timestamp and data type, used nested in events and
 * statistics. Equality, hashing and printing all use the same three fields.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * A point value with its time in epoch milliseconds and its data type.
 */
public class PointValueModel {

    /**
     * Typed as Object so any JSON value fits, which makes equality depend on the runtime type:
     * Integer 5 and Long 5 are not equal, so the same number read two ways compares unequal.
     */
    private Object value;

    /**
     * Boxed, so a missing time is null rather than 0, which would be the epoch itself.
     */
    private Long time;

    private String dataType;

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

    @JsonProperty("dataType")
    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PointValueModel pointValueModel = (PointValueModel) o;
        return Objects.equals(this.value, pointValueModel.value) &&
                Objects.equals(this.time, pointValueModel.time) &&
                Objects.equals(this.dataType, pointValueModel.dataType);
    }

    @Override
    public int hashCode() {
        // Matches equals on the same three fields; if value is a mutable Map or List, changing it
        // changes the hash.
        return Objects.hash(value, time, dataType);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PointValueModel {\n");

        sb.append("    value: ").append(toIndentedString(value)).append("\n");
        sb.append("    time: ").append(toIndentedString(time)).append("\n");
        sb.append("    dataType: ").append(toIndentedString(dataType)).append("\n");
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
