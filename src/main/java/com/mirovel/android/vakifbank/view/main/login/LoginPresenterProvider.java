/*
 * Contract through which LoginPresenter.create gets its presenter from the built component.
 */
package com.mirovel.android.vakifbank.view.main.login;

public interface LoginPresenterProvider {
    LoginPresenter get();
}
