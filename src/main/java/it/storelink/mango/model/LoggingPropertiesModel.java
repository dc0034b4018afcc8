/*
 * Holds ten nullable logging settings (tolerance, extreme-value discard flag and limits, logging
 * and interval logging types, an interval period, sample override flag, sample window size and
 * cache size) as a mutable bean that Jackson maps to JSON and Swagger documents. Every field
 * starts null and changes only through its setter, so an unset value stays distinguishable from 0
 * or false. equals and hashCode both cover all ten fields, and toString prints each one through
 * toIndentedString so nested objects stay readable.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@ApiModel(description = "")
public class LoggingPropertiesModel {

	/**
	 * Boxed types are used throughout so that null can mean "not supplied" rather than defaulting
	 * to 0, false or 0.0.
	 */
	private Double tolerance = null;
	private Boolean discardExtremeValues = null;
	/**
	 * The setters accept any pair of limits; nothing in this class relates them to each other or
	 * to discardExtremeValues.
	 */
	private Double discardLowLimit = null;
	private Double discardHighLimit = null;
	private String loggingType = null;
	private String intervalLoggingType = null;
	/**
	 * Stored by reference as given, so equality and hashing of this model depend on
	 * TimePeriodModel's own equals and hashCode.
	 */
	private TimePeriodModel intervalLoggingPeriod = null;
	private Boolean overrideIntervalLoggingSamples = null;
	private Integer intervalLoggingSampleWindowSize = null;
	private Integer cacheSize = null;

	/**
	 * Returns the tolerance
	 **/
	@ApiModelProperty("")
	@JsonProperty("tolerance")
	public Double getTolerance() {
		return tolerance;
	}

	/**
	 * Setters carry no annotation; Jackson links each one to the property named by the matching
	 * getter's JsonProperty, so renaming a setter alone breaks deserialization of that field.
	 */
	public void setTolerance(Double tolerance) {
		this.tolerance = tolerance;
	}

	/**
	 * Returns whether extreme values are discarded
	 **/
	@ApiModelProperty("")
	@JsonProperty("discardExtremeValues")
	public Boolean getDiscardExtremeValues() {
		return discardExtremeValues;
	}

	public void setDiscardExtremeValues(Boolean discardExtremeValues) {
		this.discardExtremeValues = discardExtremeValues;
	}

	/**
	 * Returns the discard low limit
	 **/
	@ApiModelProperty("")
	@JsonProperty("discardLowLimit")
	public Double getDiscardLowLimit() {
		return discardLowLimit;
	}

	public void setDiscardLowLimit(Double discardLowLimit) {
		this.discardLowLimit = discardLowLimit;
	}

	/**
	 * Returns the discard high limit
	 **/
	@ApiModelProperty("")
	@JsonProperty("discardHighLimit")
	public Double getDiscardHighLimit() {
		return discardHighLimit;
	}

	public void setDiscardHighLimit(Double discardHighLimit) {
		this.discardHighLimit = discardHighLimit;
	}

	/**
	 * Returns the logging type
	 **/
	@ApiModelProperty("")
	@JsonProperty("loggingType")
	public String getLoggingType() {
		return loggingType;
	}

	public void setLoggingType(String loggingType) {
		this.loggingType = loggingType;
	}

	/**
	 * Returns the interval logging type
	 **/
	@ApiModelProperty("")
	@JsonProperty("intervalLoggingType")
	public String getIntervalLoggingType() {
		return intervalLoggingType;
	}

	public void setIntervalLoggingType(String intervalLoggingType) {
		this.intervalLoggingType = intervalLoggingType;
	}

	/**
	 * Returns the interval logging period
	 **/
	@ApiModelProperty("")
	@JsonProperty("intervalLoggingPeriod")
	public TimePeriodModel getIntervalLoggingPeriod() {
		return intervalLoggingPeriod;
	}

	public void setIntervalLoggingPeriod(TimePeriodModel intervalLoggingPeriod) {
		this.intervalLoggingPeriod = intervalLoggingPeriod;
	}

	/**
	 * Returns whether the interval logging samples are overridden
	 **/
	@ApiModelProperty("")
	@JsonProperty("overrideIntervalLoggingSamples")
	public Boolean getOverrideIntervalLoggingSamples() {
		return overrideIntervalLoggingSamples;
	}

	public void setOverrideIntervalLoggingSamples(Boolean overrideIntervalLoggingSamples) {
		this.overrideIntervalLoggingSamples = overrideIntervalLoggingSamples;
	}

	/**
	 * Returns the interval logging sample window size
	 **/
	@ApiModelProperty("")
	@JsonProperty("intervalLoggingSampleWindowSize")
	public Integer getIntervalLoggingSampleWindowSize() {
		return intervalLoggingSampleWindowSize;
	}

	public void setIntervalLoggingSampleWindowSize(Integer intervalLoggingSampleWindowSize) {
		this.intervalLoggingSampleWindowSize = intervalLoggingSampleWindowSize;
	}

	/**
	 * Returns the cache size
	 **/
	@ApiModelProperty("")
	@JsonProperty("cacheSize")
	public Integer getCacheSize() {
		return cacheSize;
	}

	public void setCacheSize(Integer cacheSize) {
		this.cacheSize = cacheSize;
	}

	/**
	 * Two models are equal only when every one of the ten fields matches, with null matching only
	 * null.
	 */
	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// The getClass comparison makes an instance of any subclass unequal to a plain
		// LoggingPropertiesModel, even with identical fields.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// The cast cannot fail because the class check above has already passed.
		LoggingPropertiesModel loggingPropertiesModel = (LoggingPropertiesModel) o;
		// Double fields compare via Double.equals, so NaN equals NaN while 0.0 and -0.0 are
		// unequal.
		return Objects.equals(tolerance, loggingPropertiesModel.tolerance)
				&& Objects.equals(discardExtremeValues, loggingPropertiesModel.discardExtremeValues)
				&& Objects.equals(discardLowLimit, loggingPropertiesModel.discardLowLimit)
				&& Objects.equals(discardHighLimit, loggingPropertiesModel.discardHighLimit)
				&& Objects.equals(loggingType, loggingPropertiesModel.loggingType)
				&& Objects.equals(intervalLoggingType, loggingPropertiesModel.intervalLoggingType)
				&& Objects.equals(intervalLoggingPeriod, loggingPropertiesModel.intervalLoggingPeriod)
				&& Objects.equals(overrideIntervalLoggingSamples, loggingPropertiesModel.overrideIntervalLoggingSamples)
				&& Objects.equals(intervalLoggingSampleWindowSize, loggingPropertiesModel.intervalLoggingSampleWindowSize)
				&& Objects.equals(cacheSize, loggingPropertiesModel.cacheSize);
	}

	@Override
	public int hashCode() {
		// Must list the same fields as equals, or equal models could produce different hashes in
		// hash-based collections.
		return Objects.hash(tolerance, discardExtremeValues, discardLowLimit, discardHighLimit, loggingType,
				intervalLoggingType, intervalLoggingPeriod, overrideIntervalLoggingSamples,
				intervalLoggingSampleWindowSize, cacheSize);
	}

	@Override
	public String toString() {
		// For a model with only tolerance 0.5 set, the output is "class LoggingPropertiesModel {"
		// followed by "    tolerance: 0.5", nine more lines ending in ": null", and a closing
		// brace.
		StringBuilder sb = new StringBuilder();
		sb.append("class LoggingPropertiesModel {\n");

		sb.append("    tolerance: ").append(toIndentedString(tolerance)).append("\n");
		sb.append("    discardExtremeValues: ").append(toIndentedString(discardExtremeValues)).append("\n");
		sb.append("    discardLowLimit: ").append(toIndentedString(discardLowLimit)).append("\n");
		sb.append("    discardHighLimit: ").append(toIndentedString(discardHighLimit)).append("\n");
		sb.append("    loggingType: ").append(toIndentedString(loggingType)).append("\n");
		sb.append("    intervalLoggingType: ").append(toIndentedString(intervalLoggingType)).append("\n");
		sb.append("    intervalLoggingPeriod: ").append(toIndentedString(intervalLoggingPeriod)).append("\n");
		sb.append("    overrideIntervalLoggingSamples: ").append(toIndentedString(overrideIntervalLoggingSamples))
				.append("\n");
		sb.append("    intervalLoggingSampleWindowSize: ").append(toIndentedString(intervalLoggingSampleWindowSize))
				.append("\n");
		sb.append("    cacheSize: ").append(toIndentedString(cacheSize)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o) {
		// Returning the literal text "null" avoids calling toString on a missing value.
		if (o == null) {
			return "null";
		}
		// Each newline gains four spaces so a nested object's later lines sit under its field
		// label; for example "a\nb" becomes "a\n    b", and the first line is left alone because
		// the caller already indented it.
		return o.toString().replace("\n", "\n    ");
	}
}
