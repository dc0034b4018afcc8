package it.storelink.mango.model;

/**
 * Field type of DataPointDao; the client reads none of its members.
 */
public class TableModel {
}
