/*
 * Mutable bean for one validation message, holding its text, a level string and the property it
 * concerns. The values are stored as given, with no check on what level contains.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * equals, hashCode and toString all use message, level and property.
 */
public class RestValidationMessage {

    private String message;

    private String level;

    /**
     * May be null for a message not tied to a property, and equals treats two nulls as a match.
     */
    private String property;

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("level")
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @JsonProperty("property")
    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RestValidationMessage restValidationMessage = (RestValidationMessage) o;
        // All three fields must match, so the same text at another level or for another property
        // is a different message.
        return Objects.equals(this.message, restValidationMessage.message) &&
                Objects.equals(this.level, restValidationMessage.level) &&
                Objects.equals(this.property, restValidationMessage.property);
    }

    @Override
    public int hashCode() {
        return Objects.hash(message, level, property);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RestValidationMessage {\n");

        // Multi-line message text keeps its line breaks, but each extra line is indented four
        // spaces, e.g. "a\nb" prints as "a\n    b".
        sb.append("    message: ").append(toIndentedString(message)).append("\n");
        sb.append("    level: ").append(toIndentedString(level)).append("\n");
        sb.append("    property: ").append(toIndentedString(property)).append("\n");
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
