// Stand-in for the shuyu action web view: gets the chosen action's title and the selected text.
package com.shuyu.action.web;

public interface ActionSelectListener {

    void onClick(String title, String selectText);
}
