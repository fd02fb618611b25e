// Stand-in for the contrarywind WheelView's WheelAdapter (not served by any registry here): the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
