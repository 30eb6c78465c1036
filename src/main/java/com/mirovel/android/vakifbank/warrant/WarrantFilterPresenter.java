/*
 * Runs warrant filter searches by posting a WarrantFilterTask to the job queue and returns the
 * results to a listener the caller supplies. The task reports to the internal listener, which
 * forwards each result to the caller's callback through runAsync. Instances come from create(),
 * which builds them through WarrantFilterComponent.
 */
package com.mirovel.android.vakifbank.warrant;

import app.mirovel.core.MirovelCore;
import app.http.request.RequestScheduler;
import app.logging.AsyncBase;
import com.mirovel.android.vakifbank.ConfigHolder;
import com.mirovel.android.vakifbank.model.configuration.Varant;
import com.mirovel.android.vakifbank.model.configuration.VarantSettings;
import com.mirovel.android.vakifbank.model.configuration.VarantSymbol;
import com.mirovel.android.vakifbank.model.configuration.VarantSymbolListMap;

import java.util.List;

public class WarrantFilterPresenter extends AsyncBase {


    private WarrantFilterListener callback;
    /**
     * Reads callback when a result arrives, not when this field is initialized, so it sees the
     * value the constructor assigns afterwards. With a null callback, nothing is forwarded.
     */
    private WarrantFilterListener listener = new WarrantFilterListener() {
        @Override
        public void onFilterResult(boolean exists, List<Varant> varantList, String sign, String filterValue) {
            if (callback != null) {
                runAsync(() -> callback.onFilterResult(exists, varantList, sign, filterValue));
            }

        }
    };
    private RequestScheduler jobQueue;
    private VarantSettings configuration;

    public WarrantFilterPresenter(WarrantFilterListener listener, VarantSettings configuration, RequestScheduler jobQueue) {

        this.configuration = configuration;
        this.callback = listener;
        this.jobQueue = jobQueue;
    }


    public static WarrantFilterPresenter create(WarrantFilterListener listener) {

        WarrantFilterComponent.Builder builder = WarrantFilterComponent.create();
        builder.application(MirovelCore.getModule());
        builder.listenerHolder(new WarrantFilterListenerHolder(listener));
        builder.configuration(ConfigHolder.getConfiguration());

        return builder.build().get();
    }


    public void search(String query, String filterValue) {

        // Always searches by key, never by symbol. It passes the internal listener, so results are
        // re-posted through runAsync.
        WarrantFilterTask task = new WarrantFilterTask(listener, WarrantFilterTask.SearchMode.KEY, configuration, query, filterValue);
        jobQueue.post(task);
    }

    public VarantSymbol getVarantSymbol(Varant varant, String symbol) {
        VarantSymbolListMap varantList = configuration.getVarantSymbolListMap();
        return varantList.getSymbolList(varant).getSymbol(symbol);
    }


}
