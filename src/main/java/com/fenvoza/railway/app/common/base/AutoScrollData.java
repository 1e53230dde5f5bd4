/*
 * Lets generic scrolling views read an item's ID, title and publish date.
 */
package com.fenvoza.railway.app.common.base;

public interface AutoScrollData<T>{

    String getTextID(T data);

    String getTextTitle(T data);

    String getTextPublishDate(T data);

}
