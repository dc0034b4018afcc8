/*
 * Carries a scan range and a port as a mutable bean that Jackson reads and writes under the keys
 * named by @JsonProperty. The setters store values as given, so nothing here checks that the
 * addresses parse or that startIp comes before endIp.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * An IP address range, from startIp to endIp inclusive, to scan on one port.
 */
public class ModbusIpRequestBean {

    private String startIp;

    private String endIp;

    /**
     * Boxed Integer, so an absent port stays null instead of becoming 0.
     */
    private Integer port;

    @JsonProperty("startIp")
    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    @JsonProperty("endIp")
    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    @JsonProperty("port")
    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ModbusIpRequestBean modbusIpRequestBean = (ModbusIpRequestBean) o;
        // All three fields must match, so two requests for the same range on different ports are
        // unequal.
        return Objects.equals(this.startIp, modbusIpRequestBean.startIp) &&
                Objects.equals(this.endIp, modbusIpRequestBean.endIp) &&
                Objects.equals(this.port, modbusIpRequestBean.port);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests always hash alike.
        return Objects.hash(startIp, endIp, port);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ModbusIpRequestBean {\n");

        sb.append("    startIp: ").append(toIndentedString(startIp)).append("\n");
        sb.append("    endIp: ").append(toIndentedString(endIp)).append("\n");
        // A null port prints as "null" through toIndentedString rather than throwing.
        sb.append("    port: ").append(toIndentedString(port)).append("\n");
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
