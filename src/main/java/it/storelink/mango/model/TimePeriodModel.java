/*
 * Holds a number of periods and a period type as a JSON bean, with value equality, hashing and a
 * multi-line text form all built from those two fields.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class TimePeriodModel {

    private Integer periods;

    private String type;

    /**
     * The JSON name comes from this getter's annotation; it equals the bean name, so the
     * unannotated setter binds to the same property when reading.
     */
    @JsonProperty("periods")
    public Integer getPeriods() {
        return periods;
    }

    public void setPeriods(Integer periods) {
        this.periods = periods;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass() rather than instanceof, so an instance of a subclass never equals a
        // TimePeriodModel even with equal fields; null fields compare equal through
        // Objects.equals.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimePeriodModel timePeriodModel = (TimePeriodModel) o;
        return Objects.equals(this.periods, timePeriodModel.periods) &&
                Objects.equals(this.type, timePeriodModel.type);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects hash alike.
        return Objects.hash(periods, type);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TimePeriodModel {\n");

        sb.append("    periods: ").append(toIndentedString(periods)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null instead of throwing; for other values, "a\nb"
        // becomes "a\n    b".
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
