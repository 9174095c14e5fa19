/*
 * Lets a component receive a DataSource of a chosen subtype through a setter.
 */
package com.sellalin.zuzik.itemsview.recyclerview.adapter;

public interface DataSourceable<DS extends DataSource> {
    void setDataSource(DS ds);
}
