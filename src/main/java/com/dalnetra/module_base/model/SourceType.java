/*
 * One platform constant carrying its integer code. Callers pass the enum around and read
 * getSourceType() when sending it.
 */
package com.dalnetra.module_base.model;

/**
 * The trade platform a PID or an item belongs to; getSourceType() is the value the server takes.
 */
public enum SourceType {
    KEY_SOURCE_TYPE_TB(1);

    private final int sourceType;

    SourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }
}
