/*
 * Carries the settings of a Modbus-over-IP data source on top of the shared data source model, and
 * is the class Jackson picks when the modelType property reads MODBUS_IP. The constructor stamps
 * that same type name, so output written from a new instance carries the discriminator that
 * reading selects on. Plain annotated getter and setter pairs move each setting to and from JSON
 * without validation. Equality and hashing combine the inherited base fields with every Modbus
 * setting, and treat an unset encapsulated flag the same as false.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;

import java.util.Objects;

@ApiModel(description = "Base Data Model")
@JsonTypeName("MODBUS_IP")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "modelType")
public class DataSourceModbusIpModel extends DataSourceModel {
	/**
	 * Primitive fields default to false, zero or 0.0f when absent from JSON, so a missing value
	 * and an explicit zero cannot be told apart afterwards.
	 */
	private boolean quantize;
	private int timeout;
	private int retries;
	private boolean multipleWritesOnly;
	private boolean contiguousBatches;
	private boolean createSlaveMonitorPoints;
	private int maxReadBitCount;
	private int maxReadRegisterCount;
	private int maxWriteRegisterCount;
	private int discardDataDelay;
	private boolean logIO;
	private float ioLogFileSizeMBytes;
	private int maxHistoricalIOLogs;
	private String transportType;
	private String host;
	/**
	 * Boxed types keep null distinct from a given value: port stays null when not supplied, while
	 * encapsulated is read back only through isEncapsulated.
	 */
	private Integer port;
	private Boolean encapsulated;

	public DataSourceModbusIpModel() {
		// Sets the discriminator so an instance built in code serializes with modelType MODBUS_IP,
		// matching the JsonTypeName used when reading.
		setModelType("MODBUS_IP");
	}

	@JsonGetter("quantize")
	public boolean isQuantize() {
		return quantize;
	}

	@JsonSetter("quantize")
	public void setQuantize(boolean quantize) {
		this.quantize = quantize;
	}

	@JsonGetter("timeout")
	public int getTimeout() {
		return timeout;
	}

	@JsonSetter("timeout")
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	@JsonGetter("retries")
	public int getRetries() {
		return retries;
	}

	/**
	 * The JsonSetter annotation binds the retries JSON property to this method, so Jackson maps it
	 * by the annotation and not by the method name.
	 */
	@JsonSetter("retries")
	public void setRetires(int retries) {
		this.retries = retries;
	}

	@JsonGetter("multipleWritesOnly")
	public boolean getMultipleWritesOnly() {
		return multipleWritesOnly;
	}

	@JsonSetter("multipleWritesOnly")
	public void setMultipleWritesOnly(boolean multiple) {
		this.multipleWritesOnly = multiple;
	}

	@JsonGetter("contiguousBatches")
	public boolean isContiguousBatches() {
		return contiguousBatches;
	}

	@JsonSetter("contiguousBatches")
	public void setContiguousBatches(boolean continuous) {
		this.contiguousBatches = continuous;
	}

	@JsonGetter("createSlaveMonitorPoints")
	public boolean isCreateSlaveMonitorPoints() {
		return createSlaveMonitorPoints;
	}

	@JsonSetter("createSlaveMonitorPoints")
	public void setCreateSlaveMonitorPoints(boolean create) {
		this.createSlaveMonitorPoints = create;
	}

	@JsonGetter("maxReadBitCount")
	public int getMaxReadBitCount() {
		return maxReadBitCount;
	}

	@JsonSetter("maxReadBitCount")
	public void setMaxReadBitCount(int max) {
		this.maxReadBitCount = max;
	}

	@JsonGetter("maxReadRegisterCount")
	public int getMaxReadRegisterCount() {
		return maxReadRegisterCount;
	}

	@JsonSetter("maxReadRegisterCount")
	public void setMaxReadRegisterCount(int max) {
		this.maxReadRegisterCount = max;
	}

	@JsonGetter("maxWriteRegisterCount")
	public int getMaxWriteRegisterCount() {
		return maxWriteRegisterCount;
	}

	@JsonSetter("maxWriteRegisterCount")
	public void setMaxWriteRegisterCount(int max) {
		this.maxWriteRegisterCount = max;
	}

	@JsonGetter("discardDataDelay")
	public int getDiscardDataDelay() {
		return discardDataDelay;
	}

	@JsonSetter("discardDataDelay")
	public void setDiscardDataDelay(int max) {
		this.discardDataDelay = max;
	}

	@JsonGetter("logIO")
	public boolean isLogIO() {
		return logIO;
	}

	@JsonSetter("logIO")
	public void setLogIO(boolean logIO) {
		this.logIO = logIO;
	}

	@JsonGetter("ioLogFileSizeMBytes")
	public float getIoLogFileSizeMBytes() {
		return ioLogFileSizeMBytes;
	}

	@JsonSetter("ioLogFileSizeMBytes")
	public void setIoLogFileSizeMBytes(float logIO) {
		this.ioLogFileSizeMBytes = logIO;
	}

	@JsonGetter("maxHistoricalIOLogs")
	public int getMaxHistoricalIOLogs() {
		return maxHistoricalIOLogs;
	}

	@JsonSetter("maxHistoricalIOLogs")
	public void setMaxHistoricalIOLogs(int max) {
		this.maxHistoricalIOLogs = max;
	}

	@JsonGetter("transportType")
	public String getTransportType() {
		return transportType;
	}

	@JsonSetter("transportType")
	public void setTransportType(String transportType) {
		this.transportType = transportType;
	}

	@JsonGetter("host")
	public String getHost() {
		return host;
	}

	@JsonSetter("host")
	public void setHost(String host) {
		this.host = host;
	}

	@JsonGetter("port")
	public Integer getPort() {
		return port;
	}

	@JsonSetter("port")
	public void setPort(Integer port) {
		this.port = port;
	}

	/**
	 * Returns a primitive, so JSON output shows false, never null, for a flag that was never set.
	 */
	@JsonGetter("encapsulated")
	public boolean isEncapsulated() {
		// an unset value counts as not encapsulated
		return Boolean.TRUE.equals(encapsulated);
	}

	@JsonSetter("encapsulated")
	public void setEncapsulated(Boolean encapsulated) {
		this.encapsulated = encapsulated;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o)
			return true;
		// An exact class match means an instance of any other DataSourceModel subclass never
		// equals this one, even when the shared base fields agree.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		DataSourceModbusIpModel dataSourceModel = (DataSourceModbusIpModel) o;
		// The base fields are read directly from the parent, so they must stay visible to this
		// class, and Objects.equals lets null match null. The float size goes through
		// Float.compare, under which NaN equals NaN but 0.0f and -0.0f differ. The last test
		// compares isEncapsulated results: one instance with encapsulated unset and another with
		// it set to false compare equal.
		return Objects.equals(this.xid, dataSourceModel.xid) && Objects.equals(this.name, dataSourceModel.name)
				&& Objects.equals(this.enabled, dataSourceModel.enabled)
				&& Objects.equals(this.modelType, dataSourceModel.modelType)
				&& Objects.equals(this.validationMessages, dataSourceModel.validationMessages)
				&& Objects.equals(this.purgeSettings, dataSourceModel.purgeSettings)
				&& this.quantize == dataSourceModel.quantize && this.timeout == dataSourceModel.timeout
				&& this.retries == dataSourceModel.retries
				&& this.multipleWritesOnly == dataSourceModel.multipleWritesOnly
				&& this.contiguousBatches == dataSourceModel.contiguousBatches
				&& this.createSlaveMonitorPoints == dataSourceModel.createSlaveMonitorPoints
				&& this.maxReadBitCount == dataSourceModel.maxReadBitCount
				&& this.maxReadRegisterCount == dataSourceModel.maxReadRegisterCount
				&& this.maxWriteRegisterCount == dataSourceModel.maxWriteRegisterCount
				&& this.discardDataDelay == dataSourceModel.discardDataDelay && this.logIO == dataSourceModel.logIO
				&& Float.compare(this.ioLogFileSizeMBytes, dataSourceModel.ioLogFileSizeMBytes) == 0
				&& this.maxHistoricalIOLogs == dataSourceModel.maxHistoricalIOLogs
				&& Objects.equals(this.transportType, dataSourceModel.transportType)
				&& Objects.equals(this.host, dataSourceModel.host) && Objects.equals(this.port, dataSourceModel.port)
				&& this.isEncapsulated() == dataSourceModel.isEncapsulated();
	}

	@Override
	public int hashCode() {
		// Passes isEncapsulated() rather than the raw field, so null and FALSE give the same hash,
		// matching equals. The float is boxed to Float, whose hash agrees with the Float.compare
		// test in equals.
		return Objects.hash(xid, name, enabled, modelType, validationMessages, "", purgeSettings, quantize, timeout,
				retries, multipleWritesOnly, contiguousBatches, createSlaveMonitorPoints, maxReadBitCount,
				maxReadRegisterCount, maxWriteRegisterCount, discardDataDelay, logIO, ioLogFileSizeMBytes,
				maxHistoricalIOLogs, transportType, host, port, isEncapsulated());
	}

	/**
	 * Prints only the six inherited base fields, in the same indented layout as
	 * DataSourceDefinition.toString; the Modbus settings do not appear in this text.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class DataSourceModbusIpModel {\n");

		sb.append("    xid: ").append(toIndentedString(xid)).append("\n");
		sb.append("    name: ").append(toIndentedString(name)).append("\n");
		sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
		sb.append("    modelType: ").append(toIndentedString(modelType)).append("\n");
		sb.append("    validationMessages: ").append(toIndentedString(validationMessages)).append("\n");
		sb.append("    purgeSettings: ").append(toIndentedString(purgeSettings)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o) {
		// A null value, such as an unset name, prints as the word null.
		if (o == null) {
			return "null";
		}
		// Shifts each line after the first by four spaces, so nested output such as a multi-line
		// validationMessages rendering lines up under its label.
		return o.toString().replace("\n", "\n    ");
	}
}
