/*
 * Abstract callback whose subclasses receive a loaded list of items.
 */
package com.milarex.app.callback;

import java.util.List;

public abstract class DataListCallback<T> {

    public abstract void onDataLoaded(List<T> items);
}
