/*
 * Holds the locator settings of one data point stored under the type name PL.BACNET_IP: a MAC
 * string, network and remote device instance numbers, an object type and instance, a property
 * identifier, a subscription flag and a write priority. Jackson reads and writes each setting as a
 * bean property through its getter and setter. The constructor stamps the type name into the
 * inherited modelType field so that it agrees with the subtype. toString prints the inherited
 * fields first, then the ones declared here.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

/**
 * Jackson writes the name PL.BACNET_IP into a modelType property on output, and reads that same
 * property in incoming JSON to pick this class when it is known as a subtype.
 */
@JsonTypeName("PL.BACNET_IP")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "modelType")
public class PointLocatorBacnetModel extends PointLocatorModel {

    /**
     * Kept as a plain string; the setter does not parse or check its format.
     */
    private String mac;

    /**
     * Boxed Integer, so a key missing from the JSON leaves it null instead of 0.
     */
    private Integer networkNumber;

    private Integer remoteDeviceInstanceNumber;

    private String objectTypeId;

    private Integer objectInstanceNumber;

    private String propertyIdentifierId;

    /**
     * Boxed Boolean, so an absent key leaves it null rather than false.
     */
    private Boolean useCovSubscription;

    /**
     * Stored exactly as given; this class enforces no range on it.
     */
    private Integer writePriority;

    public PointLocatorBacnetModel() {
        super();
        // Uses the same string as @JsonTypeName, so modelType is correct even before any setter
        // runs; without it, modelType keeps whatever the superclass constructor left there.
        this.modelType = "PL.BACNET_IP";
    }

    /**
     * Get mac
     * 
     * @return mac
     */
    @ApiModelProperty(value = "")
    @JsonProperty("mac")
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Get networkNumber
     * 
     * @return networkNumber
     */
    @ApiModelProperty(value = "")
    @JsonProperty("networkNumber")
    public Integer getNetworkNumber() {
        return networkNumber;
    }

    public void setNetworkNumber(Integer networkNumber) {
        this.networkNumber = networkNumber;
    }

    /**
     * Get remoteDeviceInstanceNumber
     * 
     * @return remoteDeviceInstanceNumber
     */
    @ApiModelProperty(value = "")
    @JsonProperty("remoteDeviceInstanceNumber")
    public Integer getRemoteDeviceInstanceNumber() {
        return remoteDeviceInstanceNumber;
    }

    public void setRemoteDeviceInstanceNumber(Integer remoteDeviceInstanceNumber) {
        this.remoteDeviceInstanceNumber = remoteDeviceInstanceNumber;
    }

    /**
     * Get objectTypeId
     * 
     * @return objectTypeId
     */
    @ApiModelProperty(value = "")
    @JsonProperty("objectTypeId")
    public String getObjectTypeId() {
        return objectTypeId;
    }

    public void setObjectTypeId(String objectTypeId) {
        this.objectTypeId = objectTypeId;
    }

    /**
     * Get objectInstanceNumber
     * 
     * @return objectInstanceNumber
     */
    @ApiModelProperty(value = "")
    @JsonProperty("objectInstanceNumber")
    public Integer getObjectInstanceNumber() {
        return objectInstanceNumber;
    }

    public void setObjectInstanceNumber(Integer objectInstanceNumber) {
        this.objectInstanceNumber = objectInstanceNumber;
    }

    /**
     * Get propertyIdentifierId
     * 
     * @return propertyIdentifierId
     */
    @ApiModelProperty(value = "")
    @JsonProperty("propertyIdentifierId")
    public String getPropertyIdentifierId() {
        return propertyIdentifierId;
    }

    public void setPropertyIdentifierId(String propertyIdentifierId) {
        this.propertyIdentifierId = propertyIdentifierId;
    }

    /**
     * Get useCovSubscription
     * 
     * @return useCovSubscription
     */
    @ApiModelProperty(value = "")
    @JsonProperty("useCovSubscription")
    public Boolean getUseCovSubscription() {
        return useCovSubscription;
    }

    public void setUseCovSubscription(Boolean useCovSubscription) {
        this.useCovSubscription = useCovSubscription;
    }

    /**
     * Get writePriority
     * 
     * @return writePriority
     */
    @ApiModelProperty(value = "")
    @JsonProperty("writePriority")
    public Integer getWritePriority() {
        return writePriority;
    }

    public void setWritePriority(Integer writePriority) {
        this.writePriority = writePriority;
    }

    @Override
    public String toString() {

        // Builds one line per field, each indented four spaces, between a header naming the class
        // and a closing brace, for example a line starting "    mac: " for the mac field.
        StringBuilder sb = new StringBuilder();
        sb.append("class PointLocatorBacnetModel {\n");

        // These five fields are inherited, and their values go through the same toIndentedString
        // call as the local ones.
        sb.append("    dataType: ").append(toIndentedString(dataType)).append("\n");
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
        sb.append("    modelType: ").append(toIndentedString(modelType)).append("\n");
        sb.append("    settable: ").append(toIndentedString(settable)).append("\n");
        sb.append("    relinquishable: ").append(toIndentedString(relinquishable)).append("\n");
        sb.append("    mac: ").append(toIndentedString(mac)).append("\n");
        sb.append("    networkNumber: ").append(toIndentedString(networkNumber)).append("\n");
        sb.append("    remoteDeviceInstanceNumber: ").append(toIndentedString(remoteDeviceInstanceNumber)).append("\n");
        sb.append("    objectTypeId: ").append(toIndentedString(objectTypeId)).append("\n");
        sb.append("    objectInstanceNumber: ").append(toIndentedString(objectInstanceNumber)).append("\n");
        sb.append("    propertyIdentifierId: ").append(toIndentedString(propertyIdentifierId)).append("\n");
        sb.append("    useCovSubscription: ").append(toIndentedString(useCovSubscription)).append("\n");
        sb.append("    writePriority: ").append(toIndentedString(writePriority)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
