/*
 * Maps six numeric object type ids, 0 to 5, to their names, and prints each constant as name(id,
 * name); for example, ANALOG_OUTPUT prints as "ANALOG_OUTPUT(1, ANALOG_OUTPUT)".
 */
package it.storelink.mango.utils;

public enum BacnetObjectTypes {

    ANALOG_INPUT(0, "ANALOG_INPUT"), ANALOG_OUTPUT(1, "ANALOG_OUTPUT"), ANALOG_VALUE(2, "ANALOG_VALUE"),
    BINARY_INPUT(3, "BINARY_INPUT"), BINARY_OUTPUT(4, "BINARY_OUTPUT"), BINARY_VALUE(5, "BINARY_VALUE");

    private String value;
    private int id;

    BacnetObjectTypes(int id, String value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value + "(" + this.id + ", " + this.value + ")";
    }

    public static String convertTo(int type) {

        // Compares the ids in order; any unmatched type, such as 9 or -1, falls through to
        // "BINARY_VALUE", the same result as 5.
        if (ANALOG_INPUT.id == type)
            return ANALOG_INPUT.value;
        else if (ANALOG_OUTPUT.id == type)
            return ANALOG_OUTPUT.value;
        else if (ANALOG_VALUE.id == type)
            return ANALOG_VALUE.value;
        else if (BINARY_INPUT.id == type)
            return BINARY_INPUT.value;
        else if (BINARY_OUTPUT.id == type)
            return BINARY_OUTPUT.value;
        else
            return BINARY_VALUE.value;
    }

}
