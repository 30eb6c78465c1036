/*
 * Assembles a LoginPresenter from two modules: the CoreModule feeds the data-store, remote-source
 * and logger providers, and a LoginModule feeds the login-request, view and log-request providers.
 * The Builder must receive both modules before build(), and get() then calls each static provider
 * and constructs the presenter.
 */
package com.mirovel.android.vakifbank.view.main.login;

import app.mirovel.core.CoreModule;
import app.mirovel.core.DataStoreFactory;
import app.mirovel.core.LoggerFactory;
import app.mirovel.core.RemoteSourceFactory;

import dagger.internal.Preconditions;

public final class DaggerLoginPresenterComponent implements LoginPresenterProvider {
	private final LoginModule loginModule;
	
	private final CoreModule appComponent;
	
	private DaggerLoginPresenterComponent(CoreModule appComponent, LoginModule loginModule) {
		this.loginModule = loginModule;
		this.appComponent = appComponent;
	}
	
	/**
	 * Nothing is cached: every call runs the providers again and constructs a new presenter.
	 */
	@Override
	public LoginPresenter get() {
		return new LoginPresenter(LoginModule_ProvideSessionStoreFactory.provideSessionStore(this.loginModule), DataStoreFactory.provideDataStore(this.appComponent), RemoteSourceFactory
		     .provideRemoteSource(this.appComponent), LoginModule_ProvideViewFactory.provideView(this.loginModule), LoggerFactory.provideLogger(this.appComponent),
		    LoginModule_ProvideConfigFactory.provideConfig(this.loginModule));
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	public static final class Builder {
		private CoreModule appComponent;
		
		private LoginModule loginModule;
		
		private Builder() {}
		
		public Builder appComponent(CoreModule appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
		
		public Builder loginModule(LoginModule loginModule) {
			this.loginModule = Preconditions.checkNotNull(loginModule);
			return this;
		}
		
		/**
		 * Both modules are required; a missing one makes checkBuilderRequirement throw instead of
		 * producing a component with a null module.
		 */
		public LoginPresenterProvider build() {
			Preconditions.checkBuilderRequirement(this.appComponent, CoreModule.class);
			Preconditions.checkBuilderRequirement(this.loginModule, LoginModule.class);
			return new DaggerLoginPresenterComponent(this.appComponent, this.loginModule);
		}
	}
}
