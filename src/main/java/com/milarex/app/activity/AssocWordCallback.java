/*
 * Turns a suggestion response for SearchActivity into its associated-word list. A non-empty JSON
 * array replaces assocWords with each element's "kw" string, then the panel is shown and the
 * adapter refreshed. Success and failure both stamp the activity's lastInputTime, except when
 * parsing throws.
 */
package com.milarex.app.activity;

import com.milarex.app.callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载联想词
 */
class AssocWordCallback extends ResponseCallback
{
    final SearchActivity activity;
    AssocWordCallback(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, Exception e)
    {
        this.activity.lastInputTime = System.currentTimeMillis();
    }

    @Override
    public void onSuccess(String response)
    {
        try
        {
            JSONArray data = new JSONArray(response);
            // An empty array leaves the previous suggestions and panel untouched.
            if (data.length() > 0)
            {
                this.activity.assocWords.clear();
                for (int i = 0; i < data.length(); i++)
                {
                    JSONObject itemObj = data.getJSONObject(i);
                    // Elements without a kw key are skipped, so the list can be shorter than the
                    // array.
                    if ((itemObj != null) && (itemObj.has("kw"))) {
                        this.activity.assocWords.add(itemObj.getString("kw"));
                    }
                }
                this.activity.showAssocPanel();
                this.activity.assocAdapter.notifyDataSetChanged();
            }
            this.activity.lastInputTime = System.currentTimeMillis();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
