package it.storelink.mango.model;

/**
 * A Modbus serial scan request: the serial connection details, as SerialPort holds them.
 */
public class ModbusSerialRequestBean extends SerialPort {
}
