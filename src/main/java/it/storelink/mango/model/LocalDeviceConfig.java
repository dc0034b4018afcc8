/*
 * Holds a local device's id and address as a mutable Jackson bean. Each getter's @JsonProperty
 * fixes the JSON key. equals, hashCode and toString all work from the same two fields, so they
 * stay consistent.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * A BACnet local device of the network adapter and the address it is bound to.
 */
public class LocalDeviceConfig {

    private String id;

    private String address;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("address")
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Compares with getClass rather than instanceof, so a subclass instance never equals a
        // LocalDeviceConfig, even with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocalDeviceConfig localDeviceConfig = (LocalDeviceConfig) o;
        // Objects.equals treats two null fields as equal, so two empty configs compare equal.
        return Objects.equals(this.id, localDeviceConfig.id) &&
                Objects.equals(this.address, localDeviceConfig.address);
    }

    @Override
    public int hashCode() {
        // Changing id or address after the object is put in a HashSet or used as a HashMap key
        // changes this hash, and the entry is no longer found.
        return Objects.hash(id, address);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class LocalDeviceConfig {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    address: ").append(toIndentedString(address)).append("\n");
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
        // Indents the continuation lines of a nested value, e.g. "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
