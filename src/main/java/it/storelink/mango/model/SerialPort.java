/*
 * Mutable bean for serial line settings, read and written by Jackson under the keys the getters
 * name. ModbusSerialRequestBean extends it without adding fields. All settings are stored as
 * given, and the numeric ones are boxed so an absent value stays null.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * equals, hashCode and toString each cover all six settings.
 */
public class SerialPort {

    private String port;

    /**
     * No range is checked, so any Integer, or null, is stored.
     */
    private Integer speed;

    private Integer databits;

    private String parity;

    private Integer stopbits;

    private String flowcontrol;

    @JsonProperty("port")
    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    @JsonProperty("speed")
    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    @JsonProperty("databits")
    public Integer getDatabits() {
        return databits;
    }

    public void setDatabits(Integer databits) {
        this.databits = databits;
    }

    @JsonProperty("parity")
    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    @JsonProperty("stopbits")
    public Integer getStopbits() {
        return stopbits;
    }

    public void setStopbits(Integer stopbits) {
        this.stopbits = stopbits;
    }

    @JsonProperty("flowcontrol")
    public String getFlowcontrol() {
        return flowcontrol;
    }

    public void setFlowcontrol(String flowcontrol) {
        this.flowcontrol = flowcontrol;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a ModbusSerialRequestBean never equals a SerialPort, while
        // two ModbusSerialRequestBean objects compare by these six fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SerialPort serialPort = (SerialPort) o;
        // Every setting counts, e.g. two configs that differ only in stopbits, 1 versus 2, are
        // unequal.
        return Objects.equals(this.port, serialPort.port) &&
                Objects.equals(this.speed, serialPort.speed) &&
                Objects.equals(this.databits, serialPort.databits) &&
                Objects.equals(this.parity, serialPort.parity) &&
                Objects.equals(this.stopbits, serialPort.stopbits) &&
                Objects.equals(this.flowcontrol, serialPort.flowcontrol);
    }

    @Override
    public int hashCode() {
        return Objects.hash(port, speed, databits, parity, stopbits, flowcontrol);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The header is fixed, so a ModbusSerialRequestBean also prints as "class SerialPort".
        sb.append("class SerialPort {\n");

        sb.append("    port: ").append(toIndentedString(port)).append("\n");
        sb.append("    speed: ").append(toIndentedString(speed)).append("\n");
        sb.append("    databits: ").append(toIndentedString(databits)).append("\n");
        sb.append("    parity: ").append(toIndentedString(parity)).append("\n");
        sb.append("    stopbits: ").append(toIndentedString(stopbits)).append("\n");
        sb.append("    flowcontrol: ").append(toIndentedString(flowcontrol)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Private here, so the subclass reaches it only through toString.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
