/*
 * Receives the SelsaNoBasic traders that TraderPresenter passes through deliverTraders.
 */
package app.selsano.presenter;

import com.mirovel.android.core.configuration.trademodel.SelsaNoBasic;

import java.util.List;

public interface SelsaNoView {

    void showTraders(List<SelsaNoBasic> traders);
}
