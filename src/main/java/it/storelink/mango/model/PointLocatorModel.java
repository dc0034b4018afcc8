/*
 * Base model for point locators, read and written as JSON through the annotated getters. The
 * listed subclasses inherit the protected fields and the protected toIndentedString helper.
 * modelType is both an ordinary property and, through @JsonTypeId, the value written as the type
 * id, so whatever string it holds is what is emitted. equals and hashCode cover only the five
 * fields declared here.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeId;

import java.util.Objects;

/**
 * The fields common to every point locator. The subclasses are picked by "modelType", written
 * from getModelType so that it appears once.
 */
@JsonSubTypes({@JsonSubTypes.Type(PointLocatorBacnetModel.class), @JsonSubTypes.Type(PointLocatorOPCModel.class)})
public class PointLocatorModel {

    protected String dataType;

    // Declared as Object, so after reading it holds whatever type the parser produced: a JSON
    // number may become an Integer, Long or Double, and Integer 5 does not equal Long 5.
    protected Object value;

    protected String modelType;

    // Boxed Boolean, so null means the flag was absent, which is distinct from false.
    protected Boolean settable;

    protected Boolean relinquishable;

    @JsonProperty("dataType")
    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @JsonProperty("value")
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    // Setting modelType to a value that does not match the concrete class changes the type id
    // written out for that object.
    @JsonTypeId
    @JsonProperty("modelType")
    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    @JsonProperty("settable")
    public Boolean getSettable() {
        return settable;
    }

    public void setSettable(Boolean settable) {
        this.settable = settable;
    }

    @JsonProperty("relinquishable")
    public Boolean getRelinquishable() {
        return relinquishable;
    }

    public void setRelinquishable(Boolean relinquishable) {
        this.relinquishable = relinquishable;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // The getClass comparison means a base PointLocatorModel never equals an instance of
            // one of the subclasses, even with identical common fields.
            return false;
        }
        PointLocatorModel pointLocatorModel = (PointLocatorModel) o;
        return Objects.equals(this.dataType, pointLocatorModel.dataType) &&
                Objects.equals(this.value, pointLocatorModel.value) &&
                Objects.equals(this.modelType, pointLocatorModel.modelType) &&
                Objects.equals(this.settable, pointLocatorModel.settable) &&
                Objects.equals(this.relinquishable, pointLocatorModel.relinquishable);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dataType, value, modelType, settable, relinquishable);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The header is the fixed text "class PointLocatorModel", whatever the runtime class is.
        sb.append("class PointLocatorModel {\n");

        sb.append("    dataType: ").append(toIndentedString(dataType)).append("\n");
        sb.append("    value: ").append(toIndentedString(value)).append("\n");
        sb.append("    modelType: ").append(toIndentedString(modelType)).append("\n");
        sb.append("    settable: ").append(toIndentedString(settable)).append("\n");
        sb.append("    relinquishable: ").append(toIndentedString(relinquishable)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    protected String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
