package it.storelink.mango.model;

/**
 * Field type of DataSourceDefinition; the client reads none of its members.
 */
public class Module {
}
