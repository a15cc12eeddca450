/*
 * Stand-in for FastBle (com.clj.fastble 2.4.0), which no registry here serves: why a simulated
 * operation failed.
 */
package com.clj.fastble.exception;

/**
 * This holds only a description, with no code or getter; FastBle's is abstract, with a code and
 * getDescription.
 */
public class BleException {
    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException{description='" + description + "'}";
    }
}
