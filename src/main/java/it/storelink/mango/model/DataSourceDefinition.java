/*
 * Holds the descriptive settings of one data source type as a JSON- and Swagger-annotated bean: a
 * module reference, a model instance, the type name, a description key, a start priority and two
 * page paths. Every field starts as null and is filled only through the plain setters, with no
 * checks or defaults. Equality, hashing and the text form all cover the same eight fields. As a
 * result, two instances holding the same values compare equal and hash alike.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Represents the basic information of a datasource type.
 */
@ApiModel(description = "")

public class DataSourceDefinition {

	/**
	 * All fields default to null and stay null until a setter runs. Nothing in this class rejects
	 * a null argument.
	 */
	private Module module = null;
	private DataSourceModel modelClass = null;
	private String dataSourceTypeName = null;

	/**
	 * Gets or Sets startPriority
	 */
	public enum StartPriorityEnum {
		/**
		 * Each constant's string equals its own name, so the JSON text and the Java name are the
		 * same; for example FIRST is written as "FIRST".
		 */
		FIRST("FIRST"),

		NORMAL("NORMAL"),

		LAST("LAST");

		private String value;

		StartPriorityEnum(String value) {
			this.value = value;
		}

		/**
		 * Marking toString with JsonValue makes Jackson write the constant as its bare string
		 * rather than as an object with a value property.
		 */
		@JsonValue
		@Override
		public String toString() {
			return value;
		}
	}

	private String descriptionKey = null;
	/**
	 * Typed as Object, so its part in equals and hashCode comes from whatever runtime class is
	 * stored here.
	 */
	private Object dwrClass = null;
	private StartPriorityEnum startPriority = null;
	private String statusPagePath = null;
	private String editPagePath = null;

	/**
	 * Gets or Sets module
	 *
	 * @return module
	 **/
	@ApiModelProperty(value = "")
	@JsonProperty("module")
	public Module getModule() {
		return module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	/**
	 * Gets or Sets modelClass
	 *
	 * @return modelClass
	 **/
	@ApiModelProperty(value = "")
	@JsonProperty("modelClass")
	public DataSourceModel getModelClass() {
		return modelClass;
	}

	public void setModelClass(DataSourceModel modelClass) {
		this.modelClass = modelClass;
	}

	/**
	 * Gets or Sets dataSourceTypeName
	 *
	 * @return dataSourceTypeName
	 **/
	@ApiModelProperty(value = "")
	@JsonProperty("dataSourceTypeName")
	public String getDataSourceTypeName() {
		return dataSourceTypeName;
	}

	public void setDataSourceTypeName(String dataSourceTypeName) {
		this.dataSourceTypeName = dataSourceTypeName;
	}

	/**
	 * Gets or Sets descriptionKey
	 *
	 * @return descriptionKey
	 **/
	@ApiModelProperty(value = "")
	@JsonProperty("descriptionKey")
	public String getDescriptionKey() {
		return descriptionKey;
	}

	public void setDescriptionKey(String descriptionKey) {
		this.descriptionKey = descriptionKey;
	}

	/**
	 * Gets or Sets dwrClass
	 *
	 * @return dwrClass
	 **/
	@ApiModelProperty(value = "")
	@JsonProperty("dwrClass")
	public Object getDwrClass() {
		return dwrClass;
	}

	public void setDwrClass(Object dwrClass) {
		this.dwrClass = dwrClass;
	}

	/**
	 * Gets or Sets startPriority
	 *
	 * @return startPriority
	 **/
	@ApiModelProperty(value = "")
	@JsonProperty("startPriority")
	public StartPriorityEnum getStartPriority() {
		return startPriority;
	}

	public void setStartPriority(StartPriorityEnum startPriority) {
		this.startPriority = startPriority;
	}

	/**
	 * Gets or Sets statusPagePath
	 *
	 * @return statusPagePath
	 **/
	@ApiModelProperty(value = "")
	@JsonProperty("statusPagePath")
	public String getStatusPagePath() {
		return statusPagePath;
	}

	public void setStatusPagePath(String statusPagePath) {
		this.statusPagePath = statusPagePath;
	}

	/**
	 * Gets or Sets editPagePath
	 *
	 * @return editPagePath
	 **/
	@ApiModelProperty(value = "")
	@JsonProperty("editPagePath")
	public String getEditPagePath() {
		return editPagePath;
	}

	public void setEditPagePath(String editPagePath) {
		this.editPagePath = editPagePath;
	}

	/**
	 * Uses an exact class match rather than instanceof, so an instance of a subclass never equals
	 * a plain DataSourceDefinition, even with identical fields.
	 */
	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		DataSourceDefinition dataSourceDefinition = (DataSourceDefinition) o;
		// Objects.equals treats two null fields as equal, so two freshly constructed definitions
		// with no setters called compare equal.
		return Objects.equals(this.module, dataSourceDefinition.module)
				&& Objects.equals(this.modelClass, dataSourceDefinition.modelClass)
				&& Objects.equals(this.dataSourceTypeName, dataSourceDefinition.dataSourceTypeName)
				&& Objects.equals(this.descriptionKey, dataSourceDefinition.descriptionKey)
				&& Objects.equals(this.dwrClass, dataSourceDefinition.dwrClass)
				&& Objects.equals(this.startPriority, dataSourceDefinition.startPriority)
				&& Objects.equals(this.statusPagePath, dataSourceDefinition.statusPagePath)
				&& Objects.equals(this.editPagePath, dataSourceDefinition.editPagePath);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, which keeps equal objects on equal hash
		// codes as hash-based collections require.
		return Objects.hash(module, modelClass, dataSourceTypeName, descriptionKey, dwrClass, startPriority,
				statusPagePath, editPagePath);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class DataSourceDefinition {\n");

		// Each value goes through toIndentedString so a multi-line nested toString stays indented
		// under its label.
		sb.append("    module: ").append(toIndentedString(module)).append("\n");
		sb.append("    modelClass: ").append(toIndentedString(modelClass)).append("\n");
		sb.append("    dataSourceTypeName: ").append(toIndentedString(dataSourceTypeName)).append("\n");
		sb.append("    descriptionKey: ").append(toIndentedString(descriptionKey)).append("\n");
		sb.append("    dwrClass: ").append(toIndentedString(dwrClass)).append("\n");
		sb.append("    startPriority: ").append(toIndentedString(startPriority)).append("\n");
		sb.append("    statusPagePath: ").append(toIndentedString(statusPagePath)).append("\n");
		sb.append("    editPagePath: ").append(toIndentedString(editPagePath)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o) {
		// A null field prints as the word null instead of failing on the toString call below.
		if (o == null) {
			return "null";
		}
		// Example: a nested value rendering as "class X {\n  a\n}" comes back as "class X {\n
		// a\n    }", with every line after the first shifted four spaces.
		return o.toString().replace("\n", "\n    ");
	}
}
