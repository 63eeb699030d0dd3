/*
 * Orders shop image items by id, highest first, because compare returns b's id minus a's.
 */
package com.soltetro.psflow.toamapp.operation;

import com.soltetro.psflow.toamapp.model.ShopImageItem;

import java.util.Comparator;

public class SortByRoll implements Comparator<ShopImageItem> {
    @Override
    public int compare(ShopImageItem a, ShopImageItem b)
    {
        return b.getId() - a.getId();
    }
}
