/*
 * Serves as the base JSON model for data sources and carries the xid, name, enabled flag,
 * validation messages and purge settings that every kind shares. Because the type id is visible,
 * Jackson also passes modelType to setModelType when reading, so the field keeps the name that
 * chose the class. Only MODBUS_IP is mapped to a subclass here. MangoRestApiImpl reads this type
 * for every data-source call, so a saved Modbus IP source comes back as DataSourceModbusIpModel
 * when the answer's modelType is MODBUS_IP.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeId;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The fields common to every data source. "modelType" names the type and picks the subclass when
 * read; a type without a subclass here reads as this class. The type id is written from
 * getModelType, so it appears once.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "modelType", visible = true, defaultImpl = DataSourceModel.class)
@JsonSubTypes({@JsonSubTypes.Type(value = DataSourceModbusIpModel.class, name = "MODBUS_IP")})
public class DataSourceModel {

    protected String xid;

    protected String name;

    protected Boolean enabled;

    // This field is filled from JSON as well, because the type id is visible; a name with no
    // mapped subclass still lands here while the object reads as a plain DataSourceModel.
    protected String modelType;

    // Read as a list of RestValidationMessage, and null when the answer has no such field.
    protected List<RestValidationMessage> validationMessages;

    // Kept as an untyped map, so the JSON object's keys and nested values come through as read.
    protected Map<String, Object> purgeSettings;

    @JsonProperty("xid")
    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("enabled")
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @JsonTypeId
    @JsonProperty("modelType")
    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    @JsonProperty("validationMessages")
    public List<RestValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public void setValidationMessages(List<RestValidationMessage> validationMessages) {
        this.validationMessages = validationMessages;
    }

    @JsonProperty("purgeSettings")
    public Map<String, Object> getPurgeSettings() {
        return purgeSettings;
    }

    public void setPurgeSettings(Map<String, Object> purgeSettings) {
        this.purgeSettings = purgeSettings;
    }

    // The getClass check means a DataSourceModbusIpModel never equals a plain DataSourceModel,
    // even when the shared fields match.
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DataSourceModel dataSourceModel = (DataSourceModel) o;
        // Compares all six fields with Objects.equals, so two nulls count as equal.
        return Objects.equals(this.xid, dataSourceModel.xid) &&
                Objects.equals(this.name, dataSourceModel.name) &&
                Objects.equals(this.enabled, dataSourceModel.enabled) &&
                Objects.equals(this.modelType, dataSourceModel.modelType) &&
                Objects.equals(this.validationMessages, dataSourceModel.validationMessages) &&
                Objects.equals(this.purgeSettings, dataSourceModel.purgeSettings);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(xid, name, enabled, modelType, validationMessages, purgeSettings);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The header names DataSourceModel whatever the runtime class is, unless a subclass
        // overrides toString.
        sb.append("class DataSourceModel {\n");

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
        if (o == null) {
            return "null";
        }
        // Indenting nested lines keeps a multi-line list or map aligned under its field name.
        return o.toString().replace("\n", "\n    ");
    }
}
