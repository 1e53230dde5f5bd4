/*
 * A single callback that carries the clicked item's position in the list.
 */
package com.fenvoza.railway.app.common.widget.interf;

/**
 * @describe: 学习园地-分类-依据列表  itemclick监听
 */
public interface ClassifyOnItemClickListener {
    void onItemClickListener(int position);
}
