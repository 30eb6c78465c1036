/*
 * Callback reporting the NewsType a user picked from a list.
 */
package com.mirovel.android.vakifbank.view.modules.news.newstype;

import com.mirovel.android.core.configuration.model.NewsType;

public interface NewsTypeClickListener {
    void onNewsTypeSelected(NewsType newsType);
}
