/*
 * Holds one category's id and name.
 */
package com.dalnetra.module_home.model;

/**
 * A category of the category floor. Read with fastjson, which fills it through the setters.
 */
public class CategoryBean {

    /**
     * Boxed, so a missing id stays null rather than becoming 0.
     */
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
