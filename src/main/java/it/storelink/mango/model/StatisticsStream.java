/*
 * Mutable bean of summary figures: count is a plain number, and average is a bare Double. first,
 * last, minimum and maximum are whole PointValueModel entries, each with its time and data type.
 * equals, hashCode and toString work field by field and reach into the nested PointValueModel
 * objects, so their results also depend on those objects' value types.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Statistics of a point's values in a time range. Minimum, maximum and average are set for numeric values only.
 */
public class StatisticsStream {

    /**
     * Boxed, so an absent count is null, which is distinct from 0.
     */
    private Integer count;

    private PointValueModel first;

    private PointValueModel last;

    /**
     * Left null where no minimum applies, and equals treats two nulls as equal.
     */
    private PointValueModel minimum;

    private PointValueModel maximum;

    /**
     * Compared through Objects.equals and so through Double.equals, which, unlike ==, treats NaN
     * as equal to NaN and 0.0 as unequal to -0.0.
     */
    private Double average;

    @JsonProperty("count")
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @JsonProperty("first")
    public PointValueModel getFirst() {
        return first;
    }

    public void setFirst(PointValueModel first) {
        this.first = first;
    }

    @JsonProperty("last")
    public PointValueModel getLast() {
        return last;
    }

    public void setLast(PointValueModel last) {
        this.last = last;
    }

    @JsonProperty("minimum")
    public PointValueModel getMinimum() {
        return minimum;
    }

    public void setMinimum(PointValueModel minimum) {
        this.minimum = minimum;
    }

    @JsonProperty("maximum")
    public PointValueModel getMaximum() {
        return maximum;
    }

    public void setMaximum(PointValueModel maximum) {
        this.maximum = maximum;
    }

    @JsonProperty("average")
    public Double getAverage() {
        return average;
    }

    public void setAverage(Double average) {
        this.average = average;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StatisticsStream statisticsStream = (StatisticsStream) o;
        // first and last compare through PointValueModel.equals, so the same value at another time
        // makes the statistics unequal.
        return Objects.equals(this.count, statisticsStream.count) &&
                Objects.equals(this.first, statisticsStream.first) &&
                Objects.equals(this.last, statisticsStream.last) &&
                Objects.equals(this.minimum, statisticsStream.minimum) &&
                Objects.equals(this.maximum, statisticsStream.maximum) &&
                Objects.equals(this.average, statisticsStream.average);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, first, last, minimum, maximum, average);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class StatisticsStream {\n");

        sb.append("    count: ").append(toIndentedString(count)).append("\n");
        // Nested PointValueModel output is indented so its lines sit under the key, e.g. its "
        // value: 3" becomes "        value: 3".
        sb.append("    first: ").append(toIndentedString(first)).append("\n");
        sb.append("    last: ").append(toIndentedString(last)).append("\n");
        sb.append("    minimum: ").append(toIndentedString(minimum)).append("\n");
        sb.append("    maximum: ").append(toIndentedString(maximum)).append("\n");
        sb.append("    average: ").append(toIndentedString(average)).append("\n");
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
