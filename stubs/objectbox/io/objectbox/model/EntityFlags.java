/*
 * Stand-in for ObjectBox 2.9.1 on Arm, where no native library is served (x86-64 uses the real
 * io.objectbox:objectbox-java and objectbox-linux). Flag bits of model entities.
 */
package io.objectbox.model;

public final class EntityFlags {
    public static final int USE_NO_ARG_CONSTRUCTOR = 1;
}
