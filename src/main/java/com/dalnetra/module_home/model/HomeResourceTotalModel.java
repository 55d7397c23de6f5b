/*
 * One page floor as received. The fields are only read through getters, and nothing here sets
 * them.
 */
package com.dalnetra.module_home.model;

/**
 * One floor of a page as the server sends it: the floor's name ("banner", "category", ...) and its
 * payload, whose obj is the JSON text of the floor's rows.
 */
public class HomeResourceTotalModel {

    private String name;
    private AggregateVO aggregateVO;

    public String getName() {
        return name;
    }

    public AggregateVO getAggregateVO() {
        return aggregateVO;
    }

    public static class AggregateVO {

        /**
         * Kept as raw text; turning it into rows is left to whoever reads the floor.
         */
        private String obj;

        public String getObj() {
            return obj;
        }
    }
}
