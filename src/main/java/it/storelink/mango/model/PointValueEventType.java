/*
 * Seven event kinds; ordinal() follows the declared order, INITIALIZE is 0.
 */
package it.storelink.mango.model;

public enum PointValueEventType {
    INITIALIZE, UPDATE, CHANGE, SET, BACKDATE, TERMINATE, REGISTERED;
}
