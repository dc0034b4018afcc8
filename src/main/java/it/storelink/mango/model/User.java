/*
 * Carries a user name and an admin flag as a JSON bean, with value equality, hashing and a
 * multi-line text form all built from those two fields.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class User {

    private String username;

    private Boolean admin;

    @JsonProperty("username")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * admin is a boxed Boolean, so it is null when never set; unboxing it, as in assertTrue or an
     * if, would then throw NullPointerException.
     */
    @JsonProperty("admin")
    public Boolean getAdmin() {
        return admin;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass() rather than instanceof, so a subclass instance never equals a User even with
        // equal fields; null fields compare equal through Objects.equals.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        User user = (User) o;
        return Objects.equals(this.username, user.username) &&
                Objects.equals(this.admin, user.admin);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal users hash alike.
        return Objects.hash(username, admin);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class User {\n");

        sb.append("    username: ").append(toIndentedString(username)).append("\n");
        sb.append("    admin: ").append(toIndentedString(admin)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null; a multi-line value has each following line
        // indented four spaces.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
