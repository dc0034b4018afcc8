/*
 * Holds the fields of one data point as a mutable bean of twenty-six properties, each serialized
 * under the name in the @JsonProperty on its getter, so renaming one of those values changes the
 * JSON key sent and expected. MangoRestApi returns it from calls such as getDataPoint,
 * getDataPointById and getAllDataPoints, and takes it in saveDataPoints and updateDataPoint. The
 * point locator is the one polymorphic property: its setter carries type information so Jackson
 * can choose a concrete PointLocatorModel subtype while reading. equals, hashCode and toString all
 * walk the same twenty-six fields.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ApiModel(description = "Base Data Model")
public class DataPointModel {

    /**
     * Boxed Boolean, so null stands for not set and is distinct from false; equals treats null and
     * false as different values. The same holds for purgeOverride, useIntegralUnit and
     * useRenderedUnit.
     */
    private Boolean enabled;

    private String templateXid;

    private LoggingPropertiesModel loggingProperties;

    /**
     * Typed by AbstractSettableModel, so what equals and toString yield for it depends on the
     * concrete object stored here; chartRenderer has the same type and behaves the same way.
     */
    private AbstractSettableModel textRenderer;

    private AbstractSettableModel chartRenderer;

    /**
     * Kept on this model itself; it is not the type id used for pointLocator, which Jackson reads
     * from a property of the same name inside the locator object.
     */
    private String modelType;

    /**
     * The only field with a non-null start: an empty list, so a new instance carries [] here while
     * every other property is null.
     */
    private List<RestValidationMessage> validationMessages = new ArrayList<>();

    /**
     * Kept as one unparsed string; nothing here splits or checks it, and setPermission is handled
     * the same way.
     */
    private String readPermission;

    private String setPermission;

    /**
     * Declared as PointLocatorModel; after reading JSON, the object actually stored is the subtype
     * chosen by the annotation on setPointLocator.
     */
    private PointLocatorModel pointLocator;

    /**
     * Stored independently of dataSourceXid and dataSourceName; no code here keeps the three
     * consistent, so a value set on one is not reflected in the others.
     */
    private Integer dataSourceId;

    private String deviceName;

    private String chartColour;

    private String plotType;

    private Boolean purgeOverride;

    /**
     * Stored whether purgeOverride is true, false or null; nothing here ties the period to that
     * flag.
     */
    private TimePeriodModel purgePeriod;

    private String dataSourceXid;

    /**
     * unit, integralUnit and renderedUnit are stored regardless of the useIntegralUnit and
     * useRenderedUnit flags; the flags are separate fields, and no setter checks another.
     */
    private String unit;

    private Boolean useIntegralUnit;

    private String integralUnit;

    private Boolean useRenderedUnit;

    private String renderedUnit;

    private String dataSourceName;

    /**
     * Boxed Integer, null until set or read from JSON; equals compares it like every other field,
     * so two models that differ only by id are unequal.
     */
    private Integer id;

    private String xid;

    private String name;

    /**
     * Leaves every field null except validationMessages; Jackson can build the object through this
     * no-argument constructor and then fill the properties by setter.
     */
    public DataPointModel() {

    }

    /**
     * Get enabled
     *
     * @return enabled
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("enabled")
    public Boolean getEnabled() {
        return enabled;
    }


    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Get templateXid
     *
     * @return templateXid
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("templateXid")
    public String getTemplateXid() {
        return templateXid;
    }


    public void setTemplateXid(String templateXid) {
        this.templateXid = templateXid;
    }

    /**
     * Get loggingProperties
     *
     * @return loggingProperties
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("loggingProperties")
    public LoggingPropertiesModel getLoggingProperties() {
        return loggingProperties;
    }


    public void setLoggingProperties(LoggingPropertiesModel loggingProperties) {
        this.loggingProperties = loggingProperties;
    }

    /**
     * Get textRenderer
     *
     * @return textRenderer
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("textRenderer")
    public AbstractSettableModel getTextRenderer() {
        return textRenderer;
    }


    public void setTextRenderer(AbstractSettableModel textRenderer) {
        this.textRenderer = textRenderer;
    }

    /**
     * Get chartRenderer
     *
     * @return chartRenderer
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("chartRenderer")
    public AbstractSettableModel getChartRenderer() {
        return chartRenderer;
    }


    public void setChartRenderer(AbstractSettableModel chartRenderer) {
        this.chartRenderer = chartRenderer;
    }

    /**
     * Model Type Definition
     *
     * @return modelType
     **/
    @ApiModelProperty(value = "Model Type Definition")
    @JsonProperty("modelType")
    public String getModelType() {
        return modelType;
    }


    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    /**
     * Messages for validation of data
     *
     * @return validationMessages
     **/
    @ApiModelProperty(value = "Messages for validation of data")
    @JsonProperty("validationMessages")
    public List<RestValidationMessage> getValidationMessages() {
        // Returns the live list, so changes made through it show up in equals, hashCode and
        // toString of this object.
        return validationMessages;
    }


    /**
     * Replaces the list reference as given; null is accepted and later returned by the getter.
     */
    public void setValidationMessages(List<RestValidationMessage> validationMessages) {
        this.validationMessages = validationMessages;
    }

    /**
     * Get readPermission
     *
     * @return readPermission
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("readPermission")
    public String getReadPermission() {
        return readPermission;
    }


    public void setReadPermission(String readPermission) {
        this.readPermission = readPermission;
    }

    /**
     * Get setPermission
     *
     * @return setPermission
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("setPermission")
    public String getSetPermission() {
        return setPermission;
    }


    public void setSetPermission(String setPermission) {
        this.setPermission = setPermission;
    }

    /**
     * Get pointLocator
     *
     * @return pointLocator
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("pointLocator")
    public PointLocatorModel getPointLocator() {
        return pointLocator;
    }

    /**
     * Type info on this property: when reading, Jackson takes the modelType property inside the
     * pointLocator JSON object as a type name and uses it to pick the concrete PointLocatorModel
     * class. The outer modelType field of this model plays no part in that choice.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "modelType")
    public void setPointLocator(PointLocatorModel pointLocator) {
        this.pointLocator = pointLocator;
    }

    /**
     * Get dataSourceId
     *
     * @return dataSourceId
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("dataSourceId")
    public Integer getDataSourceId() {
        return dataSourceId;
    }


    public void setDataSourceId(Integer dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    /**
     * Get deviceName
     *
     * @return deviceName
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("deviceName")
    public String getDeviceName() {
        return deviceName;
    }


    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Get chartColour
     *
     * @return chartColour
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("chartColour")
    public String getChartColour() {
        return chartColour;
    }


    public void setChartColour(String chartColour) {
        this.chartColour = chartColour;
    }

    /**
     * Get plotType
     *
     * @return plotType
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("plotType")
    public String getPlotType() {
        return plotType;
    }


    public void setPlotType(String plotType) {
        this.plotType = plotType;
    }

    /**
     * Get purgeOverride
     *
     * @return purgeOverride
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("purgeOverride")
    public Boolean getPurgeOverride() {
        return purgeOverride;
    }


    public void setPurgeOverride(Boolean purgeOverride) {
        this.purgeOverride = purgeOverride;
    }

    /**
     * Get purgePeriod
     *
     * @return purgePeriod
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("purgePeriod")
    public TimePeriodModel getPurgePeriod() {
        return purgePeriod;
    }


    public void setPurgePeriod(TimePeriodModel purgePeriod) {
        this.purgePeriod = purgePeriod;
    }

    /**
     * Get dataSourceXid
     *
     * @return dataSourceXid
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("dataSourceXid")
    public String getDataSourceXid() {
        return dataSourceXid;
    }


    public void setDataSourceXid(String dataSourceXid) {
        this.dataSourceXid = dataSourceXid;
    }

    /**
     * Get unit
     *
     * @return unit
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("unit")
    public String getUnit() {
        return unit;
    }


    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Get useIntegralUnit
     *
     * @return useIntegralUnit
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("useIntegralUnit")
    public Boolean getUseIntegralUnit() {
        return useIntegralUnit;
    }


    public void setUseIntegralUnit(Boolean useIntegralUnit) {
        this.useIntegralUnit = useIntegralUnit;
    }

    /**
     * Get integralUnit
     *
     * @return integralUnit
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("integralUnit")
    public String getIntegralUnit() {
        return integralUnit;
    }


    public void setIntegralUnit(String integralUnit) {
        this.integralUnit = integralUnit;
    }

    /**
     * Get useRenderedUnit
     *
     * @return useRenderedUnit
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("useRenderedUnit")
    public Boolean getUseRenderedUnit() {
        return useRenderedUnit;
    }


    public void setUseRenderedUnit(Boolean useRenderedUnit) {
        this.useRenderedUnit = useRenderedUnit;
    }

    /**
     * Get renderedUnit
     *
     * @return renderedUnit
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("renderedUnit")
    public String getRenderedUnit() {
        return renderedUnit;
    }


    public void setRenderedUnit(String renderedUnit) {
        this.renderedUnit = renderedUnit;
    }

    /**
    * Get dataSourceName
    * @return dataSourceName
    **/
    @ApiModelProperty(value = "")
    @JsonProperty("dataSourceName")
    public String getDataSourceName() {
        return dataSourceName;
    }


    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    /**
     * Get id
     *
     * @return id
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("id")
    public Integer getId() {
        return id;
    }


    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * XID of object
     *
     * @return xid
     **/
    @ApiModelProperty(value = "XID of object")
    @JsonProperty("xid")
    public String getXid() {
        return xid;
    }


    public void setXid(String xid) {
        this.xid = xid;
    }

    /**
     * Name of object
     *
     * @return name
     **/
    @ApiModelProperty(value = "Name of object")
    @JsonProperty("name")
    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // DataPointModel, even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DataPointModel dataPointModel = (DataPointModel) o;
        // Compares all twenty-six fields with null-safe Objects.equals; nested models rely on
        // their own equals, and validationMessages compares element by element in order.
        return Objects.equals(this.enabled, dataPointModel.enabled) &&
                Objects.equals(this.templateXid, dataPointModel.templateXid) &&
                Objects.equals(this.loggingProperties, dataPointModel.loggingProperties) &&
                Objects.equals(this.textRenderer, dataPointModel.textRenderer) &&
                Objects.equals(this.chartRenderer, dataPointModel.chartRenderer) &&
                Objects.equals(this.modelType, dataPointModel.modelType) &&
                Objects.equals(this.validationMessages, dataPointModel.validationMessages) &&
                Objects.equals(this.readPermission, dataPointModel.readPermission) &&
                Objects.equals(this.setPermission, dataPointModel.setPermission) &&
                Objects.equals(this.pointLocator, dataPointModel.pointLocator) &&
                Objects.equals(this.dataSourceId, dataPointModel.dataSourceId) &&
                Objects.equals(this.deviceName, dataPointModel.deviceName) &&
                Objects.equals(this.chartColour, dataPointModel.chartColour) &&
                Objects.equals(this.plotType, dataPointModel.plotType) &&
                Objects.equals(this.purgeOverride, dataPointModel.purgeOverride) &&
                Objects.equals(this.purgePeriod, dataPointModel.purgePeriod) &&
                Objects.equals(this.dataSourceXid, dataPointModel.dataSourceXid) &&
                Objects.equals(this.unit, dataPointModel.unit) &&
                Objects.equals(this.useIntegralUnit, dataPointModel.useIntegralUnit) &&
                Objects.equals(this.integralUnit, dataPointModel.integralUnit) &&
                Objects.equals(this.useRenderedUnit, dataPointModel.useRenderedUnit) &&
                Objects.equals(this.renderedUnit, dataPointModel.renderedUnit) &&
                Objects.equals(this.dataSourceName, dataPointModel.dataSourceName) &&
                Objects.equals(this.id, dataPointModel.id) &&
                Objects.equals(this.xid, dataPointModel.xid) &&
                Objects.equals(this.name, dataPointModel.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal models hash alike; changing any
        // field after the model is placed in a HashSet or used as a HashMap key changes its hash
        // and can hide it from lookups.
        return Objects.hash(enabled, templateXid, loggingProperties, textRenderer, chartRenderer, modelType, validationMessages, readPermission, setPermission, pointLocator, dataSourceId, deviceName, chartColour, plotType, purgeOverride, purgePeriod, dataSourceXid, unit, useIntegralUnit, integralUnit, useRenderedUnit, renderedUnit, dataSourceName, id, xid, name);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DataPointModel {\n");

        // Every field goes through toIndentedString, so nested models that print several lines
        // stay indented under their labels.
        sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
        sb.append("    templateXid: ").append(toIndentedString(templateXid)).append("\n");
        sb.append("    loggingProperties: ").append(toIndentedString(loggingProperties)).append("\n");
        sb.append("    textRenderer: ").append(toIndentedString(textRenderer)).append("\n");
        sb.append("    chartRenderer: ").append(toIndentedString(chartRenderer)).append("\n");
        sb.append("    modelType: ").append(toIndentedString(modelType)).append("\n");
        sb.append("    validationMessages: ").append(toIndentedString(validationMessages)).append("\n");
        sb.append("    readPermission: ").append(toIndentedString(readPermission)).append("\n");
        sb.append("    setPermission: ").append(toIndentedString(setPermission)).append("\n");
        sb.append("    pointLocator: ").append(toIndentedString(pointLocator)).append("\n");
        sb.append("    dataSourceId: ").append(toIndentedString(dataSourceId)).append("\n");
        sb.append("    deviceName: ").append(toIndentedString(deviceName)).append("\n");
        sb.append("    chartColour: ").append(toIndentedString(chartColour)).append("\n");
        sb.append("    plotType: ").append(toIndentedString(plotType)).append("\n");
        sb.append("    purgeOverride: ").append(toIndentedString(purgeOverride)).append("\n");
        sb.append("    purgePeriod: ").append(toIndentedString(purgePeriod)).append("\n");
        sb.append("    dataSourceXid: ").append(toIndentedString(dataSourceXid)).append("\n");
        sb.append("    unit: ").append(toIndentedString(unit)).append("\n");
        sb.append("    useIntegralUnit: ").append(toIndentedString(useIntegralUnit)).append("\n");
        sb.append("    integralUnit: ").append(toIndentedString(integralUnit)).append("\n");
        sb.append("    useRenderedUnit: ").append(toIndentedString(useRenderedUnit)).append("\n");
        sb.append("    renderedUnit: ").append(toIndentedString(renderedUnit)).append("\n");
        sb.append("    dataSourceName: ").append(toIndentedString(dataSourceName)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    xid: ").append(toIndentedString(xid)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Returns the text null instead of calling toString on a missing value.
        if (o == null) {
            return "null";
        }
        // A nested value whose toString is the two lines "class A {" and "}" becomes "class A {"
        // followed by four spaces and "}", so its closing brace sits one level in under the outer
        // label.
        return o.toString().replace("\n", "\n    ");
    }

}
