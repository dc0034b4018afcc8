/*
 * Holds the locator settings of one data point stored under the type name PL.OPC, with the same
 * eight settings as the PL.BACNET_IP locator: MAC, network number, remote device instance, object
 * type and instance, property identifier, subscription flag and write priority. Every setting is a
 * bean property that Jackson binds through its getter and setter. The constructor writes the type
 * name into the inherited modelType field. toString lists the inherited fields, then the local
 * ones.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

/**
 * On output Jackson emits PL.OPC under the modelType key; on input that value selects this class
 * when it is known as a subtype.
 */
@JsonTypeName("PL.OPC")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "modelType")
public class PointLocatorOPCModel extends PointLocatorModel {

    /**
     * Stored unparsed; nothing here validates its text.
     */
    private String mac;

    /**
     * A boxed Integer lets an omitted JSON key stay null rather than becoming 0.
     */
    private Integer networkNumber;

    private Integer remoteDeviceInstanceNumber;

    private String objectTypeId;

    private Integer objectInstanceNumber;

    private String propertyIdentifierId;

    /**
     * A Boolean rather than a boolean, so a missing key yields null, not false.
     */
    private Boolean useCovSubscription;

    /**
     * Accepted as is; no bounds are applied by this class.
     */
    private Integer writePriority;

    public PointLocatorOPCModel() {
        super();
        // Matches the @JsonTypeName value, so the serialized modelType is right from construction;
        // dropping it would leave the superclass constructor's value in place.
        this.modelType = "PL.OPC";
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

        // Emits a header line with the class name, then one four-space-indented "name: value" line
        // per field, then a closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class PointLocatorOPCModel {\n");

        // The first five fields come from the superclass and are formatted with the same inherited
        // helper as the fields below.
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
