/*
 * Holds the JSON body of the BACnet object-list requests, which MangoRestApiImpl posts to
 * device-object-list and to object-list with a realtime id in the path. Both fields are nullable
 * Integers, and the default ObjectMapper writes an unset field as null rather than leaving it out.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class BacnetDiscoveryObjectRequestBean {

    private Integer deviceId;

    private Integer objectId;

    /**
     * JsonProperty on the getter fixes the JSON name; when reading, the unannotated setter is
     * paired with it through the bean name deviceId.
     */
    @JsonProperty("deviceId")
    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    @JsonProperty("objectId")
    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BacnetDiscoveryObjectRequestBean bacnetDiscoveryObjectRequestBean = (BacnetDiscoveryObjectRequestBean) o;
        // Two beans are equal only when both the device id and the object id match, with a null
        // matching a null.
        return Objects.equals(this.deviceId, bacnetDiscoveryObjectRequestBean.deviceId) &&
                Objects.equals(this.objectId, bacnetDiscoveryObjectRequestBean.objectId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceId, objectId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BacnetDiscoveryObjectRequestBean {\n");

        sb.append("    deviceId: ").append(toIndentedString(deviceId)).append("\n");
        sb.append("    objectId: ").append(toIndentedString(objectId)).append("\n");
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
