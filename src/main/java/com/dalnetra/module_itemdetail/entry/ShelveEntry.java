/*
 * Payload of the shelve call, filled by deserialization and read only through its two getters.
 */
package com.dalnetra.module_itemdetail.entry;

/**
 * The password to copy and the link to open when an item is shelved.
 */
public class ShelveEntry {

    private String password;
    private String url;

    public String getPassword() {
        return password;
    }

    public String getUrl() {
        return url;
    }
}
