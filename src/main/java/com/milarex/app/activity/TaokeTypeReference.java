/*
 * Subclassing fastjson's TypeReference keeps the full generic type DataBean<TaokeBean> available
 * at runtime for parsing.
 */
package com.milarex.app.activity;

import com.alibaba.fastjson.TypeReference;
import com.milarex.app.bean.DataBean;
import com.milarex.app.bean.TaokeBean;

class TaokeTypeReference extends TypeReference<DataBean<TaokeBean>>
{
    TaokeTypeReference(SearchGoodsCallback callback) {}
}
